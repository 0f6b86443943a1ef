package uiAction.labls;

import javax.swing.JLabel;

// The number shown in a label; blank or not a number gives 0
public class LabelValue {

    public static double getDouble(JLabel label) {
        try {
            return Double.parseDouble(label.getText().replace(",", "").trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
