/*
 * Lists every STATUTORY_MASTER row as a Statutory in ID order; call all() to set the query, then
 * get() to run it.
 */
package px.accounts.v3.db.tax;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.Statutory;

public class TaxList {

    DbList<Statutory> db = new DbList<>(Statutory.class);

    public TaxList all() {
        db.setQuery("SELECT * FROM STATUTORY_MASTER ORDER BY ID");
        return this;
    }

    public ArrayList<Statutory> get() {
        return db.getAll();
    }
}
