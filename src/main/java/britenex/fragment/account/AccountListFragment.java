package britenex.fragment.account;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.AccountDetail;
import britenex.Model.AppCall;
import britenex.tc.R;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细, tab 全部: every money movement of the signed-in user since the chosen first day, with
 * the balance after it. The recharge and withdrawal tabs show their own records the same way.
 */
public class AccountListFragment extends Fragment {

	static final int PAGE_SIZE = 50;

	final DecimalFormat money = new DecimalFormat("0.00");
	/** The first day of the chosen range, yyyy-MM-dd. */
	String date = "";
	public final List rows = new ArrayList();
	ListView listView;
	TextView emptyText;
	boolean stale = true;
	/** The page that the next load fetches; the pages after the first load on until none is left. */
	int pageIndex = 1;

	/** Sets the range; the list reloads now when it is the shown tab, else when it is next shown. */
	public void setDate(String date, boolean show) {
		this.date = date;
		stale = true;
		if (show) {
			reload();
		}
	}

	/** Loads the list again for the current range. */
	public void reload() {
		if (listView == null) {
			return;
		}
		stale = false;
		pageIndex = 1;
		new LoadTask().execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account_list, container, false);
		listView = (ListView) view.findViewById(R.id.account_list);
		emptyText = (TextView) view.findViewById(R.id.account_empty);
		listView.setAdapter(new RowAdapter());
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (stale && getUserVisibleHint()) {
			reload();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && stale && isResumed()) {
			reload();
		}
	}

	AppCall fetch() {
		return AppCall.PostCenter("Member.AccountDetails", date, PAGE_SIZE, pageIndex);
	}

	Object parse(String row) {
		return new Gson().fromJson(row, AccountDetail.class);
	}

	/** The texts of a row: what, when, amount, and the line under the amount. */
	String[] texts(Object row) {
		AccountDetail detail = (AccountDetail) row;
		return new String[] { detail.getOperTypeName() + " " + detail.getMemo(), detail.getInitTime(),
				(detail.getDetailMoney() > 0 ? "+" : "") + money.format(detail.getDetailMoney()),
				"余额" + money.format(detail.getBalance()) };
	}

	class LoadTask extends AsyncTask<Void, Void, AppCall> {

		@Override
		protected AppCall doInBackground(Void... params) {
			return fetch();
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (getActivity() == null) {
				return;
			}
			if (pageIndex == 1) {
				rows.clear();
			}
			boolean more = false;
			if (call != null && "".equals(call.Error)) {
				try {
					JSONObject result = AppCall.Object2Json(call.Result);
					JSONArray list = result.getJSONArray("Rows");
					for (int i = 0; i < list.length(); i++) {
						rows.add(parse(list.getString(i)));
					}
					more = list.length() > 0 && rows.size() < result.getInt("RecordCount");
				} catch (Exception e) {
					e.printStackTrace();
				}
				emptyText.setText("暂无记录");
			} else {
				emptyText.setText(call == null ? "网络异常，请稍后再试" : call.Error);
			}
			emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
			if (more) {
				pageIndex++;
				new LoadTask().execute();
			}
		}
	}

	class RowAdapter extends BaseAdapter {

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
			View view = convertView != null ? convertView
					: LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
			String[] texts = texts(rows.get(position));
			int[] ids = { R.id.account_item_name, R.id.account_item_time, R.id.account_item_money, R.id.account_item_note };
			for (int i = 0; i < ids.length; i++) {
				((TextView) view.findViewById(ids[i])).setText(texts[i]);
			}
			return view;
		}
	}
}
