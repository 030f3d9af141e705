/*
 * Compose screen for a new talk post, made of text, photo paths kept in PublishState (at most
 * three from the camera) and @-mentions of users chosen in Talk_atUser. onCreate builds the views,
 * reads the intent, then binds listeners; onNewIntent reads each later intent again. A non-zero
 * "type" appends mentions, while otherwise the target lotId is taken. publish sends the text,
 * mention ids and detail to ApiClient.publishTalk and reports the outcome through handler codes 0
 * to 3; on success it resets PublishState and opens TalkActivity with the lotId. onResume sends
 * the user to login whenever no user id is set.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.attention_class;
import britenex.api.ApiClient;
import britenex.util.AvatarUtils;
import britenex.talk.TalkActivity;
import britenex.talk.Talk_atUser;
import britenex.tc.R;
import britenex.userInterface.FaceRelativelLayout2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class PublishedActivity extends Activity {
	/**
	 * Static, so the last lotId survives new instances and is reused when a later intent (such as
	 * a mention pick) does not set it.
	 */
	private static int lotId = 0;
	private LinearLayout returnButton;
	private LinearLayout publishButton;
	private LinearLayout selectImgButton;
	private LinearLayout selectCameraButton;
	private LinearLayout atButton;
	GridView gridView;
	FaceRelativelLayout2 faceLayout;
	PublishImageAdapter adapter;
	ProgressDialog progressDialog;
	EditText editText;

	/**
	 * Replaced by appCall.Error in publish before message 0 is sent. An exception sends 0 without
	 * changing it.
	 */
	String errorMessage = "发表出现错误！";

	/** 其他界面进来 */
	Boolean fromOtherIn = false;
	String filePath;
	/**
	 * Only read by publish(0). If it is null there, the NullPointerException lands in publish's
	 * catch and is reported as message 0.
	 */
	StringBuffer content;
	/**
	 * Stays 0 until an intent with a non-zero "type" arrives, and only the value 1 makes publish
	 * collect mention ids.
	 */
	private int pickType = 0;
	/**
	 * publish sends 0 for a server error or an exception, 1 for a null response, 2 for a non-empty
	 * result and 3 for an empty one.
	 */
	Handler handler = new PublishHandler(this);
	
	/**
	 * num 0 sends content as the detail and any other value sends an empty detail. The network
	 * call runs on the calling thread, and progressDialog is dismissed on every path, so it must
	 * be non-null before this is called.
	 */
	void publish(int num) {
		String content_edit = editText.getText().toString();
		try {
			String contentDetail = "";
			if (num == 0) {
				contentDetail = content.toString();
			}
			String userIds = "";
			if (pickType == 1) {
				// Ids are joined with a trailing comma, so users 7 and 9 give "7,9,". They are
				// only sent when pickType is 1.
				for (attention_class user : (List<attention_class>) Talk_atUser.selectedUsers) {
					if (user.isSelect()) {
						userIds += user.getId() + ",";
					}
				}
			}

			AppCall appCall = ApiClient.publishTalk(lotId, content_edit, Const.UserId,
					userIds, contentDetail);

			if (appCall != null) {
				// Any non-empty error text wins, even if Result is also set.
				if (!"".equals(appCall.Error) && appCall.Error != null) {
					errorMessage = appCall.Error;
					progressDialog.dismiss();
					handler.sendEmptyMessage(0);
				} else {
					// An empty result is reported as message 3. A null Result throws here and ends
					// in the catch as message 0.
					if (appCall.Result.toString().length() > 0) {
						handler.sendEmptyMessage(2);

						progressDialog.dismiss();
						InputMethodManager imm = (InputMethodManager) getSystemService(
								Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(
									editText.getWindowToken(), 0);
						}
						System.gc();
						PublishState.reset();
						Intent intent = new Intent(this, TalkActivity.class);
						// Set to true just before TalkActivity starts; ImagePagerActivity sets the
						// same static back to false.
						TalkActivity.needRefresh = true;
						intent.putExtra("lotId", lotId);
						startActivity(intent);
					} else {
						progressDialog.dismiss();
						handler.sendEmptyMessage(3);
					}
				}
			} else {
				progressDialog.dismiss();
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			// Exceptions are printed and reported as a server error.
			e.printStackTrace();
			progressDialog.dismiss();
			handler.sendEmptyMessage(0);
		}
	}

	// 编码图片
	final String encodeFileBase64(String filename) {
		// An unreadable file gives "" rather than null. Base64.DEFAULT wraps lines and ends with a
		// line break, so a 3-byte file becomes 4 characters plus "\n".
		byte[] b = readFileBytes(filename);
		if (b == null) {
			return "";
		}
		String imgString = new String(Base64.encode(b, Base64.DEFAULT));
		return imgString;
	}

	private void bindListeners() {
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		publishButton.setOnClickListener(new PublishClickListener(this));
		returnButton.setOnClickListener(new ReturnClickListener(this));		
	}

	/**
	 * Must run before handleIntent, which appends mention text to editText. adapter.update runs
	 * before the adapter is attached to the grid.
	 */
	public void initViews() {
		gridView = (GridView) findViewById(R.id.noScrollgridview);
		returnButton = (LinearLayout) findViewById(R.id.top_talk_return);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		editText = (EditText) findViewById(R.id.talk_edit);
		adapter = new PublishImageAdapter(this, this);
		adapter.update();
		gridView.setAdapter(adapter);
		publishButton = (LinearLayout) findViewById(R.id.top_talk_publish);
		faceLayout = (FaceRelativelLayout2) findViewById(R.id.FaceRelativeLayout2);
		faceLayout.setWidge(editText);

		// 加入控件
		selectImgButton = (LinearLayout) findViewById(R.id.btn_select_img);
		selectCameraButton = (LinearLayout) findViewById(R.id.btn_select_camero);
		atButton = (LinearLayout) findViewById(R.id.btn_at);
		editText.setOnClickListener(new EditClickListener(this));

		//初始化各个控件监听器
		selectImgButton.setOnClickListener(new SelectImgClickListener(this));
		selectCameraButton.setOnClickListener(new SelectCameraClickListener(this));
		atButton.setOnClickListener(new AtClickListener(this));
		editText.addTextChangedListener(new EditTextWatcher(this));
	}

	/**
	 * Reads the whole file into memory and returns null on any failure, including a missing file.
	 */
	public byte[] readFileBytes(String filename) {

		byte[] raw_src = null;

		try {
			FileInputStream filecon = new FileInputStream(filename);

			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();

			int ch;
			byte[] buffer = new byte[1024];

			// Only the count returned by each read is written, so a short final chunk adds no
			// stale bytes from the 1 KB buffer.
			while (-1 != (ch = filecon.read(buffer))) {
				bytestream.write(buffer, 0, ch);
			}

			bytestream.close();
			filecon.close();

			raw_src = bytestream.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return raw_src;
	}

	// 处理接收到的Intent
	public void handleIntent() {
		Intent backIntent = getIntent();
		if (backIntent.getExtras() != null) {
			// getInt returns 0 when "type" is absent, so extras without a type are handled as the
			// lotId case below.
			if (backIntent.getExtras().getInt("type") != 0) {
				// 更新类型字段
				pickType = backIntent.getExtras().getInt("type");

				String At_can_tent = "";
				// 遍历循环，拼接选中用户的@名称
				for (attention_class at : (List<attention_class>) Talk_atUser.selectedUsers) {
					if (at.isSelect()) {
						// Names are joined with no separator, so selected names a and b append
						// "@a@b" to the existing text.
						At_can_tent += "@" + at.getName();
					}
				}
				editText.setText(editText.getText() + At_can_tent);
                // Moves the cursor to the end of the text after the mentions are appended.
                editText.setSelection(editText.getText().length());
			} else {
				// 更新lotId
				lotId = backIntent.getExtras().getInt("lotId");
			}
		}
		Log.i("other_in", lotId + "");
		// Checked after the block above, so for an "other_in" intent this lotId is the value that
		// remains.
		if (backIntent.getBooleanExtra("other_in", false)) {
			// 获取传入的lotId
			lotId = backIntent.getExtras().getInt("lotId");
			filePath = backIntent.getExtras().getString("filepath");
			fromOtherIn = true;
		}
	}

	private String photoPath = "";

	public void openCamera() {
		// The camera writes to external storage, so without mounted storage only a toast is shown.
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			/**
			 * myimage是存放照片的目录，位于外部存储根目录下
			 * */
			File dir = new File(Environment.getExternalStorageDirectory()
					+ "/myimage/");
			if (!dir.exists()) {
				dir.mkdirs();
			}

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The file name is the current time in milliseconds, so shots taken in different
			// milliseconds get different files.
			File file = new File(dir, String.valueOf(System.currentTimeMillis())
					+ ".jpg");
			// Kept in a field because onActivityResult reads the path from here, not from the
			// returned intent.
			photoPath = file.getPath();

			// MediaStore.EXTRA_OUTPUT 是系统设定的常量
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			// 选择摄像头质量 0 = 最低，1 = 最高
			intent.putExtra("android.intent.extra.videoQuality", 0);
			// Request code 0 is the case that onActivityResult handles.
			startActivityForResult(intent, 0);
		} else {
			Toast.makeText(PublishedActivity.this, "没有储存卡", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// -1 is Activity.RESULT_OK. Once 3 paths are stored, a new shot is not added, even
			// though the camera has already written its file.
			if (resultCode == -1) {
				if (PublishState.paths.size() < 3) {
					PublishState.paths.add(photoPath);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/** UI界面 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectimg);
		initViews();
		handleIntent();
		bindListeners();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored first so that handleIntent, which calls getIntent, reads it
		// rather than the old one.
		setIntent(intent);
		handleIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		// 加载出图片
		adapter.update();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Checked on every resume, so a null or empty user id sends the user to login before they
		// can post.
		if (Const.UserId == null || "".equals(Const.UserId)) {
			AvatarUtils.requireLogin(this);
		}
	}
}
