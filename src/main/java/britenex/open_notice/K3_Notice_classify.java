/*
 * Shows draw results for a lottery picked by the index passed in the starting intent. onCreate
 * first finds the views, because bindListeners and loadIntentData both use them. loadIntentData
 * then reads lotId and lotName and attaches the expandable-list adapter over dataList. It maps the
 * index to lotCode, lotProvince and provinceId, and starts K3NoticeLoadTask. The load task and the
 * listeners call back into showBalls, which turns the comma-separated ballNumbers into coloured
 * ball views. They also call showPlaysPopup, which opens a grid of chart kinds under the chart
 * button.
 */
package britenex.open_notice;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.Model.Notice_ExpandparentObj;
import britenex.Model.Notice_childobj;
import britenex.adapter.PlayListAdapter;
import britenex.adapter.ExpandNoticeAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

public class K3_Notice_classify extends Activity {

	private TextView titleView;
	private LinearLayout returnLayout;

	TextView firstTitle;
	private ImageView firstImage;
	TextView issueText;
	private LinearLayout ballLayout;
	private LayoutInflater inflater;

	ExpandableListView listView;
	ExpandNoticeAdapter adapter;
	private LinearLayout chartLayout;

	private int lotId = 0;
	String lotName = "";
	String ballNumbers = "";
	String noticeText = "";

	List dataList = new ArrayList();
	Notice_childobj childObj = null;
	Notice_ExpandparentObj parentObj = new Notice_ExpandparentObj();
	Notice_ExpandparentObj tempParentObj = new Notice_ExpandparentObj();

	private PlayListAdapter playsAdapter;
	/**
	 * The four names fill two rows, because showPlaysPopup lays the grid out in two columns.
	 */
	private String[] playNames = { "基本走势", "形态走势", "和值走势", "组合走势" };
	private PopupWindow playsPopup = null;

	private LinearLayout jumpLayout;
	private Button jumpButton;

	String lotCode = "";
	String lotProvince = "";
	int provinceId = 0;

	private void initViews() {
		inflater = LayoutInflater.from(K3_Notice_classify.this);
		returnLayout = (LinearLayout) findViewById(R.id.top_left2_return);
		titleView = (TextView) findViewById(R.id.top_left2_tv_title);
		listView = (ExpandableListView) findViewById(R.id.notice_k3_listview);

		firstImage = (ImageView) findViewById(R.id.notice_firstview_img);
		firstImage.setBackgroundResource(R.drawable.logo_k3);
		firstTitle = (TextView) findViewById(R.id.notice_firstview_title);

		issueText = (TextView) findViewById(R.id.notice_firstview_txt_issue);
		ballLayout = (LinearLayout) findViewById(R.id.notice_firstview_layout_ball);
		chartLayout = (LinearLayout) findViewById(R.id.top_left2_chart);

		jumpLayout = (LinearLayout) findViewById(R.id.notice_jumptok3_layout);
		jumpButton = (Button) findViewById(R.id.notice_jumptok3_txtName);
	}

	/**
	 * Indexes 5, 7, 8, 9, 10 and 12 set only lotCode, so lotProvince and provinceId keep their
	 * earlier values, which start as "" and 0. An index outside 0 to 13 changes none of the three.
	 */
	private void setLotByIndex(int index) {
		switch (index) {
		case 0:
			lotCode = "k3js";
			lotProvince = "江苏";
			provinceId = 86;
			break;
		case 1:
			lotCode = "k3jl";
			lotProvince = "吉林";
			provinceId = 84;
			break;
		case 2:
			lotCode = "k3ah";
			lotProvince = "安徽";
			provinceId = 85;
			break;
		case 3:
			lotCode = "k3gx";
			lotProvince = "广西";
			provinceId = 89;
			break;
		case 4:
			lotCode = "k3hb";
			lotProvince = "湖北";
			provinceId = 90;
			break;
		case 5:
			lotCode = "k3fj";
			break;
		case 6:
			lotCode = "k3heb";
			lotProvince = "河北";
			provinceId = 121;
			break;
		case 7:
			lotCode = "k3sh";
			break;
		case 8:
			lotCode = "k3qh";
			break;
		case 9:
			lotCode = "k3gz";
			break;
		case 10:
			lotCode = "k3nmg";
			break;
		case 11:
			lotCode = "k3gs";
			lotProvince = "甘肃";
			provinceId = 129;
			break;
		case 12:
			lotCode = "k3bj";
			break;
		case 13:
			lotCode = "k3hn";
			lotProvince = "河南";
			provinceId = 124;
			break;
		}
	}

	private void bindListeners() {
		jumpButton.setOnClickListener(new K3JumpClickListener(this));
		returnLayout.setOnClickListener(new K3ReturnClickListener(this));
		chartLayout.setOnClickListener(new K3ChartClickListener(this));
	}

	private void loadIntentData() {
		Intent intent = this.getIntent();
		// The starting intent must carry extras, or getExtras returns null and these calls throw.
		// A missing lotId reads as 0, which selects the k3js entry.
		lotId = intent.getExtras().getInt("lotId");
		lotName = intent.getExtras().getString("lotName");
		titleView.setText(lotName);
		adapter = new ExpandNoticeAdapter(K3_Notice_classify.this, dataList);
		listView.setAdapter(adapter);
		listView.setDivider(null);

		// The task asks for lotCode, so the index is mapped before it starts.
		setLotByIndex(lotId);
		new K3NoticeLoadTask(this).execute(new String[0]);
	}

	final void showPlaysPopup() {

		View view = inflater.inflate(R.layout.pop_window_drawnotice_plays,
				null, false);
		// The last argument makes the popup focusable, so it takes key and touch input while it is
		// shown.
		playsPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		GridView gridView = (GridView) view
				.findViewById(R.id.notice_plays_gridView);
		playsAdapter = new PlayListAdapter(this, playNames);

		gridView.setAdapter(playsAdapter);
		gridView.setNumColumns(2);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		// A background drawable is set so the popup can be dismissed by touching outside it.
		playsPopup.setBackgroundDrawable(new BitmapDrawable());
		// Anchored under chartLayout with no horizontal shift and 3 pixels of vertical offset.
		playsPopup.showAsDropDown(chartLayout, 0, 3);

		gridView.setOnItemClickListener(new K3PlayItemClickListener(this));
	}

	final void showBalls() {
		// Cleared first so that repeated calls replace the balls instead of appending to them.
		ballLayout.removeAllViews();

		int i;
		// An empty string leaves the row empty after the clear above.
		if (ballNumbers.length() > 0) {
		
			String[] balls = ballNumbers.split(",");
			i = 0;
			// Five numbers: the first three are drawn yellow and the last two blue. For example,
			// "1,2,3,4,5" gives yellow 1, 2, 3 and blue 4, 5.
			if (balls.length == 5) {
				for (i = 0; i < 3; i++) {
					View view = inflater.inflate(
							R.layout.notice_text_yellowball, null);
					TextView tv = (TextView) view
							.findViewById(R.id.text_yellowball);
					tv.setText(balls[i]);
					ballLayout.addView(view);
				}
				for (i=3; i < balls.length; i++) {
					View view = inflater.inflate(R.layout.notice_text_blueball,
							null);
					TextView tv = (TextView) view
							.findViewById(R.id.text_blueball);
					tv.setText(balls[i]);
					ballLayout.addView(view);
				}

			} else if (balls.length == 3) {
				// Three numbers are coloured by repetition. "4,4,4" draws three violet balls,
				// "2,2,5" draws three yellow balls and "1,3,6" draws three blue balls.
				View view;
				// 如果有重复号码
				if (balls[0].equals(balls[1]) || balls[0].equals(balls[2])
						|| balls[1].equals(balls[2])) {
					// 如果是豹子
					if (balls[0].equals(balls[1]) && balls[0].equals(balls[2])) {

						for (i = 0; i < balls.length; i++) {
							view = inflater.inflate(
									R.layout.notice_violet_ball, null);
							TextView tv = (TextView) view
									.findViewById(R.id.text_violetball);
							tv.setText(balls[i]);

							ballLayout.addView(view);
						}
						return;
					}
					// 如果是对子
					else {
						for (i = 0; i < balls.length; i++) {
							view = inflater.inflate(
									R.layout.notice_text_yellowball, null);
							TextView tv = (TextView) view
									.findViewById(R.id.text_yellowball);
							tv.setText(balls[i]);
							ballLayout.addView(view);
						}
					}
				} else {
					for (i = 0; i < balls.length; i++) {
						view = inflater.inflate(R.layout.notice_text_blueball,
								null);
						TextView tv = (TextView) view
								.findViewById(R.id.text_blueball);
						tv.setText(balls[i]);
						ballLayout.addView(view);
					}
				}

			} else {
				// Any other count draws every number yellow. For example, "1,2,3,4" gives four
				// yellow balls.
				View view;
				for (i = 0; i < balls.length; i++) {
					view = inflater.inflate(
							R.layout.notice_text_yellowball, null);
					TextView tv = (TextView) view
							.findViewById(R.id.text_yellowball);
					tv.setText(balls[i]);
					ballLayout.addView(view);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_notice_k3);

		initViews();
		bindListeners();
		loadIntentData();
		// lotId has not changed since loadIntentData, so this second mapping yields the same
		// values.
		setLotByIndex(lotId);
		jumpButton.setText(lotName + "投注");
		// Both branches hide jumpLayout, so the bet button stays hidden for every lotId.
		if (lotId <= 4) {
			jumpLayout.setVisibility(View.GONE);
		} else {
			jumpLayout.setVisibility(View.GONE);
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so the analytics agent records a session for this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
