package uiAction.tfield;

import java.math.BigDecimal;

import javax.swing.JTextField;

// The number in a field; blank or not a number gives 0
public class TFieldValue {

    public static BigDecimal getBigDecimal(JTextField field) {
        try {
            return new BigDecimal(field.getText().replace(",", "").trim());
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    public static double getDouble(JTextField field) {
        return getBigDecimal(field).doubleValue();
    }
}
