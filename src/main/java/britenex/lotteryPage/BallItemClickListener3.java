package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;

/** A ball of the 12-choose-5 picker's third grid: the third place of the front-three direct play. */
class BallItemClickListener3 implements AdapterView.OnItemClickListener {

	private final Sex5_mian page;

	BallItemClickListener3(Sex5_mian page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean picked = GridOneItemClickListener.toggle(GridOneItemClickListener.ball(parent, position));
		GridOneItemClickListener.place(page.selectedThird, picked, position);
		page.updateBetStats();
	}
}
