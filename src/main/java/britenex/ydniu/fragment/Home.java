/*
 * Drives a home screen built as a list. The list header holds an image banner, lottery entry tiles
 * with sale states, a rolling broadcast line and a top-user grid, and news items fill the rows
 * below. onCreateView inflates the layout, attaches and binds the header, creates the DAOs and
 * adapters, and starts the image, broadcast and top-user loads. L() starts GetLots, whose
 * completion applies sale states and then reloads the home counts, so the tags set in
 * updateLotteryStatus are in place before setCountText and setTimeText read them. Fetched data
 * lives in static lists shared by all instances, and SaveData2Db writes those lists through the
 * DAOs.
 */
package britenex.ydniu.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.ydniu.R;
import britenex.ydniu.adapter.BannerAdapter;
import britenex.ydniu.adapter.HomeHeMaiAdapter;
import britenex.ydniu.adapter.LotteryInSaleAdapter;
import britenex.ydniu.async.GetHomeLotAsy;
import britenex.ydniu.async.GetNewsAsy;
import britenex.ydniu.async.GetRollBroadcastAsy;
import britenex.ydniu.async.GetTopUserAsy;
import britenex.ydniu.book.LotteryBook;
import britenex.ydniu.common.FormatterUtils;
import britenex.ydniu.common.PreferencesUtil;
import britenex.ydniu.common.Utils;
import britenex.ydniu.config.LotStr;
import britenex.ydniu.db.dao.ImageInfoDao;
import britenex.ydniu.db.dao.LotsDao;
import britenex.ydniu.db.dao.LotteryInSaleDao;
import britenex.ydniu.entity.AppCall;
import britenex.ydniu.entity.AppVersionBean;
import britenex.ydniu.entity.ImageInfo;
import britenex.ydniu.entity.LotHome;
import britenex.ydniu.entity.Lots;
import britenex.ydniu.entity.LotteryGpInSale;
import britenex.ydniu.entity.NewsInfo;
import britenex.ydniu.entity.TopUserBean;
import britenex.ydniu.everyday.EveryDayBall;
import britenex.ydniu.http.Lottery;
import britenex.ydniu.http.News;
import britenex.ydniu.interf.OnGetDataRefreshListener;
import britenex.ydniu.interf.OnRefreshList;
import britenex.ydniu.lottery.Lottery_12x5;
import britenex.ydniu.lottery.Lottery_14C;
import britenex.ydniu.lottery.Lottery_9C;
import britenex.ydniu.lottery.Lottery_BasketBall;
import britenex.ydniu.lottery.Lottery_Bj;
import britenex.ydniu.lottery.Lottery_Dlt;
import britenex.ydniu.lottery.Lottery_Fc3d_Pl3;
import britenex.ydniu.lottery.Lottery_FootBall;
import britenex.ydniu.lottery.Lottery_Ssq;
import britenex.ydniu.matchLive.LiveScore;
import britenex.ydniu.news.ExpertsRecommendActivity;
import britenex.ydniu.news.NewsHelpNotice;
import britenex.ydniu.news.adapter.NewsPagerAdapter2;
import britenex.ydniu.numerous.CopyList;
import britenex.ydniu.opened.ChartMainList;
import britenex.ydniu.search.SearchActivity;
import britenex.ydniu.widget.CircleFlowIndicator;
import britenex.ydniu.widget.NoScrollGridView;
import britenex.ydniu.widget.VerticalSwitchTextView;
import britenex.ydniu.widget.ViewFlow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields marked Bind are views inside the list header, not the inflated root, and they stay null
 * until setupHeader binds them. The other view fields are found in the root in onCreateView.
 */
public class Home extends Fragment {
    /**
     * Adapter of the news list. setupHeader creates it, and loadNews hands it the whole
     * accumulated newsList after each page.
     */
    NewsPagerAdapter2 newsPagerAdapter;
    @Bind(R.id.viewFlow)
    ViewFlow viewFlow;
    @Bind(R.id.viewFlow_indicator)
    CircleFlowIndicator viewFlowIndicator;
    @Bind(R.id.text_lottery_footBall)
    TextView textLotteryFootBall;
    @Bind(R.id.text_lottery_basketBall)
    TextView textLotteryBasketBall;
    @Bind(R.id.text_lottery_ssq)
    TextView textLotterySsq;
    @Bind(R.id.lottery_gridView)
    NoScrollGridView lotteryGridView;
    @Bind(R.id.ll_lottery_layout)
    LinearLayout llLotteryLayout;
    @Bind(R.id.text_lottery_dlt)
    TextView textLotteryDlt;
    @Bind(R.id.text_lottery_fc3d)
    TextView textLotteryFc3d;
    @Bind(R.id.lottery_14c_state)
    TextView lottery14cState;
    @Bind(R.id.lottery_9c_state)
    TextView lottery9cState;
    @Bind(R.id.lottery_pl3_state)
    TextView lotteryPl3State;
    @Bind(R.id.lottery_klc_state)
    TextView lotteryKLCState;
    @Bind(R.id.ll_lottery_11x5)
    LinearLayout layout_11x5;
    @Bind(R.id.ll_lottery_k3)
    LinearLayout layout_k3;

    /**
     * Static, so it outlives this fragment. onCreateView swaps in the DAO contents, GetImageNews
     * refills it from the network, and saveToDb case "0" writes it back.
     */
    public static List<ImageInfo> imageInfos = new ArrayList<>();
    /**
     * GetLots fills it item by item from the network, or swaps in lotsDao.queryAll() on the pool
     * path. refreshLotteryStates and saveToDb case "1" read it.
     */
    public static List<Lots> lotsList = new ArrayList<>();
    /**
     * Holds one of the two lists for the quick-pick panel; GetAppGpLotIds fills both together.
     * Mode 1 shows k3GpList in lotteryInSaleAdapter and mode 2 shows syx5GpList.
     */
    private static List<LotteryGpInSale> k3GpList = new ArrayList<>();
    private static List<LotteryGpInSale> syx5GpList = new ArrayList<>();

    private ImageInfoDao imageInfoDao;
    private LotsDao lotsDao;
    private LotteryInSaleDao lotteryInSaleDao;
    private LotteryInSaleAdapter lotteryInSaleAdapter;
    // 0 隐藏, 1 快3, 2 11选5
    private int lotteryLayoutMode = 0;
    private HomeHeMaiAdapter homeHeMaiAdapter;
    /**
     * Holds at most three entries. The adapter was given this list object, so loadTopUsers clears
     * and refills it in place instead of replacing it.
     */
    private List<TopUserBean> topUsers = new ArrayList<>();
    @Bind(R.id.tv_bj)
    TextView tv_bj;
    @Bind(R.id.verticalTextView)
    VerticalSwitchTextView verticalTextView;
    @Bind(R.id.heMaiGridView)
    NoScrollGridView heMaiGridView;
    @Bind(R.id.tv_footBall_num)
    TextView tv_footBall_num;
    @Bind(R.id.tv_basketBall_num)
    TextView tv_basketBall_num;
    @Bind(R.id.tv_Bd_num)
    TextView tv_Bd_num;
    @Bind(R.id.tv_ssq_time)
    TextView tv_ssq_time;
    @Bind(R.id.tv_dlt_time)
    TextView tv_dlt_time;
    @Bind(R.id.tv_fc3d_time)
    TextView tv_fc3d_time;
    /**
     * Pages accumulate here, and loadNews clears the list only when page 1 comes back non-empty.
     */
    List<NewsInfo> newsList = new ArrayList<>();
    ListView listView;
    /**
     * One-based page number that loadNews sends. Pull-to-refresh resets it to 1, and load-more
     * increments it before the request.
     */
    int newsPage = 1;

    /**
     * Found in the root in onCreateView; MScrollListener fades their backgrounds as the list
     * scrolls.
     */
    LinearLayout searchLayout;
    LinearLayout fakeStatusBar;
    CoordinatorLayout coordinatorLayout;

    @OnClick({R.id.home_chart,
        R.id.home_talk,
        R.id.lottery_recommend_ball,
        R.id.lottery_live_score,
        R.id.ll_lottery_basketball,
        R.id.ll_lottery_footBall,
        R.id.fl_lottery_bd,
        R.id.ll_lottery_ssq,
        R.id.ll_lottery_dlt,
        R.id.ll_lottery_fc3d,
        R.id.ll_lottery_k3,
        R.id.ll_lottery_11x5,
        R.id.fl_lottery_14c,
        R.id.fl_lottery_9c,
        R.id.fl_lottery_pl3,
        R.id.ll_lottery_klc,
        R.id.ll_lottery_share_copy,
        R.id.lottery_book, R.id.lottery_activity, R.id.home_recommend})
    public void onClick(View view) {
        // Most entries open only when AppVersionBean.isStartNewsMain returns false for the id
        // passed with them. Recommend, live score, book, expert and chart open unconditionally.
        switch (view.getId()) {
            case R.id.ll_lottery_footBall:
                if (!AppVersionBean.isStartNewsMain(q(), 72)) {
                    startActivity(new Intent(r(), Lottery_FootBall.class));
                }
                break;
            case R.id.fl_lottery_bd:
                if (!AppVersionBean.isStartNewsMain(q(), 45)) {
                    startActivity(new Intent(r(), Lottery_Bj.class));
                }
                break;
            case R.id.ll_lottery_ssq:
                if (!AppVersionBean.isStartNewsMain(q(), 5)) {
                    startActivity(new Intent(r(), Lottery_Ssq.class));
                }
                break;
            case R.id.ll_lottery_basketball:
                if (!AppVersionBean.isStartNewsMain(q(), 73)) {
                    startActivity(new Intent(r(), Lottery_BasketBall.class));
                }
                break;
            case R.id.ll_lottery_dlt:
                if (!AppVersionBean.isStartNewsMain(q(), 39)) {
                    startActivity(new Intent(r(), Lottery_Dlt.class));
                }
                break;
            case R.id.ll_lottery_fc3d:
                if (!AppVersionBean.isStartNewsMain(q(), 6)) {
                    // Fc3d and Pl3 share one activity and are told apart by the LOT_ID and
                    // LOT_NAME extras: 6 here and 63 in the Pl3 case.
                    Intent intent = new Intent(r(), Lottery_Fc3d_Pl3.class);
                    intent.putExtra(LotStr.LOT_ID, 6);
                    intent.putExtra(LotStr.LOT_NAME, getString(R.string.lottery_fc3d));
                    startActivity(intent);
                }
                break;
            // Tapping k3 cycles the panel. From hidden (0) it opens on k3 (1); from the 11x5 view
            // (2) it switches the list to k3; with k3 already shown it hides the panel. For
            // example, tapping k3, then 11x5, then 11x5 again goes 0 to 1 to 2 to 0, ending
            // hidden.
            case R.id.ll_lottery_k3:
                if (!AppVersionBean.isStartNewsMain(q(), 84)) {
                    if (lotteryLayoutMode == 0) {
                        // Opening from hidden always refetches, and any cached k3 list is shown at
                        // once. The task's handleResult later swaps in the fresh list according to
                        // lotteryLayoutMode, which is already 1 when that callback runs on the
                        // main thread.
                        new GetAppGpLotIds().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
                        if (k3GpList.size() != 0) {
                            lotteryInSaleAdapter.setData(k3GpList);
                        }
                        llLotteryLayout.setVisibility(View.VISIBLE);
                        lotteryLayoutMode = 1;
                        layout_k3.setSelected(true);
                    } else if (lotteryLayoutMode == 2) {
                        lotteryLayoutMode = 1;
                        lotteryInSaleAdapter.setData(k3GpList);
                        layout_k3.setSelected(true);
                    } else {
                        lotteryLayoutMode = 0;
                        llLotteryLayout.setVisibility(View.GONE);
                        layout_k3.setSelected(false);
                    }
                    // Whichever branch ran, the 11x5 tile ends unselected, so at most one tile
                    // shows as selected.
                    layout_11x5.setSelected(false);
                }
                break;
            case R.id.ll_lottery_11x5:
                if (!AppVersionBean.isStartNewsMain(q(), 78)) {
                    // Cleared up front because every branch below either selects 11x5 or hides the
                    // panel.
                    layout_k3.setSelected(false);
                    if (lotteryLayoutMode == 0) {
                        new GetAppGpLotIds().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
                        if (syx5GpList.size() != 0) {
                            lotteryInSaleAdapter.setData(syx5GpList);
                        }
                        llLotteryLayout.setVisibility(View.VISIBLE);
                        lotteryLayoutMode = 2;
                        layout_11x5.setSelected(true);
                    } else if (lotteryLayoutMode == 1) {
                        lotteryInSaleAdapter.setData(syx5GpList);
                        lotteryLayoutMode = 2;
                        layout_11x5.setSelected(true);
                    } else {
                        lotteryLayoutMode = 0;
                        llLotteryLayout.setVisibility(View.GONE);
                        layout_11x5.setSelected(false);
                    }
                }
                break;
            case R.id.fl_lottery_pl3:
                if (!AppVersionBean.isStartNewsMain(q(), 63)) {
                    Intent intent = new Intent(r(), Lottery_Fc3d_Pl3.class);
                    intent.putExtra(LotStr.LOT_ID, 63);
                    intent.putExtra(LotStr.LOT_NAME, getString(R.string.lottery_pl3));
                    startActivity(intent);
                }
                break;
            case R.id.fl_lottery_14c:
                if (!AppVersionBean.isStartNewsMain(q(), 74)) {
                    startActivity(new Intent(r(), Lottery_14C.class));
                }
                break;
            case R.id.fl_lottery_9c:
                if (!AppVersionBean.isStartNewsMain(q(), 75)) {
                    startActivity(new Intent(r(), Lottery_9C.class));
                }
                break;

            case R.id.ll_lottery_klc:
                if (!AppVersionBean.isStartNewsMain(q(), 88)) {
                    // The klc entry reuses the 12x5 activity class and passes its id, name and
                    // type string as extras.
                    Intent intent = new Intent(r(), Lottery_12x5.class);
                    intent.putExtra(LotStr.LOT_ID, 88);
                    intent.putExtra(LotStr.LOT_NAME, getString(R.string.lottery_klc));
                    intent.putExtra(LotStr.LOT_TYPE, "kl12zj");
                    startActivity(intent);
                }
                break;
            case R.id.ll_lottery_share_copy:
                // This entry and home_talk both pass 0 as the id to the check.
                if (!AppVersionBean.isStartNewsMain(q(), 0)) {
                    startActivity(new Intent(q(), NewsHelpNotice.class));
                }
                break;

            case R.id.lottery_recommend_ball: //推荐
                startActivity(new Intent(q(), EveryDayBall.class));
                break;
            case R.id.lottery_live_score:  //比分
                startActivity(new Intent(q(), LiveScore.class));
                break;
            case R.id.lottery_book:  //图书
                startActivity(new Intent(r(), LotteryBook.class));
                break;
            // There is no break, so the expert entry and home_recommend open the same activity.
            case R.id.lottery_activity://专家
            case R.id.home_recommend: //推荐
                startActivity(new Intent(q(), ExpertsRecommendActivity.class));
                break;
            case R.id.home_chart:  //走势
                startActivity(new Intent(q(), ChartMainList.class));
                break;
            case R.id.home_talk:
                if (!AppVersionBean.isStartNewsMain(q(), 0)) {
                    startActivity(new Intent(r(), CopyList.class));
                }
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the container argument goes unused.
        View rootView = View.inflate(r(), R.layout.activity_home, null);

        listView = (ListView) rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        searchLayout = (LinearLayout) rootView.findViewById(R.id.llSearch);
        fakeStatusBar = (LinearLayout) rootView.findViewById(R.id.fake_status_bar);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);

        // Must run before anything below touches a bound field such as lotteryGridView or
        // viewFlow, because the ButterKnife.bind call inside setupHeader is what assigns them.
        setupHeader();

        imageInfoDao = new ImageInfoDao(r());
        lotsDao = new LotsDao(r());
        lotteryInSaleDao = new LotteryInSaleDao(r());

        lotteryInSaleAdapter = new LotteryInSaleAdapter(r());
        lotteryGridView.setAdapter(lotteryInSaleAdapter);
        // setupBanner runs before the DAO reload. Its starting position is therefore based on
        // whatever imageInfos held from earlier, or on a count of 1 when the list was empty.
        setupBanner();

        imageInfos.clear();
        // Repoints the static field to the list the DAO returns; the clear above empties the old
        // list object first.
        imageInfos = imageInfoDao.queryAll();
        // With cached images the position is reset from the cache size. For example, 3 images give
        // a side buffer of 3 and a selection of 6, replacing the value setupBanner set.
        if (imageInfos.size() > 0) {
            viewFlow.setmSideBuffer(imageInfos.size());
            viewFlow.setSelection(imageInfos.size() * 2);
        }

        // When the network copy arrives it replaces the cached images; see
        // GetImageNews.handleResult.
        new GetImageNews().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});

        homeHeMaiAdapter = new HomeHeMaiAdapter(q(), topUsers);
        heMaiGridView.setAdapter(homeHeMaiAdapter);

        // Both gestures stay off until the first loadNews callback enables refresh and decides
        // load-more from the page count.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                newsPage = 1;
                loadNews();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the callback compares maxPage with the page
                // just requested.
                newsPage++;
                loadNews();
            }
        });


        // loadHomeLottery is not called here; GetLots.handleResult calls it after applying sale
        // states.
        loadRollBroadcast();
        loadTopUsers();
        return rootView;
    }


    @Bind(R.id.layoutHomeNotice)
    View homeNotice;

    /**
     * Reads the bound homeNotice field, so the header must already be bound; otherwise the call
     * fails on a null field.
     */
    public void updateNoticeVisibility() {
        if (AppVersionBean.isShowRecord()) {
            homeNotice.setVisibility(View.VISIBLE);
        } else {
            homeNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The search button is looked up in the root view that onCreateView returned, not in the
        // header.
        view.findViewById(R.id.goto_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(q(), SearchActivity.class));
            }
        });
    }

    private void setupHeader() {
        View header = View.inflate(q(), R.layout.layout_home_head, null);
        // The header is added before setAdapter on the lines below, because ListView on older
        // Android versions rejects addHeaderView once an adapter is set.
        listView.addHeaderView(header);

        newsPagerAdapter = new NewsPagerAdapter2(q());
        listView.setDivider(null);
        listView.setAdapter(newsPagerAdapter);

        // Binds the Bind fields and click handlers against the header view, so only ids inside the
        // header layout can be bound this way.
        ButterKnife.bind(this, header);

        listView.setOnScrollListener(new MScrollListener());
    }

    class MScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // tip is how far the banner top has moved above the screen top, plus the converted 23;
            // base is the converted 40; size is the banner height minus base. For example, if
            // those convert to 23 and 40 with a 200px banner, size is 160. A banner at y = -57
            // then gives tip 80 and alpha 80/160 × 255 = 127. A tip up to 40 gives 0, and a tip of
            // 160 or more gives 255.
            int[] location = new int[2];
            viewFlow.getLocationOnScreen(location);
            int tip = -location[1] + (int) Utils.dip2px(q(), 23f);
            int base = (int) Utils.dip2px(q(), 40f);
            int size = viewFlow.getHeight() - base;

            if (viewFlow == null || size <= 0) {
                return;
            }

            // 随列表滚动渐变搜索栏和状态栏背景的透明度
            if (firstVisibleItem == 0) {
                // Adjusted only while the header row is the first visible item; once it scrolls
                // out, the alpha last set stays in place.
                if (tip <= base) {
                    searchLayout.getBackground().setAlpha(0);
                    fakeStatusBar.getBackground().setAlpha(0);
                } else if (tip < size) {
                    // Converted to float so the ratio is not truncated to 0 by integer division
                    // before scaling to 255.
                    int alpha = (int) ((new Float(tip) / new Float(size)) * 255);
                    searchLayout.getBackground().setAlpha(alpha);
                    fakeStatusBar.getBackground().setAlpha(alpha);
                } else {
                    searchLayout.getBackground().setAlpha(255);
                    fakeStatusBar.getBackground().setAlpha(255);
                }
            }

        }
    }


    private void setupBanner() {

        // Falls back to 1 so an empty list still gives a nonzero start. For example, 0 images give
        // a selection of 1000 and 4 images give 4000.
        int coutn = (imageInfos.size() == 0) ? 1 : imageInfos.size();
        BannerAdapter bannerAdapter = new BannerAdapter(r());
        viewFlow.setAdapter(bannerAdapter);
        viewFlow.setFlowIndicator(viewFlowIndicator);
        viewFlow.setTimeSpan(4500L);
        viewFlow.setSelection(coutn * 1000); // 设置初始位置
        viewFlow.startAutoFlowTimer();
    }


    /**
     * Applies each entry of lotsList in order. Ids with no matching case in updateLotteryStatus
     * are ignored.
     */
    private void refreshLotteryStates() {
        for (int i = 0; i < lotsList.size(); i++) {
            Lots lots = lotsList.get(i);
            updateLotteryStatus(lots.getId(), lots.isInSale());

        }
    }

    /**
     * For ids 72, 73, 45, 5 and 39, the sale flag is stored as the view's tag and the stop-sale
     * text is written only when not on sale; the on-sale text is left to setCountText and
     * setTimeText, which read that tag. For ids 6, 74, 75, 63 and 88, the text is set directly in
     * both states.
     */
    private void updateLotteryStatus(int lotId, boolean isInSale) {
        switch (lotId) {
            case 72:
                if (!isInSale) {
                    tv_footBall_num.setText(getString(R.string.stop_sale));
                }
                tv_footBall_num.setTag(isInSale);
                break;
            case 73:
                if (!isInSale) {
                    tv_basketBall_num.setText(getString(R.string.stop_sale));
                }
                tv_basketBall_num.setTag(isInSale);
                break;

            case 45:
                if (!isInSale) {
                    tv_Bd_num.setText(getString(R.string.stop_sale));
                }
                tv_Bd_num.setTag(isInSale);
                break;

            case 5:
                if (!isInSale) {
                    tv_ssq_time.setText(getString(R.string.stop_sale));
                }
                tv_ssq_time.setTag(isInSale);
                break;

            case 39:
                if (!isInSale) {
                    tv_dlt_time.setText(getString(R.string.stop_sale));
                }
                tv_dlt_time.setTag(isInSale);
                break;

            case 6:
                // These rows get no count or time later, so their on-sale text comes straight from
                // resources here.
                tv_fc3d_time.setText(isInSale ? getString(R.string.fc3d_time) : getString(R.string.stop_sale));
                break;

            case 74:
                lottery14cState.setText(isInSale ? getString(R.string._14) : getString(R.string.stop_sale));
                break;
            case 75:
                lottery9cState.setText(isInSale ? getString(R.string._9) : getString(R.string.stop_sale));
                break;
            case 63:
                lotteryPl3State.setText(isInSale ? getString(R.string.pl3_time) : getString(R.string.stop_sale));
                break;
            case 88:
                lotteryKLCState.setText(isInSale ? getString(R.string.k3_open_time) : getString(R.string.stop_sale));
                break;
        }
    }

    /**
     * Loads banner images in the background. doInBackground returns 10000 on success and 10002
     * otherwise, and onPostExecute hands that code to handleResult on the main thread.
     */
    class GetImageNews extends AsyncTask {
        /**
         * Sign from the last successful response. saveToDb uses it to skip rewriting unchanged
         * data.
         */
        String responseSign = "";

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchImageNews((String[]) params);
        }

        @Override
        protected void onPostExecute(Object object) {
            handleResult((Integer) object);
        }

        protected Integer fetchImageNews(String... strings) {
            try {
                AppCall call = News.getImageNews();
                // A null call, a set pool flag or a non-empty Error all fall through to 10002 and
                // leave imageInfos untouched.
                if (call != null && !call.UsePool && "".equals(call.Error)) {
                    responseSign = call.ResponseSign;
                    // Result is turned back into JSON text with Gson so that JSONArray can walk it
                    // and each element can be parsed into an ImageInfo on its own.
                    String s = new Gson().toJson(call.Result);
                    JSONArray jsonArray = new JSONArray(s);
                    // Cleared only after a good response, so a failed call keeps the earlier
                    // images. An exception partway through the loop leaves the list partly filled
                    // and returns 10002.
                    imageInfos.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ImageInfo imageInfo = new Gson().fromJson(jsonArray.getString(i), ImageInfo.class);
                        imageInfos.add(imageInfo);
                    }
                    return 10000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 10002;
        }

        protected void handleResult(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 10000) {
                viewFlow.setmSideBuffer(imageInfos.size());
                viewFlow.setSelection(imageInfos.size() * 2);
                // Type "0" selects the image branch of saveToDb. The save runs on a separate
                // executor after the banner has been updated.
                new SaveData2Db().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{"0", responseSign});
            }
        }
    }

    class GetLots extends AsyncTask {
        String responseSign = "";

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchLots((String[]) params);
        }

        @Override
        protected void onPostExecute(Object object) {
            handleResult((Integer) object);
        }

        /**
         * The network path rebuilds lotsList from the response, and the pool path swaps in the DAO
         * contents. Because lotsList is cleared first, a null call or an error leaves it empty.
         */
        protected Integer fetchLots(String... strings) {
            try {
                lotsList.clear();
                AppCall call = Lottery.getLotList();
                if (call != null) {
                    if ("".equals(call.Error) && !call.UsePool) {
                        responseSign = call.ResponseSign;
                        String s = new Gson().toJson(call.Result);
                        JSONArray jsonArray = new JSONArray(s);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Lots lots = new Gson().fromJson(jsonArray.getString(i),
                                Lots.class);
                            lotsList.add(lots);
                        }

                        return 10000;
                    } else if (call.UsePool) {
                        // Replaces the static reference rather than filling the list that was just
                        // cleared.
                        lotsList = lotsDao.queryAll();
                        return 10000;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 10002;
        }

        protected void handleResult(Integer integer) {
            super.onPostExecute(integer);
            // On either success path, the open panel is redrawn, sale states are applied, and
            // lotsList is saved with type "1".
            if (10000 == integer) {
                if (lotteryLayoutMode == 1) {
                    lotteryInSaleAdapter.setData(k3GpList);
                } else if (lotteryLayoutMode == 2) {
                    lotteryInSaleAdapter.setData(syx5GpList);
                }
                refreshLotteryStates();
                new SaveData2Db().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{"1", responseSign});
            }
            // Runs even on failure. Forcing the state back to -1 gets past loadHomeLottery's
            // guard, so the counts are refetched after every GetLots, even when they were already
            // loaded.
            homeLotState = -1;
            loadHomeLottery();
        }
    }

    /**
     * This task loads the k3 and 11x5 lists together from one object with keys "K3" and "Syx5".
     * Both the network and cache paths return 10000.
     */
    class GetAppGpLotIds extends AsyncTask {
        /**
         * Only the network path assigns this, so on the cache path it keeps its initial value.
         */
        String responseSign = "";

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchLotIds((String[]) params);
        }

        @Override
        protected void onPostExecute(Object object) {
            handleResult((Integer) object);
        }

        protected Integer fetchLotIds(String... strings) {
            try {
                AppCall call = Lottery.getGpLotIds();
                if (call != null) {
                    if ("".equals(call.Error) && !call.UsePool) {
                        responseSign = call.ResponseSign;
                        k3GpList.clear();
                        syx5GpList.clear();
                        // Result is read through toString as one JSON object. A missing "K3" or
                        // "Syx5" key throws, which ends in 10002 after both lists have already
                        // been cleared.
                        JSONObject jsonObject = new JSONObject(call.Result.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("K3");
                        JSONArray syx5Array = jsonObject.getJSONArray("Syx5");
                        for (int i = 0; i < syx5Array.length(); i++) {
                            LotteryGpInSale saleBean = new Gson().fromJson(syx5Array.getString(i),
                                LotteryGpInSale.class);
                            // The type written on each item is what lets the cache path below
                            // split the stored rows back into the two lists.
                            saleBean.setType("Syx5");
                            syx5GpList.add(saleBean);
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            LotteryGpInSale saleBean = new Gson().fromJson(jsonArray.getString(i),
                                LotteryGpInSale.class);
                            saleBean.setType("K3");
                            k3GpList.add(saleBean);
                        }

                        return 10000;
                    } else if (call.UsePool) {
                        List<LotteryGpInSale> poolList = lotteryInSaleDao.queryAll();

                        k3GpList.clear();
                        syx5GpList.clear();

                        // Stored rows whose type is neither "K3" nor "Syx5" are dropped.
                        for (LotteryGpInSale bean : poolList) {
                            if ("K3".equals(bean.getType())) {
                                k3GpList.add(bean);
                            } else if ("Syx5".equals(bean.getType())) {
                                syx5GpList.add(bean);
                            }
                        }
                        return 10000;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 10002;
        }

        protected void handleResult(Integer integer) {
            super.onPostExecute(integer);
            if (10000 == integer) {
                // Type "2" makes saveToDb rewrite the in-sale table every time, with no sign
                // check.
                new SaveData2Db().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{"2", responseSign});
                if (lotteryLayoutMode == 1) {
                    lotteryInSaleAdapter.setData(k3GpList);
                } else if (lotteryLayoutMode == 2) {
                    lotteryInSaleAdapter.setData(syx5GpList);
                }
            }
        }
    }

    /**
     * Takes a type string and a sign as its two parameters. Exceptions are printed and swallowed,
     * and the returned 0 is not used.
     */
    class SaveData2Db extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return saveData((String[]) params);
        }

        protected Integer saveData(String... strings) {
            try {
                saveToDb(strings[0], strings[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * For "0" and "1", the table is rewritten only when the sign stored under that class name
     * differs from the new one, and the new sign is stored afterwards; a repeat response with the
     * same sign leaves the table as it is. "2" always deletes and reinserts both lists. This runs
     * on the task's worker thread and reads the static lists.
     */
    private void saveToDb(String typeStr, String sign) {
        switch (typeStr) {
            case "0": //存储广告图
                if (!PreferencesUtil.getString(r(),
                    ImageInfo.class.getName()).equals(sign)) {
                    imageInfoDao.deleteAll();
                    imageInfoDao.insertAll(imageInfos);
                    PreferencesUtil.putString(r(), ImageInfo.class.getName(), sign);
                }
                break;
            case "1": //存储开售彩种
                if (!PreferencesUtil.getString(r(), Lots.class.getName()).equals(sign)) {
                    lotsDao.deleteAll();
                    lotsDao.insertAll(lotsList);
                    PreferencesUtil.putString(r(), Lots.class.getName(), sign);
                }
                break;
            case "2"://存储在售的彩种
                lotteryInSaleDao.deleteAll();
                lotteryInSaleDao.insertAll(k3GpList);
                lotteryInSaleDao.insertAll(syx5GpList);
                break;
        }
    }

    // -1 未加载, 0 加载中, 1 无数据, 2 已加载
    public int topUserState = -1;

    /**
     * Returns early while a load is running (0) or after a success (2). A short result (1) or a
     * never-loaded state (-1) allows another try, for example from d(false).
     */
    public void loadTopUsers() {
        if (topUserState == 0 || topUserState == 2) {
            return;
        }
        topUserState = 0;
        new GetTopUserAsy(new OnRefreshList() {
            @Override
            public void onResult(Object o) {
                if (o instanceof List) {
                    List<TopUserBean> pageDataList = (List<TopUserBean>) o;
                    // Needs at least three users and keeps only the first three, so 10 results
                    // show the first three. With only 2 results the state is set to 1 and the old
                    // entries stay.
                    if (pageDataList != null && pageDataList.size() >= 3) {
                        topUsers.clear();
                        topUserState = 2;
                        topUsers.add(pageDataList.get(0));
                        topUsers.add(pageDataList.get(1));
                        topUsers.add(pageDataList.get(2));
                        homeHeMaiAdapter.notifyDataSetChanged();
                    } else {
                        topUserState = 1;
                    }
                }
            }
        });
    }

    // -1 未加载, 0 加载中, 1 无数据, 2 已加载
    private int homeLotState = -1;

    public void loadHomeLottery() {
        if (homeLotState == 2 || homeLotState == 0) {
            return;
        }
        homeLotState = 0;
        // Same state rules as loadTopUsers: an empty result sets 1, so a later call retries.
        new GetHomeLotAsy(new OnRefreshList() {
            @Override
            public void onResult(Object o) {
                if (o instanceof List) {
                    List<LotHome> pageHomeLotList = (List<LotHome>) o;
                    if (pageHomeLotList == null || pageHomeLotList.size() == 0) {
                        homeLotState = 1;
                    } else {
                        homeLotState = 2;
                        // The three match counts are reset to 0 first, so a lottery missing from
                        // the response shows 0 instead of an old count. The on-sale tags still
                        // apply inside setCountText.
                        setCountText(tv_footBall_num, 0);
                        setCountText(tv_basketBall_num, 0);
                        setCountText(tv_Bd_num, 0);

                        for (LotHome bean : pageHomeLotList) {
                            // Ids without a case are ignored here; lotteries 6, 74, 75, 63 and 88
                            // get their text from updateLotteryStatus only.
                            switch (bean.getLotteryId()) {
                                case 45:
                                    setCountText(tv_Bd_num, bean.getNum());
                                    break;
                                case 72:
                                    setCountText(tv_footBall_num, bean.getNum());
                                    break;
                                case 73:
                                    setCountText(tv_basketBall_num, bean.getNum());
                                    break;
                                case 5:
                                    setTimeText(tv_ssq_time, bean.getEndTime());
                                    break;
                                case 39:
                                    setTimeText(tv_dlt_time, bean.getEndTime());
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes the number followed by 场, so 12 becomes "12场". When the tag holds false, the
     * stop-sale text that updateLotteryStatus set is kept instead.
     */
    public void setCountText(TextView tv, int text) {
        Object tagObj = tv.getTag();

        if (tagObj == null || !(tagObj instanceof Boolean)) { //未设置tag --- 始终会更新显示内容
            tv.setText(String.valueOf(text) + "场");
        } else { //已经设置tag
            if ((Boolean) tagObj) { //在售 -- 显示内容
                tv.setText(String.valueOf(text) + "场");
            }
        }
    }

    /**
     * Follows the same tag rule as setCountText, with the text produced by
     * FormatterUtils.formatTime.
     */
    public void setTimeText(TextView tv, String time) {
        Object tagObj = tv.getTag();

        if (tagObj == null || !(tagObj instanceof Boolean)) { //未设置tag --- 始终会更新显示内容
            tv.setText(FormatterUtils.formatTime(time));
        } else { //已经设置tag
            if ((Boolean) tagObj) { //在售 -- 显示内容
                tv.setText(FormatterUtils.formatTime(time));
            }
        }
    }

    /**
     * Has no state guard, so every call starts a new request and replaces the rolling lines with
     * the latest list. Results that are not a List are ignored.
     */
    public void loadRollBroadcast() {
        new GetRollBroadcastAsy(new OnRefreshList() {
            @Override
            public void onResult(Object o) {
                if (o instanceof List) {
                    List pageDataList = (List) o;
                    verticalTextView.setView(pageDataList);
                }
            }
        });
    }

    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Page 1 with data clears the list first, so an empty page 1 keeps the old items. Each
     * response re-enables refresh and keeps load-more on while maxPage is at least the page just
     * loaded. For example, with maxPage 3, loading page 3 leaves load-more on and loading page 4
     * turns it off.
     */
    public void loadNews() {
        new GetNewsAsy(newsPage, new OnGetDataRefreshListener() {
            @Override
            public void onGetData(Object o, int maxPage) {
                List<NewsInfo> newsInfos = (List<NewsInfo>) o;
                if (newsPage == 1 && newsInfos != null && newsInfos.size() > 0) {
                    newsList.clear();
                }
                if (newsInfos != null) {
                    newsList.addAll(newsInfos);
                    newsPagerAdapter.setData(newsList);
                }

                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setRefreshEnabled(true);
                swipeToLoadLayout.setLoadMoreEnabled(maxPage >= newsPage);

            }
        });
    }

    /**
     * Starts GetLots on every call, which in turn reloads the home counts. News is loaded only
     * when none is held yet.
     */
    @Override
    public void L() {
        super.L();

        new Home.GetLots().executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});

        if (newsList == null || newsList.size() == 0) {
            loadNews();
        }
    }

    /**
     * Only a false argument triggers the reloads. The state guards turn the top-user and
     * home-count loads into no-ops once they have succeeded, while the rolling broadcast refetches
     * each time.
     */
    @Override
    public void d(boolean isVisibleToUser) {
        super.d(isVisibleToUser);
        if (!isVisibleToUser) {
            loadRollBroadcast();
            loadTopUsers();
            loadHomeLottery();
            if (newsList == null || newsList.size() == 0) {
                loadNews();
            }
        }
    }
}
