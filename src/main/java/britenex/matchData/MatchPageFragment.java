/*
 * Shows one analysis page of a match below a sliding header. A spacer row the header's height sits
 * first in the list. The odds page lists three fixed markets and opens the matching odds screen on
 * a tap. The other pages load rows from Match.Analysis and turn each JSON item into a line through
 * row. List scrolls go to headerListener with this page's position. setHeaderOffset scrolls the
 * list so its first real row sits just below the part of the header still showing.
 */
package britenex.matchData;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import britenex.Model.AganistMatch;
import britenex.Model.AppCall;
import britenex.Model.Basket_Rank;
import britenex.Model.Scroces;
import britenex.tc.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * One page under a match analysis' sliding header: head-to-head ("h2h"), recent form ("recent"),
 * the league table ("standings") from the backend, or the odds markets ("odds"), each opening its
 * odds screen. Its list starts below the header and reports its scrolls so the screen can slide
 * the header.
 */
public class MatchPageFragment extends Fragment implements HeaderOffsetListener, AbsListView.OnScrollListener {

	static final String[] FOOTBALL_ODDS = { "欧赔", "亚盘", "大小盘" };
	static final String[] BASKETBALL_ODDS = { "胜负", "让分盘", "大小盘" };

	/**
	 * Set by the pager adapter each time the page is instantiated; null until then, so scrolls are
	 * ignored.
	 */
	HeaderOffsetListener headerListener;
	ListView listView;
	/**
	 * Backing list of the adapter; it is filled in place so the adapter always sees the same list.
	 */
	final List<String> rows = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	/**
	 * The page's settings are kept in arguments, so a recreated fragment keeps its position, page
	 * key, match id and sport.
	 */
	static MatchPageFragment create(int position, String page, String infoId, boolean basketball) {
		MatchPageFragment fragment = new MatchPageFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("page", page);
		args.putString("infoId", infoId);
		args.putBoolean("basketball", basketball);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.fragment_match_page, container, false);
		// Blank first row the height of the header, so the content starts below it.
		View spacer = new View(getActivity());
		spacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.header_height)));
		// Not selectable, so taps on the spacer do nothing.
		listView.addHeaderView(spacer, null, false);
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.match_page_item, rows);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		final boolean basketball = getArguments().getBoolean("basketball");
		// Emptied on each view build so the odds markets are not added twice when the view is
		// recreated.
		rows.clear();
		if ("odds".equals(getArguments().getString("page"))) {
			for (String market : basketball ? BASKETBALL_ODDS : FOOTBALL_ODDS) {
				rows.add(market);
			}
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Subtracts 1 for the spacer row, so 0 is the first market.
					openOdds(basketball, position - 1);
				}
			});
		} else {
			new PageLoadTask().execute();
		}
		return listView;
	}

	void openOdds(boolean basketball, int market) {
		// Basketball markets all open one screen. For football, market 0 (欧赔) opens OddsDetails
		// and the other two open OddsPlanteDetail.
		Class screen = basketball ? Basket_OddsDetail.class : market == 0 ? OddsDetails.class : OddsPlanteDetail.class;
		Intent intent = new Intent(getActivity(), screen);
		intent.putExtra("InfoId", getArguments().getString("infoId"));
		// Basketball sends the market index. Football sends market − 1, so 亚盘 gives 0 and 大小盘
		// gives 1.
		intent.putExtra("Flag", basketball ? market : market - 1);
		startActivity(intent);
	}

	/** One text row per item of a page's answer. */
	static String row(String page, boolean basketball, String json) {
		Gson gson = new Gson();
		// The head-to-head and recent pages share the match format; only standings use a table
		// format by sport.
		if (!page.equals("standings")) {
			AganistMatch m = gson.fromJson(json, AganistMatch.class);
			// The recent page puts its match details in front of the line; head-to-head lines
			// start at the time.
			return (page.equals("recent") ? m.getMatchDetails() + "  " : "") + m.getBeginTime() + " " + m.getMatchName() + " "
					+ m.getHostTeam() + " " + m.getHostScore() + ":" + m.getGuestScore() + " " + m.getGuestTeam() + "  "
					+ m.getResult();
		}
		if (basketball) {
			Basket_Rank r = gson.fromJson(json, Basket_Rank.class);
			// Averages are rounded to one decimal. For example, 98.46 points shows as "98.5".
			return r.getRank() + ". " + r.getTeamName() + "  " + r.getWin() + "胜" + r.getLose() + "负  得"
					+ String.format("%.1f", r.getWinAverage()) + " 失" + String.format("%.1f", r.getLostAverage());
		}
		Scroces s = gson.fromJson(json, Scroces.class);
		return s.getTeamName() + "  " + s.getRound() + "场 " + s.getWin() + "胜" + s.getFlat() + "平" + s.getLost() + "负  "
				+ s.getWinBall() + "/" + s.getLostBall() + "  " + s.getScore() + "分";
	}

	class PageLoadTask extends AsyncTask<Void, Void, AppCall> {
		@Override
		protected AppCall doInBackground(Void... params) {
			// The page key doubles as the analysis section requested from the backend.
			return AppCall.PostCenter("Match.Analysis", getArguments().getString("infoId"), getArguments().getString("page"));
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// Errors are dropped silently, and so is an answer that arrives before the view has
			// built its adapter.
			if (call == null || !"".equals(call.Error) || adapter == null) {
				return;
			}
			try {
				// Result is turned into JSON text so each element can be taken as a string and
				// parsed by row.
				JSONArray items = new JSONArray(new Gson().toJson(call.Result));
				for (int i = 0; i < items.length(); i++) {
					rows.add(row(getArguments().getString("page"), getArguments().getBoolean("basketball"), items.getString(i)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (rows.isEmpty()) {
				// A placeholder row keeps an empty or failed page from looking blank.
				rows.add("暂无数据");
			}
			adapter.notifyDataSetChanged();
		}
	}

	/** The part of the header still showing: the list's first row goes just below it. */
	@Override
	public void setHeaderOffset(int offset) {
		// Acts only while the spacer is visible; the selection puts row 1, the first real row,
		// offset pixels from the list's top.
		if (listView != null && listView.getFirstVisiblePosition() < 1) {
			listView.setSelectionFromTop(1, offset);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
		// A page reports its scrolls to the screen and receives none.
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the scroll position moves the header.
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Each list scroll goes to the screen with this page's pager position, so the screen can
		// tell which page moved.
		if (headerListener != null) {
			headerListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount,
					getArguments().getInt("position"));
		}
	}
}
