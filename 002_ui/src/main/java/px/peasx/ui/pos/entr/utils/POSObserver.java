/*
 * Callbacks a bill window implements to bind its labels through a POS_UI and to follow changes to
 * the bill's type, ledger, master and date.
 */
package px.peasx.ui.pos.entr.utils;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;

public interface POSObserver {

    void updateUI(POS_UI pui);

    void onVchTypeChange(InvVoucherType type);

    void onLedgerBalanceChange(double balance, double creditLimit);

    void onMasterUpdate(InvVoucherMaster vch);

    void onLedgerChange(long ledgerId);

    void onDateChange(long millis);

}
