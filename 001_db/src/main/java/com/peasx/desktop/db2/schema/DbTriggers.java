/*
 * Creates or drops three AFTER row triggers on one table of schema APP, named LOG_I_, LOG_U_ and
 * LOG_D_ plus the table name. Each trigger inserts a DB_LOG row with the affected row's ID (the
 * new row for insert and update, the old row for delete), the operation code, an empty LOG_VAL and
 * the time from PX_NOW. Status and saved-local are set to 1 and saved-server to 0, so LogLoader
 * picks these rows up for sending. create does not drop first, so an existing trigger must be
 * dropped before re-creating.
 */
package com.peasx.desktop.db2.schema;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.log.LogKeys;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

// row triggers writing one DB_LOG row (table, row ID, operation) per inserted, updated or deleted row
public class DbTriggers implements LogKeys {

    public DbTriggers(String tableName) {
        this.tableName = tableName;
    }

    public void drop() {
        for (String op : OPS) {
            String name = name(op);
            // The check matches the trigger name in SYS.SYSTRIGGERS regardless of schema.
            if (count("SELECT COUNT(*) AS TOTAL FROM SYS.SYSTRIGGERS WHERE TRIGGERNAME = ?", name) > 0) {
                new DbUpdater().runQuery("DROP TRIGGER APP." + name);
            }
        }
    }

    // company, fiscal year and user are fixed into the trigger when it is created
    public void create() {
        // PX_NOW is a Java function mapped to System.currentTimeMillis, created once and checked
        // by its alias name.
        if (count("SELECT COUNT(*) AS TOTAL FROM SYS.SYSALIASES WHERE ALIAS = ?", "PX_NOW") == 0) {
            new DbUpdater().runQuery("CREATE FUNCTION APP.PX_NOW() RETURNS BIGINT LANGUAGE JAVA PARAMETER STYLE JAVA "
                    + "NO SQL EXTERNAL NAME 'java.lang.System.currentTimeMillis'");
        }
        // Apostrophes are doubled because the year is placed inside a SQL string literal.
        String fy = Application.FISCAL_YEAR.replace("'", "''");
        for (int i = 0; i < OPS.length; i++) {
            new DbUpdater().runQuery("CREATE TRIGGER APP." + name(OPS[i])
                    + " AFTER " + OPS[i] + " ON APP." + tableName
                    + (OPS[i].equals("DELETE") ? " REFERENCING OLD AS R" : " REFERENCING NEW AS R")
                    + " FOR EACH ROW INSERT INTO APP.DB_LOG "
                    + "(COMPANY_ID, FYEAR, GEN_ID, TABLE_NAME, LOG_KEY, LOG_VAL, CREATE_ON, CREATE_BY, STATUS, SAVED_LOCAL, SAVED_SERVER) "
                    + "VALUES (" + Application.COMPANY_ID + ", '" + fy + "', R.ID, '" + tableName + "', " + KEYS[i]
                    + ", '', APP.PX_NOW(), " + Application.PEASX_USER_ID + ", 1, 1, 0)");
        }
    }

    private String name(String op) {
        // For example, name("UPDATE") on table STOCK gives LOG_U_STOCK.
        return "LOG_" + op.charAt(0) + "_" + tableName;
    }

    private int count(String sql, String name) {
        return new DbLoader().setQuery(sql).bindParam(name).getCount();
    }

    private static final String[] OPS = {"INSERT", "UPDATE", "DELETE"};
    /**
     * Matched to OPS by index, so each trigger writes its own operation code.
     */
    private static final int[] KEYS = {INSERT, UPDATE, DELETE};

    String tableName;
}
