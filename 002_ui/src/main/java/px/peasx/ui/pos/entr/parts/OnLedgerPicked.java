/*
 * Callback through which a picked ledger is handed to its receiver.
 */
package px.peasx.ui.pos.entr.parts;

import px.accounts.v3.models.Ledgers;

public interface OnLedgerPicked {

    //UI + Internal Data
    void process(Ledgers ledger);
    
}
