/*
 * Adds one scanned inventory item to the bill held by a POS_Components. If the item is already
 * listed, its quantity goes up by one and that row is replaced; otherwise a new row with quantity
 * 1 is added. Each time a fresh voucher line is built through POS_InvVoucher from the inventory's
 * price, discount and tax rates, and setInventory must be called first.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;

import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;

public class POS_Counter {

	public POS_Counter(POS_Components components, boolean taxIsInclusive) {
		this.components = components;
		this.taxIsInclusive = taxIsInclusive;
	}

	public POS_Counter setInventory(ViewInventory inventory) {
		this.inventory = inventory;
		return this;
	}

	public synchronized void addItem() {
		int row = components.getPosItems().alreadyAdded(inventory.getItemId());

		if (row > -1) {
			// The new quantity is the billed quantity plus one; for a unit with decimal scale 0
			// the text drops the fraction, so 2.0 becomes "2".
			QNTY = components.getPosItems().getItemList().get(row).getQntyBilledd() + 1.0;
			STR_QNTY = inventory.getUnitDecimalScale() == 0 ? "" + (int) QNTY : "" + QNTY;
			calculate();
			updateItem(row);

		} else {
			QNTY = 1;
			STR_QNTY = "1";
			calculate();
			components.addItem(invVch);

		}

	}

	private void updateItem(int index) {
		components.updateItem(invVch, index);
	}

	private void calculate() {

		invVch = new InvVoucher();

		BigDecimal mrp = new BigDecimal(inventory.getMRP());
		// The price with or without tax follows the components' flag, not the taxIsInclusive value
		// given to the constructor.
		BigDecimal price = components.isInclusiveOfTax() ? new BigDecimal(inventory.getPriceWithTax())
				: new BigDecimal(inventory.getPriceWithoutTax());
		BigDecimal igst = new BigDecimal(inventory.getTaxPercentage());
		BigDecimal cess = new BigDecimal(inventory.getCessPercentage());

		BigDecimal discP = new BigDecimal(inventory.getSaleDisc());
		BigDecimal discA = new BigDecimal("0");
		BigDecimal cashDisc = new BigDecimal(components.getMaster().getCashDiscPercentage());

		POS_InvVoucher posInv = new POS_InvVoucher().setPOS(components).setInv(inventory)
				.setQnty(STR_QNTY, "0", inventory.getUnit()).setPrice(mrp, price, components.isInclusiveOfTax())
				.setDiscPolicy(true, true).setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO).setTaxes(igst, cess);

		posInv.calculate();
		invVch = posInv.getInvVoucher();
		// Counter lines are always booked to godown 1, with no description or packaging quantity.
		invVch.setGodownId(1L);
		invVch.setDescription("");
		invVch.setPkgingQnty(0);
		invVch.setPkgingStrQnty("");

	}

	double QNTY = 1;
	String STR_QNTY = "1";
	double PRICE = 0;
	boolean taxIsInclusive = false;

	ViewInventory inventory;
	InvVoucher invVch;
	POS_Components components;

}
