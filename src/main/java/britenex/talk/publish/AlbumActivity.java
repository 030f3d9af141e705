/*
 * Lists the device's image buckets in a grid. onCreate gets the shared ImageBucketManager,
 * initialises it with the application context, loads the bucket list and a placeholder bitmap,
 * then builds the adapter and the click listeners. loadData must run before initViews, because the
 * adapter is built from albums.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {
	// View
	GridView gridView;
	public TextView cancelButton;
	// Data
	List  albums;
	AlbumAdapter adapter;
	ImageBucketManager imageManager;
	/**
	 * Static, so the placeholder decoded in loadData outlives this activity instance and can be
	 * read without a reference to it.
	 */
	public static Bitmap addPicBitmap;

	public List  selectedItems = new  ArrayList ();

	private void loadData() {
		albums = imageManager.getBucketList(false);
		addPicBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
	}

	private void initViews() {
		cancelButton = (TextView) findViewById(R.id.pho_cancel);
		gridView = (GridView) findViewById(R.id.gridview);
		// The adapter takes albums as loaded; a null result from getBucketList would reach it
		// unchanged.
		adapter = new AlbumAdapter(this, albums);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
		cancelButton.setOnClickListener(new AlbumCancelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		imageManager = ImageBucketManager.getInstance();
		imageManager.init(getApplicationContext());
		loadData();
		initViews();
	}
}
