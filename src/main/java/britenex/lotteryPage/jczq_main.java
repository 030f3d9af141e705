package britenex.lotteryPage;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩足球 (lottery 72) match list: the day's matches with odds from the backend, grouped by day.
 */
public class jczq_main extends Activity {

	/** The most games one pass type may join; 0 is no cap. */
	public static int maxPassCount = 0;
	/** The day groups (jczq_expandlistparentobj) of the list. */
	public static List matchGroups = new ArrayList();

	TextView titleText;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zcsf_main);
		MyApplication.getInstance().addActivity(this);
		titleText = (TextView) findViewById(R.id.zcsf_title);
		titleText.setText("竞彩足球");
		listView = (ListView) findViewById(R.id.zcsf_list);
		findViewById(R.id.zcsf_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		new LoadTask().execute();
	}

	class LoadTask extends AsyncTask<Void, Void, AppCall> {
		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Match.List", 72);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(jczq_main.this, call == null ? "网络异常" : call.Error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			matchGroups = Matchs.getJczqdata(Matchs.getMatchList(call.Result), 2, "7206", false);
			List<String> rows = new ArrayList<String>();
			for (Object g : matchGroups) {
				jczq_expandlistparentobj group = (jczq_expandlistparentobj) g;
				rows.add(group.getContext());
				for (Object c : group.getChildItems()) {
					rows.add(c.toString());
				}
			}
			listView.setAdapter(new ArrayAdapter<String>(jczq_main.this, R.layout.main_grid_item, rows));
		}
	}
}
