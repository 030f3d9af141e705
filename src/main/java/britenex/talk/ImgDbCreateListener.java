package britenex.talk;

import android.database.sqlite.SQLiteDatabase;

import org.kymjs.aframe.database.KJDB;

/**
 * On a new cache version, drops the cached PrettyPic rows so the cache fills again from the backend.
 */
class ImgDbCreateListener implements KJDB.DbUpdateListener {

	private final Talk_ImgActivity activity;

	ImgDbCreateListener(Talk_ImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS britenex_Model_PrettyPic");
	}
}
