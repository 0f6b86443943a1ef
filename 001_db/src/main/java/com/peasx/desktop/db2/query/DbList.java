/*
 * Runs a query and maps every row to a new cls instance through Result. It returns an empty list
 * on no rows or on a failed query, because list is reset before loading.
 */
package com.peasx.desktop.db2.query;

import java.util.ArrayList;

public class DbList<T> {

    public DbList(Class<T> cls) {
        this.cls = cls;
    }

    public DbList<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public DbList<T> bindParam(Object value) {
        loader.bindParam(value);
        return this;
    }

    public ArrayList<T> getAll() {
        list = new ArrayList<>();
        // The mapping happens inside the callback because the ResultSet closes when load returns.
        loader.load(rs -> list = new Result<>(cls, rs).build().getList());
        return list;
    }

    Class<T> cls;
    ArrayList<T> list;
    DbLoader loader = new DbLoader();
}
