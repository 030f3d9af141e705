/*
 * Backs a grid with a list of Ball items and turns each into a ball cell through the static ball
 * helper, which BallGridAdapter2 also calls for its own cells.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Ball;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of number balls (11-choose-5): each ball's number in tv_griditem_sex5_ball, unpicked (tag
 * "0").
 */
public class BallGridAdapter extends BaseAdapter {

	private final Context context;
	private List balls = new ArrayList();

	public BallGridAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list reference instead of copying it, so later edits to that list show
	 * after the next notify.
	 */
	public void setData(List balls) {
		this.balls = balls;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return balls.size();
	}

	@Override
	public Object getItem(int position) {
		return balls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list must hold Ball items; any other type fails this cast.
		return ball(context, convertView, parent, ((Ball) balls.get(position)).getNumber());
	}

	/** A ball item showing the number; a new view starts unpicked. */
	static View ball(Context context, View convertView, ViewGroup parent, String number) {
		View item = convertView;
		if (item == null) {
			item = LayoutInflater.from(context).inflate(R.layout.griditem_sex5_ball, parent, false);
			// The "0" tag is set only when a view is inflated; a recycled view keeps the tag it
			// already has.
			item.findViewById(R.id.tv_griditem_sex5_ball).setTag("0");
		}
		((TextView) item.findViewById(R.id.tv_griditem_sex5_ball)).setText(number);
		return item;
	}
}
