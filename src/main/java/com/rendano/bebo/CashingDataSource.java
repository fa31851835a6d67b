/*
 * Keeps each cached video as a row of one SQLite table keyed by video id, so the downloads list
 * can be rebuilt after a restart. The adapter's constructor reads every row through getAll, add
 * writes a row when a preload starts, and setState changes only the state column when a download
 * ends.
 */
package com.rendano.bebo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached videos, kept in SQLite so the downloads list survives a restart.
 */
public class CashingDataSource extends SQLiteOpenHelper {
	private static final String TABLE = "videos";

	public CashingDataSource(Context context) {
		super(context, "cashing.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The primary key on IdVedio lets the table hold only one row per video, which add relies
		// on.
		db.execSQL("CREATE TABLE " + TABLE
				+ " (IdVedio TEXT PRIMARY KEY, title TEXT, path TEXT, state INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Every cached video, oldest first.
	 */
	public List<YoutubeItemes> getAll() {
		List<YoutubeItemes> items = new ArrayList<YoutubeItemes>();
		Cursor cursor = getReadableDatabase().query(TABLE,
				new String[] { "IdVedio", "title", "path", "state" }, null, null, null, null, "rowid");
		try {
			while (cursor.moveToNext())
				items.add(new YoutubeItemes(cursor.getString(0), cursor.getString(1),
						cursor.getString(2), cursor.getInt(3)));
		} finally {
			cursor.close();
		}
		return items;
	}

	public void add(YoutubeItemes item) {
		ContentValues values = new ContentValues();
		values.put("IdVedio", item.IdVedio);
		values.put("title", item.title);
		values.put("path", item.path);
		values.put("state", item.state);
		// With CONFLICT_IGNORE, a second add for the same id keeps the existing row and its state
		// instead of throwing.
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void setState(String IdVedio, int state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		// An id with no row matches nothing, and no row changes.
		getWritableDatabase().update(TABLE, values, "IdVedio = ?", new String[] { IdVedio });
	}
}
