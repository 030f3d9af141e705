/*
 * Lists basketball odds companies by their company name. It reuses the parent adapter's row
 * inflation and highlight, but reads and writes Basket_OddsDetail's static selectedIndex instead.
 * A tap stores the position there, has the activity show that company's odds, then redraws so the
 * highlight moves.
 */
package britenex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import britenex.Model.BasketBall_odds;
import britenex.matchData.Basket_OddsDetail;

/**
 * The odds companies of the basketball odds screen; a tap selects a company and shows its history.
 */
public class CompanyAdapter extends CompanyListAdapter {

	private final Basket_OddsDetail activity;

	public CompanyAdapter(Basket_OddsDetail activity, int type) {
		super(activity, type);
		this.activity = activity;
	}

	@Override
	int selected() {
		return Basket_OddsDetail.selectedIndex;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The parent call has already set the text and a click listener, and both are overwritten
		// below.
		TextView item = (TextView) super.getView(position, convertView, parent);
		item.setText(((BasketBall_odds) getItem(position)).getCompany());
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Basket_OddsDetail.selectedIndex = position;
				activity.showOdds();
				notifyDataSetChanged();
			}
		});
		return item;
	}
}
