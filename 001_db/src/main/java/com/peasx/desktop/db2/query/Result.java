/*
 * Maps rows of a JDBC ResultSet onto new instances of cls by reflection. build collects public
 * one-argument @Column methods and declared @Fields fields, keyed by upper-cased column name. For
 * each row it matches column labels case-insensitively and converts each value to the receiving
 * type. getList builds on first use, and getModel gives the first mapped instance or a new default
 * one.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class Result<T> {

    public Result(Class<T> cls) {
        this.cls = cls;
    }

    public Result(Class<T> cls, ResultSet rs) {
        this.cls = cls;
        this.rs = rs;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    // maps every row: @Column setters first, @Fields fields for labels no setter takes
    public Result<T> build() {
        list = new ArrayList<>();
        HashMap<String, ArrayList<Method>> setters = new HashMap<>();
        for (Method m : cls.getMethods()) {
            Column c = m.getAnnotation(Column.class);
            if (c != null && m.getParameterCount() == 1) {
                // Several setters may share one column and all of them are called. Upper-casing
                // lets a label like company_name match COMPANY_NAME.
                setters.computeIfAbsent(c.name().toUpperCase(), k -> new ArrayList<>()).add(m);
            }
        }
        HashMap<String, Field> fields = new HashMap<>();
        for (Field f : cls.getDeclaredFields()) {
            Fields a = f.getAnnotation(Fields.class);
            // A field is used only when no setter claims its column, so no column is written
            // twice. putIfAbsent keeps the first field returned for a repeated name.
            if (a != null && !setters.containsKey(a.column().toUpperCase())) {
                // Needed because mapped fields are usually private.
                f.setAccessible(true);
                fields.putIfAbsent(a.column().toUpperCase(), f);
            }
        }
        try {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                T model = newModel();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String label = md.getColumnLabel(i).toUpperCase();
                    try {
                        for (Method m : setters.getOrDefault(label, new ArrayList<>())) {
                            Object v = value(rs, i, m.getParameterTypes()[0]);
                            // A NULL column leaves the model's initial value; a NULL ADDRESS keeps
                            // Company.address as "".
                            if (v != null) {
                                m.invoke(model, v);
                            }
                        }
                        Field f = fields.get(label);
                        if (f != null) {
                            Object v = value(rs, i, f.getType());
                            if (v != null) {
                                f.set(model, v);
                            }
                        }
                    } catch (Exception ex) {
                        // A failing column is printed and skipped, and the row is still added with
                        // its other columns.
                        System.err.println("Result: " + cls.getSimpleName() + "." + label + " " + ex);
                    }
                }
                list.add(model);
            }
        } catch (SQLException ex) {
            // Reading stops at the error, and rows mapped so far stay in list.
            DbConnection.error(ex, "Result<" + cls.getSimpleName() + ">");
        }
        return this;
    }

    // converts by the receiving type; null keeps the model default
    static Object value(ResultSet rs, int i, Class<?> type) throws SQLException {
        // Checked first because getLong, getInt and getDouble return 0 for NULL.
        if (rs.getObject(i) == null) {
            return null;
        }
        if (type == long.class || type == Long.class) {
            return rs.getLong(i);
        }
        if (type == int.class || type == Integer.class) {
            return rs.getInt(i);
        }
        if (type == double.class || type == Double.class) {
            return rs.getDouble(i);
        }
        if (type == String.class) {
            return rs.getString(i);
        }
        // Other types get the driver's object. If it does not fit the setter or field, the write
        // throws and build catches it for that column.
        return rs.getObject(i);
    }

    T newModel() {
        try {
            // setAccessible allows non-public no-argument constructors. A class without one throws
            // IllegalStateException, which build does not catch.
            java.lang.reflect.Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("No default constructor: " + cls.getName(), ex);
        }
    }

    public ArrayList<T> getList() {
        // The list is built once. A Result made without a ResultSet stays empty, so its getModel
        // gives the default instance that DbModel falls back to.
        if (list == null) {
            list = new ArrayList<>();
            if (rs != null) {
                build();
            }
        }
        return list;
    }

    public T getModel() {
        ArrayList<T> l = getList();
        return l.isEmpty() ? newModel() : l.get(0);
    }

    Class<T> cls;
    ResultSet rs;
    ArrayList<T> list;
}
