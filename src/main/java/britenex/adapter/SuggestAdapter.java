/*
 * Binds Suggest objects to item_suggest rows showing the content, the time, and either the reply
 * or a waiting note. setItems swaps in the caller's list and redraws. Rows can be tapped only when
 * the host Activity is a Member_Suggest, and a tap starts MessageDetail with the suggestion's id
 * as the "Id" extra.
 */
package britenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Suggest;
import britenex.tc.R;
import britenex.user_center.Member_Suggest;
import britenex.user_center.MessageDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions with their replies. In the suggestion list a row opens its detail screen with the
 * suggestion's "Id".
 */
public class SuggestAdapter extends BaseAdapter {

	private final Activity activity;
	private List items = new ArrayList();

	public SuggestAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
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
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_suggest, parent, false);
		// Final so the click listener below captures the suggestion at this position.
		final Suggest suggest = (Suggest) items.get(position);
		((TextView) view.findViewById(R.id.suggest_item_content)).setText(suggest.getContent());
		((TextView) view.findViewById(R.id.suggest_item_time)).setText(suggest.getInitTime());
		((TextView) view.findViewById(R.id.suggest_item_reply)).setText(suggest.isIsReply()
				? "回复：" + suggest.getComment() : "等待回复");
		// The activity is fixed for the adapter's life, so either every row gets a listener or
		// none does. A recycled row's old listener is replaced on each bind.
		if (activity instanceof Member_Suggest) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startActivity(new Intent(activity, MessageDetail.class).putExtra("Id", suggest.getId()));
				}
			});
		}
		return view;
	}
}
