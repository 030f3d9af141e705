/*
 * Backs the odds-company list of the football odds screens. A type of 0 makes OddsDetails hold the
 * shared static selectedIndex, and any other type makes OddsPlanteDetail hold it. getView
 * highlights the row whose position equals selected(). On a tap it writes the position to the
 * matching static, calls that screen's showSelectedOdds, then notifies so every visible row
 * re-checks its highlight. selected() is package-visible so a subclass can point the highlight at
 * another screen's index.
 */
package britenex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.matchData.OddsDetails;
import britenex.matchData.OddsPlanteDetail;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The odds companies of a football odds screen (type 0 European, 1 handicap or over/under); a tap
 * selects a company and shows its odds history.
 */
public class CompanyListAdapter extends BaseAdapter {

	private final Activity activity;
	private final int type;
	/**
	 * Starts empty, so getCount is 0 until setData supplies the list.
	 */
	private List companies = new ArrayList();

	public CompanyListAdapter(Activity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	public void setData(List companies) {
		this.companies = companies;
		notifyDataSetChanged();
	}

	int selected() {
		return type == 0 ? OddsDetails.selectedIndex : OddsPlanteDetail.selectedIndex;
	}

	@Override
	public int getCount() {
		return companies.size();
	}

	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView item = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.odds_company_item, parent, false));
		item.setText(String.valueOf(companies.get(position)));
		item.setSelected(position == selected());
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity must be an OddsDetails when type is 0 and an OddsPlanteDetail
				// otherwise, because the tap casts it to match the type.
				if (type == 0) {
					OddsDetails.selectedIndex = position;
					((OddsDetails) activity).showSelectedOdds();
				} else {
					OddsPlanteDetail.selectedIndex = position;
					((OddsPlanteDetail) activity).showSelectedOdds();
				}
				notifyDataSetChanged();
			}
		});
		return item;
	}
}
