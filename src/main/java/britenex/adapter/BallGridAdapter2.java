package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import britenex.Model.Ball;

import java.util.List;

/**
 * A grid of the twelve number balls of 12-choose-5 (the given balls when there are any). mode 1 to
 * 3 is the place of a direct play's grid, 0 a plain or dan/tuo grid.
 */
public class BallGridAdapter2 extends BaseAdapter {

	private final Context context;
	private final List balls;
	final int mode;

	public BallGridAdapter2(Context context, List balls, int mode) {
		this.context = context;
		this.balls = balls;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return balls.isEmpty() ? 12 : balls.size();
	}

	@Override
	public Object getItem(int position) {
		return balls.isEmpty() ? String.format("%02d", position + 1) : balls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String number = balls.isEmpty() ? String.format("%02d", position + 1) : ((Ball) balls.get(position)).getNumber();
		return BallGridAdapter.ball(context, convertView, parent, number);
	}
}
