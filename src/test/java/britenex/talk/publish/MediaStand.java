/*
 * A content provider the tests register under the media store authority, so the picture-picking
 * screens read their rows from PICTURES. query returns every row of PICTURES under whatever
 * columns the caller asks for, and ignores the URI, selection, arguments and sort order. call
 * turns the path passed as its argument into a file URI. The remaining operations change nothing.
 */
package britenex.talk.publish;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store for the tests: the pictures in PICTURES (id, file, album id, album
 * name), and a camera's file kept as given.
 */
public class MediaStand extends ContentProvider {

	/**
	 * Static and shared by every test, so callers clear it in setUp. Each row's values must follow
	 * the order of the columns the screens query, because rows are added by position.
	 */
	public static final List<Object[]> PICTURES = new ArrayList<Object[]>();

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		// The path given as arg comes back as a file URI under EXTRA_STREAM.
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// MatrixCursor needs every row to hold exactly as many values as the projection has
		// columns.
		MatrixCursor cursor = new MatrixCursor(projection);
		for (Object[] row : PICTURES) {
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
