/*
 * Writes point-of-sale voucher changes to the database. Adding, updating or deleting an item each
 * runs on its own new thread, in this order: a POSEntry writes the item, the master view is
 * reloaded, POS_Stock adjusts stock, and the bill sundry is updated when the ledger voucher type
 * is positive. deleteAllItems then reconciles stock for the whole master, and updateAllItems
 * rewrites every listed item. The master and ledger methods run on the calling thread. Each method
 * reads component and observer, so the two-argument constructor is the one to use.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.db.inv.stock.Stock_Reconciler;
import px.peasx.db.db.pos.lezer.Update_BillSundry;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_toDb {

	InvVoucher vch;
	InvVoucherMaster master;
	POS_Components component;
	POSObserver observer;

	public POS_toDb() {
	}

	public POS_toDb(POS_Components component, POSObserver observer) {
		this.component = component;
		this.observer = observer;
		this.master = component.getMaster();
	}

	public void addItem(InvVoucher vch) {
		// Each call starts a thread that is never joined, so two calls made back to back may run
		// their database steps at the same time and in either order.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				long start = System.currentTimeMillis();

				POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
				entry.addItem();
				component.reloadMasterUI();
				new POS_Stock(vch).onAdd();

				// A ledger voucher type of zero or less skips the bill sundry step.
				if (component.getLedgerVchType() > 0) {
					new Update_BillSundry(component.getMaster()).onItemAdd(vch);
				}

				long end = System.currentTimeMillis();
				System.out.println("Time taken: " + (end - start));
			}
		});
		t.start();
	}

	public void updateItem(InvVoucher vch, InvVoucher oldVoucher) {

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				long start = System.currentTimeMillis();

				POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
				entry.updateItem();
				component.reloadMasterUI();
				// The previous state of the item is passed in alongside the new one, because stock
				// adjustment on update is made against the old voucher.
				new POS_Stock(vch).onUpdate(oldVoucher);

				if (component.getLedgerVchType() > 0) {
					new Update_BillSundry(component.getMaster()).onItemUpdate(vch);
				}

				long end = System.currentTimeMillis();
				System.out.println("Time taken: " + (end - start));
			}
		});
		t.start();
	}

	public void deleteItem(InvVoucher vch) {

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				long start = System.currentTimeMillis();

				// A delete is a soft delete: the line is marked inactive and saved through
				// updateItem rather than removed.
				vch.setIsActive("N");

				POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
				entry.updateItem();
				component.reloadMasterUI();
				new POS_Stock(vch).onDelete();

				if (component.getLedgerVchType() > 0) {
					new Update_BillSundry(component.getMaster()).onItemDelete(vch);
				}

				long end = System.currentTimeMillis();
				System.out.println("Time taken: " + (end - start));
			}
		});
		t.start();
	}

	public void deleteAllItems() {

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				long start = System.currentTimeMillis();

				POSEntry entry = new POSEntry(component, observer);
				entry.deleteAll();

				// After every line of the master is deleted, stock is reconciled for all items
				// under that master id at once.
				new Stock_Reconciler().reconcileVoucherItems(component.getMaster().getId());

				long end = System.currentTimeMillis();
				System.out.println("Time taken: " + (end - start));
			}
		});
		t.start();
	}

	public void updateAllItems() {

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				for (InvVoucher i : component.getPosItems().getItemList()) {
					new DbUpdater().update(i);
				}

			}
		});
		t.start();
	}

	public void updateMaster() {

		POSEntry entry = new POSEntry(component, observer);
		entry.updateMaster();
	}

	public void updateMasterNLedger() {

		POSEntry entry = new POSEntry(component, observer);
		entry.updateMaster();
		entry.updateLedger();
	}

	public void saveMasterNLedger() {

		POSEntry entry = new POSEntry(component, observer);
		entry.saveMasterNLedger();

	}

}
