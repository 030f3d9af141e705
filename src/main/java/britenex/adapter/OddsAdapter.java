package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's odds history, newest first: one row per change with its time and values (e.g. win,
 * draw, lose).
 */
public class OddsAdapter extends BaseAdapter {

	private final Context context;
	private List rows = new ArrayList();

	public OddsAdapter(Context context) {
		this.context = context;
	}

	public void setData(List rows) {
		this.rows = rows;
		notifyDataSetChanged();
	}

	/** The values of a row; a text row is "time,a,b[,c]". */
	String[] cells(int position) {
		Object row = rows.get(position);
		return row instanceof String[] ? (String[]) row : String.valueOf(row).split(",");
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.odds_row, parent, false);
		for (String value : cells(position)) {
			TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.odds_cell, row, false);
			cell.setText(value);
			row.addView(cell);
		}
		return row;
	}
}
