package britenex.open_notice;

import android.view.View;

/** "Load more": fetches the next page of 15 results of the day. */
class FooterClickListener implements View.OnClickListener {

	private final Notice_jcClassify activity;

	FooterClickListener(Notice_jcClassify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footText.setText("正在加载...");
		new JcLoadTask(activity).execute(activity.dataList.size() / JcLoadTask.PAGE_SIZE);
	}
}
