/*
 * Shows the profile center of the user named by the "user_code" extra. initUser compares that code
 * with Const.Code. A match gives the own center, whose avatar gets MyFaceClickListener; otherwise
 * it shows another user's name, avatar and attention button. Both paths start LoadUserTask. A
 * ViewPager of four inflated pages works with four panels as tabs, and showPanel marks the current
 * one. onActivityResult turns request codes 0 and 1 into a crop request. Code 2 saves the crop as
 * a JPEG on external storage, base64-encodes it and hands it to uploadFace on a worker thread,
 * which reports back only through handler.
 */
package britenex.talk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.RoundImage;
import britenex.Model.Talkcenterinfo;
import britenex.net.ApiClient2;
import britenex.pager.CenterPagerAdapter;
import britenex.tc.R;
import britenex.util.AvatarUtils;
import britenex.util.NameDecoder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TalkCenter extends Activity
{	
	private LinearLayout returnButton;
	private LinearLayout publishButton;
	private LinearLayout replyPublishButton;
	private LinearLayout attentionListButton;
	private LinearLayout otherAttentionButton;
	private LinearLayout settingButton;
	private RoundImage faceImage;
	
	private RelativeLayout lineLayout;
	
	TextView attentionButton;
	private TextView titleText;
	private TextView nameText;
	TextView codeText01;
	TextView codeText02;
	TextView codeText03;
	TextView codeText04;
	private TextView tabText01;
	private TextView tabText02;
	private TextView tabText03;
	private TextView tabText04;
	
	private View publishPanel;
	private View replyPanel;
	private View attentionPanel;
	private View otherAttentionPanel;
	
	ViewPager viewPager;
	
	private CenterPagerAdapter pagerAdapter;
	private LayoutInflater inflater;
	private List pages;
	
	private File faceFile;
	private String faceImagePath;
	private String faceCode;
	private  ProgressDialog uploadDialog;
	
/**
 * May be null when the extra is missing. setupPager passes it to CenterPagerAdapter, so initUser
 * must run first.
 */
String userCode = "";
/**
 * Written by uploadFace just before it sends message 0, so whoever handles that message can read
 * it.
 */
String errorMessage = "";

String faceId ;
Boolean isOwnCenter = false;

Talkcenterinfo centerInfo;

private String[] dialogItems = new String[]{ "选择本地图片", "拍照" };

/**
 * Built when the activity is constructed. uploadFace runs on a worker thread and reaches the UI
 * only through the message codes it sends here.
 */
Handler handler = new CenterHandler(this);

final void showPickDialog()
{
	new AlertDialog.Builder(this).setTitle("设置头像").setItems(dialogItems, new PickItemListener(this)).setNegativeButton("取消", new CancelListener(this)).show();
}

final void loadFaceImage()
{
	// uploadFace replaces Const.FaceImageCode on success, so this shows the latest uploaded avatar
	// id.
	faceCode = Const.FaceImageCode;
	ImageLoader.getInstance().displayImage("http://img.talkphotos.example?id="+faceCode,	faceImage);
}

/**
 * Runs off the main thread. A null reply sends 1. A non-empty Error sends 0, and errorMessage is
 * set first so the handler can read it. Empty Error with null Result sends 2, otherwise 3. An
 * exception dismisses the dialog and sends 1.
 */
final void uploadFace() 
{
	try
	{
		// Despite its name, faceImagePath holds the base64 text produced by encodeFileBase64, not
		// a file path.
		AppCall ret = ApiClient2.uploadFaceImage(faceImagePath.toString(),Const.UserId);
		if (ret != null)
		{
			if ("".equals(ret.Error))
			{
				if(ret.Result == null)
				{
					handler.sendEmptyMessage(2);
					uploadDialog.dismiss();
				}
				else 
				{
					Const.FaceImageCode = ret.Result.toString();
					uploadDialog.dismiss();
					handler.sendEmptyMessage(3);
				}
			}
			else
			{
				errorMessage = ret.Error;
				uploadDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		}
		else
		{
			uploadDialog.dismiss();
			handler.sendEmptyMessage(1);
		}
	}
	catch (Exception e)
	{
		e.printStackTrace();
		uploadDialog.dismiss();
		handler.sendEmptyMessage(1);
	}
}

/**
 * Quality drops by 10 from 100 until the JPEG is at most qbzoom KB. Integer division means 102,399
 * bytes still counts as 99 KB. Example with limit 100: 340 KB at 100, 180 at 90, 95 at 80, so it
 * stops at 80 and returns those bytes.
 */
private byte[] compressBitmap(Bitmap bitmap,int qbzoom)
{
	Bitmap mBitmap = bitmap;
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	mBitmap.compress(CompressFormat.JPEG, 100, baos);
	int options = 100;
	while( baos.toByteArray().length / 1024>qbzoom)
	{
		baos.reset();
		options -= 10;
		mBitmap.compress(CompressFormat.JPEG, options, baos);
  }
  return baos.toByteArray();
}

private void saveCroppedFace(Intent data)
{
	try
	{
		// The extras carry the cropped bitmap because cropImage asks for return-data. When there
		// are no extras, only a toast is shown and nothing is written.
		Bundle extras = data.getExtras();
		if (extras != null)            		 
		{
			// If "data" is absent the bitmap is null, compressBitmap throws, and the catch below
			// removes faceFile.
			Bitmap bitmap = extras.getParcelable("data");
			// The 100 passed here is the size limit in KB for the saved JPEG.
			byte[] jpeg = compressBitmap(bitmap,100);
			// faceFile was set in case 0 or 1 of onActivityResult, and the crop result is written
			// to that fixed path.
			FileOutputStream out = new FileOutputStream(faceFile);
			out.write(jpeg);
			out.flush();
			out.close();      		
		}
		else
		{
			Toast.makeText(this, "出现错误，请稍后再试 ！", Toast.LENGTH_SHORT).show();
		}
	}
	catch (Exception e)
	{
		e.printStackTrace();
		// Removing the partial file makes the exists check in onActivityResult fail, so nothing is
		// uploaded.
		if (faceFile != null)
			faceFile.delete();
	}
}

/**
 * Makes exactly one panel visible for indexes 0 to 3. Any other index leaves all four panels as
 * they were.
 */
void showPanel(int index)
{
	switch(index)
	{
	case 0:
		this.publishPanel.setVisibility(View.VISIBLE);
		this.replyPanel.setVisibility(View.GONE);
		this.attentionPanel.setVisibility(View.GONE);
		this.otherAttentionPanel.setVisibility(View.GONE);
		break;
	case 1:
		this.publishPanel.setVisibility(View.GONE);
		this.replyPanel.setVisibility(View.VISIBLE);
		this.attentionPanel.setVisibility(View.GONE);
		this.otherAttentionPanel.setVisibility(View.GONE);
		break;
	case 2:
		this.publishPanel.setVisibility(View.GONE);
		this.replyPanel.setVisibility(View.GONE);
		this.attentionPanel.setVisibility(View.VISIBLE);
		this.otherAttentionPanel.setVisibility(View.GONE);
		break;
	case 3:
		this.publishPanel.setVisibility(View.GONE);
		this.replyPanel.setVisibility(View.GONE);
		this.attentionPanel.setVisibility(View.GONE);
		this.otherAttentionPanel.setVisibility(View.VISIBLE);
		break;
	}
}

private void findViews()
{
	this.lineLayout = (RelativeLayout)findViewById(R.id.can_gone_line);
	this.titleText = (TextView)findViewById(R.id.center_title);
	this.attentionButton = (TextView)findViewById(R.id.attention_onclick);
	this.nameText = (TextView)findViewById(R.id.center_name);
	this.codeText01 = (TextView)findViewById(R.id.center_01_code);
	this.codeText02 = (TextView)findViewById(R.id.center_02_code);
	this.codeText03 = (TextView)findViewById(R.id.center_03_code);
	this.codeText04 = (TextView)findViewById(R.id.center_04_code);
	this.tabText01 = (TextView)findViewById(R.id.center_01);
	this.tabText02 = (TextView)findViewById(R.id.center_02);
	this.tabText03 = (TextView)findViewById(R.id.center_03);
	this.tabText04 = (TextView)findViewById(R.id.center_04);

	this.publishPanel = findViewById(R.id.publish_shuoshuo_bg);
	this.replyPanel = findViewById(R.id.reply_publish_shuoshuo_bg);
	this.attentionPanel = findViewById(R.id.attention_list_bg);
	this.otherAttentionPanel = findViewById(R.id.other_attention_bg);

	this.returnButton = (LinearLayout)findViewById(R.id.talk_return);
	this.publishButton = (LinearLayout)findViewById(R.id.publish_shuoshuo);
	this.replyPublishButton = (LinearLayout)findViewById(R.id.reply_publish_shuoshuo);
	this.attentionListButton = (LinearLayout)findViewById(R.id.attention_list);
	this.otherAttentionButton= (LinearLayout)findViewById(R.id.other_attention);
	this.settingButton = (LinearLayout)findViewById(R.id.talk_setting);
	
	this.viewPager = (ViewPager)findViewById(R.id.talk_viewpage);
	
	this.inflater= LayoutInflater.from(this);
	
	this.pages = new ArrayList();
	
	faceImage = (RoundImage)findViewById(R.id.my_image);
	
	// The page order (two 说说 lists, then two center_talk_ff pages) follows the tab indexes 0 to 3
	// given to TabClickListener and showPanel.
	this.pages.add(inflater.inflate(R.layout.center_shuoshuolist, null));
	this.pages.add(inflater.inflate(R.layout.center_shuoshuolist, null));
	this.pages.add(inflater.inflate(R.layout.center_talk_ff, null));
	this.pages.add(inflater.inflate(R.layout.center_talk_ff, null));

}

private void setupPager()
{
	 // A new adapter is built on every call, so onNewIntent gets pages bound to the new userCode.
	 pagerAdapter = new CenterPagerAdapter(this,this.pages,userCode,this.lineLayout);
   this.viewPager.setAdapter(pagerAdapter);
   viewPager.setCurrentItem(0);
   this.showPanel(0);
}

private void initUser()
{
	 Intent intent = getIntent();
	 userCode = intent.getStringExtra("user_code");
	 // A null userCode always takes the other-user branch.
	 if(userCode!=null&&userCode.equals(Const.Code))
	 {
		 this.attentionButton.setVisibility(View.GONE);
		 titleText.setText("我的中心");
		 nameText.setText(Const.Name);
		 userCode = intent.getStringExtra("user_code");
		 LoadUserTask task = new LoadUserTask(this);
     task.execute(userCode);
		 
		 faceId = Const.FaceImageCode;
		 // faceId here is the current user's own avatar code.
		 ImageLoader.getInstance().displayImage("http://img.talkphotos.example?id="+faceId,	faceImage);
		 
		 tabText01.setText(R.string.my_talk);
		 tabText02.setText(R.string.my_reply_talk);
		 tabText03.setText(R.string.my_focus);
		 tabText04.setText(R.string.talk_focus_my);
		 this.faceImage.setOnClickListener(new MyFaceClickListener(this));
	 }
	 else 
	 {
		String name = intent.getStringExtra("name");
		this.attentionButton.setVisibility(View.VISIBLE);
		LoadUserTask task = new LoadUserTask(this);
     task.execute(userCode);
		 this.faceId = intent.getStringExtra("faceid");
		 
		 // Without a "faceid" extra, AvatarUtils picks a default avatar from userCode.
		 if(this.faceId != null)
			 ImageLoader.getInstance().displayImage("http://img.talkphotos.example?id="+faceId, faceImage);
    else
    	faceImage.setImageResource(AvatarUtils.getDefaultAvatar(userCode));
		 
		 // String.valueOf turns a missing "name" extra into the text "null" before it reaches
		 // NameDecoder.
		 nameText.setText(NameDecoder.decode(String.valueOf(name)));
		 titleText.setText("个人中心");
		 
		 tabText01.setText(R.string.him_talk);
		 tabText02.setText(R.string.him_reply_talk);
		 tabText03.setText(R.string.talk_focus);
		 tabText04.setText(R.string.talk_focused);
		 this.faceImage.setOnClickListener(new OtherFaceClickListener(this));
	 }
}

private void setListeners()
{
	this.returnButton.setOnClickListener(new SettingClickListener(this));
	this.settingButton.setOnClickListener(new SettingClickListener(this));
	this.attentionButton.setOnClickListener(new AttentionClickListener(this));
	// The attention button keeps its listener but starts out unclickable.
	this.attentionButton.setClickable(false);
	this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
	publishButton.setOnClickListener(new TabClickListener(this,0));
	replyPublishButton.setOnClickListener(new TabClickListener(this,1));
	attentionListButton.setOnClickListener(new TabClickListener(this,2));
	otherAttentionButton.setOnClickListener(new TabClickListener(this,3));
}

public void cropImage(Uri uri) 
{
	// Requests a 1:1 crop scaled to 200 by 200. The result returns under request code 2, with the
	// bitmap in the extras as "data".
	Intent intent = new Intent("com.android.camera.action.CROP");
	intent.setDataAndType(uri, "image/*");
	intent.putExtra("crop", "true");
	// aspectX aspectY 是宽高的比例
	intent.putExtra("aspectX", 1);
	intent.putExtra("aspectY", 1);
	// outputX,outputY 是剪切的图片的宽高
	intent.putExtra("outputX", 200);
	intent.putExtra("outputY", 200);
	intent.putExtra("return-data", true);
	startActivityForResult(intent, 2);
}

public byte[] readFileBytes(String path)
{
	// Reads the whole file in 1024-byte chunks. It returns null if the file cannot be opened or
	// read.
	byte[] buffer = new byte[1024];
	int len ;
    try
    {
    	FileInputStream fis = new FileInputStream(path);
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	while(-1 != (len = fis.read(buffer))) 
    	{
    	    baos.write(buffer, 0, len);
    	}
    	baos.close();
    	fis.close();
    	return baos.toByteArray();
    }
    catch (Exception e)
    {
			e.printStackTrace();
    }
	return null;
}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data)
{		
	// 0 is Activity.RESULT_CANCELED, so any cancelled pick, photo or crop is ignored.
	if(resultCode!=0)
	{
		// 0: 本地图片, 1: 拍照, 2: 裁剪结果
		switch(requestCode)
		{
		case 0:
				// Fixes faceFile at the path that saveCroppedFace will write after cropping.
				// data.getData() is the chosen image.
				faceFile = new File(Environment.getExternalStorageDirectory()+"/faceImage.jpg");
				cropImage(data.getData());
			break;
		case 1:
			  if(isSdCardMounted())
			  {
				  faceFile = new File(Environment.getExternalStorageDirectory()+"/faceImage.jpg");
				  // The photo is cropped from the same fixed file on external storage.
				  cropImage(Uri.fromFile(faceFile)); 
			  }
			  else 
			  {
			  	 Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
			  }
			break;
		case 2: 
			if (data != null)
			{
				File croppedFile = new File(Environment.getExternalStorageDirectory()+"/faceImage.jpg");
				// Deleting first means the file exists afterwards only if saveCroppedFace has just
				// written it.
				croppedFile.delete();
				saveCroppedFace(data);
				if (!croppedFile.exists())
				{
					break;
				}
				faceImagePath = encodeFileBase64(Environment.getExternalStorageDirectory()+"/faceImage.jpg");
				uploadDialog = new ProgressDialog(this);
				uploadDialog.setMessage("正在提交...");      		
				uploadDialog.show();
				// uploadFace dismisses uploadDialog on every path, including exceptions.
				new Thread(new UploadTask(this)).start();
			}
			break;
		}
	}
	// The superclass still receives every result, cancelled ones included.
	super.onActivityResult(requestCode, resultCode, data);
}

public static  boolean isSdCardMounted()
{  
  return  Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);  
}

private String encodeFileBase64(String path)
{
	byte[] bytes = this.readFileBytes(path);
	return new String(Base64.encode(bytes,Base64.DEFAULT));
}


  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.talk_center);
    // findViews fills the views that initUser writes to. initUser sets userCode before setupPager
    // uses it, and setListeners runs last.
    this.findViews();
    this.initUser();
    this.setupPager();
    this.setListeners();
  }
 
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent makes initUser read the new extras. findViews and setListeners are not
		// repeated, so the existing views, pages list and listeners are reused.
		setIntent(intent);
		this.initUser();
	  this.setupPager();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		  MobclickAgent.onPause(this);
	}
  
	@Override
	protected void onResume() 
	{
		super.onResume();
		  MobclickAgent.onResume(this);
	}


  
}
