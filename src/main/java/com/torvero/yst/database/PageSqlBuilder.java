/*
 * Builds paged SELECT statements as text for one table, key column set, filter and sort order. The
 * constructor normalizes the filter so it can follow "Where 1=1" and falls back to sorting by the
 * key. buildPageSql records the requested page, looks up the row count once through SqlExecutor,
 * and picks a plain LIMIT query for the first page or a NOT EXISTS query that skips earlier rows
 * for later pages. buildNextPageSql and buildPrevPageSql read currentPage, so they reflect the
 * last page passed to buildPageSql.
 */
package com.torvero.yst.database;

import com.torvero.yst.util.Logger;

public class PageSqlBuilder {
    String tableName;

    String keyColumn;

    /**
     * Sort expression used in every query: the constructor's sql argument, or the key column when
     * that argument is empty.
     */
    public String orderBy;

    public String whereClause;

    public int currentPage = 0;

    public int pageSize = 20;

    public int totalCount = 0;

    public PageSqlBuilder(String tableName, String keyColumn,
            String sqlWhere, String sql, int pageSize) {
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        // isEmpty also treats the literal text "null" as empty, so an order of "null" falls back
        // to the key column.
        if (isEmpty(sql)) {
            this.orderBy = keyColumn;
        } else {
            this.orderBy = sql;
        }
        // The where text must follow "Where 1=1". Empty input becomes "", text already starting
        // with the word "and" (any case) is kept, and "age>3" becomes " and age>3".
        if (sqlWhere == null || sqlWhere.length() == 0) {
            this.whereClause = "";
        } else if (sqlWhere.toLowerCase().matches("(?s)and\\b.*")) {
            this.whereClause = sqlWhere;
        } else {
            this.whereClause = " and " + sqlWhere;
        }
        this.pageSize = pageSize;
        // Missing arguments are only logged; construction still succeeds and the queries will
        // contain the missing values as text.
        checkArguments();

    }

    /**
     * A totalCount of 0 triggers the count query, so for a table whose filter matches no rows the
     * count is run again on every call.
     */
    public String buildPageSql(int pageNo) {
        currentPage = pageNo;

        if (totalCount == 0) {
            queryTotalCount();
        }

        // Pages 0 and 1 both give the first pageSize rows.
        if (pageNo == 0 || pageNo == 1) {
            return buildLimitSql();
        }

        return buildDiffPageSql();
    }

    private void queryTotalCount() {
        String sql = String.format(
                "Select count(1) from %s Where 1=1 %s Order by %s", tableName,
                whereClause, orderBy);

        totalCount = SqlExecutor.getInstance().queryInt(sql);
    }

    private String buildLimitSql() {
        String sqlFormat = "Select * from %s Where 1=1 %s Order by %s limit %s";
        return String.format(sqlFormat, tableName, whereClause, orderBy,
                pageSize);
    }

    /**
     * Selects rows whose key is above the largest key among the first currentPage*pageSize rows;
     * with currentPage 2 and pageSize 20 it takes the maximum over the first 40 rows and returns
     * the next 20, which is page 3 when key order matches orderBy.
     */
    public String buildNextPageSql() {
        String sqlFormat = "Select * from %s  Where %s > "
                + "(select max(%s) from ( Select %s from %s Where 1=1 %s order by %s "
                + " LIMIT %s) as tblTmp)   and 1=1 %s order by %s LIMIT %s";

        return String.format(sqlFormat, tableName, keyColumn, keyColumn, keyColumn, tableName,
                whereClause, orderBy, currentPage * pageSize, whereClause, orderBy, pageSize);
    }

    /**
     * With currentPage 3 and pageSize 20 the inner query takes 20 rows at offset 20, which is page
     * 2, and the outer query returns 20 rows from that page's smallest key upward.
     */
    public String buildPrevPageSql() {
        String sqlFormat = "Select * from %s  Where %s >= "
                + "(select min(%s) from ( Select %s from %s Where 1=1 %s order by %s "
                + " LIMIT %s OFFSET %s) as tblTmp)   and 1=1 %s order by %s LIMIT %s";

        return String.format(sqlFormat, tableName, keyColumn, keyColumn, keyColumn, tableName,
                whereClause, orderBy, pageSize, (currentPage - 2) * pageSize, whereClause, orderBy,
                pageSize);
    }

    /**
     * Returns the filtered rows that do not match any of the first (currentPage-1)*pageSize rows
     * on every key column; page 3 with pageSize 20 gives STARTPAGE 40.
     */
    private String buildDiffPageSql() {

        String keyString = "";
        String sqlTemplate = " SELECT * FROM {TABLE} AS [t0]  WHERE 1=1 {WHERE} And " +
                "NOT (EXISTS(  SELECT NULL AS [EMPTY]         " +
                "FROM ( SELECT {KEY} FROM {TABLE} AS [t1]                " +
                "Where 1=1 {WHERE} order by {ORDER} LIMIT {STARTPAGE}) AS [t2]        " +
                "WHERE 1=1 {WHERE}{KEYJOIN} ))  order by {ORDER}" +
                " LIMIT {PAGESIZE}";

        // Key columns may be separated by commas or semicolons; "a;b" yields " And [t0].[a] =
        // [t2].[a] And [t0].[b] = [t2].[b]".
        String[] keys = keyColumn.replace(",", ";").split(";");
        StringBuilder keyItems = new StringBuilder();
        for (String k : keys) {
            keyItems.append(" And [t0].[" + k + "] = [t2].[" + k + "]");
        }
        keyString = keyItems.toString();

        sqlTemplate = sqlTemplate.replace("{KEYJOIN}", keyString);
        sqlTemplate = sqlTemplate.replace("{KEY}", keyColumn.replace(";", ","));

        sqlTemplate = sqlTemplate.replace("{TABLE}", tableName);
        sqlTemplate = sqlTemplate.replace("{WHERE}", whereClause);
        sqlTemplate = sqlTemplate.replace("{ORDER}", orderBy);
        sqlTemplate = sqlTemplate.replace("{STARTPAGE}",
                (currentPage - 1) * pageSize + "");
        sqlTemplate = sqlTemplate.replace("{PAGESIZE}", pageSize + "");

        return sqlTemplate;
    }

    private void checkArguments() {
        if (isEmpty(tableName) || isEmpty(keyColumn) || isEmpty(orderBy)) {
            Logger.logError("_________________tableName,key,sqlWhere cannot null!");
        }
    }

    private boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
