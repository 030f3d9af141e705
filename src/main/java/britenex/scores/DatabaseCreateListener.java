package britenex.scores;

import android.database.sqlite.SQLiteDatabase;

import britenex.Model.Matchs;

import org.kymjs.aframe.database.KJDB;

/**
 * On a newer version of the followed-matches database the old table of followed matches goes.
 */
class DatabaseCreateListener implements KJDB.DbUpdateListener {

	DatabaseCreateListener(LiveScore activity) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + Matchs.class.getName().replace('.', '_'));
	}
}
