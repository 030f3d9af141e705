/*
 * Displays the details of one scheme, identified by the id and lottery id passed in the launching
 * intent. onCreate shows a progress dialog, registers with the application singleton and keeps the
 * soft keyboard hidden. It then finds the views, attaches the return and buy listeners and starts
 * a background load. The load picks one of two task classes by lottery id. The tasks and listeners
 * all receive this activity, and the fields left package-private, such as the view references,
 * lists, adapter and scheme details, are reachable from same-package classes.
 */
package britenex.hemai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.SchemeDetails;
import britenex.adapter.SchemeDetailAdapter;
import britenex.helper.LotteryIconHelper;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.LinearLayoutListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HmdetailActivity extends Activity {
	
    /**
     * Scheme id from the intent; stays 0 when no extras were passed.
     */
    int id = 0;
    List jcList = new ArrayList();
    List jcDetailList = new ArrayList();
    TextView fqrView;
    TextView lotNameView;
    TextView issueNameView;
    TextView jdView;
    TextView totalMoneyView;
    TextView hasShalView;
    TextView shalMoneyView;
    TextView bdMoneyView;
    TextView yjView;
    TextView lotContentView;
    SchemeDetailAdapter detailAdapter;

    View jcLine;
    LinearLayoutListView listView;

    private TextView titleView;
    private LinearLayout returnButton;
    private TextView buyButton;
    private View lotViewImage;

    ProgressDialog progressDialog;

    EditText rgShaleEdit;
    SchemeDetails schemeDetails;
    String orderNo = "";
    private int lotteryId;

    private void initViews() {
        jcLine = findViewById(R.id.hemai_jc_line);
        listView = (LinearLayoutListView) findViewById(R.id.hemai_jc_listview);
        titleView = (TextView) findViewById(R.id.top_pay_tv_title);
        returnButton = (LinearLayout) findViewById(R.id.top_pay_return);

        fqrView = (TextView) findViewById(R.id.zhhm_mainfqr);
        lotNameView = (TextView) findViewById(R.id.zhhm_mainlotName);
        issueNameView = (TextView) findViewById(R.id.zhhm_mainissueName);
        jdView = (TextView) findViewById(R.id.zhhm_mainjd);
        totalMoneyView = (TextView) findViewById(R.id.zhhm_maintoatalmoney);
        hasShalView = (TextView) findViewById(R.id.zhhm_mainhasshal);
        shalMoneyView = (TextView) findViewById(R.id.zhhm_mainshalmoney);
        bdMoneyView = (TextView) findViewById(R.id.zhhm_mainbdmoney);
        yjView = (TextView) findViewById(R.id.zhhm_mainyj);
        lotContentView = (TextView) findViewById(R.id.zhhm_mainlotcontent);
        rgShaleEdit = (EditText) findViewById(R.id.zhhm_mainrgshale);
        buyButton = (TextView) findViewById(R.id.zhhm_mainbuy);

        titleView.setText("合买详情");
        lotViewImage = findViewById(R.id.lotView_imge);
    }

    private void bindListeners() {
        returnButton.setOnClickListener(new ReturnClickListener(this));
        buyButton.setOnClickListener(new BuyClickListener(this));
    }

    private void loadData() {
        Intent intent = getIntent();
        // With no extras at all, neither task is started and id and lotteryId keep their defaults
        // of 0.
        if (intent.getExtras() != null) {
            id = intent.getIntExtra("id", 0);
            lotteryId = intent.getIntExtra("LotteryId",0);
            // Requires initViews to have run first, since lotViewImage is looked up there; the
            // icon resource comes from LotteryIconHelper for this id.
            lotViewImage.setBackgroundResource(LotteryIconHelper.getIconResId(lotteryId));
            // Lotteries 72, 73 and 45 load their scheme through a separate task
            if(lotteryId==72||lotteryId==73||lotteryId==45){
                new LoadJcSchemeTask(this).execute();
            }else{
                new LoadSchemeTask(this).execute();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_zhhmmain);

        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("正在获取，请稍后...");
        // Touching outside the dialog does not close it; it is shown before the background load is
        // started.
        progressDialog.setCanceledOnTouchOutside(false);
       progressDialog.show();
        MyApplication.getInstance().addActivity(this);


        // Keeps the keyboard hidden when the window opens, even though the layout contains the
        // rgShaleEdit input.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
        bindListeners();
        // Runs last because it uses lotViewImage from initViews and starts tasks that are handed
        // this activity.
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to Umeng analytics, paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
