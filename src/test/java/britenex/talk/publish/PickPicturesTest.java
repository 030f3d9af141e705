/*
 * Checks picking pictures for a post: albums built from the media store, choosing pictures from an
 * album's grid up to the post's limit, and the preview that deletes a chosen picture. All three
 * tests share the static PublishState, so setUp resets it. setUp also clears PICTURES before
 * registering MediaStand as the media store provider.
 */
package britenex.talk.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import britenex.tc.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickPicturesTest {

	@Before
	public void setUp() {
		PublishState.reset();
		MediaStand.PICTURES.clear();
		Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);
	}

	@Test
	public void albumsComeFromTheMediaStoreAndOpenTheirPictures() {
		// Each row gives id, path, album id and album name; two rows share album b1, so two albums
		// result and the first holds two pictures.
		MediaStand.PICTURES.add(new Object[] { "1", "/dcim/a.jpg", "b1", "Camera" });
		MediaStand.PICTURES.add(new Object[] { "2", "/dcim/b.jpg", "b1", "Camera" });
		MediaStand.PICTURES.add(new Object[] { "3", "/shots/c.jpg", "b2", "Screenshots" });
		AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class).setup().get();
		GridView grid = (GridView) albums.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent pictures = shadowOf(albums).getNextStartedActivity();
		assertEquals(ImageGridActivity.class.getName(), pictures.getComponent().getClassName());
		assertEquals(2, ((ArrayList) pictures.getSerializableExtra("imagelist")).size());
	}

	ImageBucketManager.ImageItem item(String path) {
		ImageBucketManager.ImageItem item = new ImageBucketManager.ImageItem();
		item.imagePath = path;
		return item;
	}

	@Test
	public void picturesAreChosenUpToWhatThePostTakesAndJoinIt() {
		// One picture is already in the post, so with the limit of three only two more may be
		// chosen.
		PublishState.paths.add("/dcim/old.jpg");
		ArrayList list = new ArrayList(Arrays.asList(item("/dcim/a.jpg"), item("/dcim/b.jpg"), item("/dcim/c.jpg")));
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class,
				new Intent().putExtra("imagelist", (Serializable) list)).setup().get();
		GridView view = (GridView) grid.findViewById(R.id.gridview);
		view.performItemClick(null, 0, 0);
		view.performItemClick(null, 2, 2);
		assertEquals("完成(2)", grid.confirmButton.getText().toString());
		// This third pick goes over the limit and is refused; idling the main looper lets the
		// toast show before it is read.
		view.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("最多选择3张图片", ShadowToast.getTextOfLatestToast());

		grid.findViewById(R.id.bt).performClick();
		// Confirming appends the picks in the order they were tapped, after the picture already
		// there.
		assertEquals(Arrays.asList("/dcim/old.jpg", "/dcim/a.jpg", "/dcim/c.jpg"), PublishState.paths);
		assertEquals(PublishedActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePreviewDeletesAPictureOnConfirmOnly() {
		for (String path : new String[] { "/a.jpg", "/b.jpg" }) {
			PublishState.paths.add(path);
			PublishState.bitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		}
		// selectedIndex matches the two pictures held, and the ID extra 1 opens the preview on the
		// second of them.
		PublishState.selectedIndex = 2;
		PhotoActivity preview = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("ID", 1)).setup().get();
		assertEquals(1, ((ViewPager) preview.findViewById(R.id.viewpager)).getCurrentItem());
		preview.findViewById(R.id.photo_bt_del).performClick();
		// Delete alone leaves the shared list as it was; only confirm applies it, removing /b.jpg
		// and lowering selectedIndex to 1.
		assertEquals(2, PublishState.paths.size());
		preview.findViewById(R.id.photo_bt_enter).performClick();
		assertEquals(Arrays.asList("/a.jpg"), PublishState.paths);
		assertEquals(1, PublishState.selectedIndex);
	}
}
