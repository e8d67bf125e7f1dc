/*
 * Applies the statements from SchemaMigrations and records the version they reach in sysVersion.
 * createAllTables runs on the handle given to the helper's create callback, while upgradeTables
 * goes through SqlExecutor, which needs DatabaseManager initialized. In both, a failing statement
 * is logged and skipped, so later statements still run and the recorded version is still the last
 * key.
 */
package com.torvero.yst.database;

import android.database.sqlite.SQLiteDatabase;

import com.torvero.yst.util.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public class SchemaUpdater {
    SqlExecutor executor = SqlExecutor.getInstance();

    public SchemaUpdater() {

    }

    /**
     * Runs every statement on the passed handle rather than through SqlExecutor, whose open would
     * go back through the helper while it is still inside its create callback.
     */
    public void createAllTables(SQLiteDatabase db) {
        String sql = "";
        logInfo("____1. begin create all table_________");

        int versionNo = 0;
        LinkedHashMap<Integer, String> statements = SchemaMigrations.getStatements();
        for(Map.Entry<Integer,String> entry: statements.entrySet()){
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            versionNo = Integer.parseInt(key.toString());
            sql = value.toString();
            try {
                logInfo(sql);
                db.execSQL(sql);
            } catch (Exception e1) {
                logError(sql);
                logException(e1);
            }
        }


        // Sets versionNo to the last key, 49, on every sysVersion row.
        sql = "Update sysVersion set versionNo=" + versionNo;
        try {
            logInfo(sql);
            db.execSQL(sql);
        } catch (Exception e1) {
            logError(sql);
            logException(e1);
        }
    }

    public void upgradeTables() {
        String sql = "";
        int versionNo = 0, oldVersionNo = 0;
        logInfo("_______2. new table or feilds.________");

        // An empty table yields one row with a NULL maximum, which queryValue turns into "";
        // parseInt then throws, the catch logs it and oldVersionNo stays 0. A missing table makes
        // queryValue return null, which also leaves 0.
        sql = "Select Max(versionNo) From sysVersion";
        try {
            Object rowData = executor.queryValue(sql);
            if (rowData != null) {
                oldVersionNo = Integer.parseInt(rowData.toString());
            }
        } catch (Exception e1) {
            logException(e1);
        }

        LinkedHashMap<Integer, String> statements = SchemaMigrations.getStatements();
        for(Map.Entry<Integer,String> entry: statements.entrySet()){
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            versionNo = Integer.parseInt(key.toString());

            // Strictly greater, so key 0 never reruns here; with a stored 45, keys 46 to 49 run.
            if (versionNo > oldVersionNo) {
                sql = value.toString();
                try {
                    logInfo("____new: " + sql);
                    executor.execSQL(sql);
                } catch (Exception e1) {
                    logError(sql);
                    logException(e1);
                }
            }
        }


        logInfo("__oldVersionNo=" + oldVersionNo);
        updateVersion(versionNo);

    }

    private void updateVersion(int versionNo) {
        String sql = "Update sysVersion set versionNo=" + versionNo;

        try {
            logInfo(sql);
            executor.execSQL(sql);
        } catch (Exception e1) {
            logError(sql);
            logException(e1);
        }
    }

    private void logInfo(String txt) {
        Logger.logDebug(txt);
    }

    private void logError(String txt) {
        Logger.logError(txt);
        System.out.println("_________error:" + txt);
    }

    private void logException(Exception e) {
        Logger.logException(e);
        System.out.println("_________error:" + e.toString());
    }
}
