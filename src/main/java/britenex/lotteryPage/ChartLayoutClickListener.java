package britenex.lotteryPage;

import android.content.Intent;
import android.view.View;

import britenex.trend.K3basic_char;

/** A tap on the quick-3 chart panel: opens the lottery's full trend chart. */
class ChartLayoutClickListener implements View.OnClickListener {

	private final K3_main_NewPage page;

	ChartLayoutClickListener(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(page, K3basic_char.class);
		intent.putExtra("lotId", K3_main_NewPage.lotteryId);
		intent.putExtra("lotStr", page.chartCode);
		intent.putExtra("lotName", K3_main_NewPage.playName);
		page.startActivity(intent);
	}
}
