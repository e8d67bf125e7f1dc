/*
 * Runs SQL against the shared database, taking a handle from DatabaseManager for each call and
 * closing it in a finally block before returning. Writes run inside a transaction and pass their
 * exceptions to the caller. Queries catch errors, log them and return null, an empty list or
 * false. The remaining helpers read typed values from cursors or maps, substituting empty strings
 * or zeros for missing columns. Every database method is synchronized on the one shared instance,
 * so calls through it run one at a time.
 */
package com.torvero.yst.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvero.yst.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SqlExecutor {
    private static SqlExecutor instance;

    private SqlExecutor() {

    }

    /**
     * Creates the single instance on first use; every caller shares it.
     */
    public synchronized static SqlExecutor getInstance() {
        if (null == instance) {
            synchronized (SqlExecutor.class) {
                if (null == instance) {
                    instance = new SqlExecutor();
                }
            }
        }
        return instance;
    }

    public synchronized SQLiteDatabase getDatabase() {
        return DatabaseManager.getInstance().openDatabase();
    }

    public synchronized void closeDatabase(SQLiteDatabase database) {
        DatabaseManager.getInstance().closeDatabase(database);
    }

    /**
     * If the statement throws, setTransactionSuccessful is skipped, so endTransaction rolls the
     * change back before the exception reaches the caller. A null handle from a failed open makes
     * beginTransaction throw NullPointerException, outside the try.
     */
    public synchronized void execSQL(String sql) throws Exception {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();

        try {
            logDebug("   >>>" + sql);
            database.execSQL(sql);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeDatabase(database);
        }
    }

    public synchronized void execSQLWithArgs(String sql, Object[] bindArgs) throws Exception {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();

        try {
            // Only statements whose text begins with update, insert or delete, in any case, go to
            // the info log; "UPDATE t" does, while " update t" with a leading space or a null sql
            // goes to debug.
            if (sql != null && (sql.toLowerCase().startsWith("update") || sql.toLowerCase().startsWith("insert") || sql.toLowerCase().startsWith("delete"))) {
                logSql("   >>>" + sql);
            } else {
                logDebug("   >>>" + sql);
            }

            database.execSQL(sql, bindArgs);
            database.setTransactionSuccessful();


            // Arguments are logged only after the statement succeeded; {1, "a"} is written as ",
            // 1, a".
            if (bindArgs != null) {
                StringBuilder argsBuidler = new StringBuilder();
                for(Object s :bindArgs ){
                    argsBuidler.append(", "+s);
                }
                logDebug("      "+argsBuidler);
            }
        } finally {
            database.endTransaction();
            closeDatabase(database);
        }
    }


    /**
     * Reads only the first column of the first row through getStringByIndex, and a NULL there
     * comes back as null and is turned into "" below; for example Max over an empty table returns
     * "".
     */
    public synchronized Object queryValueWithArgs(String sql, String[] selectionArgs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Object value = null;
        boolean hasRows = false;

        try {
            database = getDatabase();
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    value = getStringByIndex(cursor, 0);
                }
                hasRows = true;
            }

        } catch (Exception e) {

            logError("_" + sql + "," + e.getMessage());
            logException(e);
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
                // Runs in finally, so the handle is closed on both success and failure; errors
                // from closing are printed, not rethrown.
                closeDatabase(database);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // an empty result or a failed query gives null, a found row never does
        if (hasRows) {
            if (value == null) {
                value = "";
            }
            logDebug("getValue()=" + value);
        }

        return value;
    }

    public synchronized Object queryValue(String sql) {
        return queryValueWithArgs(sql, null);
    }

    public synchronized ArrayList<HashMap<String, String>> queryList(String sql) {
        return queryListWithArgs(sql, null);
    }

    /**
     * Each row becomes a map from column name to its string value, with NULL columns giving null;
     * result columns sharing a name leave only the last one's value. Returns an empty list, never
     * null, when the query fails or finds no rows.
     */
    public synchronized ArrayList<HashMap<String, String>> queryListWithArgs(String sql, String[] selectionArgs) {
        HashMap<String, String> map;
        Cursor cursor = null;

        logDebug("  querySqlToList>>>" + sql);
        ArrayList<HashMap<String, String>> listMap = new ArrayList<>();
        SQLiteDatabase database = null;

        try {
            database = getDatabase();
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    map = new HashMap<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        map.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    listMap.add(map);
                }
            }
        } catch (Exception e) {
            logError("_" + sql + "," + e.getMessage());
            logException(e);
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
                closeDatabase(database);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return listMap;
    }


    public synchronized boolean exists(String sql) {
        return existsWithArgs(sql, null);
    }

    /**
     * True when the cursor has at least one row; a failing query returns false. The return inside
     * the catch still runs the finally, so the handle is closed on that path too.
     */
    public synchronized boolean existsWithArgs(String sql, String[] selectionArgs) {
        boolean ret = false;
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase();
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor == null) {
                logDebug("not exists()=" + ret);
                return ret;
            }
            ret = cursor.getCount() > 0 ? true : false;
            logDebug("__count=" + cursor.getCount());

        } catch (Exception e) {
            logError("_" + sql + "," + e.getMessage());
            logException(e);
            return false;
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
                closeDatabase(database);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        logDebug("exists()=" + ret);
        return ret;
    }

    /**
     * Matches the key case-insensitively, so {"Name"="x"} looked up with "name" gives "x". Returns
     * null only for a null map or key, and "" when the key is absent or its value is null.
     */
    public String getMapValue(HashMap<String, String> map, String keyName) {
        String value = null;
        if (map == null || keyName == null) {
            return value;
        }
        value = "";
        for(Map.Entry<String,String> entry: map.entrySet()){
            if (entry.getKey() != null&& entry.getKey().toString().equalsIgnoreCase(keyName)) {
                value = entry.getValue() == null ? "" : entry.getValue().toString();
                break;
            }
        }

        return value;
    }

    /**
     * A null or "" result gives 0, so no row and a NULL value both read as 0; text such as "1.5"
     * makes parseInt throw NumberFormatException to the caller.
     */
    public synchronized int queryInt(String sql) {
        Object obj = queryValue(sql);
        int i = 0;
        if (obj != null && !"".equals(obj.toString())) {
            i = Integer.parseInt(obj.toString());
        }
        return i;
    }

    public synchronized int queryIntWithArgs(String sql, String[] selectionArgs) {
        Object obj = queryValueWithArgs(sql, selectionArgs);
        int i = 0;
        if (obj != null && !"".equals(obj.toString())) {
            i = Integer.parseInt(obj.toString());
        }
        return i;
    }


    /**
     * Valid indexes run from 0 to getColumnCount() - 1; a null cursor or an index outside that
     * range gives "", while a NULL column value comes back as null from getString.
     */
    public String getStringByIndex(Cursor cursor, int columnIndex) {
        String returnValue = "";

        if (cursor == null) {

        } else if (columnIndex < 0) {
            logError("columnIndex < 0 error!");
        } else if (columnIndex >= cursor.getColumnCount()) {
            logError("columnIndex cannot more than result.getColumnCount()!");
        } else {
            returnValue = cursor.getString(columnIndex);
        }

        return returnValue;
    }

    /**
     * getColumnIndex returns -1 for a name not in the result, which is logged and gives "".
     */
    public String getStringByName(Cursor cursor, String columnName) {
        int columnIndex = 0;
        String returnValue = "";

        if (cursor == null) {

        } else {
            columnIndex = cursor.getColumnIndex(columnName);
            if (columnIndex < 0) {
                logError(columnName + " not exists!");
            } else {
                returnValue = cursor.getString(columnIndex);
            }
        }
        return returnValue;
    }

    /**
     * Same range checks as getStringByIndex, with 0 as the fallback value.
     */
    public int getIntByIndex(Cursor cursor, int columnIndex) {
        int returnValue = 0;

        if (cursor == null) {

        } else if (columnIndex < 0) {
            logError("columnIndex < 0 error!");
        } else if (columnIndex >= cursor.getColumnCount()) {
            logError("columnIndex cannot more than result.getColumnCount()!");
        } else {
            returnValue = cursor.getInt(columnIndex);
        }
        return returnValue;
    }

    /**
     * An absent column name is logged and gives 0.
     */
    public int getIntByName(Cursor cursor, String columnName) {
        int columnIndex = 0;
        int returnValue = 0;

        if (cursor == null) {

        } else {
            columnIndex = cursor.getColumnIndex(columnName);
            if (columnIndex < 0) {
                logError(columnName + ": columnIndex < 0 error!");
            } else {
                returnValue = cursor.getInt(columnIndex);
            }
        }
        return returnValue;
    }

    /**
     * Falls back to 0 for a null cursor or an out-of-range index.
     */
    public double getDoubleByIndex(Cursor cursor, int columnIndex) {
        double returnValue = 0;

        if (cursor == null) {

        } else if (columnIndex < 0) {
            logError("columnIndex < 0 error!");
        } else if (columnIndex >= cursor.getColumnCount()) {
            logError("columnIndex cannot more than result.getColumnCount()!");
        } else {
            returnValue = cursor.getDouble(columnIndex);
        }
        return returnValue;
    }

    public double getDoubleByName(Cursor cursor, String columnName) {
        int columnIndex = 0;
        double returnValue = 0;

        if (cursor == null) {

        } else {
            columnIndex = cursor.getColumnIndex(columnName);
            if (columnIndex < 0) {
                logError(columnName + ": columnIndex < 0 error!");
            } else {
                returnValue = cursor.getDouble(columnIndex);
            }
        }
        return returnValue;
    }

    /**
     * Appends a comma after every element, including the last: {"a","b"} gives "a,b,", and null or
     * empty input gives "".
     */
    public String joinArray(String[] inputs) {
        String result = "";
        if (inputs == null || inputs.length == 0) {
            return result;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < inputs.length; i++) {
            builder.append(inputs[i]);
            builder.append(",");
        }
        result = builder.toString();
        return result;
    }

    /**
     * Trims before comparing, so "  " counts as blank.
     */
    public boolean isBlank(String input) {
        boolean ret = false;
        if (input == null || "".equals(input.trim())) {
            ret = true;
        }
        return ret;
    }


    private void logDebug(String txt) {
        Logger.logDebug(txt);
    }
    private void logSql(String txt) {
        Logger.logInfo(txt);
    }

    private void logError(String txt) {
        Logger.logError(txt);
    }

    private void logException(Exception e) {
        Logger.logException(e);
    }
}
