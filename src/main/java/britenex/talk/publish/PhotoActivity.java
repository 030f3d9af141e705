/*
 * Full-screen preview of the pictures chosen for a post. onCreate copies the bitmaps, paths and
 * selected index from the static PublishState into this activity's own fields. It wraps each
 * bitmap in a black, full-size ImageView page and passes those pages to a PhotoPagerAdapter. The
 * pager then opens at the "ID" extra. The exit, delete and enter buttons and the page listener
 * each receive this activity.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {
	/**
	 * These lists are separate from PublishState's lists, so adding or removing entries here
	 * leaves those lists unchanged. The Bitmap objects themselves are shared.
	 */
	public List<Bitmap> bitmaps;
	public List<String> paths;
	public List<Bitmap> thumbnails;
	public int selectedIndex;

	PhotoPagerAdapter adapter; //PhotoPager pageadpater
	RelativeLayout rootLayout; 
	ViewPager viewPager; //PhotoPager viewpager
	int currentPage; //当前页
	/**
	 * Created lazily by addPageView, with one ImageView per bitmap in order. It stays null if
	 * PublishState holds no bitmaps, and that null is what the adapter then receives.
	 */
	ArrayList pageViews = null; //PhotoPager所有page的imageView

	/**
	 * Field initialisers run before the constructor body, so the listener captures this activity
	 * before the lists exist. It is only attached to the pager in onCreate.
	 */
	private ViewPager.OnPageChangeListener pageListener = new PhotoPageChangeListener(PhotoActivity.this);  //PhotoPager切换page的监听器
	
	public PhotoActivity(){
		this.bitmaps = new ArrayList<Bitmap>();
		this.paths = new ArrayList<String>();
		this.thumbnails = new ArrayList<Bitmap>();
		
	}

	private void addPageView(Bitmap panel) {
		if (pageViews == null) {
			pageViews = new ArrayList();
		}
		ImageView iv = new ImageView(PhotoActivity.this);
		// An opaque black page sits over the translucent root background set in onCreate.
		iv.setBackgroundColor(0xff000000);
		iv.setImageBitmap(panel);
		iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		pageViews.add(iv);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);

		rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		// An alpha of 0x70 (112 of 255, about 44%) makes the root a translucent black.
		rootLayout.setBackgroundColor(0x70000000);
		//给变量赋值
		for (int i = 0; i < PublishState.bitmaps.size(); i++) {
			bitmaps.add((Bitmap) PublishState.bitmaps.get(i));
		}

		for (int i = 0; i < PublishState.paths.size(); i++) {
			paths.add((String) PublishState.paths.get(i));
		}

		// The pager's starting page comes from the "ID" extra below, not from this index.
		selectedIndex = PublishState.selectedIndex;

		((Button) findViewById(R.id.photo_bt_exit))
				.setOnClickListener(new PhotoExitClickListener(this));
		((Button) findViewById(R.id.photo_bt_del))
				.setOnClickListener(new PhotoDeleteClickListener(this));
		((Button) findViewById(R.id.photo_bt_enter))
				.setOnClickListener(new PhotoEnterClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(pageListener); //设置PhotoPager监听器
		
		// add pageView进ViewPager
		for (int i = 0; i < bitmaps.size(); i++) {
			addPageView(bitmaps.get(i));
		}
		
		// 设置adpater adapter找viewpager的view
		adapter = new PhotoPagerAdapter(this, pageViews);
		viewPager.setAdapter(adapter);

		Intent i = getIntent();
		// Defaults to page 0 when the intent has no "ID".
		int index = i.getIntExtra("ID", 0);
		viewPager.setCurrentItem(index);
	}
}
