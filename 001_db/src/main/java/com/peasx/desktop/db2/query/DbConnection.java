/*
 * Holds a single JDBC connection, opened lazily from the peasx.db.url property; by default this is
 * an embedded Derby database under info/db, created if absent. The connection runs with autocommit
 * on and schema APP selected. get reopens it when it has been closed. update and the query classes
 * prepare statements on it while synchronized on LOCK, and bind fills their parameters by
 * position.
 */
package com.peasx.desktop.db2.query;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

// one shared embedded Derby connection; every use holds LOCK
public final class DbConnection {

    public static final Object LOCK = new Object();

    private static Connection conn;

    public static Connection get() throws SQLException {
        synchronized (LOCK) {
            if (conn == null || conn.isClosed()) {
                conn = DriverManager.getConnection(System.getProperty("peasx.db.url", "jdbc:derby:info/db;create=true"));
                conn.setAutoCommit(true);
                try (Statement st = conn.createStatement()) {
                    // Unqualified table names in every query resolve to APP, the schema DbTables
                    // searches.
                    st.execute("SET SCHEMA APP");
                }
            }
            return conn;
        }
    }

    public static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            Object v = params.get(i);
            if (v == null) {
                // setNull needs a SQL type, so it is read from the statement's parameter metadata;
                // list index i fills JDBC parameter i + 1.
                ps.setNull(i + 1, ps.getParameterMetaData().getParameterType(i + 1));
            } else {
                ps.setObject(i + 1, v);
            }
        }
    }

    // runs an update statement; 0 on error
    public static int update(String sql, List<Object> params) {
        synchronized (LOCK) {
            try (PreparedStatement ps = get().prepareStatement(sql)) {
                bind(ps, params);
                return ps.executeUpdate();
            } catch (SQLException ex) {
                error(ex, sql);
                return 0;
            }
        }
    }

    public static void error(SQLException ex, String sql) {
        System.err.println("SQL error [" + ex.getSQLState() + "] " + ex.getMessage() + " :: " + sql);
    }
}
