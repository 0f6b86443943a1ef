/*
 * Derives the tax-inclusive and tax-exclusive cost and sale price of an InvPrice, per unit and per
 * sub-unit, using BigDecimal. A caller builds the factory with a tax mode and an optional sub-unit
 * count, attaches a model with setPrice, then calls calculateCost or calculatePrice. Those read
 * the model's tax and cess percentages and write four values, rounded to two places, back into it.
 * The combined rate and the intermediate amounts live in instance fields that each call
 * overwrites.
 */
package px.peasx.db.db.inv.price;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.models.inv.InvPrice;

public class InvPriceFactory {

    /**
     * Leaves SUB_UNIT_VALUE at 1, so sub-unit prices equal unit prices.
     */
    public InvPriceFactory(boolean inclusiveTax) {
        this.priceIsInclusiveOfTax = inclusiveTax;
    }

    /**
     * A subUnitValue of 0 makes every later sub-unit division throw ArithmeticException.
     */
    public InvPriceFactory(double subUnitValue, boolean inclusiveTax) {
        this.priceIsInclusiveOfTax = inclusiveTax;
        this.SUB_UNIT_VALUE = new BigDecimal(subUnitValue);
    }

    /**
     * Divides to six decimals, so 118 with a sub-unit value of 10 gives 11.800000.
     */
    public BigDecimal getSubUnitPrice(BigDecimal unitPrice) {
        return unitPrice.divide(SUB_UNIT_VALUE, 6, RoundingMode.HALF_EVEN);
    }

    /**
     * Requires setPrice first, because it reads the tax and cess percentages from the attached
     * model. Inclusive example with tax 18 and cess 0: stdCost 118 gives a rate of 18/118 =
     * 0.152542, tax of 17.999956, and cost without tax of 100.000044, which is stored as 100.00.
     */
    public void calculateCost(BigDecimal stdCost) {
        if (priceIsInclusiveOfTax) {
            // Amount is including tax, calculate without tax
            tax_percentage = new BigDecimal(invPrice.getTaxPercentage())
                    .add(new BigDecimal(invPrice.getCessPercentage()));

            cost_with_tax = stdCost;

            // Taking tax out of a gross amount uses rate/(rate+100) rather than rate/100, because
            // the gross amount already contains the tax.
            BigDecimal a = tax_percentage.divide(tax_percentage.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = a.multiply(cost_with_tax);

            cost_without_tax = cost_with_tax.subtract(taxAmount);

            cost_with_taxSU = getSubUnitPrice(cost_with_tax);
            cost_without_taxSU = getSubUnitPrice(cost_without_tax);

            // SET THE VALUES
            invPrice.setCostWithTax(cost_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTax(cost_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithTaxSu(cost_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTaxSu(cost_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        } else {

            // In exclusive mode stdCost is net: 100 at 18% gives tax 18 and a cost with tax of
            // 118.
            tax_percentage = new BigDecimal(invPrice.getTaxPercentage())
                    .add(new BigDecimal(invPrice.getCessPercentage()));

            cost_without_tax = stdCost;
            BigDecimal taxAmount = tax_percentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                    .multiply(cost_without_tax);

            cost_with_tax = cost_without_tax.add(taxAmount);

            cost_with_taxSU = getSubUnitPrice(cost_with_tax);
            cost_without_taxSU = getSubUnitPrice(cost_without_tax);

            // SET THE VALUES
            invPrice.setCostWithTax(cost_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTax(cost_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithTaxSu(cost_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTaxSu(cost_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        }

    }

    /**
     * Same arithmetic as calculateCost, but stdCost is treated as a sale price and the results go
     * to the price setters, leaving the model's cost values unchanged.
     */
    public void calculatePrice(BigDecimal stdCost) {
        if (priceIsInclusiveOfTax) {
            // Amount is including tax, calculate without tax
            tax_percentage = new BigDecimal(invPrice.getTaxPercentage())
                    .add(new BigDecimal(invPrice.getCessPercentage()));

            price_with_tax = stdCost;

            BigDecimal a = tax_percentage.divide(tax_percentage.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = a.multiply(price_with_tax);

            price_without_tax = price_with_tax.subtract(taxAmount);

            price_with_taxSU = getSubUnitPrice(price_with_tax);
            price_without_taxSU = getSubUnitPrice(price_without_tax);

            // SET THE VALUES
            invPrice.setPriceWithTax(price_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTax(price_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithTaxSu(price_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTaxSu(price_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        } else {

            tax_percentage = new BigDecimal(invPrice.getTaxPercentage())
                    .add(new BigDecimal(invPrice.getCessPercentage()));

            price_without_tax = stdCost;
            BigDecimal taxAmount = tax_percentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                    .multiply(price_without_tax);

            price_with_tax = price_without_tax.add(taxAmount);

            price_with_taxSU = getSubUnitPrice(price_with_tax);
            price_without_taxSU = getSubUnitPrice(price_without_tax);

            // SET THE VALUES
            invPrice.setPriceWithTax(price_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTax(price_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithTaxSu(price_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTaxSu(price_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        }

    }

    /**
     * Adds tax plus cess to a net amount, dividing to ten decimals and returning without rounding.
     * For example, 200 at 5% with 1% cess gives 212.
     */
    public double getAmountWithTax(double amountWithoutTax, double taxPercentage, double cessPercentage) {
        BigDecimal amnt_wt = new BigDecimal(amountWithoutTax);
        BigDecimal taxP = new BigDecimal(taxPercentage).add(new BigDecimal(cessPercentage));
        BigDecimal taxA = taxP.divide(ONE_HUNDRED, 10, RoundingMode.HALF_EVEN).multiply(amnt_wt);
        BigDecimal withTax = taxA.add(amnt_wt);
        return withTax.doubleValue();
    }

    /**
     * The inverse of getAmountWithTax: 212 at 5% plus 1% gives 212 - 212*6/106, about 200. It uses
     * only its arguments, so no model needs to be attached.
     */
    public double getAmountWithoutTax(double amountWithTax, double taxPercentage, double cessPercentage) {

        BigDecimal amnt_wt = new BigDecimal(amountWithTax);
        BigDecimal taxP = (new BigDecimal(taxPercentage)).add(new BigDecimal(cessPercentage));
        BigDecimal taxA = taxP.divide(taxP.add(ONE_HUNDRED), 10, RoundingMode.HALF_EVEN).multiply(amnt_wt);
        BigDecimal withoutTax = amnt_wt.subtract(taxA);

        return withoutTax.doubleValue();
    }

    /**
     * Stock is counted in sub-units. The unit price becomes a sub-unit price and is multiplied by
     * the count, then rounded to two places: price 118, sub-unit value 10 and stock 25 give
     * 295.00. The value is also printed to standard output.
     */
    public double getStockValue(int stock, double priceInUnit) {
        BigDecimal inUnit = new BigDecimal(priceInUnit);
        BigDecimal inSubUnit = inUnit.divide(SUB_UNIT_VALUE, 6, RoundingMode.HALF_EVEN);
        BigDecimal val = inSubUnit.multiply(new BigDecimal(stock)).setScale(2, RoundingMode.HALF_EVEN);
        System.out.println("Stock Value: " + val);
        return val.doubleValue();
    }

    public InvPrice getPrice() {
        return invPrice;
    }

    public InvPriceFactory setPrice(InvPrice p) {
        this.invPrice = p;
        return this;
    }

    BigDecimal ONE_HUNDRED = new BigDecimal(100);
    BigDecimal SUB_UNIT_VALUE = new BigDecimal("1");

    InvPrice invPrice;

    /**
     * Defaults to inclusive, but both constructors overwrite it.
     */
    boolean priceIsInclusiveOfTax = true;

    /**
     * Tax plus cess percentage from the most recent calculate call.
     */
    BigDecimal tax_percentage = new BigDecimal("0");

    BigDecimal cost_with_tax = new BigDecimal("0");
    BigDecimal cost_without_tax = new BigDecimal("0");
    BigDecimal cost_with_taxSU = new BigDecimal("0");
    BigDecimal cost_without_taxSU = new BigDecimal("0");

    BigDecimal price_with_tax = new BigDecimal("0");
    BigDecimal price_without_tax = new BigDecimal("0");
    BigDecimal price_with_taxSU = new BigDecimal("0");
    BigDecimal price_without_taxSU = new BigDecimal("0");

}
