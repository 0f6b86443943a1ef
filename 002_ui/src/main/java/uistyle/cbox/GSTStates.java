/*
 * Fills a combo box with state names and maps the selected one to its number. CODES and STATES are
 * parallel arrays of 37 entries. getStateCode reads CODES at the box's selected index, so the
 * mapping holds only while the box lists STATES in the order loadStates adds them.
 */
package uistyle.cbox;

import com.peasx.desktop.conf.Application;

import javax.swing.JComboBox;

// The states and union territories of India with their GST state codes
public class GSTStates {

    static final int[] CODES = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
        21, 22, 23, 24, 26, 27, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 97
    };
    static final String[] STATES = {
        "JAMMU AND KASHMIR", "HIMACHAL PRADESH", "PUNJAB", "CHANDIGARH", "UTTARAKHAND", "HARYANA", "DELHI",
        "RAJASTHAN", "UTTAR PRADESH", "BIHAR", "SIKKIM", "ARUNACHAL PRADESH", "NAGALAND", "MANIPUR", "MIZORAM",
        "TRIPURA", "MEGHALAYA", "ASSAM", "WEST BENGAL", "JHARKHAND", "ODISHA", "CHHATTISGARH", "MADHYA PRADESH",
        "GUJARAT", "DADRA AND NAGAR HAVELI AND DAMAN AND DIU", "MAHARASHTRA", "KARNATAKA", "GOA", "LAKSHADWEEP",
        "KERALA", "TAMIL NADU", "PUDUCHERRY", "ANDAMAN AND NICOBAR ISLANDS", "TELANGANA", "ANDHRA PRADESH",
        "LADAKH", "OTHER TERRITORY"
    };

    JComboBox<Object> box;

    @SuppressWarnings("unchecked")
    public GSTStates(JComboBox<?> stateBox) {
        this.box = (JComboBox<Object>) stateBox;
    }

    /**
     * Clears the box first, so a second call does not duplicate the list.
     */
    public void loadStates() {
        box.removeAllItems();
        for (String state : STATES) {
            box.addItem(state);
        }
    }

    // selects the company's own state
    public void setMyState() {
        String myState = Application.getCompany().getState();
        for (int i = 0; i < STATES.length; i++) {
            // The match ignores case and surrounding spaces; a null or unmatched company state
            // leaves the selection as it was.
            if (STATES[i].equalsIgnoreCase(myState == null ? "" : myState.trim())) {
                box.setSelectedIndex(i);
                return;
            }
        }
    }

    public int getStateCode() {
        int i = box.getSelectedIndex();
        // With nothing selected (index -1) this gives 0. GUJARAT, at index 23, gives CODES[23] =
        // 24.
        return i < 0 ? 0 : CODES[i];
    }

    public String getState() {
        Object item = box.getSelectedItem();
        return item == null ? "" : item.toString().toUpperCase();
    }
}
