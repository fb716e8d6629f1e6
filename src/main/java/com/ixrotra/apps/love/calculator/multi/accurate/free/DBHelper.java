/*
 * Stores one percentage for each ordered (name, partner) pair in a single SQLite table, so a pair
 * scored once reads back the same value. SQLiteOpenHelper creates the table on first open.
 * createDataBase and openDataBase both just open a writable connection, and get_percentage and
 * add_name each take their own connection from the helper. A lookup for a pair never stored
 * returns 0, and storing a pair again replaces its old percentage instead of adding a row.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Keeps each pair's score, so the same pair always gets the same percentage.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "love.db";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key makes each (name, partner) unique, and order matters: (Ann,
        // Bob) and (Bob, Ann) are separate rows.
        db.execSQL("CREATE TABLE pairs (name TEXT NOT NULL, partner TEXT NOT NULL, percentage INTEGER NOT NULL, PRIMARY KEY (name, partner))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDataBase() throws IOException {
        getWritableDatabase();
    }

    public void openDataBase() throws SQLException {
        getWritableDatabase();
    }

    /**
     * The stored percentage for the pair, or 0 when the pair has none.
     */
    public int get_percentage(String name, String partner) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT percentage FROM pairs WHERE name = ? AND partner = ?",
                new String[]{name, partner});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void add_name(String name, String partner, int percentage) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("partner", partner);
        values.put("percentage", percentage);
        // CONFLICT_REPLACE removes the row with the same key before inserting, so add_name("Ann",
        // "Bob", 3) over a stored 72 leaves only 3.
        getWritableDatabase().insertWithOnConflict("pairs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
