/*
 * Shows a three-tab picture gallery: a ViewPager whose adapter receives the three tab titles,
 * linked to a PagerSlidingTabStrip, under a title bar whose clicks go to ImgBackClickListener.
 * onCreate opens version 1 of the KJDB database Talk_Img.db before building the views.
 */
package britenex.talk;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;
import britenex.uesrInterface.fragment.TabFragment;
import britenex.widget.tabStrip.PagerSlidingTabStrip;

import org.kymjs.aframe.database.KJDB;

public class Talk_ImgActivity extends FragmentActivity
{
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    DisplayMetrics metrics;
    KJDB database;
    String[] tabTitles = new String[] { "美女高清", "足球篮球", "风景美景" };
    private LinearLayout titleBar;
    private TextView titleText;
    String dbName = "Talk_Img.db";
    TabFragment beautyFragment;
    TabFragment sportsFragment;
    TabFragment scenicFragment;

    private void initViews()
    {
        titleBar = (LinearLayout) this.findViewById(R.id.top_uc_return);
        titleText = (TextView) this.findViewById(R.id.top_uc_title);
        titleText.setText("美图");

        metrics = this.getResources().getDisplayMetrics();

        viewPager = (ViewPager) this.findViewById(R.id.talk_img_pager);
        tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.talk_img_tabs);
        // The first tab is marked selected, and the pager gets its adapter before the strip is
        // linked to the pager.
        tabStrip.setselectedPosition(0);

        viewPager.setAdapter(new TalkImgPagerAdapter(this, this.getSupportFragmentManager(), tabTitles));

        tabStrip.setViewPager(viewPager);
    }

    private void bindListeners()
    {
        titleBar.setOnClickListener(new ImgBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_talk_img);
        database = KJDB.create(this, dbName, false, 1, new ImgDbCreateListener(this));
        initViews();
        bindListeners();
    }
}
