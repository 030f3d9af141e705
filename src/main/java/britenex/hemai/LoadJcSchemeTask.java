package britenex.hemai;

import android.view.View;

import britenex.Model.BetMatches;
import britenex.adapter.SchemeDetailAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Loads a sports joint-buy scheme (72, 73, 45): the scheme as LoadSchemeTask shows it, and its
 * matches with their picks in the match list.
 */
public class LoadJcSchemeTask extends LoadSchemeTask {

	public LoadJcSchemeTask(HmdetailActivity activity) {
		super(activity);
	}

	@Override
	void showMatches(String json) {
		activity.jcList.clear();
		for (JsonElement each : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("Matches")) {
			activity.jcList.add(new Gson().fromJson(each, BetMatches.class));
		}
		activity.jcLine.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.VISIBLE);
		activity.detailAdapter = new SchemeDetailAdapter(activity, activity.jcList);
		activity.listView.setAdapter(activity.detailAdapter);
	}
}
