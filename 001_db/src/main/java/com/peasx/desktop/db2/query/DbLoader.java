/*
 * Holds a query and its positional parameters and runs it on the shared connection under
 * DbConnection.LOCK. The open ResultSet goes to an OnLoad callback, which must finish reading
 * before load returns. Errors are printed, not thrown. getDoubleValue and its wrappers read one
 * column of the first row and give 0 when there is no row, the value is NULL, or the query fails.
 */
package com.peasx.desktop.db2.query;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DbLoader {

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * The index is 1-based and gaps fill with null; bindParam(3, x) on an empty list gives [null,
     * null, x].
     */
    public DbLoader bindParam(int index, Object value) {
        while (params.size() < index) {
            params.add(null);
        }
        params.set(index - 1, value);
        return this;
    }

    public DbLoader bindParam(Object value) {
        params.add(value);
        return this;
    }

    public void load(OnLoad onLoad) {
        synchronized (DbConnection.LOCK) {
            try (PreparedStatement ps = DbConnection.get().prepareStatement(query)) {
                DbConnection.bind(ps, params);
                try (ResultSet rs = ps.executeQuery()) {
                    onLoad.result(rs);
                }
            } catch (SQLException ex) {
                DbConnection.error(ex, query);
            }
        }
    }

    public int getCount() {
        return (int) getDoubleValue(1);
    }

    public double getSum() {
        return getDoubleValue(1);
    }

    public double getDoubleValue(int column) {
        // The result lives in a field because the lambda cannot assign a local; resetting it keeps
        // an earlier call's value out.
        value = 0;
        load(rs -> {
            try {
                if (rs.next()) {
                    value = rs.getDouble(column);
                }
            } catch (SQLException ex) {
                DbConnection.error(ex, query);
            }
        });
        return value;
    }

    String query = "";
    ArrayList<Object> params = new ArrayList<>();
    double value;
}
