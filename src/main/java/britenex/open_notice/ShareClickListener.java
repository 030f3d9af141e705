package britenex.open_notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import britenex.dialog.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The share button: a picture of the screen goes to the share sheet. */
class ShareClickListener implements View.OnClickListener {

	private final Activity activity;

	ShareClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		share(activity, 0);
	}

	/** Saves the screen as a PNG in the cache folder and opens the share sheet with it. */
	static void share(Activity activity, int lotteryId) {
		Intent intent = new Intent(activity, ShareDialog.class);
		intent.putExtra("str_LotId", lotteryId);
		View screen = activity.getWindow().getDecorView();
		try {
			Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
					Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File file = new File(activity.getCacheDir(), "share_notice.png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			intent.putExtra("filepath", file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.startActivity(intent);
	}
}
