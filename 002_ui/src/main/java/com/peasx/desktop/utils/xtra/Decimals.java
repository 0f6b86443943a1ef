/*
 * Each overload ends in the BigDecimal version, which rounds half up to two places.
 */
package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

// Two-decimal texts that parse back (no grouping)
public class Decimals {

    public static String get2(double value) {
        // NaN and infinity have no BigDecimal form, so they print as "0.00".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        // BigDecimal.valueOf uses the double's shortest text, so 2.675 rounds to 2.68 rather than
        // to the 2.67 its binary value would give.
        return get2(BigDecimal.valueOf(value));
    }

    public static String get2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // showZero false gives "" for 0
    public static String get2(double value, boolean showZero) {
        return !showZero && value == 0 ? "" : get2(value);
    }
}
