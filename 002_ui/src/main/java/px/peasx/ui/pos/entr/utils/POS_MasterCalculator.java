/*
 * Recomputes every line of the voucher held by the POS components, then the voucher totals. Each
 * line gets a fresh item calculator. It is fed the line's price (the tax-inclusive price when the
 * voucher is tax-inclusive, otherwise the plain price), quantities, discount and tax rates, and
 * its results are copied back onto the line. The item totals and then the master are recomputed
 * only after every line is done, so those totals use the new line amounts.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;

import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_MasterCalculator {

	POS_Components pos;
	InvVoucherMaster master;
	POS_ItemCalculator itemCalculator;
	/**
	 * This decides which of the line's two prices feeds the calculator.
	 */
	boolean inclusiveOfTax;

	/**
	 * The tax-inclusive flag is copied here. If the flag changes on the components later, a new
	 * calculator is needed to see it.
	 */
	public POS_MasterCalculator(POS_Components pos) {
		this.pos = pos;
		this.master = pos.getMaster();
		this.inclusiveOfTax = pos.isInclusiveOfTax();
	}

	public void calculateAll() {

		System.out.println("tax is inclusive: " + inclusiveOfTax);

		for (int i = 0; i < pos.getPosItems().getItemCount(); i++) {
			// The line is changed in place and then set back at index i, so the item list keeps
			// its row order.
			InvVoucher inv = pos.getPosItems().getVoucher(i);
			// Create object
			itemCalculator = new POS_ItemCalculator(inclusiveOfTax);
			// pass data
			itemCalculator.setInputPrice(inclusiveOfTax ? new BigDecimal(inv.getPriceInclTax()) : new BigDecimal(inv.getPrice()));
			itemCalculator.setQntyB(new BigDecimal(inv.getQntyStrBilled()));
			itemCalculator.setQntyS(new BigDecimal(inv.getQntyStrShipped()));
			itemCalculator.setQntyU(new BigDecimal(inv.getQntyStrUnbilled()));
			itemCalculator.setItemDisPercentage(new BigDecimal(inv.getTreadDiscPercent()));
			// The cash discount rate comes from the master, so every line gets the same
			// percentage.
			itemCalculator.setCashDiscP(new BigDecimal(master.getCashDiscPercentage()));
			itemCalculator.setTaxPercentage(new BigDecimal(inv.getTaxPercentage()));
			itemCalculator.setCessPercentage(new BigDecimal(inv.getCessPercentage()));

			// calculate
			itemCalculator.calculate();

			// set data (back)
			inv.setCashDiscPercent(itemCalculator.getCashDiscP().doubleValue());
			// The results are stored back as doubles, so BigDecimal precision ends at this point.
			inv.setCashDiscAmount(itemCalculator.getCashDisc().doubleValue());
			inv.setTaxAmount(itemCalculator.getTaxAmount().doubleValue());
			inv.setCessAmount(itemCalculator.getCessAmount().doubleValue());
			inv.setTotalTax(itemCalculator.getTotalTaxAmount().doubleValue());
			inv.setTotalAmount(itemCalculator.getTotalAmount().doubleValue());
			inv.setTotalAmountExclTax(itemCalculator.getTotalAmountExclTax().doubleValue());
			inv.setTotalAmountInclTax(itemCalculator.getTotalAmountInclTax().doubleValue());

			// set to table
			pos.getPosItems().getItemList().set(i, inv);
		}

		// calculate items total
		pos.getPosItems().calculateTotal();

		// calculate master
		pos.calculateMaster();
	}

}
