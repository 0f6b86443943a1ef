/*
 * Sends a voucher master to the ledger updater that matches its voucher type, and runs each update
 * on its own new thread, so the caller returns before the ledger write is done. updateLedger takes
 * one of the VCH_TYPE__ codes. Sale, purchase, sale return and purchase return each build their
 * own updater from the stored master and print the elapsed milliseconds. Values that no case
 * matches start no work.
 */
package px.peasx.ui.pos.entr.utils;

import px.peasx.db.db.pos.lezer.Update_Purchase;
import px.peasx.db.db.pos.lezer.Update_PurchaseR;
import px.peasx.db.db.pos.lezer.Update_Sale;
import px.peasx.db.db.pos.lezer.Update_SaleR;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_Ledger {

	public POS_Ledger(InvVoucherMaster mst) {
		this.vchMaster = mst;
	}

	/**
	 * These are the voucher type codes for updateLedger. Its switch matches the literal numbers,
	 * not these names, so any change here has to be made in its cases too.
	 */
	public static final int VCH_TYPE__NOT_APPLICABLE = 0;
	public static final int VCH_TYPE__SALE = 1;
	public static final int VCH_TYPE__PURCHASE = 2;
	public static final int VCH_TYPE__SALE_RETURN = 3;
	public static final int VCH_TYPE__PURCHASE_RETURN = 4;
	public static final int VCH_TYPE__VCH_DEBIT_NOTE = 100;
	public static final int VCH_TYPE__VCH_CREDIT_NOTE = 101;

	/**
	 * Each updater gets this master. The threads read the field when they run, not when they are
	 * started.
	 */
	InvVoucherMaster vchMaster;

	/**
	 * Returns as soon as a thread is started. An exception thrown inside the update goes to that
	 * thread's uncaught-exception handler and never reaches the caller.
	 */
	public void updateLedger(int vchtype) {
		switch (vchtype) {
		case 1:
			Update_OnSale();
			break;
		case 2:
			Update_OnPurchase();
			break;
		case 3:
			Update_OnSaleReturn();
			break;
		case 4:
			Update_OnPurchaseReturn();
			break;
		case 100:
			Update_OnDebitVch();
			break;
		default:
		}
	}

	/**
	 * start is taken inside the new thread, so the printed time covers only the ledger update and
	 * not thread start-up.
	 */
	private synchronized void Update_OnSale() {
		new Thread(() -> {
			long start = System.currentTimeMillis();
			new Update_Sale(vchMaster).UpdateLedger();
			long end = System.currentTimeMillis();
			System.out.println("Time taken in ledger update: " + (end - start));
		}).start();
	}

	private synchronized void Update_OnPurchase() {
		new Thread(() -> {
			long start = System.currentTimeMillis();
			new Update_Purchase(vchMaster).UpdateLedger();
			long end = System.currentTimeMillis();
			System.out.println("Time taken in ledger update: " + (end - start));
		}).start();
	}

	private void Update_OnSaleReturn() {
		new Thread(() -> {
			long start = System.currentTimeMillis();
			new Update_SaleR(vchMaster).UpdateLedger();
			long end = System.currentTimeMillis();
			System.out.println("Time taken in ledger update: " + (end - start));
		}).start();
	}

	private void Update_OnPurchaseReturn() {
		new Thread(() -> {
			long start = System.currentTimeMillis();
			new Update_PurchaseR(vchMaster).UpdateLedger();
			long end = System.currentTimeMillis();
			System.out.println("Time taken in ledger update: " + (end - start));
		}).start();
	}

	private void Update_OnDebitVch() {

	}

}
