/*
 * Inserts a new ledger into LEDGER_MASTER and, only if that insert reports rows, an ADDRESS_BOOK
 * row copied from the same Ledgers object; create returns the ledger insert's count alone.
 */
package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.LedgerAddress;
import px.accounts.v3.models.Ledgers;

public class LedgerSave {

    Ledgers ledger;

    public LedgerSave(Ledgers ledger) {
        this.ledger = ledger;
    }

    // the LEDGER_MASTER row and its one ADDRESS_BOOK row
    public int create() {
        int rows = new DbUpdater().insert(ledger);
        if (rows > 0) {
            LedgerAddress addr = new LedgerAddress();
            addr.setId(AutoIncrement.get().getId());
            // The ledger's id must be set before create, because the address row links to it
            // through LEDGER_ID.
            addr.setLedgerId(ledger.getId());
            addr.setAddress(ledger.getAddress());
            addr.setCity(ledger.getCity());
            addr.setState(ledger.getState());
            addr.setStateCode(ledger.getStateCode());
            addr.setZip(ledger.getZip());
            addr.setPhoneNo(ledger.getPhoneNo());
            addr.setEmail(ledger.getEmail());
            addr.setGstn(ledger.getGstn());
            addr.setGstRegType(ledger.getGstRegType());
            // panItNo, salesTaxNo and cstNo are not copied, so the address keeps "" for them; this
            // insert's row count does not reach the caller.
            new DbUpdater().insert(addr);
        }
        return rows;
    }
}
