package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import britenex.tc.R;

import java.util.List;

/**
 * A ball of the 11-choose-5 picker's first grid: picked or dropped for a plain play, as the first
 * place of a direct play, or as a dan of a dan-tuo play (up to the play's dan limit).
 */
class GridOneItemClickListener implements AdapterView.OnItemClickListener {

	/** For each dan-tuo play (12 to 19): the dan count at which a further dan is refused, less one. */
	static final int[] DAN_LIMITS = { 0, 1, 2, 3, 4, 5, 0, 1 };

	private final Lot_11x5_mainActivity page;

	GridOneItemClickListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	/** The ball view of the grid item at this position. */
	static TextView ball(AdapterView<?> grid, int position) {
		return (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.tv_griditem_sex5_ball);
	}

	/** Flips a ball between picked ("1") and not ("0"); true when it is now picked. */
	static boolean toggle(TextView ball) {
		boolean picked = !"1".equals(ball.getTag());
		ball.setTag(picked ? "1" : "0");
		ball.setSelected(picked);
		return picked;
	}

	/** Keeps a place's picked numbers (1-based, as strings) in step with its ball. */
	static void place(List balls, boolean picked, int position) {
		String number = String.valueOf(position + 1);
		if (picked) {
			balls.add(number);
		} else {
			balls.remove(number);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int play = Lot_11x5_mainActivity.playIndex;
		TextView ball = ball(parent, position);
		if (play >= 12) {
			page.toggleBall(DAN_LIMITS[play - 12], ball, position);
		} else if (play == 8 || play == 10) {
			place(page.firstBalls, toggle(ball), position);
		} else {
			page.oneCount += toggle(ball) ? 1 : -1;
		}
		if (play != 8 && play != 10) {
			page.buildBetString(page.gridOne, page.gridTwo);
		}
		page.refreshBetCount();
	}
}
