/*
 * Stand-in for the KJFrame library's KJDB (not served by a registry): a small object store over
 * Android's SQLiteDatabase. Each model class is one table, named after the class, with one column
 * per field of a plain type (text, numbers, booleans); the field marked @Id, or else one named
 * "id"/"_id", is the key, and an integer key is numbered by SQLite. Tables are made on first use.
 */
package org.kymjs.aframe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import org.kymjs.aframe.database.annotate.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KJDB {

	/** Called when an existing database has an older version than the one asked for. */
	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private final SQLiteDatabase db;
	private final boolean debug;
	private final Set<String> tables = new HashSet<String>();

	private KJDB(Context context, String dbName, boolean debug, int version,
			final DbUpdateListener listener) {
		this.debug = debug;
		db = new SQLiteOpenHelper(context, dbName, null, version) {
			@Override
			public void onCreate(SQLiteDatabase d) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
				if (listener != null) {
					listener.onUpgrade(d, oldVersion, newVersion);
					return;
				}
				Cursor c = d.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
						+ " AND name<>'android_metadata' AND name NOT LIKE 'sqlite_%'", null);
				List<String> names = new ArrayList<String>();
				while (c.moveToNext()) {
					names.add(c.getString(0));
				}
				c.close();
				for (String name : names) {
					d.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
				}
			}
		}.getWritableDatabase();
	}

	public static KJDB create(Context context) {
		return create(context, "KJLibrary.db", false, 1, null);
	}

	public static KJDB create(Context context, String dbName, boolean isDebug, int dbVersion,
			DbUpdateListener listener) {
		return new KJDB(context.getApplicationContext() != null ? context.getApplicationContext()
				: context, dbName, isDebug, dbVersion, listener);
	}

	/** Inserts one row holding the object's fields. */
	public void save(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		ContentValues values = new ContentValues();
		Field key = keyField(clazz);
		for (Map.Entry<String, Field> e : columns(clazz).entrySet()) {
			Field f = e.getValue();
			if (f == key && isAutoKey(f)) {
				continue;
			}
			put(values, e.getKey(), get(f, entity));
		}
		log("insert " + table(clazz) + " " + values);
		db.insert(table(clazz), null, values);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		checkTable(clazz);
		String sql = "SELECT * FROM " + table(clazz)
				+ (TextUtils.isEmpty(strWhere) ? "" : " WHERE " + strWhere);
		log(sql);
		List<T> list = new ArrayList<T>();
		Cursor c = db.rawQuery(sql, null);
		try {
			Map<String, Field> cols = columns(clazz);
			while (c.moveToNext()) {
				T item = newInstance(clazz);
				for (int i = 0; i < c.getColumnCount(); i++) {
					Field f = cols.get(c.getColumnName(i).toLowerCase());
					if (f != null && !c.isNull(i)) {
						set(f, item, c, i);
					}
				}
				list.add(item);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		checkTable(clazz);
		String sql = "DELETE FROM " + table(clazz)
				+ (TextUtils.isEmpty(strWhere) ? "" : " WHERE " + strWhere);
		log(sql);
		db.execSQL(sql);
	}

	private void checkTable(Class<?> clazz) {
		String table = table(clazz);
		if (tables.contains(table)) {
			return;
		}
		Field key = keyField(clazz);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
		String sep = "";
		for (Map.Entry<String, Field> e : columns(clazz).entrySet()) {
			Field f = e.getValue();
			sql.append(sep).append('"').append(f.getName()).append("\" ").append(sqlType(f));
			if (f == key) {
				sql.append(isAutoKey(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
			sep = ", ";
		}
		// A model with no @Id field and no field named id or _id gets a hidden "_kjdb_id" integer
		// key in this stub, while KJFrame throws an exception for such a class because it requires
		// an id field.
		if (key == null) {
			sql.append(sep).append("\"_kjdb_id\" INTEGER PRIMARY KEY AUTOINCREMENT");
		}
		sql.append(")");
		log(sql.toString());
		db.execSQL(sql.toString());
		tables.add(table);
	}

	private static String table(Class<?> clazz) {
		return clazz.getName().replace('.', '_').replace('$', '_');
	}

	/** Stored fields by lower-case name (SQLite names ignore case; the first of a clash wins). */
	private static Map<String, Field> columns(Class<?> clazz) {
		Map<String, Field> map = new LinkedHashMap<String, Field>();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
						|| sqlType(f) == null || map.containsKey(f.getName().toLowerCase())) {
					continue;
				}
				f.setAccessible(true);
				map.put(f.getName().toLowerCase(), f);
			}
		}
		return map;
	}

	private static Field keyField(Class<?> clazz) {
		Field named = null;
		for (Field f : columns(clazz).values()) {
			if (f.isAnnotationPresent(Id.class)) {
				return f;
			}
			if (named == null && (f.getName().equals("id") || f.getName().equals("_id"))) {
				named = f;
			}
		}
		return named;
	}

	private static boolean isAutoKey(Field f) {
		Class<?> t = f.getType();
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	private static String sqlType(Field f) {
		Class<?> t = f.getType();
		if (t == String.class || t == char.class || t == Character.class) {
			return "TEXT";
		}
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class
				|| t == short.class || t == Short.class || t == byte.class || t == Byte.class
				|| t == boolean.class || t == Boolean.class) {
			return "INTEGER";
		}
		// Any other field type, java.util.Date and java.sql.Date among them, gets no column in
		// this stub, so it is neither saved nor read back, whereas KJFrame also stores date
		// fields.
		return null;
	}

	private static Object get(Field f, Object entity) {
		try {
			return f.get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void put(ContentValues values, String name, Object v) {
		if (v == null) {
			values.putNull(name);
		} else if (v instanceof Boolean) {
			values.put(name, ((Boolean) v) ? 1 : 0);
		} else if (v instanceof Double || v instanceof Float) {
			values.put(name, ((Number) v).doubleValue());
		} else if (v instanceof Number) {
			values.put(name, ((Number) v).longValue());
		} else {
			values.put(name, v.toString());
		}
	}

	private static void set(Field f, Object item, Cursor c, int i) {
		Class<?> t = f.getType();
		try {
			if (t == String.class) {
				f.set(item, c.getString(i));
			} else if (t == char.class || t == Character.class) {
				String s = c.getString(i);
				f.set(item, s.isEmpty() ? '\0' : s.charAt(0));
			} else if (t == int.class || t == Integer.class) {
				f.set(item, c.getInt(i));
			} else if (t == long.class || t == Long.class) {
				f.set(item, c.getLong(i));
			} else if (t == short.class || t == Short.class) {
				f.set(item, c.getShort(i));
			} else if (t == byte.class || t == Byte.class) {
				f.set(item, (byte) c.getInt(i));
			} else if (t == boolean.class || t == Boolean.class) {
				f.set(item, c.getInt(i) != 0);
			} else if (t == double.class || t == Double.class) {
				f.set(item, c.getDouble(i));
			} else if (t == float.class || t == Float.class) {
				f.set(item, c.getFloat(i));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static <T> T newInstance(Class<T> clazz) {
		try {
			java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("no empty constructor in " + clazz, e);
		}
	}

	private void log(String msg) {
		if (debug) {
			Log.d("KJDB", msg);
		}
	}
}
