/*
 * Displays one chase task chosen by the ChaseTaskId intent extra. onCreate reads the id, shows a
 * progress dialog that cannot be closed by touching outside it, and starts two tasks: one loads
 * the task details and one loads its bets. Both are handed this activity and use its
 * package-visible fields. fillBetList turns betSimples into inflated rows. The cancel text and the
 * share area have their own listeners. cancelChase and cancelChaseRetry each show a new dialog
 * before starting their task. captureScreen saves the window below the status bar as a PNG.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.ChaseBetSimples;
import britenex.Model.ChaseTask;
import britenex.adapter.ChaseAdapter;
import britenex.tc.R;
import britenex.userInterface.LinearLayoutListView;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Member_chase_detail extends Activity {

    TextView lotteryNameText;
    TextView chaseStateText;
    LinearLayoutListView chaseListView;
    TextView schemeNoText;
    TextView stopWinText;
    private TextView cancelText;
    private ImageView backgroundImage;
    private LinearLayout contentLayout;
    private LinearLayout sharePlanLayout;
    /**
     * Stays 0 when the intent has no extras or no ChaseTaskId key.
     */
    int chaseTaskId;
    private String saveDir;
    /**
     * Set by captureScreen to the path of the file it writes.
     */
    String screenshotPath;
    ChaseTask chaseTask;
    private TextView titleView;
    private LinearLayout returnLayout;
    ChaseAdapter chaseAdapter;
    int chaseCount;
    ProgressDialog progressDialog;
    List betSimples =new ArrayList();
    List betList =new ArrayList();
    String defaultValue="0";

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Reads the top edge of the window's visible frame, which is taken as the status bar
        // height.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        return frame.top;
    }

    private void initViews() {
        sharePlanLayout=(LinearLayout)findViewById(R.id.share_my_plan);
        backgroundImage=(ImageView)findViewById(R.id.share_my_plan_background);
        backgroundImage.setBackgroundResource(R.drawable.share_connection);
        stopWinText=(TextView) findViewById(R.id.chase_stop_win);
        titleView = (TextView) this.findViewById(R.id.top_pay_tv_title);
        returnLayout = (LinearLayout) this.findViewById(R.id.top_pay_return);
        titleView.setText("追号详情");
        chaseListView = (LinearLayoutListView) this.findViewById(R.id.chaset_listview);
        lotteryNameText = (TextView) this.findViewById(R.id.lotteryName);
        chaseStateText = (TextView) this.findViewById(R.id.chase_state);
        contentLayout = (LinearLayout) this.findViewById(R.id.layout_content);
        cancelText = (TextView) this.findViewById(R.id.chase_cancle);
        schemeNoText = (TextView) this.findViewById(R.id.chase_scheme_no);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        returnLayout.setOnClickListener(new ChaseDetailClickListener(this));
        cancelText.setOnClickListener(new ChaseDetailClickListener(this));
        sharePlanLayout.setOnClickListener(new SharePlanClickListener(this));
    }

    /**
     * 读取intent
     */
    private void readIntent() {
        Intent it = this.getIntent();
        if (it.getExtras() != null) {
            chaseTaskId = it.getExtras().getInt("ChaseTaskId");
        }
    }

    /**
     * 截屏功能的实现
     */
    final void captureScreen() {
        View cv = getWindow().getDecorView();
        // Enabling the drawing cache lets getDrawingCache return a bitmap of the whole decor view,
        // including the status bar area.
        cv.setDrawingCacheEnabled(true);
        Bitmap bmp = cv.getDrawingCache();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int titleHeight=getWindowManager().getDefaultDisplay().getHeight();
        // Crops from the bottom of the status bar down to the display height. With a 1920-pixel
        // display and a 72-pixel status bar, the crop starts at row 72 and is 1848 rows tall.
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, getStatusBarHeight(this), width, titleHeight-getStatusBarHeight(this));
        try {
            this.saveDir =this.getStoragePath()+"/Demo/ScreenImages";
            File galleryPath=new File(this.saveDir);
            // The file name is fixed, so each capture overwrites the previous plan1.png.
            this.screenshotPath=this.saveDir+"/plan1.png";
            File screenshotFile=new File(this.screenshotPath);
            if (!galleryPath.exists()) {
                galleryPath.mkdirs();
            }
            if(!screenshotFile.exists())
            {
                screenshotFile.createNewFile();
            }
            FileOutputStream fos=new FileOutputStream(screenshotFile);
            if (fos != null) {
                try {
                    // PNG is lossless, so the quality value of 90 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                } finally {
                    // close runs even if compress or flush throws; the outer catch then prints the
                    // error and the method returns normally.
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备外接sd卡目录
     */
    private String getStoragePath() {
        File storageDir=null;
        // Uses the external storage root only when its state is mounted.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            //外部存储器可用,取得它的絕對路径
            storageDir=Environment.getExternalStorageDirectory();
        }
        else
        {
            //外部存储器不可用
            storageDir=null;
        }
        return storageDir.toString();
    }

    /**
     * 填充投注列表
     */
    final void fillBetList()
    {
        LayoutInflater mInflater=LayoutInflater.from(this);
        // Clears old rows first, so a second call replaces the list instead of appending to it.
        this.contentLayout.removeAllViews();
        for(int i=0;i<this.betSimples.size();i++)
        {
            View contentView = mInflater.inflate(R.layout.item_szccontent, null);
            TextView content = (TextView) contentView.findViewById(R.id.play_content);
            TextView number1 = (TextView) contentView.findViewById(R.id.play_type);
            TextView number2 = (TextView) contentView.findViewById(R.id.play_invertnum);
            number1.setText(((ChaseBetSimples)betSimples.get(i)).PlayTypeName);
            // Semicolons become line breaks, so "01 02;03 04" shows as two lines.
            content.setText(((ChaseBetSimples)betSimples.get(i)).BetNumber.replaceAll(";","\n"));
            number2.setText(((ChaseBetSimples)betSimples.get(i)).BetCount+"");
            contentLayout.addView(contentView);
        }
    }

    /**
     *	撤单
     */
    public void cancelChase(int chaseTaskId) {
        // A new dialog replaces the field on every call; CancelChaseTask receives this activity
        // and the task id.
        this.progressDialog = new ProgressDialog(this) ;
        progressDialog.setMessage("正在撤单，请稍后......");
        progressDialog.setCanceledOnTouchOutside(false);//禁止外部取消
        progressDialog.show();
        new CancelChaseTask(this).execute(chaseTaskId);
    }

    /**
     * 撤单
     */
    public void cancelChaseRetry(int chaseTaskId) {
        // Same steps as cancelChase, but starts CancelChaseRetryTask.
        this.progressDialog = new ProgressDialog(this) ;
        progressDialog.setMessage("正在撤单，请稍后......");
        progressDialog.setCanceledOnTouchOutside(false);//禁止外部取消
        progressDialog.show();
        new CancelChaseRetryTask(this).execute(chaseTaskId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaset);
        initViews();
        this.readIntent();
        this.bindListeners();
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取，请稍后......");
        progressDialog.setCanceledOnTouchOutside(false);//禁止外部取消
        progressDialog.show();
        // Both loads start after readIntent, so they see the chaseTaskId from the intent.
        new LoadChaseDetailTask(this).execute();
        new LoadChaseBetsTask(this).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
