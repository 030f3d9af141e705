package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A ball of the 12-choose-5 picker's second grid: the second place of a direct play, or a tuo of a
 * dan-tuo play (a number that is a dan stops being one).
 */
class BallItemClickListener2 implements AdapterView.OnItemClickListener {

	private final Sex5_mian page;

	BallItemClickListener2(Sex5_mian page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int play = Sex5_mian.playIndex;
		boolean picked = GridOneItemClickListener.toggle(GridOneItemClickListener.ball(parent, position));
		if (play == 8 || play == 10) {
			GridOneItemClickListener.place(page.selectedSecond, picked, position);
		} else {
			page.selectedCount += picked ? 1 : -1;
			TextView dan = GridOneItemClickListener.ball(page.ballGridView1, position);
			if (picked && "2".equals(dan.getTag())) {
				dan.setTag("0");
				dan.setSelected(false);
				page.danCount--;
			}
			Sex5_mian.callCollectSelectedNumbers(page, page.ballGridView1, page.ballGridView2);
		}
		page.updateBetStats();
	}
}
