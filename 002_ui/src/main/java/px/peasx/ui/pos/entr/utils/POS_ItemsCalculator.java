/*
 * Computes one item's amounts and tax, taking a single price that is treated as tax-inclusive or
 * tax-exclusive according to the constructor flag. calculate() always runs setItemDiscount() for
 * the quantity amounts, then one of setItemHasTax() or setItemHasNoTax() to set totalAmount, then
 * masterTax(). masterTax() applies mastetDiscount as a percentage and computes tax and cess,
 * rounding the results to two places. Inputs and outputs share fields, and every setter, including
 * those for computed values, just assigns its field.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Deprecated
public class POS_ItemsCalculator {

    @Deprecated
    public POS_ItemsCalculator(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
    }

    @Deprecated
    public void calculate() {
        if (inclusiveOfTax) {
            setItemDiscount();
            setItemHasTax();
            masterTax();
        } else {
            setItemDiscount();
            setItemHasNoTax();
            masterTax();
        }
    }

    /**
     * Uses price as given. In inclusive mode, billed, shipped and unbilled amounts therefore still
     * contain tax, unlike totalAmount.
     */
    private void setItemDiscount() {
        itemDisAmount = (itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)).multiply(price);
        BigDecimal b = price.subtract(itemDisAmount);// discounted price
        billedAmount = b.multiply(qntyBilled);
        shippedAmount = b.multiply(qntyShipped);
        unbilledAmount = b.multiply(qntyUnBilled);
    }

    public void setItemHasNoTax() {
        // Example with price 50, qntyBilled 3 and 10% discount: a is 150, b is 15.000000, so
        // totalAmount is 135.
        BigDecimal a = price.multiply(qntyBilled);// Item Total
        BigDecimal b = (itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)).multiply(a); // Item Discount Amount
        totalAmount = a.subtract(b);// Total Amount
    }

    public void setItemHasTax() {
        totalTaxP  = taxPercentage.add(cessPercentage);// tax + cess
        // tax part of the tax-inclusive price: totalTaxP / (100 + totalTaxP) * price
        BigDecimal ta = (totalTaxP.divide(totalTaxP.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN)).multiply(price);
        // Strips tax per unit before multiplying by quantity. In the example, 105 - 4.999995 =
        // 100.000005, which rounds to 100.00, so 2 units give 200.
        BigDecimal pwt = (price.subtract(ta)).setScale(2, RoundingMode.HALF_EVEN);// price without tax
        BigDecimal a = pwt.multiply(qntyBilled);
        BigDecimal b = (itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)).multiply(a); // Item Discount Amount
        totalAmount = a.subtract(b);
    }

    private void masterTax() {
        // mastetDiscount is a percentage of totalAmount. At 0 the taxable value equals
        // totalAmount.
        BigDecimal disc = (mastetDiscount.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)).multiply(totalAmount);
        taxableValue = totalAmount.subtract(disc);

        // Tax is computed on the unrounded taxableValue, and rounding happens only afterwards. On
        // 135 at 5%, taxAmount is 6.75.
        taxAmount = (taxPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)).multiply(taxableValue);
        cessAmount = (cessPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)).multiply(taxableValue);

        // Rounds each reported figure to two places after all arithmetic is done.
        taxableValue = taxableValue.setScale(2, RoundingMode.HALF_EVEN);
        taxAmount = taxAmount.setScale(2, RoundingMode.HALF_EVEN);
        cessAmount = cessAmount.setScale(2, RoundingMode.HALF_EVEN);
        totalAmount = totalAmount.setScale(2, RoundingMode.HALF_EVEN);
    }

    // Configs
    boolean inclusiveOfTax = true;

    // INPUT
    private BigDecimal price = new BigDecimal("0");
    private BigDecimal taxPercentage = new BigDecimal("0");
    private BigDecimal cessPercentage = new BigDecimal("0");
    BigDecimal  totalTaxP = new BigDecimal("0");//sum of tax and cess

    private BigDecimal qntyBilled = new BigDecimal("0");
    private BigDecimal qntyShipped = new BigDecimal("0");
    private BigDecimal qntyUnBilled = new BigDecimal("0");

    //ITEMS values
    private BigDecimal itemDisPercentage = new BigDecimal("0");
    private BigDecimal itemDisAmount = new BigDecimal("0");

    private BigDecimal billedAmount = new BigDecimal("0");
    private BigDecimal shippedAmount = new BigDecimal("0");
    private BigDecimal unbilledAmount = new BigDecimal("0");

    private BigDecimal ONE_HUNDRED = new BigDecimal("100");
    private BigDecimal mastetDiscount = new BigDecimal("0");
    private BigDecimal taxableValue = new BigDecimal("0");
    private BigDecimal taxAmount = new BigDecimal("0");
    private BigDecimal cessAmount = new BigDecimal("0");
    private BigDecimal totalAmount = new BigDecimal("0");

    // Getter Methods
    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    public BigDecimal getCessPercentage() {
        return cessPercentage;
    }

    public BigDecimal getQntyBilled() {
        return qntyBilled;
    }

    public BigDecimal getQntyShipped() {
        return qntyShipped;
    }

    public BigDecimal getQntyUnBilled() {
        return qntyUnBilled;
    }

    public BigDecimal getItemDisPercentage() {
        return itemDisPercentage;
    }

    public BigDecimal getItemDisAmount() {
        return itemDisAmount;
    }

    public BigDecimal getBilledAmount() {
        return billedAmount;
    }

    public BigDecimal getShippedAmount() {
        return shippedAmount;
    }

    public BigDecimal getUnbilledAmount() {
        return unbilledAmount;
    }

    public BigDecimal getONE_HUNDRED() {
        return ONE_HUNDRED;
    }

    public BigDecimal getMastetDiscount() {
        return mastetDiscount;
    }

    public BigDecimal getTaxableValue() {
        return taxableValue;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getCessAmount() {
        return cessAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    // Setter Methods
    public void setPrice(BigDecimal price) {
        // Read as tax-inclusive or tax-exclusive depending on the constructor flag.
        this.price = price;
    }

    public void setTaxPercentage(BigDecimal taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setCessPercentage(BigDecimal cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public void setQntyBilled(BigDecimal qntyBilled) {
        this.qntyBilled = qntyBilled;
    }

    public void setQntyShipped(BigDecimal qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    public void setQntyUnBilled(BigDecimal qntyUnBilled) {
        this.qntyUnBilled = qntyUnBilled;
    }

    public void setItemDisPercentage(BigDecimal itemDisPercentage) {
        this.itemDisPercentage = itemDisPercentage;
    }

    public void setItemDisAmount(BigDecimal itemDisAmount) {
        this.itemDisAmount = itemDisAmount;
    }

    public void setBilledAmount(BigDecimal billedAmount) {
        this.billedAmount = billedAmount;
    }

    public void setShippedAmount(BigDecimal shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public void setUnbilledAmount(BigDecimal unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public void setONE_HUNDRED(BigDecimal ONE_HUNDRED) {
        this.ONE_HUNDRED = ONE_HUNDRED;
    }

    public void setMastetDiscount(BigDecimal mastetDiscount) {
        this.mastetDiscount = mastetDiscount;
    }

    /**
     * calculate() overwrites this value, so setting it has effect only until the next calculate().
     */
    public void setTaxableValue(BigDecimal taxableValue) {
        this.taxableValue = taxableValue;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setCessAmount(BigDecimal cessAmount) {
        this.cessAmount = cessAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

}
