/*
 * Builds ledger lists from VIEW_LEDGER_MASTER sorted by LEDGER_NAME: a query method sets the query
 * on the shared DbList and get() runs it, so one must be called before get().
 */
package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.Ledgers;

public class LedgerList {

    /**
     * Shared by all methods, so each query call replaces the one set before it.
     */
    DbList<Ledgers> db = new DbList<>(Ledgers.class);

    public LedgerList getByGroup(long groupId) {
        db.setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? ORDER BY LEDGER_NAME").bindParam(groupId);
        return this;
    }

    // sundry debtors (26) and creditors (25)
    public LedgerList getDebtorNCreditor() {
        db.setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP IN (25, 26) ORDER BY LEDGER_NAME");
        return this;
    }

    public ArrayList<Ledgers> get() {
        return db.getAll();
    }
}
