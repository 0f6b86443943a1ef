/*
 * Static BigDecimal helpers for percentage arithmetic. Each division rounds half up to SCALE (six)
 * decimals, and rates are whole percents, such as 18 for 18%.
 */
package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

// Price, discount and tax amounts
public class Calculator {

    static final int SCALE = 6;
    static final BigDecimal HUNDRED = new BigDecimal("100");

    // price without tax from a price with tax
    public static BigDecimal getTaxableA(BigDecimal taxP, BigDecimal priceInclTax) {
        // Divides by 100 plus the rate: 118.00 at 18% gives 11800 / 118 = 100.000000.
        return priceInclTax.multiply(HUNDRED).divide(HUNDRED.add(taxP), SCALE, RoundingMode.HALF_UP);
    }

    // price with tax from a price without tax
    public static BigDecimal getTaxedA(BigDecimal taxP, BigDecimal priceExclTax) {
        // Inverse of getTaxableA: 100 at 18% gives 100 × 118 / 100 = 118.000000.
        return priceExclTax.multiply(HUNDRED.add(taxP)).divide(HUNDRED, SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal getDiscA(BigDecimal discP, BigDecimal price) {
        // e.g. 10% of 250 gives 2500 / 100 = 25.000000.
        return price.multiply(discP).divide(HUNDRED, SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal getDiscP(BigDecimal discA, BigDecimal price) {
        // A zero price gives a zero percent instead of a division by zero.
        if (price.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return discA.multiply(HUNDRED).divide(price, SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal getTaxA(BigDecimal taxP, BigDecimal amount) {
        return amount.multiply(taxP).divide(HUNDRED, SCALE, RoundingMode.HALF_UP);
    }
}
