/*
 * Totals a list of InvStock rows for display. Value columns accumulate as BigDecimal and are
 * returned as text rounded to two places, while quantity columns accumulate into int counters. The
 * list is supplied at construction, and sum must run before the value getters report anything but
 * 0.00. sum also gathers the distinct units, alternate units and conversion factors of the rows.
 */
package px.peasx.db.db.inv.stock;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import px.peasx.db.models.inv.InvStock;

public class StockListSum {

    public StockListSum(ArrayList<InvStock> sList) {
        this.sList = sList;
    }

    /**
     * Totals are never reset, so calling sum twice adds every row a second time.
     */
    public void sum() {

        for (InvStock stk : sList) {
            // new BigDecimal(double) keeps the exact binary value of the double, so 0.1 becomes a
            // long expansion slightly above 0.1. The two-place rounding in the getters hides this.
            openingValue = openingValue.add(new BigDecimal(stk.getOpeningValue()));
            inwardValue = inwardValue.add(new BigDecimal(stk.getInwardValue()));
            outwardValue = outwardValue.add(new BigDecimal(stk.getOutwardValue()));
            closingValue = closingValue.add(new BigDecimal(stk.getClosingValue()));
            // Each addition is cast to int, which drops the fraction. For example, 2 + 1.5 becomes
            // 3.
            opStock = (int) (opStock + stk.getOpeningStock());
            inStock = (int) (inStock + stk.getInwardStock());
            outStock = (int) (outStock + stk.getOutwardStock());
            clStock = (int) (clStock + stk.getClosingStock());
        }

        List<Double> unitValueList = new ArrayList<>();
        List<String> unitList = new ArrayList<>();
        List<String> subUnitList = new ArrayList<>();

        for (int i = 0; i < sList.size(); i++) {
            // Units are upper-cased so that "kg" and "KG" collapse into one entry after
            // de-duplication. A null unit would throw a NullPointerException here.
            unitList.add(sList.get(i).getItemUnit().toUpperCase());
            subUnitList.add(sList.get(i).getItemAltUnit().toUpperCase());
            unitValueList.add(Double.valueOf(sList.get(i).getItemUnitConversion()));
        }

        // The sets drop duplicates and the lists are rebuilt from them. A size of at most 1 then
        // means every row shares one unit and one conversion factor, or the list was empty.
        Set<Double> unitValueSet = new HashSet<Double>(unitValueList);
        Set<String> unitSet = new HashSet<String>(unitList);
        Set<String> subUnitSet = new HashSet<String>(subUnitList);

        unitValueList = new ArrayList<Double>(unitValueSet);
        unitList = new ArrayList<String>(unitSet);
        subUnitList = new ArrayList<String>(subUnitSet);

        if (unitValueList.size() <= 1 && unitList.size() <= 1) {
            return;
        }
    }

    public String getStrOpeningStock() {
        return strOpeningStock;
    }

    public String getStrInwardStock() {
        return strInwardStock;
    }

    public String getStrOutwardStock() {
        return strOutwardStock;
    }

    public String getStrClosingStock() {
        return strClosingStock;
    }

    public String getOpeningValue() {
        // HALF_EVEN rounds exact ties to the even digit, so 2.345 becomes 2.34 and 2.355 becomes
        // 2.36.
        return String.valueOf(openingValue.setScale(2, RoundingMode.HALF_EVEN));
    }

    public String getInwardValue() {
        return String.valueOf(inwardValue.setScale(2, RoundingMode.HALF_EVEN));
    }

    public String getOutwardValue() {
        return String.valueOf(outwardValue.setScale(2, RoundingMode.HALF_EVEN));
    }

    public String getClosingValue() {
        return String.valueOf(closingValue.setScale(2, RoundingMode.HALF_EVEN));
    }

    int opStock = 0;
    int inStock = 0;
    int outStock = 0;
    int clStock = 0;

    String strOpeningStock = "";
    String strInwardStock = "";
    String strOutwardStock = "";
    String strClosingStock = "";

    BigDecimal openingValue = BigDecimal.ZERO;
    BigDecimal inwardValue = BigDecimal.ZERO;
    BigDecimal outwardValue = BigDecimal.ZERO;
    BigDecimal closingValue = BigDecimal.ZERO;

    ArrayList<InvStock> sList = new ArrayList<>();
    DecimalFormat df2 = new DecimalFormat("0.00");

}
