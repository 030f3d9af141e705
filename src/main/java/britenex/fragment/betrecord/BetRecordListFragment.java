/*
 * Each tab loads pages of records on a background task. load(1) runs on create, on pull-to-refresh
 * and on a range change, and load(page + 1) runs on pull-up. A finished load replaces the records
 * for page one or appends them otherwise, stores the page reached and the server's RecordCount,
 * and allows pull-up only while fewer records are held than that count. Tapping a row opens the
 * scheme's detail.
 */
package britenex.fragment.betrecord;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.BuyDetails;
import britenex.adapter.BetRecordAdapter;
import britenex.api.ApiClient2;
import britenex.tc.R;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kymjs.aframe.ui.widget.KJListView;
import org.kymjs.aframe.ui.widget.KJRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One bet-record tab: the user's schemes of one type (-1 all, 0 single, 1 joint, 2 won) in the
 * chosen date range, 15 a page; a row opens the scheme's detail.
 */
public class BetRecordListFragment extends Fragment implements KJRefreshListener {

	static final int PAGE_SIZE = 15;

	public final List records = new ArrayList();
	/**
	 * Read from the "type" argument in onCreateView, so a tab has to be made through newInstance.
	 */
	int type;
	/** Date range as in DateUtils2.getDateByIndex; -1 all. */
	int range = 2;
	/**
	 * The last page loaded; it moves on only after a reply has been parsed, so a failed pull-up
	 * asks for the same next page again.
	 */
	int page = 1;
	/**
	 * Zero until the first load succeeds, which keeps pull-up off.
	 */
	int total;
	KJListView listView;
	TextView noBetText;
	BetRecordAdapter adapter;

	public static BetRecordListFragment newInstance(int type) {
		BetRecordListFragment fragment = new BetRecordListFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	/** Shows the first page of another date range. */
	public void setRange(int range) {
		this.range = range;
		load(1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		type = getArguments().getInt("type");
		View view = inflater.inflate(R.layout.fragment_bet_record, container, false);
		noBetText = (TextView) view.findViewById(R.id.bet_record_nobet);
		listView = (KJListView) view.findViewById(R.id.bet_record_list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		adapter = new BetRecordAdapter(getActivity(), records);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Header rows shift the list positions, so the index subtracts them, and taps on
				// headers or the footer fall outside the records and are ignored.
				int index = position - listView.getHeaderViewsCount();
				if (index >= 0 && index < records.size()) {
					BetRecordAdapter.openDetail(getActivity(), (BuyDetails) records.get(index));
				}
			}
		});
		load(1);
		return view;
	}

	@Override
	public void onRefresh() {
		load(1);
	}

	@Override
	public void onLoadMore() {
		load(page + 1);
	}

	void load(int page) {
		// Before onCreateView there is no list yet; a range set then is kept and used by the first
		// load in onCreateView.
		if (listView == null) {
			return;
		}
		new LoadTask(page).execute();
	}

	class LoadTask extends AsyncTask<Void, Void, AppCall> {

		private final int pageIndex;

		LoadTask(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		@Override
		protected AppCall doInBackground(Void... params) {
			return ApiClient2.loadBetRecords(PAGE_SIZE, pageIndex, type, range);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (getActivity() == null) {
				return;
			}
			// Stops the refresh indicator before the error return as well.
			listView.stopRefreshData();
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(getActivity(), call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				JSONObject result = AppCall.Object2Json(call.Result);
				JSONArray rows = result.getJSONArray("Rows");
				// The rows are cleared only when the reply arrives, so the old rows stay on screen
				// while page one loads.
				if (pageIndex == 1) {
					records.clear();
				}
				for (int i = 0; i < rows.length(); i++) {
					records.add(new Gson().fromJson(rows.getString(i), BuyDetails.class));
				}
				// With 15 a page and a RecordCount of 40, pages 1 and 2 hold 30 records and
				// pull-up stays on; page 3 brings the total to 40 and turns it off.
				page = pageIndex;
				total = result.getInt("RecordCount");
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.setList(records);
			noBetText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
			listView.setPullLoadEnable(records.size() < total);
		}
	}
}
