package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import britenex.tc.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of a digit game's draw history (FC3D, PL3, PL5): issue, time and a red box per digit; a tap
 * opens the draw's detail.
 */
public class NoticeListAdapter extends BaseAdapter {

	private final Context context;
	private final List items;
	private final int lotteryId;

	public NoticeListAdapter(Context context, List items, int lotteryId) {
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
		Map item = (Map) items.get(position);
		View row = LayoutInflater.from(context).inflate(R.layout.notice_classify_item, parent, false);
		NoticeClassifyAdapter.text(row, R.id.notice_classify_issue, "第" + item.get("Name") + "期");
		NoticeClassifyAdapter.text(row, R.id.notice_classify_time, item.get("EndTime"));
		NoticeBalls.show((LinearLayout) row.findViewById(R.id.notice_classify_balls),
				(String) item.get("WinLotteryNumber"), true);
		row.setOnClickListener(NoticeClassifyAdapter.openDetail(context, lotteryId, (String) item.get("Name")));
		return row;
	}
}
