/*
 * Creates or extends tables and views in schema APP from Java definitions. createTable reads a
 * @Table interface whose constant fields carry @DataType: each constant's value is a column name
 * and the annotation gives its SQL type. If metadata reports no columns for the table, one CREATE
 * TABLE lists them all. Otherwise each missing column is added with ALTER TABLE, and existing
 * columns are never dropped or retyped. All of this holds DbConnection.LOCK, so the checks and the
 * DDL do not interleave with other threads taking it.
 */
package com.peasx.desktop.db2.schema;

import com.peasx.desktop.db2.query.DbConnection;
import com.peasx.desktop.db2.query.DbUpdater;

import java.lang.reflect.Field;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbTables {

    // CREATE TABLE from a T__ interface; an existing table only gets its missing columns
    public void createTable(Class<?> tableInterface) {
        String table = tableInterface.getAnnotation(Table.class).tableName();
        synchronized (DbConnection.LOCK) {
            // An empty column list is read as "table absent"; a metadata error also yields an
            // empty list.
            List<String> existing = columns(table);
            StringBuilder sql = new StringBuilder();
            for (Field f : tableInterface.getDeclaredFields()) {
                DataType type = f.getAnnotation(DataType.class);
                if (type == null) {
                    continue;
                }
                // Reads the static constant's value, so a constant NAME = "ITEM_NAME" creates
                // column ITEM_NAME.
                String column = constant(f);
                if (existing.isEmpty()) {
                    sql.append(sql.length() > 0 ? ", " : "").append(column).append(" ").append(type.type());
                } else if (!existing.contains(column.toUpperCase())) {
                    new DbUpdater().runQuery("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type.type());
                }
            }
            if (existing.isEmpty()) {
                new DbUpdater().runQuery("CREATE TABLE " + table + " (" + sql + ")");
            }
        }
    }

    // runs the CREATE VIEW statement when the view does not exist yet
    public void CreateTable(String viewName, String createViewSql) {
        synchronized (DbConnection.LOCK) {
            // Upper-cased to match how Derby stores unquoted names.
            if (list(viewName.toUpperCase(), "VIEW").isEmpty()) {
                new DbUpdater().runQuery(createViewSql);
            }
        }
    }

    // base tables of schema APP
    public List<String> getTableList() {
        return list("%", "TABLE");
    }

    private List<String> list(String pattern, String type) {
        List<String> names = new ArrayList<>();
        synchronized (DbConnection.LOCK) {
            try {
                DatabaseMetaData md = DbConnection.get().getMetaData();
                // The schema is fixed to APP, the one DbConnection selects.
                try (ResultSet rs = md.getTables(null, "APP", escape(md, pattern), new String[]{type})) {
                    while (rs.next()) {
                        names.add(rs.getString("TABLE_NAME"));
                    }
                }
            } catch (SQLException ex) {
                DbConnection.error(ex, "list " + type + " " + pattern);
            }
        }
        return names;
    }

    private List<String> columns(String table) {
        List<String> names = new ArrayList<>();
        synchronized (DbConnection.LOCK) {
            try {
                DatabaseMetaData md = DbConnection.get().getMetaData();
                try (ResultSet rs = md.getColumns(null, "APP", escape(md, table.toUpperCase()), "%")) {
                    while (rs.next()) {
                        names.add(rs.getString("COLUMN_NAME"));
                    }
                }
            } catch (SQLException ex) {
                DbConnection.error(ex, "columns " + table);
            }
        }
        return names;
    }

    private static String escape(DatabaseMetaData md, String name) throws SQLException {
        // In metadata patterns "_" matches any one character, so it is prefixed with the driver's
        // escape string to match literally. "%" alone passes through to match every name.
        return name.equals("%") ? name : name.replace("_", md.getSearchStringEscape() + "_");
    }

    private static String constant(Field f) {
        try {
            return String.valueOf(f.get(null));
        } catch (IllegalAccessException ex) {
            // If the constant cannot be read, the field's own name becomes the column.
            return f.getName();
        }
    }
}
