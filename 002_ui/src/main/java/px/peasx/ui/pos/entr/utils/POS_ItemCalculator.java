/*
 * Works out the money values for one POS line item, either from a tax-inclusive price or from a
 * tax-exclusive price, depending on the mode chosen in the constructor. Callers set inputs through
 * the setters, call calculate(), then read results through the getters. calculate() first derives
 * the missing price, then runs hasTax() or noTax() to get the item discount, the quantity amounts
 * and a tax-free totalAmount. It then runs masterTax() to apply the cash discount and compute tax
 * and cess. All state lives in fields that start at zero, so calculate() works even when some
 * inputs are never set.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class POS_ItemCalculator {

    /**
     * The flag has no setter, so it is fixed for the object's life. It decides both which field
     * setInputPrice fills and which branch calculate takes.
     */
    public POS_ItemCalculator(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
    }

    /**
     * Call this after all setters. Each call overwrites the derived prices, amounts and tax fields
     * from the current inputs, so calling it again after changing an input is enough.
     */
    public void calculate() {
        if (inclusiveOfTax) {
            // All calculations will based on PriceWT
            BigDecimal taxP = taxPercentage.add(cessPercentage);// tax + cess
            // tax part of the tax-inclusive price: taxP / (100 + taxP) * priceWT
            BigDecimal ta = taxP.divide(taxP.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN).multiply(priceWT);
            // Continuing the example, 118 - 17.999956 = 100.000044, which rounds to 100.00.
            price = (priceWT.subtract(ta)).setScale(2, RoundingMode.HALF_EVEN);
            priceExclTax = price;
            priceInclTax = priceWT;
            hasTax();
            masterTax();

        } else {

            BigDecimal taxP = taxPercentage.add(cessPercentage);
            // Example with price 100, tax 18 and cess 0: 0.180000 * 100 = 18.000000, so priceWT
            // becomes 118.00.
            BigDecimal taxA = taxP.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(price);
            priceWT = (price.add(taxA)).setScale(2, RoundingMode.HALF_EVEN);
            priceExclTax = price;
            priceInclTax = priceWT;
            noTax();
            masterTax();
        }
    }

    /**
     * Applies the item discount to the tax-inclusive price, so billed, shipped and unbilled
     * amounts all include tax. Only totalAmount has the tax stripped back out.
     */
    private void hasTax() {
        // Item Discount handling
        // ITEM DISCOUNT PRIMARY FIELDS
        // itemDisPercentage, itemDisAmount, discountedPrice
        itemDisAmount = itemDisPercentage
                .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(priceWT);
        
        // Example with priceWT 118 and itemDisPercentage 10: itemDisAmount is 11.8 and
        // discountedPrice is 106.2.
        discountedPrice = priceWT.subtract(itemDisAmount);
        
        // Item Qnty handling
        billedAmount = discountedPrice.multiply(qntyB);
        shippedAmount = discountedPrice.multiply(qntyS);
        unbilledAmount = discountedPrice.multiply(qntyU);
        // mrpTotal is mrp times the unbilled quantity qntyU.
        mrpTotal = mrp.multiply(qntyU);

        //Tax handling
        totalTaxP = taxPercentage.add(cessPercentage);// tax + cess
        // Not rounded. With billedAmount 212.4 (106.2 * 2) at 18%, ta = 0.152542 * 212.4 =
        // 32.3999208, so totalAmount is 180.0000792.
        BigDecimal ta = totalTaxP.divide(totalTaxP.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN).multiply(billedAmount);
        totalAmount = (billedAmount.subtract(ta));// billed amount without tax
      

    }

    /**
     * Same steps as hasTax() on the tax-exclusive price. Because no tax is embedded, billedAmount
     * can serve as totalAmount directly.
     */
    private void noTax() {
        //Discount handling
        itemDisAmount = itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(price);
        discountedPrice = price.subtract(itemDisAmount);
        
        // Item Qnty handling
        billedAmount = discountedPrice.multiply(qntyB);
        shippedAmount = discountedPrice.multiply(qntyS);
        unbilledAmount = discountedPrice.multiply(qntyU);
        mrpTotal = mrp.multiply(qntyU);

        // Amount Handling
        totalAmount = billedAmount;

    }

    /**
     * Reads totalAmount, so it must run after hasTax() or noTax() has set it.
     */
    private void masterTax() {
        // Example with totalAmount 180 and cashDiscP 5: cashDisc is 9 and actualTaxable is 171.
        cashDisc = cashDiscP.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(totalAmount);
        actualTaxable = totalAmount.subtract(cashDisc);

        System.out.println("Actual Taxables: "+actualTaxable.doubleValue());
        
        // Tax and cess are figured separately on the same base. At 18% tax and 0% cess on 171,
        // taxAmount is 30.78.
        taxAmount = taxPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(actualTaxable);
        cessAmount = cessPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(actualTaxable);

        totalTaxAmount = taxAmount.add(cessAmount);
        actualTaxAmount = totalTaxAmount;

        totalAmountExclTax = totalAmount;
        // Adds tax to totalAmount, the figure before the cash discount. In the example that is 180
        // + 30.78 = 210.78.
        totalAmountInclTax = totalAmount.add(actualTaxAmount);

    }

    // Configs
    boolean inclusiveOfTax = true;
    /**
     * Divisor for every percentage in this class.
     */
    BigDecimal ONE_HUNDRED = new BigDecimal("100");
    private BigDecimal ONE_PERCENT = new BigDecimal("0.01");

    // Other values
    BigDecimal taxPercentage = BigDecimal.ZERO;
    BigDecimal cessPercentage = BigDecimal.ZERO;
    BigDecimal totalTaxP = BigDecimal.ZERO;//sum of tax and cess
    BigDecimal taxAmount = BigDecimal.ZERO;
    BigDecimal cessAmount = BigDecimal.ZERO;
    BigDecimal totalTaxAmount = BigDecimal.ZERO;
    /**
     * qntyB, qntyS and qntyU are each multiplied by discountedPrice to give billedAmount,
     * shippedAmount and unbilledAmount.
     */
    BigDecimal qntyB = BigDecimal.ZERO;
    BigDecimal qntyS = BigDecimal.ZERO;
    BigDecimal qntyU = BigDecimal.ZERO;
    BigDecimal mrp = BigDecimal.ZERO;

    // INPUT
    BigDecimal price = BigDecimal.ZERO;//P excluding tax
    BigDecimal priceWT = BigDecimal.ZERO;//P including tax

    // Other values
    BigDecimal priceExclTax = BigDecimal.ZERO;//same as price
    BigDecimal priceInclTax = BigDecimal.ZERO;//same as priceWT

    //Items discount
    BigDecimal itemDisPercentage = BigDecimal.ZERO;
    BigDecimal itemDisAmount = BigDecimal.ZERO;
    BigDecimal discountedPrice = BigDecimal.ZERO;

    //Item Quantity
    BigDecimal billedAmount = BigDecimal.ZERO;
    BigDecimal shippedAmount = BigDecimal.ZERO;
    BigDecimal unbilledAmount = BigDecimal.ZERO;
    BigDecimal mrpTotal = BigDecimal.ZERO;

    //Cash discount
    BigDecimal cashDiscP = BigDecimal.ZERO;
    BigDecimal cashDisc = BigDecimal.ZERO;
    BigDecimal totalDisc = BigDecimal.ZERO;
    BigDecimal actualTaxable = BigDecimal.ZERO;
    BigDecimal actualTaxAmount = BigDecimal.ZERO;

    //Total Bill Amount
    BigDecimal totalAmount = BigDecimal.ZERO;//excluding Tax
    BigDecimal totalAmountExclTax = BigDecimal.ZERO;//same as total amount
    BigDecimal totalAmountInclTax = BigDecimal.ZERO;//including Tax

    //Getter and Setter
    public void setQntyB(BigDecimal qntyB) {
        this.qntyB = qntyB;
    }

    public void setQntyS(BigDecimal qntyS) {
        this.qntyS = qntyS;
    }

    public void setQntyU(BigDecimal qntyU) {
        this.qntyU = qntyU;
    }

    public void setMrp(BigDecimal mrp) {
        this.mrp = mrp;
    }

    /**
     * The same input lands in priceWT in inclusive mode and in price otherwise. The other field is
     * left for calculate() to derive.
     */
    public void setInputPrice(BigDecimal P) {

        if (inclusiveOfTax) {
            this.priceWT = P;
        } else {
            price = P;
        }

    }

    public void setTaxPercentage(BigDecimal taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setCessPercentage(BigDecimal cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public void setItemDisPercentage(BigDecimal itemDisPercentage) {
        this.itemDisPercentage = itemDisPercentage;
    }

    public void setCashDiscP(BigDecimal cashDiscP) {
        this.cashDiscP = cashDiscP;
    }

    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    public BigDecimal getCessPercentage() {
        return cessPercentage;
    }

    public BigDecimal getTotalTaxP() {
        return totalTaxP;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getCessAmount() {
        return cessAmount;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public BigDecimal getQntyB() {
        return qntyB;
    }

    public BigDecimal getQntyS() {
        return qntyS;
    }

    public BigDecimal getQntyU() {
        return qntyU;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getPriceWT() {
        return priceWT;
    }

    public BigDecimal getItemDisPercentage() {
        return itemDisPercentage;
    }

    public BigDecimal getItemDisAmount() {
        return itemDisAmount;
    }

    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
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

    public BigDecimal getMrpTotal() {
        return mrpTotal;
    }

    public BigDecimal getCashDiscP() {
        return cashDiscP;
    }

    public BigDecimal getCashDisc() {
        return cashDisc;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getActualTaxable() {
        return actualTaxable;
    }

    public BigDecimal getActualTaxAmount() {
        return actualTaxAmount;
    }

    public BigDecimal getPriceExclTax() {
        return priceExclTax;
    }

    public BigDecimal getPriceInclTax() {
        return priceInclTax;
    }

    public BigDecimal getTotalAmountExclTax() {
        return totalAmountExclTax;
    }

    public BigDecimal getTotalAmountInclTax() {
        return totalAmountInclTax;
    }

}
