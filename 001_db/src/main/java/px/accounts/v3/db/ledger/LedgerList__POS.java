package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.Ledgers;

public class LedgerList__POS {

    public Ledgers LoadDataById(long ledgerId) {
        return new LedgerLoader().getLedger(ledgerId);
    }

    // ledgers a bill can be made to: cash and the sundry debtors and creditors
    public ArrayList<Ledgers> search(String name) {
        return new DbList<>(Ledgers.class)
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE (ID = 1 OR LEDGER_GROUP IN (25, 26)) AND LEDGER_NAME LIKE ? ORDER BY LEDGER_NAME FETCH FIRST 100 ROWS ONLY")
                .bindParam("%" + name.toUpperCase() + "%")
                .getAll();
    }
}
