package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbLoader;

public class LedgerBalance {

    // debit less credit of the active lines: positive is Dr, negative Cr
    public double getBalance(long ledgerId) {
        return new DbLoader()
                .setQuery("SELECT COALESCE(SUM(DEBIT - CREDIT), 0) FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND IS_ACTIVE = 'Y'")
                .bindParam(ledgerId)
                .getSum();
    }
}
