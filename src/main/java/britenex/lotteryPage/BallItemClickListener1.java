package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A ball of the 12-choose-5 picker's first grid: picked or dropped for a plain play, as the first
 * place of a direct play, or as a dan of a dan-tuo play (up to the play's dan limit).
 */
class BallItemClickListener1 implements AdapterView.OnItemClickListener {

	private final Sex5_mian page;

	BallItemClickListener1(Sex5_mian page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int play = Sex5_mian.playIndex;
		TextView ball = GridOneItemClickListener.ball(parent, position);
		if (play >= 12) {
			page.toggleDanBall(GridOneItemClickListener.DAN_LIMITS[play - 12], ball, position);
		} else if (play == 8 || play == 10) {
			GridOneItemClickListener.place(page.selectedFirst, GridOneItemClickListener.toggle(ball), position);
		} else {
			page.selectedCount += GridOneItemClickListener.toggle(ball) ? 1 : -1;
		}
		if (play != 8 && play != 10) {
			Sex5_mian.callCollectSelectedNumbers(page, page.ballGridView1, page.ballGridView2);
		}
		page.updateBetStats();
	}
}
