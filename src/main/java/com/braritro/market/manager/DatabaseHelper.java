/*
 * Creates the market's SQLite database with five tables (app, upgradeInfo, searchHistory, history
 * and feedDraft) and wraps queries and writes on it. Each wrapper first asks SQLiteOpenHelper for
 * a readable or writable database, so onCreate builds the tables on the first call, before that
 * call's query or write runs.
 */
package com.braritro.market.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: installed apps with their upgrade info, search history, browsing history and
 * feed drafts.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file, and a
     * lower stored version is passed to onUpgrade.
     */
    private static final int VERSION = 1;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // packageName is UNIQUE, so insert fails for a package that already has a row, while
        // replace swaps the old row for the new one.
        db.execSQL("CREATE TABLE app (_id INTEGER PRIMARY KEY AUTOINCREMENT, created INTEGER, apkMd5 TEXT,"
                + " packageName TEXT UNIQUE, appName TEXT, versionName TEXT, versionCode INTEGER, apkLength INTEGER,"
                + " isSystem INTEGER, isExist INTEGER, apkPath TEXT, firstInstallTime INTEGER,"
                + " lastUpdateTime INTEGER, modified INTEGER)");
        db.execSQL("CREATE TABLE upgradeInfo (packageName TEXT PRIMARY KEY, data TEXT)");
        // Column order matters: the search screen reads SELECT * by index.
        db.execSQL("CREATE TABLE searchHistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT,"
                + " created INTEGER, modified INTEGER)");
        // targetId is UNIQUE, so replace keeps at most one history row per target.
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, targetId TEXT UNIQUE, data TEXT,"
                + " dateLine INTEGER)");
        db.execSQL("CREATE TABLE feedDraft (draftKey TEXT PRIMARY KEY, data TEXT, modified INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        // The caller owns the returned cursor and must close it.
        return getReadableDatabase().rawQuery(sql, selectionArgs);
    }

    public long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails, for example on a duplicate unique
        // key.
        return getWritableDatabase().insert(table, null, values);
    }

    public long replace(String table, ContentValues values) {
        // Runs INSERT OR REPLACE: a row that clashes on a unique or primary key is deleted, and
        // the new row is inserted in its place.
        return getWritableDatabase().replace(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }
}
