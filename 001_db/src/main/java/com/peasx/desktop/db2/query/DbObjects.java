/*
 * Builds SELECT * FROM the @Table name of cls, adds an AND-joined WHERE of each bound "column =
 * ?", and returns the first match through DbModel. Column names are concatenated and values are
 * bound. For example, bindParam("ID", 5).bindParam("STATE", "X") gives ... WHERE ID = ? AND STATE
 * = ?.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Table;

// SELECT * FROM the model's table, filtered by the bound columns
public class DbObjects<T> {

    public DbObjects(Class<T> cls) {
        this.cls = cls;
        this.model = new DbModel<>(cls);
    }

    public DbObjects<T> bindParam(String column, Object value) {
        where.append(where.length() == 0 ? " WHERE " : " AND ").append(column).append(" = ?");
        model.bindParam(value);
        return this;
    }

    public T getModel() {
        // With no bound columns this selects the whole table and returns its first row.
        return model.setQuery("SELECT * FROM " + cls.getAnnotation(Table.class).tableName() + where).get();
    }

    public T loadById(long id) {
        return bindParam(DbUpdater.identity(cls).getAnnotation(Fields.class).column(), id).getModel();
    }

    Class<T> cls;
    StringBuilder where = new StringBuilder();
    DbModel<T> model;
}
