/*
 * Shows one picture together with its replies. loadDetail reads the Img_Id extra and starts
 * ImgDetailLoadTask on a newly created cached thread pool. With no extras, imageId stays 0 and no
 * load starts. Pulling the header starts ImgReplyTask with "1", and pulling the footer starts it
 * with "0".
 */
package britenex.talk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Pretty_Img_detail;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.talk.adapter.TalkImgReplyAdapter;
import britenex.userInterface.NoScrollowListView;
import britenex.userInterface.PullToRefreshListener;
import britenex.userInterface.PullToRefreshView;
import britenex.userInterface.ScrollCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class Talk_imgDetail extends Activity implements PullToRefreshListener, ScrollCallback
{
    private LinearLayout backButton;
    private TextView titleText;
    private TextView replyText;
    private NoScrollowListView listView;
    ImageView imageView;
    EditText replyEdit;
    TalkImgReplyAdapter replyAdapter;
    PullToRefreshView refreshView;

    int imageId = 0;
    Pretty_Img_detail detail = new Pretty_Img_detail();
    ProgressDialog progressDialog;
    List replies = new ArrayList();

    int unusedIndex;

    private void initViews()
    {
        titleText = (TextView) this.findViewById(R.id.top_uc_title);
        titleText.setText("详情");
        backButton = (LinearLayout) this.findViewById(R.id.top_uc_return);
        imageView = (ImageView) this.findViewById(R.id.talk_detail_img);
        listView = (NoScrollowListView) this.findViewById(R.id.talk_detail_list);
        replyEdit = (EditText) this.findViewById(R.id.shuoshuodetail_reply_edit);
        replyText = (TextView) this.findViewById(R.id.shuoshuodetail_reply_txt);
        replyAdapter = new TalkImgReplyAdapter(this);
        listView.setAdapter(replyAdapter);
        listView.setDivider(null);

        // Both header and footer pulls call back into this activity.
        refreshView = (PullToRefreshView) this.findViewById(R.id.talk_img_reply_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Separate ImgDetailClickListener instances handle the back button, the reply text and the
     * image.
     */
    private void bindListeners()
    {
        backButton.setOnClickListener(new ImgDetailClickListener(this));
        replyText.setOnClickListener(new ImgDetailClickListener(this));
        imageView.setOnClickListener(new ImgDetailClickListener(this));
    }

    private void loadDetail()
    {
        Intent intent = this.getIntent();

        if (intent.getExtras() != null)
        {
            imageId = intent.getExtras().getInt("Img_Id");
            ImgDetailLoadTask loadTask = new ImgDetailLoadTask(this);
            loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
        }
    }

    /**
     * Both refresh handlers use AsyncTask.execute, so their tasks run on the default serial
     * executor, unlike the detail load in loadDetail.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        ImgReplyTask replyTask = new ImgReplyTask(this);
        replyTask.execute("1");
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        ImgReplyTask replyTask = new ImgReplyTask(this);
        replyTask.execute("0");
    }

    /**
     * Views are found and listeners bound before loadDetail starts the task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_t_img_detail);
        MyApplication.getInstance().addActivity(this);
        initViews();
        bindListeners();
        loadDetail();
    }
}
