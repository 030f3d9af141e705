package britenex.myClass;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local cache database; each screen creates the tables it caches in.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	static final String NAME = "britenex_cache.db";

	public DatabaseHelper(Context context) {
		super(context, NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each screen creates the table it caches in ("create table if not exists") before use.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only one.
	}
}
