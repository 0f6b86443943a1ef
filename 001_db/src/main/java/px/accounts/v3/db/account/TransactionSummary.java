/*
 * Formats a ledger's LedgerBalance total as an amount plus Dr or Cr; call byLedger, which returns
 * this, before getStrBalance.
 */
package px.accounts.v3.db.account;

import java.text.DecimalFormat;

import px.accounts.v3.db.ledger.LedgerBalance;

public class TransactionSummary {

    double balance = 0;

    public TransactionSummary byLedger(long ledgerId) {
        balance = new LedgerBalance().getBalance(ledgerId);
        return this;
    }

    public String getStrBalance() {
        // A balance of -1234.5 prints "1234.50 Cr"; 0, also the value before byLedger, prints
        // "0.00 Dr".
        return new DecimalFormat("0.00").format(Math.abs(balance)) + (balance < 0 ? " Cr" : " Dr");
    }
}
