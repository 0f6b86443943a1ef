/*
 * Writes a ledger's opening balance as one LEDGER_ACCOUNT line, built as a LedgerAccounts with a
 * fresh AutoIncrement id and passed to DbUpdater.insert, whose row count create returns.
 */
package px.accounts.v3.db.account;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.LedgerAccounts;

public class AcOpener {

    long ledgerId;

    public AcOpener(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    // the opening line of a new ledger, written even when it is 0
    public int create(double debit, double credit) {
        LedgerAccounts ac = new LedgerAccounts();
        ac.setId(AutoIncrement.get().getId());
        ac.setLongdate(System.currentTimeMillis());
        ac.setParticulars("OPENING BALANCE");
        ac.setVoucherType("OPENING");
        ac.setLedgerId(ledgerId);
        ac.setDebit(debit);
        ac.setCredit(credit);
        // Equal sides, 0 and 0 included, are marked Dr.
        ac.setCrDr(credit > debit ? "Cr" : "Dr");
        // Signed as debit less credit: debit 0 and credit 500 store -500 marked "Cr".
        ac.setBalance(debit - credit);
        return new DbUpdater().insert(ac);
    }
}
