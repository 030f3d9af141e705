package britenex.trend;

import android.view.View;

/**
 * The K3 sum trend's image button: the chart-type menu.
 */
public class ImgClick implements View.OnClickListener {

	private final Lottery_char_hzzh activity;

	public ImgClick(Lottery_char_hzzh activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		K3ZoushiDrawImageView.showDialog(activity, activity.trendTypes);
	}
}
