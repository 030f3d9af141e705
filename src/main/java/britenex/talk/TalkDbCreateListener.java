package britenex.talk;

import android.database.sqlite.SQLiteDatabase;

import org.kymjs.aframe.database.KJDB;

/**
 * On a new cache version, drops the cached TalkModule rows so the cache fills again from the backend.
 */
class TalkDbCreateListener implements KJDB.DbUpdateListener {

	private final TalkList activity;

	TalkDbCreateListener(TalkList activity) {
		this.activity = activity;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS britenex_Model_TalkModule");
	}
}
