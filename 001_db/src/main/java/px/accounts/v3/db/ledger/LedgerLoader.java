/*
 * Loads one ledger row from VIEW_LEDGER_MASTER by id, either as a Ledgers model that also gets its
 * balance from LedgerBalance, or as a raw JSONObject without that step.
 */
package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbJSON;
import com.peasx.desktop.db2.query.DbModel;

import org.json.JSONObject;

import px.accounts.v3.models.Ledgers;

public class LedgerLoader {

    static final String BY_ID = "SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ";

    // the ledger with address and group, its balance as an amount with Dr/Cr
    public Ledgers getLedger(long ledgerId) {
        Ledgers ledger = new DbModel<>(Ledgers.class).setQuery(BY_ID).bindParam(ledgerId).get();
        double balance = new LedgerBalance().getBalance(ledgerId);
        // The model holds the size and crdr the side: a sum of -250 becomes 250 with "Cr", while 0
        // stays "Dr".
        ledger.setBalance(Math.abs(balance));
        ledger.setCrdr(balance < 0 ? "Cr" : "Dr");
        return ledger;
    }

    public JSONObject getJLedger(long ledgerId) {
        return new DbJSON().setQuery(BY_ID).bindParam(ledgerId).get();
    }
}
