/*
 * Shows the user's profile header (avatar, name, follow and fan counts, unread badge) above a
 * ViewPager of pages that report their list scrolls back through HeaderOffsetListener. onScroll
 * moves the shared header up as the current page's list scrolls, but never beyond minHeaderHeight.
 * onPageSelected then gives the newly shown page a top padding equal to the header height still
 * visible. The unread count in Const.TalkCount is cleared when page 1 is selected and on every
 * pause.
 */
package britenex.talk;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.RoundImage;
import britenex.matchData.HeaderOffsetListener;
import britenex.matchData.HeaderUtils;
import britenex.tc.R;
import britenex.util.AvatarUtils;
import britenex.widget.tabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.nostra13.universalimageloader.core.ImageLoader;

public class User_TalkCenter extends FragmentActivity implements ViewPager.OnPageChangeListener, HeaderOffsetListener
{
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private UserCenterPagerAdapter pagerAdapter;
    private View header;
    private int headerHeight;
    private int minHeaderHeight;
    private int minTranslation;
    private RoundImage userPhoto;
    private TextView titleText;
    TextView focusText;
    TextView befocusText;
    private LinearLayout backButton;
    private TextView msgCountText;
    private TextView userName;

    private void initViews()
    {
        msgCountText = (TextView) this.findViewById(R.id.user_msg_count);

        // Both heights come from dimension resources; minTranslation is the lowest header offset
        // allowed, so a 150 px minimum gives -150.
        minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height2);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height2);
        minTranslation = -minHeaderHeight;

        header = findViewById(R.id.talk_header);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.talk_tabs);
        viewPager = (ViewPager) findViewById(R.id.talk_pager);

        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on a switch.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new UserCenterPagerAdapter(this, getSupportFragmentManager());
        // The adapter receives this activity as its listener, which is how page scrolls reach
        // onScroll.
        pagerAdapter.setHeaderListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        tabStrip.selectedPosition = 0;
        tabStrip.setViewPager(viewPager);

        backButton = (LinearLayout) this.findViewById(R.id.top_uc_return);

        userPhoto = (RoundImage) this.findViewById(R.id.user_photo);
        focusText = (TextView) this.findViewById(R.id.user_focus);
        befocusText = (TextView) this.findViewById(R.id.user_befocus);
        titleText = (TextView) this.findViewById(R.id.top_uc_title);
        userName = (TextView) this.findViewById(R.id.user_name);

        titleText.setText("个人中心");
        focusText.setText("关注 0");
        befocusText.setText("粉丝 0");
    }

    private void bindListeners()
    {
        tabStrip.setOnPageChangeListener(this);
        backButton.setOnClickListener(new UserCenterClickListener(this));
        focusText.setOnClickListener(new UserCenterClickListener(this));
        befocusText.setOnClickListener(new UserCenterClickListener(this));
    }

    /**
     * The badge shows only for a positive TalkCount; otherwise it is blanked and hidden. A face
     * image code loads the avatar by id. Without one, the default avatar for Const.Code is used,
     * and with neither the layout's image stays. UserCountTask is then started.
     */
    private void loadUserInfo()
    {
        if (Const.TalkCount > 0)
        {
            msgCountText.setText(Const.TalkCount + "");
        }
        else
        {
            msgCountText.setText("");
            msgCountText.setVisibility(View.GONE);
        }

        if (Const.FaceImageCode == null)
        {
            if (Const.Code != null)
            {
                userPhoto.setImageResource(AvatarUtils.getDefaultAvatar(Const.Code));
            }
        }
        else
        {
            ImageLoader.getInstance().displayImage("http://img.app.example?id=" + Const.FaceImageCode, userPhoto);
        }

        UserCountTask countTask = new UserCountTask(this);
        countTask.execute("");
        userName.setText(Const.Name + "");
    }

    // Scroll offset of the list; rows past the first also count the header height
    public int computeScrollY(AbsListView listView)
    {
        int offset = 0;
        View firstChild = listView.getChildAt(0);
        int scrollY = 0;

        if (firstChild != null)
        {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = firstChild.getTop();
            if (firstVisiblePosition >= 1)
                offset = this.headerHeight;

            // Example: first visible position 2, first child top -30, row height 100, headerHeight
            // 200 give 30 + 200 + 2*100 = 430. At position 0 with top -30 the result is 30, and
            // with no children it is 0. Every row is assumed to share the first child's height.
            scrollY = -top + offset + firstVisiblePosition * firstChild.getHeight();
        }

        return scrollY;
    }

    @Override
    public void setTopPadding(int padding)
    {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition)
    {
        // Only the page currently shown moves the header. A scrollY of 430 with minTranslation
        // -150 gives max(-430, -150) = -150, so the header stops at its limit; a scrollY of 30
        // gives an offset of -30.
        if (this.viewPager.getCurrentItem() == pagePosition)
        {
            int scrollY = computeScrollY(listView);
            HeaderUtils.setOffset(this.header, Math.max(-scrollY, this.minTranslation));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_talkcenter);
        initViews();
        bindListeners();
        loadUserInfo();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Selecting page 1 clears the badge, but only while the count is positive.
        if (position == 1)
        {
            if (Const.TalkCount > 0)
            {
                Const.TalkCount = 0;
                msgCountText.setText("");
                msgCountText.setVisibility(View.GONE);
            }
        }

        // The fragment at index position gets the header's height plus its current offset as
        // padding, so a 300 px header at offset -150 gives 150.
        HeaderOffsetListener listener = (HeaderOffsetListener) this.pagerAdapter.getFragments().valueAt(position);
        int padding = (int) (this.header.getHeight() + HeaderUtils.getOffset(this.header));
        listener.setTopPadding(padding);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Reset here so that the badge is not shown the next time loadUserInfo runs.
        Const.TalkCount = 0;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
