package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

// Writes a bill to the database: the master on its first item, then every item, the totals and the ledger
public class POSEntry {

    // items come from several threads at once; one lock keeps the first insert and the numbering single
    private static final Object LOCK = new Object();

    POS_Components component;
    POSObserver observer;
    InvVoucher vch;

    public POSEntry(POS_Components component, POSObserver observer) {
        this.component = component;
        this.observer = observer;
    }

    public POSEntry setVoucher(InvVoucher vch) {
        this.vch = vch;
        return this;
    }

    public void addItem() {
        synchronized (LOCK) {
            saveMaster();
            vch.setId(AutoIncrement.get().getId());
            new VchItem_Save(vch).insert();
        }
        updateLedger();
    }

    public void updateItem() {
        synchronized (LOCK) {
            new VchItem_Save(vch).update();
            updateMaster();
        }
        updateLedger();
    }

    public void deleteAll() {
        new VchItem_Save().deleteByMaster(component.getMaster().getId());
    }

    // a bill not stored yet has nothing to update
    public void updateMaster() {
        synchronized (LOCK) {
            if (isStored()) {
                new DbUpdater().update(component.getMaster());
            }
        }
    }

    // only a stored bill has ledger lines
    public void updateLedger() {
        if (component.getLedgerVchType() > 0 && isStored()) {
            new POS_Ledger(component.getMaster()).updateLedger(component.getLedgerVchType());
        }
    }

    public void saveMasterNLedger() {
        synchronized (LOCK) {
            saveMaster();
        }
        updateLedger();
    }

    // inserts the master with the next number of its voucher type, or updates it
    private void saveMaster() {
        InvVoucherMaster master = component.getMaster();
        if (isStored()) {
            new DbUpdater().update(master);
            return;
        }
        if (master.getSlNo() == 0) {
            VchNoUtils no = new VchNoUtils();
            no.loadMaxNum(master.getVchType());
            master.setSlNo(Math.max(no.getNextNum(), component.getInvVoucherType().getStartNum()));
            master.setVchNo(Application.FISCAL_YEAR + "/" + master.getSlNo());
            master.setPrefix(component.getInvVoucherType().getVchPrefix());
        }
        new DbUpdater().insert(master);
        observer.onMasterUpdate(master);
    }

    private boolean isStored() {
        return new DbLoader()
                .setQuery("SELECT COUNT(*) AS TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?")
                .bindParam(component.getMaster().getId())
                .getCount() > 0;
    }
}
