/*
 * Starts K3_main_NewPage from the notice screen, passing the province's lottery id, the lottery
 * name and the chart code as extras.
 */
package britenex.open_notice;

import android.content.Intent;
import android.view.View;

import britenex.Model.Const;
import britenex.lotteryPage.K3_main_NewPage;

/** The "bet" button: the K3 betting page of the province's lottery. */
class K3JumpClickListener implements View.OnClickListener {

	private final K3_Notice_classify activity;

	K3JumpClickListener(K3_Notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, K3_main_NewPage.class);
		// Const.LottryId carries provinceId, while lotCode travels separately under "ChartCode".
		intent.putExtra(Const.LottryId, activity.provinceId);
		intent.putExtra(Const.PlayName, activity.lotName);
		intent.putExtra("ChartCode", activity.lotCode);
		activity.startActivity(intent);
	}
}
