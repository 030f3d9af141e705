/*
 * Hosts the basketball match analysis screen: a header with team info above a tab strip and a
 * ViewPager of fragments from BasketballPagerAdapter. onCreate reads the header sizes, takes the
 * match id from the intent, finds the views, wires the pager and starts a BasketballInfoTask on
 * the thread pool. Fragments report list scrolling through onScroll, which moves the shared header
 * up until only its minimum height shows. onPageSelected tells the newly shown fragment how much
 * header is still visible.
 */
package britenex.matchData;

import android.content.Intent;
import com.umeng.analytics.MobclickAgent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Basketball_MatchInfo;
import britenex.tc.R;
import britenex.widget.tabStrip.PagerSlidingTabStrip;

public class Jclq_MatchData extends FragmentActivity implements ViewPager.OnPageChangeListener,HeaderOffsetListener{

    private View headerView;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private BasketballPagerAdapter pagerAdapter;

    /**
     * Pixel sizes read from dimension resources in onCreate. scrollLimit is the negated minimum
     * height: the furthest the header may move up.
     */
    private int minHeaderHeight;
    private int headerHeight;
    private int scrollLimit;

    private TextView titleView;
    private LinearLayout returnButton;
    
    ImageView hostImage,guestImage;
    TextView hostName,guestName,guestRank,hostRank,beginTime,matchResult;
	TextView matchState;
    
	String matchInfoId = "";
    
    private void initViews(){
    	//得到intent传递的比赛信息id
    	Intent intent=getIntent();
    	if(intent.getExtras() != null){
    		matchInfoId = intent.getExtras().getString("InfoId");
    		String id = intent.getExtras().getString("Id");
    	}
    }
    
    private void bindListeners(){
    	titleView = (TextView)findViewById(R.id.top_jc_title);
    	titleView.setText("数据分析");
    	returnButton = (LinearLayout)findViewById(R.id.top_jc_return);
    	hostImage = (ImageView)findViewById(R.id.team_hostimage);
    	guestImage = (ImageView)findViewById(R.id.team_guestImage);
    	hostName = (TextView)findViewById(R.id.team_hostname);
    	hostRank = (TextView)findViewById(R.id.team_hostrank);
    	guestName = (TextView)findViewById(R.id.team_guestname);  
    	guestRank = (TextView)findViewById(R.id.team_guestrank);
    	beginTime = (TextView)findViewById(R.id.team_beginTime); 
    	matchResult = (TextView)findViewById(R.id.match_result); 
    	matchState = (TextView)findViewById(R.id.match_state);
    	returnButton.setOnClickListener(new BasketReturnListener(this));
    }

    Basketball_MatchInfo matchInfo = new Basketball_MatchInfo();
    /**
     * Estimates how far a list has scrolled from its top child. It adds the rows above it times
     * that child's height, the part of the top row scrolled off, and the header height once the
     * first row has left. Example: position 2, top -30, row height 100 and header 200 give 30 +
     * 200 + 200 = 430. An empty list gives 0.
     */
    public int getScrollOffset(AbsListView listView) {
        View topChild = listView.getChildAt(0);
        if (topChild == null) {
            return 0;
        } else {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = topChild.getTop();

            int headerHeight = 0;
            if (firstVisiblePosition >= 1) {
                headerHeight = this.headerHeight;
            }

            return -top + headerHeight + (topChild.getHeight() * firstVisiblePosition);
        }
    }

    @Override
    public void setHeaderOffset(int offset) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // Only the page currently shown may move the header, so offscreen pages that scroll don't
        // fight over it.
        if (viewPager.getCurrentItem() == pagePosition) {
            int scrollY = getScrollOffset(view);
            // -scrollY is the upward shift, and Math.max keeps it no lower than scrollLimit. With
            // a 120-pixel minimum, a scroll of 430 clamps to -120, while a scroll of 50 gives -50.
            HeaderUtils.setTranslation(headerView, Math.max(-scrollY, scrollLimit));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Resources res = getResources();
        // Read before setContentView because they come from resources, not from the layout.
        minHeaderHeight = res.getDimensionPixelSize(R.dimen.min_header_height);
        headerHeight = res.getDimensionPixelSize(R.dimen.header_height);

        scrollLimit = -minHeaderHeight;

        setContentView(R.layout.activity_zqmatchdata);
        //得到intent的传值
        initViews();
        
        headerView = findViewById(R.id.header);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to four pages on each side alive, so their fragments stay registered when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        //得到view
        bindListeners();

        pagerAdapter = new BasketballPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setHeaderOffsetListener(this);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the second tab, not the first.
        viewPager.setCurrentItem(1);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(this);
        
		BasketballInfoTask basketloadTask = new BasketballInfoTask(Jclq_MatchData.this);
		// Runs on the thread pool executor, so it doesn't wait behind other AsyncTasks queued on
		// the default serial executor.
		basketloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public static String lastInfoId = "";
    public static String lastId = "";
    
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Takes the fragment registered at the selected position and casts it. This requires every
        // page fragment to implement HeaderOffsetListener.
        HeaderOffsetListener headerOffsetListener = (HeaderOffsetListener) pagerAdapter.getRegisteredFragments().valueAt(position);

        // Visible header height: the full height plus a translation that is zero or negative. A
        // 300-pixel header moved by -120 gives 180.
        int headerOffset = (int) (headerView.getHeight() + HeaderUtils.getTranslation(headerView));
        headerOffsetListener.setHeaderOffset(headerOffset);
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
