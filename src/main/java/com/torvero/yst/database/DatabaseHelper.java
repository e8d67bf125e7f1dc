/*
 * Creates the app's single SQLite open helper under the configured database name and, when the
 * database file is first created, runs the whole statement list through
 * SchemaUpdater.createAllTables.
 */
package com.torvero.yst.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvero.yst.config.AppConfig;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    private static DatabaseHelper instance;

    private static final String DB_NAME = AppConfig.DB_NAME;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Only the first caller's context is kept; later calls return that same helper whatever
     * context they pass.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new SchemaUpdater().createAllTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
