/*
 * Writes one DB_LOG entry received from the server into the local table it names. A DELETE entry
 * removes the row by GEN_ID; any other entry updates the row from the JSON in LOG_VAL if it
 * exists, or inserts it with that ID. The local triggers log this write again, so save holds the
 * connection lock across the write. It then marks every DB_LOG row created meanwhile as already on
 * the server, so the change is not sent back.
 */
package com.peasx.desktop.db2.log;

import com.peasx.desktop.db2.query.DbConnection;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// applies a change pulled from the server (LOG_VAL = the row as JSON) to the local table
public class LogToDb implements LogKeys {

    public LogToDb(LogModel lm) {
        this.lm = lm;
    }

    public int save() {
        // The table name is concatenated into SQL, so anything other than letters, digits and
        // underscores returns 0 and writes nothing.
        if (!lm.getTableName().matches(NAME)) {
            return 0;
        }
        synchronized (DbConnection.LOCK) {
            // Highest log ID before the write, or 0 on an empty log because MAX gives NULL and
            // getDouble reads that as 0. Rows above it are the ones the triggers add during apply.
            // Holding LOCK keeps other threads that take it from writing in between.
            long before = (long) new DbLoader().setQuery("SELECT MAX(ID) FROM DB_LOG").getDoubleValue(1);
            int rows = apply();
            // the triggers logged this change again; it came from the server, so mark it as already there
            new DbUpdater().setQuery("UPDATE DB_LOG SET SAVED_SERVER = 1, LOG_VAL = ? WHERE ID > ?")
                    .bindParam(lm.getLogVal())
                    .bindParam(before)
                    .execute();
            return rows;
        }
    }

    private int apply() {
        String table = lm.getTableName();
        // A DELETE entry returns 1 whether or not a row existed.
        if (lm.getLogKey() == DELETE) {
            new DbUpdater().setQuery("DELETE FROM " + table + " WHERE ID = ?").bindParam(lm.getGenId()).execute();
            return 1;
        }
        JSONObject row;
        try {
            row = new JSONObject(lm.getLogVal());
        } catch (JSONException ex) {
            System.err.println("LogToDb: bad LOG_VAL for " + table + " " + lm.getGenId() + ": " + ex.getMessage());
            return 0;
        }
        // The ID comes from GEN_ID, so the JSON copy is dropped. A row holding only ID leaves
        // nothing to write and counts as done.
        row.remove("ID");
        if (row.isEmpty()) {
            return 1;
        }
        HashMap<String, Object> cols = new HashMap<>();
        for (String key : row.keySet()) {
            // One unsafe column name rejects the whole entry with 0 before anything is written.
            if (!key.matches(NAME)) {
                return 0;
            }
            // JSONObject.NULL becomes Java null, so the column is written as SQL NULL.
            cols.put(key, row.isNull(key) ? null : row.get(key));
        }
        int found = new DbLoader().setQuery("SELECT COUNT(*) AS TOTAL FROM " + table + " WHERE ID = ?")
                .bindParam(lm.getGenId()).getCount();
        if (found > 0) {
            HashMap<String, Object> where = new HashMap<>();
            where.put("ID", lm.getGenId());
            return new DbUpdater().update(table, cols, where);
        }
        // The ID is bound first, then the values in cols.values() order. keySet() of the same
        // unchanged HashMap iterates in the matching order, so names and placeholders line up. For
        // example, {NAME, QTY} gives INSERT INTO T (ID, NAME, QTY) VALUES (?, ?, ?).
        DbUpdater insert = new DbUpdater().bindParam(lm.getGenId());
        StringBuilder marks = new StringBuilder("?");
        for (Object v : cols.values()) {
            insert.bindParam(v);
            marks.append(", ?");
        }
        return insert.setQuery("INSERT INTO " + table + " (ID, " + String.join(", ", cols.keySet()) + ") VALUES (" + marks + ")")
                .execute();
    }

    private static final String NAME = "[A-Za-z0-9_]+";

    LogModel lm;
}
