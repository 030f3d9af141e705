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
import britenex.Model.jclq_expandlistchildobj;
import britenex.Model.jclq_expandlistparentobj;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩篮球 (lottery 73) match list: the day's matches with odds from the backend, grouped by day.
 */
public class jclq_main extends Activity {

	/** The play mode of the list; 4 caps passes at 4 games. */
	public static int playMode = 0;
	/** The day groups (jclq_expandlistparentobj) of the list. */
	public static List parentList = new ArrayList();

	TextView titleText;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zcsf_main);
		MyApplication.getInstance().addActivity(this);
		titleText = (TextView) findViewById(R.id.zcsf_title);
		titleText.setText("竞彩篮球");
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
			return AppCall.PostCenter("Match.List", 73);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(jclq_main.this, call == null ? "网络异常" : call.Error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			parentList = Matchs.getJclqdata(Matchs.getMatchList(call.Result), 2, "7305");
			List<String> rows = new ArrayList<String>();
			for (Object g : parentList) {
				jclq_expandlistparentobj group = (jclq_expandlistparentobj) g;
				rows.add(group.getContext());
				for (Object c : group.getChildItems()) {
					rows.add(c.toString());
				}
			}
			listView.setAdapter(new ArrayAdapter<String>(jclq_main.this, R.layout.main_grid_item, rows));
		}
	}
}
