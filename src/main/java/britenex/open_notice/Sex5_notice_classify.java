/*
 * Lists draw results for one lottery of a series, chosen by a numeric index from the launch
 * intent, in an expandable list under a header row of balls. onCreate finds the views, attaches
 * three listener objects, then reads lotId and lotName, maps lotId to lotCode and starts
 * Sex5LoadTask with this activity. Same-package classes can call showBallRow to draw the numbers
 * held in the lotNumbers field, and showPlaysPopup to open a grid of six chart choices below the
 * chart button. The jump button is shown only for index 1, labelled with that index's title.
 */
package britenex.open_notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.Model.Notice_ExpandparentObj;
import britenex.Model.Notice_childobj;
import britenex.adapter.ExpandNoticeAdapter;
import britenex.adapter.PlayListAdapter;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 快乐12系列开奖页面
 */
public class Sex5_notice_classify extends Activity {
	/**
	 * Index within the series, read from the "lotId" extra; it stays 0 until setupContent runs.
	 */
	private int lotId = 0;
	/**
	 * Set from lotId by selectLotByIndex; stays empty for any index other than 0, 1 or 2.
	 */
	String lotCode = "";
	String lotName = "";//彩种名字
	String lotNumbers = "";//奖号
	String remark = "";
	List noticeItems = new ArrayList();
	Notice_ExpandparentObj parentItem = new Notice_ExpandparentObj();
	Notice_ExpandparentObj groupItem = new Notice_ExpandparentObj();
	Notice_childobj childItem = null;
	ExpandableListView expandList;
	ExpandNoticeAdapter expandAdapter;
	private LinearLayout topReturnLayout;
	private TextView titleText;
	private ImageView firstImage;
	TextView firstIssue, firstTitle;
	private LinearLayout ballLayout;//存放号码的父布局
	private LayoutInflater inflater;
	private LinearLayout chartLayout;//走势
	private PlayListAdapter playsAdapter;
	/**
	 * The grid shows three labels per row, so these six fill two rows.
	 */
	private String[] playNames = { "任选走势", "组选二走势", "组选三走势", "前一走势",
			"前二走势", "前三走势" };
	private PopupWindow playsPopup = null;
	private LinearLayout jumpLayout;//跳转的按钮布局
	private Button jumpButton;

	/**
	 * Set only for index 1; for every other index they keep "" and 0. lotTitle forms the jump
	 * button's text.
	 */
	String lotTitle = "";
	int lotNumber = 0;

	private void initViews() {
		inflater = LayoutInflater.from(this);
		topReturnLayout = findViewById(R.id.top_left2_return);
		titleText = findViewById(R.id.top_left2_tv_title);
		expandList = findViewById(R.id.notice_k3_listview);
		firstImage = findViewById(R.id.notice_firstview_img);
		
		firstImage.setBackgroundResource(R.drawable.logo_12x5);
		firstTitle = findViewById(R.id.notice_firstview_title);
		firstIssue = findViewById(R.id.notice_firstview_txt_issue);
		ballLayout = findViewById(R.id.notice_firstview_layout_ball);
		chartLayout = findViewById(R.id.top_left2_chart);
		jumpLayout = findViewById(R.id.notice_jumptok3_layout);
		jumpButton =  findViewById(R.id.notice_jumptok3_txtName);
	}

	/**
	 * Index 0 and index 2 set only lotCode, index 1 also sets lotTitle and lotNumber, and any
	 * other index leaves all three fields unchanged.
	 */
	private void selectLotByIndex(int lotId) {

		switch (lotId) {

		case 0:// 辽宁快乐12
			lotCode = "kl12ln";
			break;
		case 1:
			lotTitle = "浙江快乐彩";
			lotNumber = 88;
			lotCode = "kl12zj";
			break;
		case 2:// 四川12
			lotCode = "kl12sc";
			break;

		default:
			break;
		}
	}

	private void bindListeners() {
		jumpButton
				.setOnClickListener(new Sex5JumpListener(this));
		topReturnLayout
				.setOnClickListener(new Sex5ReturnListener(this));
		chartLayout
				.setOnClickListener(new Sex5ChartListener(this));
	}

	private void setupContent() {
		Intent intent = this.getIntent();
		// 获取传递的彩种ID，此处是12x5
		lotId = intent.getExtras().getInt("lotId");
		lotName = intent.getExtras().getString("lotName");
		titleText.setText(lotName);
		// The adapter is given the noticeItems list held in this activity's field.
		expandAdapter = new ExpandNoticeAdapter(this, noticeItems);
		expandList.setAdapter(expandAdapter);
		expandList.setDivider(null);
		// The task asks for lotCode, so the index is mapped before it starts.
		selectLotByIndex(lotId);
		Sex5LoadTask k3LoadTask = new Sex5LoadTask(
				this);
		k3LoadTask.execute();
	}

	// 走势弹出框
	final void showPlaysPopup() {
		View view = inflater.inflate(R.layout.pop_window_drawnotice_plays,
				null, false);
		// 设置弹出框大小
		playsPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// 设置适配玩法
		GridView playListView = view.findViewById(R.id.notice_plays_gridView);
		playsAdapter = new PlayListAdapter(this, playNames);
		playListView.setAdapter(playsAdapter);
		playListView.setNumColumns(3);
		playListView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 选择item时无颜色
		playsPopup.setBackgroundDrawable(new BitmapDrawable());// 后退键和popup以外的区域事件
		playsPopup.showAsDropDown(chartLayout, 0, 3);// 相对某个控件的位置（正左下方），纵向偏移3
		playListView
				.setOnItemClickListener(new Sex5PlayItemListener(this));
	}

	// 显示号码
	final void showBallRow() {
		ballLayout.removeAllViews();
		// At least three comma-separated values are expected. The first three are drawn yellow and
		// the rest blue, e.g. "01,02,03,04,05" gives three yellow then two blue. An empty
		// lotNumbers leaves the row empty.
		if (lotNumbers.length() > 0) {
			// This local array shadows the field of the same name; this.lotNumbers is the raw
			// string.
			String[] lotNumbers = this.lotNumbers.split(",");
			for (int i = 0; i < 3; i++) {
				View view = inflater.inflate(R.layout.notice_text_yellowball,
						null);
				TextView textView = view.findViewById(R.id.text_yellowball);
				textView.setText(lotNumbers[i]);
				ballLayout.addView(view);
			}
			for (int i = 3; i < lotNumbers.length; i++) {
				View view = inflater.inflate(R.layout.notice_text_blueball,
						null);
				TextView textView = view.findViewById(R.id.text_blueball);
				textView.setText(lotNumbers[i]);
				ballLayout.addView(view);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_notice_k3);
		initViews();
		bindListeners();
		setupContent();
		// Runs after setupContent has read lotId, so lotTitle is in place before the button text
		// below is built.
		selectLotByIndex(lotId);
		// Only index 1 has a title, so the visible button reads "浙江快乐彩投注"; for other indexes the
		// text is just "投注" and the layout is gone.
		if (lotId == 1) {
			jumpLayout.setVisibility(View.VISIBLE);
		} else {
			jumpLayout.setVisibility(View.GONE);
		}
		jumpButton.setText(lotTitle + "投注");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page pause and resume are reported to the analytics agent in matching pairs.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
