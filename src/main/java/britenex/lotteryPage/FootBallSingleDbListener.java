package britenex.lotteryPage;

import android.database.sqlite.SQLiteDatabase;

import org.kymjs.aframe.database.KJDB;

/**
 * A newer version of the single-match cache drops the old match table; the matches load again.
 */
public class FootBallSingleDbListener implements KJDB.DbUpdateListener {

	public FootBallSingleDbListener(FootBallSingle activity) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS britenex_Model_Matchs");
	}
}
