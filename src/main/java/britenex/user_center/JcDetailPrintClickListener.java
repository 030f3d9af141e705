/*
 * A tap opens Print_detail with the activity's schemeId under the SchemeId extra.
 * JcDetailBillClickListener inherits this, so 查看票面 opens the same screen.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

/** 出票明细: the printed tickets of the scheme. */
class JcDetailPrintClickListener implements View.OnClickListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailPrintClickListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, Print_detail.class).putExtra("SchemeId", activity.schemeId));
	}
}
