/*
 * Runs a query through a DbLoader and turns each result row into a JSONObject keyed by column
 * label. SQL NULL is stored as JSONObject.NULL, because org.json's put with null would drop the
 * key. get returns the first row, or an empty object when there are no rows or the query fails.
 */
package com.peasx.desktop.db2.query;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONObject;

// rows as JSON objects keyed by column label
public class DbJSON {

    public DbJSON setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public DbJSON bindParam(Object value) {
        loader.bindParam(value);
        return this;
    }

    public JSONObject get() {
        JSONArray all = getAll();
        // All rows are read even though only the first is kept.
        return all.isEmpty() ? new JSONObject() : all.getJSONObject(0);
    }

    public JSONArray getAll() {
        JSONArray arr = new JSONArray();
        loader.load(rs -> read(rs, arr));
        return arr;
    }

    private void read(ResultSet rs, JSONArray arr) {
        try {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                JSONObject row = new JSONObject();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    row.put(md.getColumnLabel(i), v == null ? JSONObject.NULL : v);
                }
                arr.put(row);
            }
        } catch (SQLException ex) {
            // Rows read before the error stay in the array.
            DbConnection.error(ex, "DbJSON");
        }
    }

    DbLoader loader = new DbLoader();
}
