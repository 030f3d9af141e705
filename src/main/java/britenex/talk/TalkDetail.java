/*
 * Shows one talk post with its author, text, pictures, reward row and reply list, and lets the
 * user reply, mention users and give a reward. onCreate builds the views. loadTalk then starts
 * background tasks for the post, only when a non-zero TalkId extra is present, and for its
 * replies, passing this activity to each task. fillDetail renders a loaded post into a detail view
 * that is inflated once and then placed inside the scroll view. Pull-to-refresh starts further
 * loads. onNewIntent either reloads the post or appends the @mentions picked in Talk_atUser to the
 * reply box.
 */
package britenex.talk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.RoundImage;
import britenex.Model.ShuoshuoInfo;
import britenex.Model.attention_class;
import britenex.adapter.ShuoshuoDetailAdapter;
import britenex.util.AppHelper;
import britenex.util.AvatarUtils;
import britenex.util.DateUtils;
import britenex.util.FaceParser;
import britenex.util.NameDecoder;
import britenex.myClass.MyApplication;
import britenex.talk.image.ImagePagerActivity;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;
import britenex.userInterface.InputMethodLayout;
import britenex.userInterface.NoScrollowListView;
import britenex.userInterface.PullToRefreshListener;
import britenex.userInterface.PullToRefreshView;
import britenex.userInterface.ScrollCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import com.umeng.analytics.MobclickAgent;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TalkDetail extends Activity implements PullToRefreshListener, ScrollCallback
{
    /**
     * Created empty before initViews hands it to the reply adapter.
     */
    ShuoshuoInfo shuoshuo = new ShuoshuoInfo();
    ProgressDialog progressDialog;
    int page = 1;
    AppHelper helper;
    LayoutInflater inflater;

    private LinearLayout returnButton;
    private TextView titleText;
    private TextView nameText;
    private TextView timeText;
    private TextView contentText;
    private TextView replyCountText;
    private NoScrollowListView replyListView;
    private LinearLayout imageContainer;
    private RoundImage userPhoto;
    private View detailView;

    ShuoshuoDetailAdapter detailAdapter;
    String draftText = "";
    private ScrollView scrollView;
    private ImageView atImage;
    TextView replyText;
    EditText replyEdit;
    private InputMethodLayout inputLayout;
    /**
     * Stays 0 until loadTalk reads a non-zero TalkId extra.
     */
    int talkId = 0;
    PullToRefreshView refreshView;
    String lastReplyId = "";
    boolean isReplying;

    int replyMode = 0;
    TextView rewardPeople;
    private LinearLayout rewardContainer;
    private TextView rewardText;
    double rewardAmount;
    /**
     * Becomes non-zero only when onNewIntent receives a non-zero type extra.
     */
    int type=0;
    List replyList = new ArrayList();


    /**
     * Must run after onCreate sets inflater, because the post header, reply list, pictures and
     * reward row all live in detailView, which is inflated here.
     */
    private void initViews()
    {
        returnButton = (LinearLayout) this.findViewById(R.id.top_pay_return);
        titleText = (TextView) this.findViewById(R.id.top_pay_tv_title);
        titleText.setText("详情");

        replyText = (TextView) this.findViewById(R.id.shuoshuodetail_reply_txt);
        replyEdit = (EditText) this.findViewById(R.id.shuoshuodetail_reply_edit);
        scrollView = (ScrollView) this.findViewById(R.id.shuoshuo_elastic_scrollview);
        refreshView = (PullToRefreshView) this.findViewById(R.id.talk_detail_refreshView);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        atImage=(ImageView)this.findViewById(R.id.shuoshuodetail_at);

        // Inflated with no parent, so it is not shown until fillDetail adds it to scrollView.
        detailView = inflater.inflate(R.layout.layout_shuoshuodetali_content, null);
        contentText = (TextView) detailView.findViewById(R.id.txt_ss_detail_content);

        nameText = (TextView) detailView.findViewById(R.id.txt_ss_detail_name);
        timeText = (TextView) detailView.findViewById(R.id.txt_ss_detail_time);
        replyCountText = (TextView) detailView.findViewById(R.id.txt_ss_detail_msgcount);

        replyListView = (NoScrollowListView) detailView.findViewById(R.id.talk_detail_listview);

        imageContainer = (LinearLayout) detailView.findViewById(R.id.image_content);

        rewardText = (TextView) detailView.findViewById(R.id.text_reward);
        rewardContainer = (LinearLayout) detailView.findViewById(R.id.image_reward);

        userPhoto = (RoundImage) detailView.findViewById(R.id.user_photo);

        replyEdit.requestFocus();
        inputLayout = (InputMethodLayout) findViewById(R.id.ss_input_soft);

        rewardPeople=(TextView)detailView.findViewById(R.id.rewardpeople);

        // The adapter is given both the post object and the reply box.
        detailAdapter = new ShuoshuoDetailAdapter(this, shuoshuo, replyEdit);

        replyListView.setAdapter(detailAdapter);
        replyListView.setDivider(null);
        rewardText.setOnClickListener(new TalkDetailClickListener(this));
        inputLayout.setOnkeyboarddStateListener(new KeyboardStateListener(this));
    }




    /**
     * Turns each picture id into a full image address, the id plus a t=1 parameter, and opens
     * ImagePagerActivity at imageIndex. For example, ids {"a","b"} with index 1 open the pager on
     * the second image.
     */
    final void openImages(int imageIndex, String[] urls)
    {
        String newUrls[] = new String[urls.length];

        for (int i = 0; i < urls.length; i++)
        {
            newUrls[i] = "http://img.app.example?id=" + urls[i] + "&t=1";
        }

        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", newUrls);
        intent.putExtra("image_index", imageIndex);
        startActivity(intent);
    }

    /**
     * Renders a loaded post: the decoded name, the formatted time, the text with emoticons parsed
     * by FaceParser, the reply count, the reward row, the thumbnails and the avatar. It then makes
     * detailView the scroll view's content.
     */
    void fillDetail(ShuoshuoInfo item)
    {
        nameText.setText(NameDecoder.decode(item.getName() + ""));
        timeText.setText(DateUtils.formatTime(item.getDateTime()));
        SpannableString ss = FaceParser.getInstance().parse(this, item.getContent());
        contentText.setText(ss);

        String[] urls = null;

        // PicId holds a comma-separated id list, so "p1,p2" gives two thumbnails. A null or empty
        // value leaves urls null, and showPictures then only clears the container.
        if (item.getPicId() != null && !"".equals(item.getPicId()))
        {
            urls = item.getPicId().split(",");
        }

        replyCountText.setText(item.getReplyCount() + "");
        // showRewards reads the shuoshuo field, not the item parameter.
        showRewards();

        showPictures(urls);


        // With no face id, the default avatar is picked from the poster's code; otherwise the
        // avatar is loaded by its id.
        if (item.getFaceId() == null)
        {
            userPhoto.setImageResource(AvatarUtils.getDefaultAvatar(item.getCode()));
        }
        else
        {
            ImageLoader.getInstance().displayImage("http://img.app.example?id=" + item.getFaceId(), userPhoto);
        }

        // A ScrollView takes only one direct child, and detailView is already that child after an
        // earlier call, so the old content is removed before the add.
        scrollView.removeAllViews();
        scrollView.addView(detailView);
    }

    /**
     * Clears old thumbnails first, so a repeated fillDetail does not stack them. Each thumbnail
     * gets a click listener holding its own index and the whole id array.
     */
    private void showPictures(String[] urls)
    {
        imageContainer.removeAllViews();

        if (urls == null || urls.length <= 0)
        {
            return;
        }

        for (int i = 0; i < urls.length; i++)
        {
            View imageView = inflater.inflate(R.layout.ss_imgeview, null);
            ImageView image = (ImageView) imageView.findViewById(R.id.ss_image);
            imageContainer.addView(imageView);
            ImageLoader.getInstance().displayImage("http://img.app.example?id=" + urls[i] + "&t=1", image, new ImageLoadListener(this));
            image.setOnClickListener(new ImageClickListener(this, i, urls));
        }
    }


    /**
     * Reads getIntent() each time, so after onNewIntent calls setIntent the new extras are used.
     * The post task runs only for a non-zero TalkId and behind a progress dialog. Each task gets a
     * newly created cached thread pool.
     */
    private void loadTalk()
    {
        Intent intent = this.getIntent();

        if (intent.getExtras() != null)
        {
            if (intent.getExtras().getInt("TalkId") != 0)
            {
                talkId = intent.getExtras().getInt("TalkId");

                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在努力加載...");
                progressDialog.show();
                TalkLoadTask loadTask = new TalkLoadTask(this);
                loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
            }
        }
        // Runs even when no TalkId was given, so replies are requested while talkId keeps its last
        // value, which is 0 on first open.
        loadReplies();
    }

    /**
     * The initial reply load passes "0"; the header refresh passes "1" instead.
     */
    private void loadReplies()
    {
        ReplyLoadTask loadTask = new ReplyLoadTask(this);
        loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "0");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        ReplyLoadTask loadTask = new ReplyLoadTask(this);
        loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "1");
    }

    /**
     * Pulling up reloads both the post and the replies, the replies with "0" as on first load.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
         TalkLoadTask loadTask = new TalkLoadTask(this);
         loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "");

        ReplyLoadTask replyTask = new ReplyLoadTask(this);
        replyTask.executeOnExecutor(Executors.newCachedThreadPool(), "0");
    }

    /**
     * Order matters: inflater must exist before initViews, and bindListeners uses the views that
     * initViews finds. REPLY_INPUT_STATE is reset to 0 each time this screen is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shuoshuodetail);
        Const.REPLY_INPUT_STATE = 0;
        MyApplication.getInstance().addActivity(this);
        helper = new AppHelper();
        inflater = LayoutInflater.from(this);
        initViews();
        loadTalk();
        bindListeners();
    }

    /**
     * Separate TalkDetailClickListener instances serve the back button, reply text, avatar and @
     * icon; the reward text got its own instance in initViews.
     */
    private void bindListeners()
    {
         returnButton.setOnClickListener(new TalkDetailClickListener(this));
         replyText.setOnClickListener(new TalkDetailClickListener(this));
         userPhoto.setOnClickListener(new TalkDetailClickListener(this));
         atImage.setOnClickListener(new TalkDetailClickListener(this));
        replyListView.setDivider(null);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        this.setIntent(intent);

        if (intent.getExtras() != null)
        {
            if (intent.getExtras().getInt("type",0)!=0)
            {
                 type=intent.getExtras().getInt("type");

                String selectedUsers="";

                for(Object obj:Talk_atUser.selectedUsers)
                {
                    attention_class attention=(attention_class)obj;
                    if(attention.isSelect())
                    {
                        selectedUsers+="@"+attention.getName();
                    }
                }

                replyEdit.setText(replyEdit.getText() + selectedUsers);
                replyEdit.setSelection(replyEdit.getText().length());
            }
            else
            {
                loadTalk();
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Restores the login when the user id is null or empty, then starts UserInfoTask on every
     * resume.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);

        if (Const.UserId == null || "".equals(Const.UserId))
        {
            AvatarUtils.restoreLogin(this);
        }

        new UserInfoTask(this).executeOnExecutor(Executors.newCachedThreadPool(), "");
    }

    /**
     * Clears the row, then adds exactly five reward avatars, each loading the current post's face
     * image; the clearing keeps repeated calls from stacking rows.
     */
    private void showRewards()
    {
        rewardContainer.removeAllViews();

        for (int j = 0; j < 5; j++)
        {
            View reward = inflater.inflate(R.layout.img_reward, null);
            RoundImage rewardImage = (RoundImage) reward.findViewById(R.id.reward_image);
            ImageLoader.getInstance().displayImage("http://img.app.example?id=" + shuoshuo.getFaceId(), rewardImage);
            rewardContainer.addView(reward);
        }
    }
    /**
     * Anchors the confirm popup to the scroll view, with SharePopupCallback receiving the result.
     */
    final void showPopup()
    {
        new ConfirmDialog().showAtView(this,scrollView,new SharePopupCallback(this));
    }

    final void submitReward()
    {
        // Past these limits a dialog is shown instead of submitting
        if (rewardAmount > 10 || MyApplication.userInfo.RewardMoney >= 50)
        {
            new ConfirmDialog().show(this,new RewardDialogCallback(this));
            return;
        }

        // Reached only when rewardAmount is at most 10 and RewardMoney is below 50, for example an
        // amount of 5 with RewardMoney 40. An amount of 12, or 5 with RewardMoney 50, stops at the
        // dialog above.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交...");
        progressDialog.show();
        RewardTask rewardTask = new RewardTask(this);
        rewardTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
    }
}
