/*
 * Computes one point-of-sale inventory voucher line from quantities, prices, discounts and tax
 * rates, and copies the results into an InvVoucher. Callers set inputs through chained setters and
 * then call calculate(), which derives tax-inclusive and tax-exclusive unit prices, applies the
 * trade discount, applies the cash discount on top of it, works out per-unit tax and cess, and
 * multiplies by quantity for the line totals. getInvVoucher then builds a new voucher from the
 * POS_Components master, the ViewInventory item and every computed field. calculateCashDisc
 * instead reloads the inputs from an existing voucher, sets a new cash discount percentage,
 * recalculates and writes the results back into that same voucher. All intermediate values are
 * instance fields shared by these methods, so a voucher always reflects whichever calculation ran
 * last on this instance.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.math.BigDecimal;

import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;

/**
 * Holds the state for a single line. The setters must run before calculate(). setPOS and setInv
 * must also be called before getInvVoucher, because it dereferences both without a null check.
 */
public class POS_InvVoucher {

    /**
     * Item and batch source; it is read only by getInvVoucher.
     */
    ViewInventory inv;
    /**
     * Source of the voucher header (master id, date, ledger, voucher number and type); it is read
     * only by getInvVoucher.
     */
    POS_Components pos;

    /**
     * Returns this so the setters can be chained.
     */
    public POS_InvVoucher setInv(ViewInventory v) {
        this.inv = v;
        return this;
    }

    public POS_InvVoucher setPOS(POS_Components pos) {
        this.pos = pos;
        return this;
    }

    /**
     * Blank inputs become "0", so an empty unbilled box counts as zero. Null input throws on
     * isEmpty, and non-numeric text makes the BigDecimal constructor throw NumberFormatException.
     * Example: billed "2", unbilled "0.5" gives qntyS 2.5 and qntyStrS "2.5".
     */
    public POS_InvVoucher setQnty(String billedQnty, String unbillQnty, String unit) {
        this.qntyStrB = billedQnty.isEmpty() ? "0" : billedQnty;
        this.qntyStrU = unbillQnty.isEmpty() ? "0" : unbillQnty;
        this.qntyB = new BigDecimal(qntyStrB);
        this.qntyU = new BigDecimal(qntyStrU);
        this.qntyS = qntyB.add(qntyU);
        this.qntyStrS = String.valueOf(qntyS);
        this.inputUnit = unit;
        return this;
    }

    /**
     * The inclusiveOfTax flag decides how calculate() reads price: as already containing tax, or
     * as the taxable base. mrp plays no part in the discount or tax steps. It is only multiplied
     * into mrpTotal and copied to the voucher.
     */
    public POS_InvVoucher setPrice(BigDecimal mrp, BigDecimal price, boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
        this.mrp = mrp;
        this.price = price;
        return this;
    }

    /**
     * When a flag is true, the percentage passed to setDiscounts drives that discount and its
     * amount is recomputed. When it is false, the amount drives and the percentage is recomputed.
     */
    public POS_InvVoucher setDiscPolicy(boolean treadDiscInP, boolean cashDiscInP) {
        this.isTreadDiscInP = treadDiscInP;
        this.isCashDiscInP = cashDiscInP;
        return this;
    }

    /**
     * Both the percentage and the amount are stored. discount() overwrites whichever one the
     * matching policy flag marks as derived.
     */
    public POS_InvVoucher setDiscounts(BigDecimal treadDiscP, BigDecimal treadDiscA, BigDecimal cashDiscP, BigDecimal cashDiscA) {
        this.itemDiscP = treadDiscP;
        this.itemDiscA = treadDiscA;
        this.cashDiscP = cashDiscP;
        this.cashDiscA = cashDiscA;
        return this;
    }

    /**
     * Both rates must be non-null, or add throws. totalTaxP is the combined rate used only to
     * convert between inclusive and exclusive prices. Tax and cess amounts are computed separately
     * from their own rates.
     */
    public POS_InvVoucher setTaxes(BigDecimal taxP, BigDecimal cessP) {
        this.taxPercentage = taxP;
        this.cessPercentage = cessP;
        this.totalTaxP = taxPercentage.add(cessPercentage);
        return this;
    }

    /**
     * The order is fixed. discount() needs both price variants set here, tax() needs
     * discPriceExclTax from discount(), and totals() uses everything before it.
     */
    public void calculate() {

        // Whichever price was entered is kept as is, and the other variant is derived from it with
        // totalTaxP through Calculator.
        if (inclusiveOfTax) {
            priceInclTax = price;
            priceExclTax = Calculator.getTaxableA(totalTaxP, priceInclTax);
        } else {
            priceExclTax = price;
            priceInclTax = Calculator.getTaxedA(totalTaxP, priceExclTax);
        }

        discount();

        tax();

        totals();
    }

    /**
     * The trade discount is taken from price, whichever basis it uses. The cash discount is taken
     * from the trade-discounted price, so the two compound. Example: price 100, trade amount 10,
     * cash amount 9 give treadDiscPrice 90 and discountedPrice 81.
     */
    private void discount() {

        // Tread Discount
        if (isTreadDiscInP) {
            itemDiscA = Calculator.getDiscA(itemDiscP, price);
        } else {
            itemDiscP = Calculator.getDiscP(itemDiscA, price);
        }

        // The percentage, not the entered amount, is applied to the inclusive and exclusive
        // prices. The discount on each basis then stays in proportion to that basis.
        itemDiscAIncl = Calculator.getDiscA(itemDiscP, priceInclTax);
        itemDiscAExcl = Calculator.getDiscA(itemDiscP, priceExclTax);

        treadDiscPrice = price.subtract(itemDiscA);
        treadDiscPriceInclTax = priceInclTax.subtract(itemDiscAIncl);
        treadDiscPriceExclTax = priceExclTax.subtract(itemDiscAExcl);

        // The cash discount uses treadDiscPrice as its base, so a cash percentage applies to the
        // price after the trade discount, not to the original price.
        if (isCashDiscInP) {
            cashDiscA = Calculator.getDiscA(cashDiscP, treadDiscPrice);
        } else {
            cashDiscP = Calculator.getDiscP(cashDiscA, treadDiscPrice);
        }
        // The cash percentage is again applied to each basis's trade-discounted price, which keeps
        // the inclusive and exclusive chains parallel.
        cashDiscAIncl = Calculator.getDiscA(cashDiscP, treadDiscPriceInclTax);
        cashDiscAExcl = Calculator.getDiscA(cashDiscP, treadDiscPriceExclTax);

        // Discount Price
        discountedPrice = treadDiscPrice.subtract(cashDiscA);
        discPriceInclTax = treadDiscPriceInclTax.subtract(cashDiscAIncl);
        discPriceExclTax = treadDiscPriceExclTax.subtract(cashDiscAExcl);
    }

    /**
     * Both amounts are per unit and are taken on the fully discounted exclusive price. totals()
     * scales them by the billed quantity.
     */
    private void tax() {
        taxAmount = Calculator.getTaxA(taxPercentage, discPriceExclTax);
        cessAmount = Calculator.getTaxA(cessPercentage, discPriceExclTax);
    }

    /**
     * Rebuilds the inputs from the voucher's stored values, applies discP as the new cash discount
     * percentage, and writes every derived field back into the same vch, which is also returned.
     * The quantity strings, unit, and the pos and inv references are left untouched.
     */
    public InvVoucher calculateCashDisc(BigDecimal discP, boolean taxInclusive, InvVoucher vch) {

        this.qntyB = new BigDecimal(vch.getQntyBilledd());
        this.qntyU = new BigDecimal(vch.getQntyUnbilled());
        this.qntyS = qntyB.add(qntyU);

        this.inclusiveOfTax = taxInclusive;
        this.mrp = new BigDecimal(vch.getMrp());
        this.price = new BigDecimal(vch.getPrice());
        // Both price variants are loaded here, but calculate() sets them again from price and
        // inclusiveOfTax.
        this.priceInclTax = new BigDecimal(vch.getPriceInclTax());
        this.priceExclTax = new BigDecimal(vch.getPriceExclTax());

        // Only the exact string "Y" selects a percentage-driven trade discount. Any other value
        // makes the stored trade amount drive it, and a null flag throws.
        this.isTreadDiscInP = vch.getIsTreadDiscInP().equals("Y");
        this.itemDiscP = new BigDecimal(vch.getTreadDiscPercent());
        this.itemDiscA = new BigDecimal(vch.getTreadDiscAmount());

        // A percentage-driven cash discount is forced, so discP decides the cash discount and the
        // old cash amount is replaced by the recomputed one.
        this.isCashDiscInP = true;
        this.cashDiscP = discP;

        this.taxPercentage = new BigDecimal(vch.getTaxPercentage());
        this.cessPercentage = new BigDecimal(vch.getCessPercentage());

        this.totalTaxP = taxPercentage.add(cessPercentage);

        calculate();

        // Copies back every calculated and recalculated field, including the trade discount values
        // that discount() may have re-derived.
        vch.setQntyBilledd(qntyB.doubleValue());
        vch.setQntyShipped(qntyS.doubleValue());
        vch.setQntyUnbilled(qntyU.doubleValue());
        vch.setMrp(mrp.doubleValue());

        vch.setPrice(price.doubleValue());
        vch.setPriceInclTax(priceInclTax.doubleValue());
        vch.setPriceExclTax(priceExclTax.doubleValue());

        vch.setTreadDiscPercent(itemDiscP.doubleValue());
        vch.setTreadDiscAmount(itemDiscA.doubleValue());

        vch.setCashDiscPercent(cashDiscP.doubleValue());
        vch.setCashDiscAmount(cashDiscA.doubleValue());

        vch.setTreadDiscPrice(treadDiscPrice.doubleValue());
        vch.setTreadDiscPriceInclTax(treadDiscPriceInclTax.doubleValue());
        vch.setTreadDiscPriceExclTax(treadDiscPriceExclTax.doubleValue());

        vch.setDiscountedPrice(discountedPrice.doubleValue());
        vch.setDiscPriceInclTax(discPriceInclTax.doubleValue());
        vch.setDiscPriceExclTax(discPriceExclTax.doubleValue());

        vch.setTaxPercentage(taxPercentage.doubleValue());
        vch.setCessPercentage(cessPercentage.doubleValue());
        vch.setTaxAmount(taxAmount.doubleValue());
        vch.setCessAmount(cessAmount.doubleValue());

        vch.setMrpTotal(mrpTotal.doubleValue());
        vch.setBilledAmount(billedAmount.doubleValue());
        vch.setShippedAmount(shippedAmount.doubleValue());
        vch.setUnbilledAmount(unbilledAmount.doubleValue());

        vch.setBilledAmountExclTax(billedAmountExclTax.doubleValue());
        vch.setShippedAmountExclTax(shippedAmountExclTax.doubleValue());
        vch.setUnbilledAmountExclTax(unbilledAmountExclTax.doubleValue());

        vch.setTotalTreadDisc(totalTreadDisc.doubleValue());
        vch.setTotalTreadDiscInclTax(totalTreadDiscIncl.doubleValue());
        vch.setTotalTreadDiscExclTax(totalTreadDiscExcl.doubleValue());

        vch.setTotalCashDisc(totalCashDisc.doubleValue());
        vch.setTotalCashDiscInclTax(totalCashDiscIncl.doubleValue());
        vch.setTotalCashDiscExclTax(totalCashDiscExcl.doubleValue());

        vch.setTotalDiscAmount(totalDisc.doubleValue());
        vch.setTotalDiscAmountInclTax(totalDiscIncl.doubleValue());
        vch.setTotalDiscAmountExclTax(totalDiscExcl.doubleValue());

        vch.setItemTotal(itemTotal.doubleValue());
        vch.setItemTotalInclTax(itemTotalInclTax.doubleValue());
        vch.setItemTotalExclTax(itemTotalExclTax.doubleValue());

        vch.setTotalTaxAmount(totalTaxAmount.doubleValue());
        vch.setTotalCessAmount(totalCessAmount.doubleValue());
        vch.setTotalTax(totalTax.doubleValue());

        vch.setTotalAmount(totalAmount.doubleValue());
        vch.setTotalAmountInclTax(totalAmountInclTax.doubleValue());
        vch.setTotalAmountExclTax(totalAmountExclTax.doubleValue());

        return vch;
    }

    /**
     * Every per-unit value is multiplied by the billed quantity, except the shipped and unbilled
     * gross amounts, which use qntyS and qntyU.
     */
    private void totals() {
        mrpTotal = mrp.multiply(qntyB);
        // These gross amounts use the undiscounted price. Example: priceInclTax 50, qntyB 2, qntyU
        // 1 give billed 100, shipped 150 and unbilled 50.
        billedAmount = priceInclTax.multiply(qntyB);
        shippedAmount = priceInclTax.multiply(qntyS);
        unbilledAmount = priceInclTax.multiply(qntyU);

        billedAmountExclTax = priceExclTax.multiply(qntyB);
        shippedAmountExclTax = priceExclTax.multiply(qntyS);
        unbilledAmountExclTax = priceExclTax.multiply(qntyU);

        // Discount totals count only billed units, so unbilled units never carry a discount.
        totalTreadDisc = itemDiscA.multiply(qntyB);
        totalTreadDiscIncl = itemDiscAIncl.multiply(qntyB);
        totalTreadDiscExcl = itemDiscAExcl.multiply(qntyB);

        totalCashDisc = cashDiscA.multiply(qntyB);
        totalCashDiscIncl = cashDiscAIncl.multiply(qntyB);
        totalCashDiscExcl = cashDiscAExcl.multiply(qntyB);

        totalDisc = totalTreadDisc.add(totalCashDisc);
        totalDiscIncl = totalTreadDiscIncl.add(totalCashDiscIncl);
        totalDiscExcl = totalTreadDiscExcl.add(totalCashDiscExcl);

        // The item totals use the fully discounted unit prices for billed units.
        itemTotal = discountedPrice.multiply(qntyB);
        itemTotalInclTax = discPriceInclTax.multiply(qntyB);
        itemTotalExclTax = discPriceExclTax.multiply(qntyB);

        totalTaxAmount = taxAmount.multiply(qntyB);
        totalCessAmount = cessAmount.multiply(qntyB);
        totalTax = totalTaxAmount.add(totalCessAmount);

        // Tax is not added here because the inclusive total already contains it and the exclusive
        // total deliberately leaves it out.
        totalAmountInclTax = itemTotalInclTax;
        totalAmountExclTax = itemTotalExclTax;
        // totalAmount follows the basis the price was entered in. Example: an exclusive entry with
        // itemTotalExclTax 81 gives totalAmount 81, even though the inclusive total is higher.
        totalAmount = inclusiveOfTax ? totalAmountInclTax : totalAmountExclTax;
    }

    /**
     * Snapshots the current state into a new voucher, so it should follow calculate(). Without
     * that, the derived fields keep their zero defaults or the values from an earlier run.
     */
    public InvVoucher getInvVoucher() {
        InvVoucher vch = new InvVoucher();

        vch.setMasterId(pos.getMaster().getId());
        vch.setLongDate(pos.getMaster().getLongDate());
        vch.setLedgerId(pos.getMaster().getLedgerId());
        vch.setLedgerName(pos.getMaster().getLedgerName());
        vch.setInventoryIO(pos.getMaster().getInventoryIO());
        vch.setTaxIO(pos.getMaster().getTaxIO());
        vch.setVchNo(pos.getMaster().getVchNo());
        vch.setVchType(pos.getMaster().getVchType());

        vch.setItemId(inv.getItemId());
        vch.setPricingId(inv.getPricingId());
        vch.setStockId(inv.getId());
        vch.setBatchNo(inv.getBatchNo());
        vch.setItemLedgerId(inv.getLedgerId());
        vch.setItemSupplyType(inv.getSupplyType());
        vch.setPkgingUnit(inv.getPkgingUnit());
        vch.setItemCode(inv.getItemCode());
        vch.setItemName(inv.getItemName());
        vch.setItemUnit(inv.getUnit());
        vch.setItemAltUnit(inv.getAltUnit());
        vch.setItemUnitConversion(inv.getUnitConversion());
        vch.setItemUnitScale(inv.getUnitDecimalScale());
        vch.setPkgingUnit(inv.getPkgingUnit());
        // The inventory expiry date is stored as the string that DateTimes.getStrMonth returns.
        vch.setExpDate(DateTimes.getStrMonth(inv.getExpDate()));

        // Both the numeric quantities and the strings typed into setQnty are kept, along with the
        // unit the quantity was entered in.
        vch.setQntyBilledd(qntyB.doubleValue());
        vch.setQntyShipped(qntyS.doubleValue());
        vch.setQntyUnbilled(qntyU.doubleValue());
        vch.setQntyStrBilled(qntyStrB);
        vch.setQntyStrShipped(qntyStrS);
        vch.setQntyStrUnbilled(qntyStrU);
        vch.setUnit(inputUnit);

        vch.setMrp(mrp.doubleValue());
        vch.setPrice(price.doubleValue());
        vch.setPriceInclTax(priceInclTax.doubleValue());
        vch.setPriceExclTax(priceExclTax.doubleValue());

        vch.setTreadDiscPercent(itemDiscP.doubleValue());
        vch.setTreadDiscAmount(itemDiscA.doubleValue());

        vch.setCashDiscPercent(cashDiscP.doubleValue());
        vch.setCashDiscAmount(cashDiscA.doubleValue());

        vch.setTreadDiscPrice(treadDiscPrice.doubleValue());
        vch.setTreadDiscPriceInclTax(treadDiscPriceInclTax.doubleValue());
        vch.setTreadDiscPriceExclTax(treadDiscPriceExclTax.doubleValue());

        vch.setDiscountedPrice(discountedPrice.doubleValue());
        vch.setDiscPriceInclTax(discPriceInclTax.doubleValue());
        vch.setDiscPriceExclTax(discPriceExclTax.doubleValue());

        vch.setTaxPercentage(taxPercentage.doubleValue());
        vch.setCessPercentage(cessPercentage.doubleValue());

        vch.setTaxAmount(taxAmount.doubleValue());
        vch.setCessAmount(cessAmount.doubleValue());

        // This flag passes straight through from the inventory record and does not enter any
        // calculation here.
        vch.setIsGSTRcm(inv.getIsGSTRcm());

        vch.setMrpTotal(mrpTotal.doubleValue());
        vch.setBilledAmount(billedAmount.doubleValue());
        vch.setShippedAmount(shippedAmount.doubleValue());
        vch.setUnbilledAmount(unbilledAmount.doubleValue());

        vch.setBilledAmountExclTax(billedAmountExclTax.doubleValue());
        vch.setShippedAmountExclTax(shippedAmountExclTax.doubleValue());
        vch.setUnbilledAmountExclTax(unbilledAmountExclTax.doubleValue());

        vch.setTotalTreadDisc(totalTreadDisc.doubleValue());
        vch.setTotalTreadDiscInclTax(totalTreadDiscIncl.doubleValue());
        vch.setTotalTreadDiscExclTax(totalTreadDiscExcl.doubleValue());

        vch.setTotalCashDisc(totalCashDisc.doubleValue());
        vch.setTotalCashDiscInclTax(totalCashDiscIncl.doubleValue());
        vch.setTotalCashDiscExclTax(totalCashDiscExcl.doubleValue());

        vch.setTotalDiscAmount(totalDisc.doubleValue());
        vch.setTotalDiscAmountInclTax(totalDiscIncl.doubleValue());
        vch.setTotalDiscAmountExclTax(totalDiscExcl.doubleValue());

        vch.setItemTotal(itemTotal.doubleValue());
        vch.setItemTotalInclTax(itemTotalInclTax.doubleValue());
        vch.setItemTotalExclTax(itemTotalExclTax.doubleValue());

        vch.setTotalTaxAmount(totalTaxAmount.doubleValue());
        vch.setTotalCessAmount(totalCessAmount.doubleValue());
        vch.setTotalTax(totalTax.doubleValue());

        vch.setTotalAmount(totalAmount.doubleValue());
        vch.setTotalAmountInclTax(totalAmountInclTax.doubleValue());
        vch.setTotalAmountExclTax(totalAmountExclTax.doubleValue());

        return vch;
    }

    /**
     * These defaults treat the price as tax-inclusive and both discounts as percentage-driven
     * until the setters change them.
     */
    boolean inclusiveOfTax = true;
    boolean isTreadDiscInP = true;
    boolean isCashDiscInP = true;
    BigDecimal ONE_HUNDRED = new BigDecimal("100");
    BigDecimal ONE_PERCENT = new BigDecimal("0.01");

    /**
     * Every amount starts at zero, not null, so getInvVoucher and the arithmetic do not meet null
     * unless a setter passes one in.
     */
    BigDecimal taxPercentage = BigDecimal.ZERO;
    BigDecimal cessPercentage = BigDecimal.ZERO;
    BigDecimal totalTaxP = BigDecimal.ZERO;

    BigDecimal taxAmount = BigDecimal.ZERO;
    BigDecimal cessAmount = BigDecimal.ZERO;
    BigDecimal totalTaxAmount = BigDecimal.ZERO;
    BigDecimal totalCessAmount = BigDecimal.ZERO;
    BigDecimal totalTax = BigDecimal.ZERO;
    BigDecimal qntyB = BigDecimal.ZERO;
    BigDecimal qntyS = BigDecimal.ZERO;
    BigDecimal qntyU = BigDecimal.ZERO;
    /**
     * Only setQnty fills these strings. calculateCashDisc leaves them as they were.
     */
    String qntyStrB = "";
    String qntyStrS = "";
    String qntyStrU = "";
    String inputUnit = "";
    BigDecimal mrp = BigDecimal.ZERO;
    BigDecimal price = BigDecimal.ZERO;
    BigDecimal priceExclTax = BigDecimal.ZERO;
    BigDecimal priceInclTax = BigDecimal.ZERO;

    BigDecimal itemDiscP = BigDecimal.ZERO;
    BigDecimal itemDiscA = BigDecimal.ZERO;
    BigDecimal itemDiscAIncl = BigDecimal.ZERO;
    BigDecimal itemDiscAExcl = BigDecimal.ZERO;

    BigDecimal treadDiscPrice = BigDecimal.ZERO;
    BigDecimal treadDiscPriceInclTax = BigDecimal.ZERO;
    BigDecimal treadDiscPriceExclTax = BigDecimal.ZERO;

    BigDecimal cashDiscP = BigDecimal.ZERO;
    BigDecimal cashDiscA = BigDecimal.ZERO;
    BigDecimal cashDiscAIncl = BigDecimal.ZERO;
    BigDecimal cashDiscAExcl = BigDecimal.ZERO;

    BigDecimal discountedPrice = BigDecimal.ZERO;
    BigDecimal discPriceInclTax = BigDecimal.ZERO;
    BigDecimal discPriceExclTax = BigDecimal.ZERO;

    BigDecimal mrpTotal = BigDecimal.ZERO;
    BigDecimal billedAmount = BigDecimal.ZERO;
    BigDecimal shippedAmount = BigDecimal.ZERO;
    BigDecimal unbilledAmount = BigDecimal.ZERO;

    BigDecimal billedAmountExclTax = BigDecimal.ZERO;
    BigDecimal shippedAmountExclTax = BigDecimal.ZERO;
    BigDecimal unbilledAmountExclTax = BigDecimal.ZERO;

    BigDecimal totalTreadDisc = BigDecimal.ZERO;
    BigDecimal totalTreadDiscIncl = BigDecimal.ZERO;
    BigDecimal totalTreadDiscExcl = BigDecimal.ZERO;

    BigDecimal totalCashDisc = BigDecimal.ZERO;
    BigDecimal totalCashDiscIncl = BigDecimal.ZERO;
    BigDecimal totalCashDiscExcl = BigDecimal.ZERO;

    BigDecimal totalDisc = BigDecimal.ZERO;
    BigDecimal totalDiscIncl = BigDecimal.ZERO;
    BigDecimal totalDiscExcl = BigDecimal.ZERO;

    BigDecimal itemTotal = BigDecimal.ZERO;
    BigDecimal itemTotalInclTax = BigDecimal.ZERO;
    BigDecimal itemTotalExclTax = BigDecimal.ZERO;

    BigDecimal totalAmount = BigDecimal.ZERO;
    BigDecimal totalAmountExclTax = BigDecimal.ZERO;
    BigDecimal totalAmountInclTax = BigDecimal.ZERO;

}
