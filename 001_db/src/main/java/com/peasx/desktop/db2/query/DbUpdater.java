/*
 * Writes rows through DbConnection.update, with every value bound as a parameter. The model
 * methods read a class by reflection: @Table gives the table, each @Fields field gives a column
 * and its value, and the @Identity field gives the key. save runs a row count and then update or
 * insert, all under DbConnection.LOCK. The setQuery, bindParam and execute calls build one
 * hand-written statement on the instance and collect its parameters in call order.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DbUpdater {

    /**
     * Column names, ? marks and values are filled in the same loop, so the nth name, mark and
     * value line up; fields mapped to ID and NAME give INSERT INTO T (ID, NAME) VALUES (?, ?).
     */
    public int insert(Object model) {
        LinkedHashMap<String, Field> cols = columns(model.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        ArrayList<Object> vals = new ArrayList<>();
        for (Map.Entry<String, Field> e : cols.entrySet()) {
            names.append(names.length() > 0 ? ", " : "").append(e.getKey());
            marks.append(marks.length() > 0 ? ", " : "").append("?");
            vals.add(get(e.getValue(), model));
        }
        String sql = "INSERT INTO " + table(model) + " (" + names + ") VALUES (" + marks + ")";
        return DbConnection.update(sql, vals);
    }

    public int update(Object model) {
        LinkedHashMap<String, Field> cols = columns(model.getClass());
        // The identity field is left out of SET, and its value is bound last to match the WHERE
        // key.
        Field id = identity(model.getClass());
        StringBuilder sets = new StringBuilder();
        ArrayList<Object> vals = new ArrayList<>();
        for (Map.Entry<String, Field> e : cols.entrySet()) {
            if (!e.getValue().equals(id)) {
                sets.append(sets.length() > 0 ? ", " : "").append(e.getKey()).append(" = ?");
                vals.add(get(e.getValue(), model));
            }
        }
        vals.add(get(id, model));
        String sql = "UPDATE " + table(model) + " SET " + sets + " WHERE " + id.getAnnotation(Fields.class).column() + " = ?";
        return DbConnection.update(sql, vals);
    }

    // update when the identity exists, else insert
    public int save(Object model) {
        // The count and the write that follows run under one lock, so other code holding
        // DbConnection.LOCK cannot write this key between them; the result is whatever update or
        // insert returns.
        synchronized (DbConnection.LOCK) {
            Field id = identity(model.getClass());
            int found = new DbLoader()
                    .setQuery("SELECT COUNT(*) AS TOTAL FROM " + table(model) + " WHERE " + id.getAnnotation(Fields.class).column() + " = ?")
                    .bindParam(get(id, model))
                    .getCount();
            return found > 0 ? update(model) : insert(model);
        }
    }

    /**
     * Keys become column names in the maps' iteration order; columns {QTY=5} with where {ID=9}
     * give UPDATE T SET QTY = ? WHERE ID = ? with values [5, 9]. An empty where map adds no WHERE
     * clause.
     */
    public int update(String table, Map<?, ?> columns, Map<?, ?> where) {
        StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
        ArrayList<Object> vals = new ArrayList<>();
        String sep = "";
        for (Map.Entry<?, ?> e : columns.entrySet()) {
            sql.append(sep).append(e.getKey()).append(" = ?");
            vals.add(e.getValue());
            sep = ", ";
        }
        // The first where entry gets WHERE, and each later one gets AND.
        sep = " WHERE ";
        for (Map.Entry<?, ?> e : where.entrySet()) {
            sql.append(sep).append(e.getKey()).append(" = ?");
            vals.add(e.getValue());
            sep = " AND ";
        }
        return DbConnection.update(sql.toString(), vals);
    }

    /**
     * Runs fixed SQL with no parameters; an SQLException goes to DbConnection.error and the call
     * returns 0.
     */
    public int runQuery(String sql) {
        synchronized (DbConnection.LOCK) {
            try (Statement st = DbConnection.get().createStatement()) {
                return st.executeUpdate(sql);
            } catch (SQLException ex) {
                DbConnection.error(ex, sql);
                return 0;
            }
        }
    }

    public DbUpdater setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * Parameters bind to the query's ? marks in call order and stay on the instance after execute.
     */
    public DbUpdater bindParam(Object value) {
        params.add(value);
        return this;
    }

    public int execute() {
        return DbConnection.update(query, params);
    }

    static String table(Object model) {
        return model.getClass().getAnnotation(Table.class).tableName();
    }

    // @Fields columns in declaration order; a column mapped twice keeps the later field
    static LinkedHashMap<String, Field> columns(Class<?> cls) {
        LinkedHashMap<String, Field> cols = new LinkedHashMap<>();
        for (Field f : cls.getDeclaredFields()) {
            Fields a = f.getAnnotation(Fields.class);
            if (a != null) {
                // setAccessible lets get read private fields.
                f.setAccessible(true);
                cols.put(a.column(), f);
            }
        }
        return cols;
    }

    static Field identity(Class<?> cls) {
        for (Field f : cls.getDeclaredFields()) {
            if (f.isAnnotationPresent(Identity.class)) {
                f.setAccessible(true);
                return f;
            }
        }
        throw new IllegalStateException("No @Identity field in " + cls.getName());
    }

    /**
     * An access failure is rethrown unchecked, so callers declare nothing.
     */
    static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    String query = "";
    ArrayList<Object> params = new ArrayList<>();
}
