/*
 * Holds the state of one point-of-sale voucher being edited: the master record, its item list
 * (POS_Items), the table view (POS_UI), the chosen voucher type, godowns and the party ledger.
 * Every item change follows one order: update the in-memory list, refresh the table, recompute
 * master totals from the list, push the master to the UI and observer, then persist through a new
 * POS_toDb. setMaster must be called before the setters that copy values into the master. Ledger
 * balance figures are kept so the observer sees the party balance including the bill being edited.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.godown.Godowns;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;

public class POS_Components {

	public POS_Components(JInternalFrame frame,POSObserver observer) {
		this.frame = frame;
		this.observer = observer;
		posUI = new POS_UI(frame, this);
		posItems = new POS_Items();

	}
	
	public void setMaster(InvVoucherMaster master) {
		this.master = master;
	}

	public InvVoucherMaster getMaster() {
		return master;
	}
	
	public POS_UI getPosUI() {
		return posUI;
	}

	public void setLedgerVchType(int id) {
		LEDGER_VCH_TYPE = id;
	}

	public int getLedgerVchType() {
		return LEDGER_VCH_TYPE;
	}

	/**
	 * Loads the godown list that getGodownId indexes by row; the list stays empty until this runs.
	 */
	public void setGodowns() {
		godowns = Godowns.getList();
	}

	public ArrayList<InvGodown> getGodowns() {
		return godowns;
	}

	public long getGodownId(int row) {
		return godowns.get(row).getId();
	}

	public void setInvVoucherType(int groupId) {
		setInvVoucherType(groupId, 0);
	}

	/**
	 * Picks the type at position index among those VoucherSetup returns for the group, so an index
	 * past the end of that list throws.
	 */
	public void setInvVoucherType(int groupId, int index) {
		ArrayList<InvVoucherType> tList = VoucherSetup.getList(groupId);
		setInvVoucherType(tList.get(index));
	}

	/**
	 * Copies the type's group, name, print name and default ledgers into the master, overwriting
	 * any ledger already set there.
	 */
	public void setInvVoucherType(InvVoucherType invVchType) {
		this.invVchType = invVchType;
		master.setVchGroup(invVchType.getGroupId());
		master.setVchType(invVchType.getVoucherName());
		master.setLedgerId(invVchType.getPartyLedgerId());
		master.setAcLedger(invVchType.getAcLedgerId());
		master.setTaxLedger(invVchType.getTaxLedgerId());
		master.setExtraChargeLedger(invVchType.getExtChargeLedgerId());
		master.setAdjustmentLedger(invVchType.getAdjustmentLedgerId());
		master.setRoundOffLedger(invVchType.getRoundOffLedgerId());
		master.setPrintName(invVchType.getPrintName());
	}

	public InvVoucherType getInvVoucherType() {
		return invVchType;
	}

	public POS_Items getPosItems() {
		return posItems;
	}

	public void setupUI(JTable table) {
		this.item_table = table;
		posUI.setupTable(item_table);
	}

	public void addAll() {
		addAll(posItems.getItemList());
	}

	public void addAll(ArrayList<InvVoucher> list) {
	}

	public void updateAllItems() {

		new POS_toDb(this,observer).updateAllItems();
	}

	public void updateStock(ArrayList<InvVoucher> list) {

	}

	/**
	 * The item is shown and totalled before it is written, so the UI reflects it even while
	 * POS_toDb is still saving.
	 */
	public void addItem(InvVoucher vch) {

		posItems.addItem(vch);
		posUI.AddToTable(vch);
		calculateMaster();
		reloadMasterUI();

		new POS_toDb(this,observer).addItem(vch);

	}

	public void updateItem(InvVoucher vch, int index) {

		// The replaced item is read before the list changes; its id is given to the new item so
		// the database update targets the same row, and the old copy also goes to POS_toDb.
		InvVoucher oldVch = posItems.getVoucher(index);

		vch.setId(oldVch.getId());
		posItems.updateItem(vch, index);

		posUI.updateTable(posItems);

		calculateMaster();
		reloadMasterUI();

		new POS_toDb(this,observer).updateItem(vch, oldVch);

	}

	public void deleteItem(int index) {
		// The item is captured before removal because the list no longer holds it when POS_toDb
		// deletes it.
		InvVoucher oldVch = posItems.getVoucher(index);
		posItems.removeItem(index);
		posUI.updateTable(posItems);
		calculateMaster();
		reloadMasterUI();

		new POS_toDb(this,observer).deleteItem(oldVch);
	}

	/**
	 * updateLedgers picks whether POS_toDb also rewrites ledger entries or only the master row.
	 */
	public void updateMaster(boolean reloadUI, boolean updateLedgers) {
		if (updateLedgers) {
			new POS_toDb(this,observer).updateMasterNLedger();
		} else {
			new POS_toDb(this,observer).updateMaster();
		}
		if (reloadUI) {
			reloadMasterUI();
		}
	}

	/**
	 * Reapplies the master's cash discount percentage to every item, replacing each entry in the
	 * list, then rebuilds totals, master and table.
	 */
	public void calculateAll() {

		System.out.println("tax is inclusive: " + inclusiveOfTax);

		for (int i = 0; i < posItems.getItemCount(); i++) {
			InvVoucher invVch = posItems.getVoucher(i);
			invVch = new POS_InvVoucher().calculateCashDisc(new BigDecimal(master.getCashDiscPercentage()),
					inclusiveOfTax, invVch);
			posItems.getItemList().set(i, invVch);
		}

		posItems.calculateTotal();
		calculateMaster();
		reloadMasterUI();
		posUI.updateTable(posItems);
	}

	public void calculateMaster() {
		master.setItemCount(posItems.getItemCount());
		master.setTotalQnty(posItems.getQntyBilled());
		master.setSumMRP(posItems.getMrpTotal().doubleValue());
		master.setSumBilledAmount(posItems.getBilledAmount().doubleValue());
		master.setSumBilledAmountInclTax(posItems.getBilledAmountInclTax().doubleValue());
		master.setSumTreadDiscount(posItems.getTreadDiscA().doubleValue());
		master.setCashDiscAmount(posItems.getCashDiscA().doubleValue());
		master.setTotalDiscAmount(posItems.getDiscA().doubleValue());
		master.setSumItemTotal(posItems.getItemTotal().doubleValue());
		master.setSumBillSundry(posItems.getBillSundryTotal().doubleValue());
		master.setTaxableValue(posItems.getTaxableAmount().doubleValue());
		master.setTaxAmount(posItems.getTaxAmount().doubleValue());
		master.setTotalAmount(posItems.getTotalAmountInclTax().doubleValue());
		System.out.println("Amount with tax: " + master.getTotalAmount());

		// Grand total is item total plus extra charge minus adjustment, rounded to whole units
		// with HALF_EVEN. Example: 1234.56 + 10 − 5 = 1239.56, grand total 1240, round-off 0.44;
		// from 1240.50 the even neighbour 1240 is chosen, round-off 0.50.
		BigDecimal totalAm = new BigDecimal(master.getTotalAmount());
		BigDecimal adjst = new BigDecimal(master.getAdjustment());
		BigDecimal extChrg = new BigDecimal(master.getExtraCharge());

		BigDecimal tempTotal = totalAm.add(extChrg).subtract(adjst);

		BigDecimal grandTotal = tempTotal.setScale(0, RoundingMode.HALF_EVEN);

		// Whichever way the rounding went, the stored round-off is the positive difference.
		BigDecimal roundOff = grandTotal.compareTo(tempTotal) > 0 ? grandTotal.subtract(tempTotal)
				: tempTotal.subtract(grandTotal);

		master.setRoundOff(roundOff.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
		master.setGrandTotal(grandTotal.doubleValue());
	}

	public void reloadItems() {
		ArrayList<InvVoucher> list = new VchItemLoader().byMasterId(master.getId()).getList();
		posItems.setItemList(list);
		posUI.setMaster(master);
		posUI.updateTable(posItems);
		observer.updateUI(posUI);
	}

	/**
	 * Items are deleted in the database and cleared in memory, so calculateMaster zeroes the
	 * totals before the master is saved as inactive.
	 */
	public void deleteInvoice() {
		new POS_toDb(this,observer).deleteAllItems();
		posItems.removeItems();
		calculateMaster();
		master.setIsActive("N");
		new POS_toDb(this,observer).updateMaster();
	}

	/**
	 * Marking edit mode here means setNextVchNo does nothing from now on.
	 */
	public void reloadMasterUI() {
		// fire observer, update ui
		setIsEditMode(true);
		currentBalance = ledgerBalance + partyTotal();
		posUI.setMaster(master);
		observer.updateUI(posUI);
		observer.onLedgerBalanceChange(currentBalance, creditLImit);
	}

	public void setNextVchNo(JLabel l) {
		if (!isEditMode) {
			posUI.setMaster(master);
			posUI.setNextVchNo(l);
		}

	}

	/**
	 * The stored balance has this bill's party amount taken off, so ledgerBalance excludes the
	 * bill and currentBalance adds it back. Example for a sale (type 1): stored 5000, grand total
	 * 1000 gives ledgerBalance 4000 and currentBalance 5000; if the total later becomes 1200,
	 * reloadMasterUI shows 5200.
	 */
	public void showBalance() {
		ledgerBalance = new LedgerBalance().getBalance(master.getLedgerId());
		ledgerBalance -= partyTotal();
		currentBalance = ledgerBalance + partyTotal();
		observer.onLedgerBalanceChange(currentBalance, creditLImit);
		System.out.println("Ledger Balance: " + ledgerBalance);
		System.out.println("Current Balance: " + currentBalance);

	}

	// the bill on the party's account: credited on a purchase (2) and a sale return (3); none when nothing is posted (0)
	private double partyTotal() {
		return LEDGER_VCH_TYPE == 0 ? 0 : LEDGER_VCH_TYPE == 2 || LEDGER_VCH_TYPE == 3 ? -master.getGrandTotal() : master.getGrandTotal();
	}

	// fields
	int LEDGER_VCH_TYPE = 0;
	boolean isEditMode = false;
	boolean inclusiveOfTax = false;
	boolean loadSalePrice = false;
	boolean counterSale = false;
	double creditLImit = 0, ledgerBalance = 0,currentBalance = 0;

	BigDecimal ONE_HUNDRED = new BigDecimal("100");

	POS_UI posUI;
	POS_Items posItems;
	InvVoucherType invVchType;
	POSObserver observer;

	ArrayList<InvGodown> godowns = new ArrayList<InvGodown>();

	JInternalFrame frame;
	JTable item_table;
	InvVoucherMaster master;

	Ledgers ledger = new Ledgers();

	public Ledgers getLedger() {
		return ledger;
	}

	/**
	 * Fills the master's party fields from the ledger; supply is interstate ("Y") when the
	 * ledger's state differs from the company's state ignoring case, and GST-registered ("Y") when
	 * its GSTN is not empty.
	 */
	public void setLedger(Ledgers ledger) {
		this.ledger = ledger;
		master.setLedgerId(ledger.getId());
		master.setLedgerName(ledger.getLedgerName());
		master.setName(ledger.getLedgerName());
		master.setAddress(ledger.getAddress());
		master.setPhoneNo(ledger.getPhoneNo());
		master.setBuyerGSTN(ledger.getGstn());

		String isInterState = Application.getCompany().getState().toLowerCase().equals(ledger.getState().toLowerCase())
				? "N"
				: "Y";
		String isRegistered = ledger.getGstn().isEmpty() ? "N" : "Y";

		master.setIsInterstate(isInterState);
		master.setIsGSTRegistered(isRegistered);
	}

	public boolean isEditMode() {
		return isEditMode;
	}

	public void setIsEditMode(boolean isEditMode) {
		this.isEditMode = isEditMode;
	}

	public boolean isInclusiveOfTax() {
		return inclusiveOfTax;
	}

	/**
	 * The master stores the flag as "YES" or "NO".
	 */
	public void setInclusiveOfTax(boolean inclusiveOfTax) {
		this.inclusiveOfTax = inclusiveOfTax;
		master.setIsInclusiveOfTax(inclusiveOfTax ? "YES" : "NO");
	}

	public boolean isLoadSalePrice() {
		return loadSalePrice;
	}

	public void setLoadSalePrice(boolean loadSalePrice) {
		this.loadSalePrice = loadSalePrice;
	}

	public boolean isCounterSale() {
		return counterSale;
	}

	public void setCounterSale(boolean counterSale) {
		this.counterSale = counterSale;
	}

}
