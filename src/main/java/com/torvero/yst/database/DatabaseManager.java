/*
 * Holds the one open helper and opens and closes database handles on it; its initialize step also
 * brings the schema up to date. initialize stores the helper and opens and closes the database
 * once, so that a helper creating a new file runs its create callback first, and then it runs the
 * version-gated upgrade. getInstance throws until initialize has set the instance, so any
 * SqlExecutor call made before that fails.
 */
package com.torvero.yst.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.OperationTracker;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private AtomicInteger refCount = new AtomicInteger();

    private static final OperationTracker<String> tracker = new OperationTracker<String>();

    /**
     * The instance is assigned before the open and upgrade steps, which need getInstance to
     * succeed; because it stays set even if a later step throws, a second call does nothing and
     * the failure is only logged.
     */
    public static synchronized void initialize(SQLiteOpenHelper helper) {
        if (null == instance) {
            tracker.begin("db_init");
            try {
                instance = new DatabaseManager();
                DatabaseManager.helper = helper;
                SQLiteDatabase db = getInstance().openDatabase();
                getInstance().closeDatabase(db);

                SchemaUpdater se = new SchemaUpdater();
                se.upgradeTables();

            } catch (Exception e) {
                Logger.logError("initializeInstance(SQLiteOpenHelper..." + e);
            } finally {
                tracker.end("db_init");
            }
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (null == instance) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Returns null when the helper fails to open, so callers get no exception here.
     */
    public synchronized SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        tracker.begin("db");
        try {
            database = helper.getReadableDatabase();
        } catch (Exception e) {
            Logger.logError("openDatabase error:" + e);
        } finally {
            tracker.end("db");
        }
        return database;
    }

    public synchronized void closeDatabase(SQLiteDatabase database) {

        if (database != null) {
            tracker.begin("db");
            try {
                database.close();
            } catch (Exception e) {
                Logger.logError("openDatabase error:" + e);
            } finally {
                tracker.end("db");
            }
        }

    }

}
