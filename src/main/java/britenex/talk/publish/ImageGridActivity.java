/*
 * Shows a grid of images passed in as a serializable list under "imagelist", with cancel and
 * confirm controls. The shared ImageBucketManager is initialised first. setupGrid then builds the
 * adapter from the list and a handler bound to this activity, and attaches selection and
 * item-click listeners. The cancel and confirm listeners are wired last.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import britenex.tc.R;

import java.util.List;

public class ImageGridActivity extends Activity {
	// View
	GridView gridView;
	Button confirmButton;
	public TextView cancelView;

	// Data
	List  imageList;
	ImageGridAdapter adapter;
	ImageBucketManager imageManager;
	/**
	 * Created when the activity is constructed, before onCreate, and passed to the adapter so it
	 * can post messages back here.
	 */
	Handler handler = new ImageGridHandler(this);

	private void setupGrid() {
		gridView = (GridView) findViewById(R.id.gridview);
		// A transparent selector hides the grid's default press highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter(this, imageList, handler);
		gridView.setAdapter(adapter);
		adapter.setOnSelectListener(new GridSelectListener(this));
		gridView.setOnItemClickListener(new GridItemClickListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		imageManager = ImageBucketManager.getInstance();
		imageManager.init(getApplicationContext());

		Intent intent = getIntent();
		// Null when the extra is absent, and the adapter is then built around null. The cast is
		// unchecked.
		imageList = (List) intent.getSerializableExtra("imagelist");

		// Must follow the assignment above, because setupGrid hands imageList to the adapter.
		setupGrid();

		cancelView = (TextView) findViewById(R.id.cancel_chose);
		cancelView.setOnClickListener(new CancelChoseClickListener(this));

		confirmButton = (Button) findViewById(R.id.bt);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}
}
