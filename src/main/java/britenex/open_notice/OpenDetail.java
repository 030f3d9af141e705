/*
 * Shows one lottery draw result. The activity reads a lottery ID and an issue from its launch
 * intent, titles the page from that ID, shows a loading dialog and starts OpenDetailLoadTask with
 * itself. The three show...Balls methods each clear ballContainer and refill it with one inflated
 * ball view per number. They differ in how they split the number string and pick a ball style, and
 * they are package-visible, so same-package classes can call them. onCreate must set up inflater
 * and the views before loadIntentData runs, because that method writes the title and starts the
 * task.
 */
package britenex.open_notice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.OpenAffice;
import britenex.adapter.OpenNoticeAdapter;
import britenex.helper.LotteryIconHelper;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OpenDetail extends Activity {

	TextView issueText, titleText, saleText;
	ImageView mainImage;
	private ListView openList;
	private LinearLayout returnLayout;
	private LinearLayout ballContainer;
	private LayoutInflater inflater;
	private LinearLayout shareLayout;
	private ImageView shareBackground;
	private Button returnButton;
	OpenNoticeAdapter adapter;
	List list = new ArrayList<>();
	private TextView titleView;
	// 从上个页面传过来的id和期号
	int lotId = 0;
	String lotIssue = "";
	OpenAffice openAffice;
	ProgressDialog progressDialog;

	/**
	 * Looks up every view this activity uses and binds the list adapter; click handling goes to
	 * three listener objects that each receive this activity.
	 */
	private void initViews() {
		mainImage = findViewById(R.id.notice_mainlist_img);
		issueText = findViewById(R.id.opendetail_txt_issue);
		titleText = findViewById(R.id.opendetail_txt_title);
		saleText = findViewById(R.id.open_sale);
		titleView = findViewById(R.id.top_pay_tv_title);
		returnLayout = findViewById(R.id.top_pay_return);
		shareLayout = findViewById(R.id.share_my_plan);
		shareLayout.setVisibility(View.VISIBLE);
		ballContainer = findViewById(R.id.opendetail_layout_ball);
		shareBackground = findViewById(R.id.share_my_plan_background);
		shareBackground.setImageResource(R.drawable.share_connection);
		returnButton = findViewById(R.id.open_retrun2main);
		openList = findViewById(R.id.open_list);
		// The adapter is bound before loading starts; setDivider(null) removes the separator lines
		// between rows.
		adapter = new OpenNoticeAdapter(this);
		openList.setAdapter(adapter);
		openList.setDivider(null);

		// 设置listener
		shareLayout.setOnClickListener(new OpenDetailShareListener(this));
		returnLayout.setOnClickListener(new OpenDetailReturnListener(this));
		returnButton.setOnClickListener(new OpenDetailBackListener(this));
	}

	// 以红框样式显示号码
	final void showRedrectBalls(String numbers) {
		// Clearing first makes each call replace the previous row rather than append to it.
		ballContainer.removeAllViews();
		// Each comma-separated value becomes one red-framed box, e.g. "5,7" gives two boxes. An
		// empty string still splits into one empty value, so it produces one blank box.
		String[] values = numbers.split(",");
		for (int i = 0; i < values.length; i++) {
			// Inflated without a parent, so the item's root layout attributes are not applied and
			// the container's default layout params are used.
			View view = inflater.inflate(R.layout.notice_text_redrect, null);
			TextView textView = view.findViewById(R.id.text_redrect);
			textView.setText(values[i]);
			ballContainer.addView(view);
		}
	}

	// 显示开奖号码
	final void showBallsByPattern(String numbers) {
		ballContainer.removeAllViews();
		// Only the part before any '+' is used, trimmed and split on commas, e.g. "3,3,5+9" gives
		// [3,3,5]. At least three values are expected, since the first three are compared.
		String[] values = numbers.split("\\+")[0].trim().split(",");
		// All three equal, e.g. 3,3,3, selects violet balls.
		if (values[0].equals(values[1]) && values[1].equals(values[2])) {// 三同
			for (int i = 0; i < values.length; i++) {
				View view = inflater.inflate(R.layout.notice_violet_ball, null);
				TextView textView = view.findViewById(R.id.text_violetball);
				textView.setText(values[i]);
				ballContainer.addView(view);
			}
		} else if (values[0].equals(values[1]) || values[0].equals(values[2])
				|| values[1].equals(values[2])) {// 二同
			for (int i = 0; i < values.length; i++) {
				View view = inflater.inflate(R.layout.notice_text_yellowball, null);
				TextView textView = view.findViewById(R.id.text_yellowball);
				textView.setText(values[i]);
				ballContainer.addView(view);
			}
		} else {
			for (int i = 0; i < values.length; i++) {
				View view = inflater.inflate(R.layout.notice_text_blueball, null);
				TextView textView = view.findViewById(R.id.text_blueball);
				textView.setText(values[i]);
				ballContainer.addView(view);
			}
		}
	}

	// 显示红蓝号码
	final void showRedBlueBalls(String numbers) {
		ballContainer.removeAllViews();
		// For example, "01,05,09 + 03,07" gives three red balls followed by two blue ones; numbers
		// are expected on both sides of the '+'.
		if (numbers.contains("+")) {// "+"之前为红球，之后为蓝球
			String[] lotNumbers = numbers.split("\\+");
			String[] redValues = lotNumbers[0].trim().split(",");
			String[] blueValues = lotNumbers[1].trim().split(",");
			for (int i = 0; i < redValues.length; i++) {
				View view = inflater.inflate(R.layout.notice_text_redball, null);
				TextView textView = view.findViewById(R.id.text_redball);
				textView.setText(redValues[i]);
				ballContainer.addView(view);
			}
			for (int i = 0; i < blueValues.length; i++) {
				View view = inflater.inflate(R.layout.notice_text_blueball, null);
				TextView textView = view.findViewById(R.id.text_blueball);
				textView.setText(blueValues[i]);
				ballContainer.addView(view);
			}
		} else {
			// Without a '+', every value is drawn yellow; the length check stops an empty string
			// from producing one blank ball.
			if (numbers.length() > 0) {
				String[] lotNumbers = numbers.split(",");
				for (int i = 0; i < lotNumbers.length; i++) {
					View view = inflater.inflate(R.layout.notice_text_yellowball, null);
					TextView textView = view
							.findViewById(R.id.text_yellowball);
					textView.setText(lotNumbers[i]);
					ballContainer.addView(view);
				}
			}
		}
	}

	// 获取从前一个页面传过来的数据，彩种ID、期号
	private void loadIntentData() {
		// Both extras must be present. getExtras() returns null for an intent without extras, a
		// missing LotId reads as 0 and a missing LotIssue reads as null.
		lotIssue = getIntent().getExtras().getString("LotIssue");
		lotId = getIntent().getExtras().getInt("LotId");
		titleView.setText(LotteryIconHelper.getLotName(lotId));//设置彩种名字
		// lotIssue and lotId are assigned before the task is created, and the task is handed this
		// activity.
		OpenDetailLoadTask openDetailLoadTask = new OpenDetailLoadTask(this);
		openDetailLoadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opendetail);
		// inflater must exist before any show...Balls method runs, and the dialog is shown before
		// views are set up and loading starts.
		inflater = LayoutInflater.from(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载..");
		progressDialog.show();
		// initViews must run before loadIntentData, which writes to titleView.
		initViews();
		loadIntentData();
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
