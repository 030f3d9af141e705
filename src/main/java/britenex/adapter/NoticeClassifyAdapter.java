package britenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.open_notice.Notice_jcClassify;
import britenex.open_notice.OpenDetail;
import britenex.tc.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of a draw history (maps of Name, EndTime, WinLotteryNumber; red and blue balls, a tap opens
 * the draw's detail) or, for the Jingcai ids 72 and 73, of one day's match results, showing the
 * result and payout of the play tab that Notice_jcClassify.menuIndex selects.
 */
public class NoticeClassifyAdapter extends BaseAdapter {

	static final String[][] JC_PLAYS = { { "SPF", "ZJQS", "ZQBF", "BQC" }, { "SF", "RFSF", "SFC", "DX" } };

	private final Context context;
	private final List items;
	private final int lotteryId;
	/** Digits in red boxes (NoticeListAdapter) rather than red and blue balls. */
	boolean boxes;

	public NoticeClassifyAdapter(Context context, List items, int lotteryId) {
		this.context = context;
		this.items = items;
		this.lotteryId = lotteryId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Map item = (Map) items.get(position);
		if (lotteryId == 72 || lotteryId == 73) {
			View row = LayoutInflater.from(context).inflate(R.layout.notice_jc_item, parent, false);
			String play = JC_PLAYS[lotteryId == 72 ? 0 : 1][Notice_jcClassify.menuIndex];
			text(row, R.id.notice_jc_number, item.get("MatchNumber"));
			text(row, R.id.notice_jc_teams, item.get("MainTeam") + " (" + item.get("MainLoseBall") + ") " + item.get("GuestTeam"));
			text(row, R.id.notice_jc_score, item.get("Result"));
			text(row, R.id.notice_jc_result, item.get(play + "Result"));
			text(row, R.id.notice_jc_bonus, item.get(play + "Bonus"));
			return row;
		}
		View row = LayoutInflater.from(context).inflate(R.layout.notice_classify_item, parent, false);
		text(row, R.id.notice_classify_issue, "第" + item.get("Name") + "期");
		text(row, R.id.notice_classify_time, item.get("EndTime"));
		NoticeBalls.show((LinearLayout) row.findViewById(R.id.notice_classify_balls),
				(String) item.get("WinLotteryNumber"), boxes);
		row.setOnClickListener(openDetail(context, lotteryId, (String) item.get("Name")));
		return row;
	}

	static void text(View row, int id, Object value) {
		((TextView) row.findViewById(id)).setText(String.valueOf(value));
	}

	/** A tap that opens the detail of one draw. */
	static View.OnClickListener openDetail(final Context context, final int lotteryId, final String issue) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OpenDetail.class);
				intent.putExtra("LotId", lotteryId);
				intent.putExtra("LotIssue", issue);
				context.startActivity(intent);
			}
		};
	}
}
