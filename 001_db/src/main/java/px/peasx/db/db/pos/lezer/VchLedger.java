/*
 * Turns a voucher master into signed ledger lines. A subclass fixes side, UpdateLedger posts six
 * lines, and post maps each signed amount to a LedgerAccounts row that carries the voucher header,
 * then saves it. UpdateLedger and Update_BillSundry's item posting both hold the static LOCK.
 */
package px.peasx.db.db.pos.lezer;

import com.peasx.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.LedgerAccounts;
import px.peasx.db.models.pos.InvVoucherMaster;

// posts an inventory voucher to its ledgers, rewriting the lines kept in the master's ACID_* ids
abstract class VchLedger {

    static final Object LOCK = new Object();

    InvVoucherMaster master;
    int side;

    // side 1: the party is debited (sale, purchase return); -1: the party is credited
    VchLedger(InvVoucherMaster master, int side) {
        this.master = master;
        this.side = side;
    }

    public void UpdateLedger() {
        synchronized (LOCK) {
            // Sale example, side 1: total amount 1180, extra charge 50, adjustment 30 and grand
            // total 1200 give total 1200 and a round-off of 0. The six amounts add up to side ×
            // (taxable value − sum of item totals).
            double total = master.getTotalAmount() + master.getExtraCharge() - master.getAdjustment();
            post(master.getAcidParty(), master.getLedgerId(), side * master.getGrandTotal(), true);
            post(master.getAcidAccount(), master.getAcLedger(), -side * master.getSumItemTotal(), true);
            post(master.getAcidTax(), master.getTaxLedger(), -side * (master.getTotalAmount() - master.getTaxableValue()), true);
            post(master.getAcidExtCharge(), master.getExtraChargeLedger(), -side * master.getExtraCharge(), true);
            post(master.getAcidAdjustment(), master.getAdjustmentLedger(), side * master.getAdjustment(), true);
            post(master.getAcidRoff(), master.getRoundOffLedger(), -side * (master.getGrandTotal() - total), true);
            if (!master.getIsActive().equals("Y")) {
                // Bill-sundry lines are keyed by the voucher item ids, so an inactive master also
                // switches those lines off.
                new DbUpdater().runQuery("UPDATE LEDGER_ACCOUNT SET IS_ACTIVE = 'N' WHERE ID IN "
                        + "(SELECT ID FROM INV_VOUCHER_ITEM WHERE MASTER_ID = " + master.getId() + ")");
            }
        }
    }

    // one line, upserted by its id; a positive amount is a debit
    void post(long id, long ledgerId, double amount, boolean active) {
        // Only a zero ledger id skips the save; the line with this id is switched off instead.
        if (ledgerId == 0) {
            new DbUpdater().runQuery("UPDATE LEDGER_ACCOUNT SET IS_ACTIVE = 'N' WHERE ID = " + id);
            return;
        }
        LedgerAccounts ac = new LedgerAccounts();
        ac.setId(id);
        ac.setSlNo(master.getSlNo());
        ac.setLongdate(master.getLongDate());
        ac.setVoucherType(master.getVchType());
        ac.setVoucherGroup(master.getVchGroup());
        ac.setVoucherNo(master.getVchNo());
        ac.setLedgerId(ledgerId);
        // An amount of 250 gives debit 250, credit 0 and Dr; -250 gives debit 0, credit 250 and
        // Cr; 0 gives both zero and Dr.
        ac.setDebit(Math.max(amount, 0));
        ac.setCredit(Math.max(-amount, 0));
        ac.setCrDr(amount < 0 ? "Cr" : "Dr");
        ac.setBalance(amount);
        ac.setIsActive(active && master.getIsActive().equals("Y") ? "Y" : "N");
        new DbUpdater().save(ac);
    }
}
