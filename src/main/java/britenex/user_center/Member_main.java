/*
 * Runs the member-center tab, showing login state, name, balance and avatar, and opening other
 * screens from three grids and several entry areas. onCreate and onResume both call
 * refreshUserInfo, which switches the layouts by User.isLogin and starts UserInfoTask and the
 * avatar load. Changing the avatar is a chain of activity results: requests 0 and 1 lead to
 * startCrop, whose request 2 result is saved to faceImage.jpg and Base64-encoded. uploadFace then
 * sends it on a worker thread and reports through uploadHandler with codes 0 to 3.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.RoundImage;
import britenex.Model.User;
import britenex.adapter.GridAdapter;
import britenex.android.MainPageActivity;
import britenex.android.login;
import britenex.helpCenter.help_main;
import britenex.util.AvatarUtils;
import britenex.util.DateUtils2;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.FirstTabHelper;
import britenex.userInterface.NoScrollowGridView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.concurrent.Executors;

public class Member_main extends Activity {
	private TextView nameText;
	private TextView loginText, registText, userPageText;
	TextView lastLoginText;
	TextView balanceText;
	private LinearLayout rechargeLayout, withdrawLayout,
			rechargeWithdrawLayout, loggedInLayout, loggedOutLayout,
			settingLayout, accountLayout;
	private ImageView defaultPhoto;
	private NoScrollowGridView gridView1, gridView2, gridView3;
	RoundImage photoImage;

	private GridAdapter firstAdapter;
	GridAdapter secondAdapter;
	GridAdapter thirdAdapter;

	private ProgressDialog progressDialog;
	DateUtils2 imageHelper = new DateUtils2();
	DecimalFormat decimalFormat = new DecimalFormat("0.00");

	/**
	 * Receives the 0 to 3 result codes that uploadFace posts from its worker thread.
	 */
	Handler uploadHandler = new UploadHandler(this);

	/**
	 * The ENTRY_ codes are switched on in handleEntryClick, the first ITEM_ set in openMainItem
	 * and the second in openSettingItem; the values overlap, but each set is only used in its own
	 * method.
	 */
	final private int ENTRY_REWARD = 0;
	final private int ENTRY_HELP = 1;


	final private int ITEM_ACCOUNT = 0;
	final private int ITEM_DAILY = 1;
	final private int ITEM_CHASE = 2;
	final private int ITEM_BIND = 3;

	final private int ITEM_REWARD = 0;
	final private int ITEM_STATIONMSG = 1;
	final private int ITEM_SUGGEST = 2;
    final private int ITEM_KF = 3;


	/**
	 * Labels for the two avatar sources listed by showAvatarDialog, in list order.
	 */
	private String avatarOptions[] = { "选择本地图片", "拍照" };

	/**
	 * Shared by the avatar chain: onActivityResult sets faceImageFile, saveCroppedImage writes it
	 * and sets cropSaved, and faceImageBase64 holds the encoded file that uploadFace posts.
	 */
	private File faceImageFile;
	private String faceImageBase64;
	private boolean cropSaved;

	/**
	 * faceImageCode is copied from the current user in loadUserFace; errorMessage keeps the
	 * server's Error text from uploadFace, set before message 0 is posted.
	 */
	String faceImageCode;
	String errorMessage = "";

	boolean faceLoadPending = false;

	/**
	 * Encodes the bitmap as JPEG, lowering the quality until it fits
	 * within size kilobytes, and returns those bytes.
	 */
	private byte[] compressBitmap(Bitmap bit, int size) {
		Bitmap bitmap = bit;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Kilobytes are counted by integer division, so with size 100 anything up to 102,399 bytes
		// passes; each pass re-encodes at a quality 10 lower, 100 then 90, 80 and so on.
		while (baos.toByteArray().length / 1024 > size) {
			// Drops the previous attempt so only the last encoding is returned.
			baos.reset();
			options -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		return baos.toByteArray();
	}

	/**
	 * Maps an ITEM_ code from the first set to the screen it opens; any other number does nothing.
	 */
	void openMainItem(int number) {

		Intent intent;
		switch (number) {

		case ITEM_ACCOUNT:
			intent = new Intent(Member_main.this, Member_AccountDetail.class);
			startActivity(intent);
			break;
		case ITEM_DAILY:
			intent = new Intent(Member_main.this, User_betRecord.class);
			startActivity(intent);
			break;
		case ITEM_CHASE:
			intent = new Intent(Member_main.this, Member_Chase.class);
			startActivity(intent);
			break;

		case ITEM_BIND:
			intent = new Intent(Member_main.this, Member_bindList.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * Reads the "data" bitmap returned by the crop started in startCrop with return-data set. It
	 * shrinks the bitmap to about 100 KB and writes it to faceImageFile. cropSaved tells whether
	 * the file was written.
	 */
	private void saveCroppedImage(Intent data) {
		// Reset first so a failure here never leaves a true value from an earlier crop.
		cropSaved = false;
		try {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				byte[] jpeg = compressBitmap(photo, 100);
				FileOutputStream fOut = new FileOutputStream(faceImageFile);
				fOut.write(jpeg);
				fOut.flush();
				fOut.close();
				cropSaved = true;
			} else {
				Toast.makeText(this, "出现错误，请稍后再试 ！", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "出现错误，请稍后再试 ！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Checked before the file-based crop in onActivityResult, since faceImage.jpg lives on
	 * external storage.
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns null when readFileBytes could not read the file; Base64.DEFAULT wraps the output
	 * with line breaks every 76 characters.
	 */
	private String encodeFileToBase64(String path) {
		byte[] buffer = readFileBytes(path);
		if (buffer == null) {
			return null;
		}
		String imageString = new String(Base64.encode(buffer, Base64.DEFAULT));
		return imageString;
	}

	/**
	 * Each GridAdapter gets 1, 2 or 3 for its grid; the grid views must already be found, so
	 * onCreate calls findViews first.
	 */
	private void initAdapters() {

		// 初始化适配器
		firstAdapter = new GridAdapter(this, 1);
		secondAdapter = new GridAdapter(this, 2);
		thirdAdapter = new GridAdapter(this, 3);

		gridView1.setAdapter(firstAdapter);
		gridView2.setAdapter(secondAdapter);
		gridView3.setAdapter(thirdAdapter);
	}

	/**
	 * Maps an ITEM_ code from the second set to its screen; ITEM_KF opens Member_kf, and any other
	 * number does nothing.
	 */
	void openSettingItem(int i) {
		Intent intent;
		switch (i) {
		case ITEM_REWARD:
			intent = new Intent(Member_main.this, Member_Reward.class);
			startActivity(intent);

			break;
		case ITEM_STATIONMSG:
			intent = new Intent(Member_main.this, Member_StationMsg.class);
			startActivity(intent);

			break;
		case ITEM_SUGGEST:
			intent = new Intent(Member_main.this, Member_Suggest.class);
			startActivity(intent);

			break;

            case ITEM_KF:
                startActivity(new Intent(this, Member_kf.class));
                break;

        default:
			break;

		}
	}

	/**
	 * Logged in, the avatar, balance and recharge/withdraw row are shown and UserInfoTask starts,
	 * while name and balance are written from MyApplication.currentUser at once. Logged out, the
	 * name shows the not-logged-in text, the balance and recharge row are hidden and the unlogged
	 * photo is set.
	 */
	private void refreshUserInfo() {
		if (User.isLogin()) {

			loadUserFace();

			rechargeWithdrawLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
			balanceText.setVisibility(View.VISIBLE);
			defaultPhoto.setVisibility(View.VISIBLE);
			userPageText.setVisibility(View.VISIBLE);

			new UserInfoTask(Member_main.this).execute("");
			nameText.setText(MyApplication.currentUser.Name);

			// HTML lets only the amount take the font color; decimalFormat gives two decimals, so
			// 12.5 shows as 12.50.
			balanceText
					.setText(Html.fromHtml("余额:" + "<font color=\"#FFF102\">"
							+ decimalFormat
									.format(MyApplication.currentUser.Balance)
							+ "</font>元"));

		} else {

			userPageText.setVisibility(View.GONE);
			defaultPhoto.setVisibility(View.GONE);
			nameText.setText("未登录");
			balanceText.setText("");
			balanceText.setVisibility(View.GONE);

			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.VISIBLE);
			rechargeWithdrawLayout.setVisibility(View.GONE);

			photoImage.setImageResource(R.drawable.user_unlogin);

		}

	}

	/**
	 * The reward entry needs a login; without one, this class is recorded in login.returnTarget
	 * and login opens on top while this screen stays. Help opens without a login check.
	 */
	final void handleEntryClick(int i) {
		switch (i) {
		case ENTRY_REWARD:
			if (User.isLogin()) {
				Intent intent = new Intent(Member_main.this,
						Member_Reward.class);
				startActivity(intent);

			} else {
				login.returnTarget = new WeakReference<Class>(Member_main.class);
				Intent intent = new Intent(Member_main.this, login.class);
				startActivity(intent);
			}

			break;
		case ENTRY_HELP:
			startActivity(new Intent(Member_main.this, help_main.class));
			break;
		default:
			break;
		}
	}

	private void findViews() {
		photoImage = (RoundImage) findViewById(R.id.my_photo_image);
		accountLayout = (LinearLayout) findViewById(R.id.membermain_btn_return);
		nameText = (TextView) findViewById(R.id.member_main_txt_name);
		balanceText = (TextView) findViewById(R.id.member_main_txt_blanceMoney);
		gridView1 = (NoScrollowGridView) findViewById(R.id.member_main_gridview);
		gridView2 = (NoScrollowGridView) findViewById(R.id.member_main_gridview2);
		gridView3 = (NoScrollowGridView) findViewById(R.id.member_main_gridview3);
		rechargeLayout = (LinearLayout) findViewById(R.id.member_rechage);
		withdrawLayout = (LinearLayout) findViewById(R.id.member_drawmoney);
		rechargeWithdrawLayout = (LinearLayout) findViewById(R.id.layout_member_rechageanddraw);
		loginText = (TextView) findViewById(R.id.txt_member_login);
		registText = (TextView) findViewById(R.id.txt_member_regist);
		lastLoginText = (TextView) findViewById(R.id.txt_lastlogin);

		loggedInLayout = (LinearLayout) findViewById(R.id.layout_member_islogin);
		loggedOutLayout = (LinearLayout) findViewById(R.id.layout_member_unlogin);

		userPageText = (TextView) findViewById(R.id.user_mianpage);

		settingLayout = (LinearLayout) findViewById(R.id.membermain_setting);
		defaultPhoto = (ImageView) findViewById(R.id.dufaut_photo);

	}

	private void bindListeners() {

		photoImage.setOnClickListener(new PhotoClickListener(this));

		userPageText.setOnClickListener(new EntryClickListener(this));

		accountLayout.setOnClickListener(new EntryClickListener(this));

		rechargeLayout.setOnClickListener(new EntryClickListener(this));

		withdrawLayout.setOnClickListener(new EntryClickListener(this));

		loginText.setOnClickListener(new EntryClickListener(this));

		registText.setOnClickListener(new EntryClickListener(this));

		settingLayout.setOnClickListener(new EntryClickListener(this));

		// 设置监听
		gridView1.setOnItemClickListener(new GridItemListener1(this));
		gridView2.setOnItemClickListener(new GridItemListener2(this));
		gridView3.setOnItemClickListener(new GridItemListener3(this));

	}

	/**
	 * LoadFaceTask starts on each call while logged in. The image shown right away comes from the
	 * stored code: an empty code gives the default avatar derived from the user's Code, left
	 * unchanged if that is null. Any other code is loaded through Universal Image Loader with the
	 * code as the id.
	 */
	final void loadUserFace() {
		faceImageCode = MyApplication.currentUser.FaceImageCode;
		if (User.isLogin()) {
			// faceLoadPending is cleared before LoadFaceTask starts.
			faceLoadPending = false;
			new LoadFaceTask(Member_main.this).execute();

			if (faceImageCode == null || "".equals(faceImageCode)) {
				if (MyApplication.currentUser.Code != null) {
					photoImage.setImageResource(AvatarUtils
							.getDefaultAvatar(MyApplication.currentUser.Code));
				}
			} else {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
						"http://img.userface.example?id=" + faceImageCode, photoImage);

			}
		}

	}

	/**
	 * List clicks go to AvatarSourceListener and the cancel button to AvatarCancelListener.
	 */
	final void showAvatarDialog() {

		new AlertDialog.Builder(Member_main.this).setTitle("设置头像")
				.setItems(avatarOptions, new AvatarSourceListener(this))
				.setNegativeButton("取消", new AvatarCancelListener(this)).show();
	}

	/**
	 * Runs on the worker thread started in onActivityResult and needs progressDialog and
	 * faceImageBase64 already set. It posts 1 when no call comes back, 0 when Error is non-empty,
	 * 2 when Error is empty and Result is null, and 3 when a Result comes back. Exceptions are
	 * only printed.
	 */
	final void uploadFace() {
		try {
			AppCall call;
			call = AppCall.PostCenter("User.EditImgFace",
					faceImageBase64.toString());
			if (call != null) {
				if ("".equals(call.Error)) {

					if (call.Result == null) {
						uploadHandler.sendEmptyMessage(2);
						progressDialog.dismiss();

					} else {
						progressDialog.dismiss();
						uploadHandler.sendEmptyMessage(3);

					}

				} else {
					// Stored before message 0 is sent so the handler can read it.
					errorMessage = call.Error;

					progressDialog.dismiss();
					uploadHandler.sendEmptyMessage(0);
				}

			} else {
				progressDialog.dismiss();
				uploadHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request code 2 routes the crop result to case 2 of onActivityResult.
	 */
	public void startCrop(Uri data) {
		// first, crop the image
		Intent intentCrop = new Intent("com.android.camera.action.CROP");
		intentCrop.setDataAndType(data, "image/*");

		// set some extras of crop activity
		intentCrop.putExtra("crop", "true");

		// set aspectX/aspectY to 1:1
		intentCrop.putExtra("aspectX", 1);
		intentCrop.putExtra("aspectY", 1);

		// setup output size as 200x200
		intentCrop.putExtra("outputX", 200);
		intentCrop.putExtra("outputY", 200);

		// Return data
		intentCrop.putExtra("return-data", true);

		// start crop image activity for result
		startActivityForResult(intentCrop, 2);
	}

	/**
	 * Reads the whole file in 1024-byte chunks; on any exception, such as a missing file, it
	 * returns null.
	 */
	public byte[] readFileBytes(String fileName) {

		byte[] imageBuf = null;

		try {
			FileInputStream fis = new FileInputStream(fileName);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];

			int count = 0;

			while (-1 != (count = fis.read(buffer))) {
				bos.write(buffer, 0, count);
			}

			bos.close();
			fis.close();

			imageBuf = bos.toByteArray();

			return imageBuf;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return imageBuf;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// A result code of 0 is RESULT_CANCELED, so a cancelled result of any request does
		// nothing.
		if (resultCode != 0) {
		switch (requestCode) {

		// Request 0 carries the chosen image's URI in data; faceImageFile is set so the crop can
		// later be saved there.
		case 0:
			faceImageFile = new File(Environment.getExternalStorageDirectory()
					+ "/faceImage.jpg");
			startCrop(data.getData());
			break;
		// Request 1 crops the file already at faceImage.jpg; without mounted storage it only shows
		// a toast.
		case 1:
			if (isSdCardMounted()) {
				faceImageFile = new File(
						Environment.getExternalStorageDirectory()
								+ "/faceImage.jpg");
				startCrop(Uri.fromFile(faceImageFile));

				break;
			}
			Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();

			break;

		case 2: // 裁剪后返回并提交
			// Saves the cropped bitmap, encodes the saved file, then shows the progress dialog
			// before the upload thread starts, because uploadFace dismisses it; a failed step
			// stops before any upload.
			if (null != data) {
				saveCroppedImage(data);
				if (!cropSaved) {
					break;
				}
				faceImageBase64 = encodeFileToBase64(Environment
						.getExternalStorageDirectory() + "/faceImage.jpg");
				if (faceImageBase64 == null) {
					Toast.makeText(this, "出现错误，请稍后再试 ！", Toast.LENGTH_SHORT).show();
					break;
				}

				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("正在提交...");
				progressDialog.show();

				new Thread(new Runnable() {
					public void run() {
						uploadFace();
					}
				}).start();

			}
			break;

		default:
			break;
		}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_main);

		// Marks the fourth tab as selected; onResume does the same.
		FirstTabHelper.selectTab(this,"fourthTab");

		MyApplication.getInstance().addActivity(this);

		// findViews runs first because initAdapters and bindListeners use the view fields it
		// fills.
		findViews();
		initAdapters();

		bindListeners();

		refreshUserInfo();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to MainPageActivity and finishes this screen; returning true stops the default
		// back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(this, MainPageActivity.class);
			startActivity(intent);
			this.finish();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so returning from login or another screen redraws the state; on
		// first start it also ran in onCreate.
		refreshUserInfo();

		if (!User.isLogin()) {
			secondAdapter.setLoginState(false);

		} else {
			// A new cached thread pool runs RefreshUserTask, so it does not wait behind other
			// AsyncTasks on the default serial executor.
			new RefreshUserTask(this)
					.executeOnExecutor(Executors.newCachedThreadPool(), "");
		}
		com.umeng.analytics.MobclickAgent.onResume(this);
		FirstTabHelper.selectTab(this,"fourthTab");
		// super.onResume is called last, after the refresh, analytics and tab selection.
		super.onResume();
	}

}
