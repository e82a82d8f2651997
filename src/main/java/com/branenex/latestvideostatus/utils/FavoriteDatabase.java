/*
 * Stores favourite quotes in an SQLite table with id, text and flag columns, all of type text.
 * Each method opens the database, runs one count, insert or delete, and closes it again through
 * try-with-resources.
 */
package com.branenex.latestvideostatus.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Favourite quotes, one row per quote id.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "favorites";

    public FavoriteDatabase(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id has no key or unique constraint, so adding the same id twice stores two rows;
        // getFavoriteCount then returns 2, and removeFavorite deletes both.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT, text TEXT, flag TEXT)");
    }

    /**
     * The version is fixed at 1 in the constructor, so this method is never reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getFavoriteCount(String id) {
        try (SQLiteDatabase db = getReadableDatabase()) {
            // Counts the rows that match the id, so a result greater than 0 means the quote is a
            // favourite.
            return (int) DatabaseUtils.queryNumEntries(db, TABLE, "id = ?", new String[]{id});
        }
    }

    public boolean addFavorite(String text, String flag, String id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("text", text);
        values.put("flag", flag);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // insert returns -1 when it fails, so true means a row was added.
            return db.insert(TABLE, null, values) != -1;
        }
    }

    public boolean removeFavorite(String id) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            return db.delete(TABLE, "id = ?", new String[]{id}) > 0;
        }
    }
}
