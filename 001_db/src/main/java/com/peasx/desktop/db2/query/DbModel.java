/*
 * Maps the first row of a query to a cls instance through Result. When no row comes back or the
 * query fails, get builds a fresh default instance instead of returning null.
 */
package com.peasx.desktop.db2.query;

public class DbModel<T> {

    public DbModel(Class<T> cls) {
        this.cls = cls;
    }

    public DbModel<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public DbModel<T> bindParam(Object value) {
        loader.bindParam(value);
        return this;
    }

    public DbModel<T> bindParam(int index, Object value) {
        loader.bindParam(index, value);
        return this;
    }

    // first row, or a default model
    public T get() {
        // Reset so a previous call's row is not returned when this load fails.
        model = null;
        loader.load(rs -> model = new Result<>(cls, rs).build().getModel());
        return model != null ? model : new Result<>(cls).getModel();
    }

    public long getLongValue(int column) {
        return (long) loader.getDoubleValue(column);
    }

    Class<T> cls;
    T model;
    DbLoader loader = new DbLoader();
}
