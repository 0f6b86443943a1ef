/*
 * Shows closing stock for the godown chosen in a combo box, with the same columns and totals as
 * Closing_Stock. The helper fills the combo and reloads each time the selection changes.
 */
package px.peasx.ui.inv.stock.ui;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Utils__Closing_Stock_By_Godown;

import uiAction.win.WinKeysAction;

public class Closing_Stock_By_Godown extends Stock_Frame {

    public Closing_Stock_By_Godown() {
        // Same eight columns as the plain closing-stock window.
        super("CLOSING STOCK BY GODOWN", Closing_Stock.COLUMNS);
        caption(top, "GODOWN");
        JComboBox godown = new JComboBox();
        // A fixed 220 by 25 size keeps the combo box from shrinking to its content in the top bar.
        godown.setPreferredSize(new Dimension(220, 25));
        top.add(godown);
        JTextField search = search();
        JLabel items = total(""), value = total("CLOSING VALUE"), qnty = total("");

        Utils__Closing_Stock_By_Godown utils = new Utils__Closing_Stock_By_Godown(this);
        utils.setupTable(table);
        // the helper takes a zero-stock box but loads by godown only
        utils.setupUI(search, items, value, qnty, new JCheckBox());
        utils.setupUI(godown);
        utils.Shortcuts();
        utils.LoadAll();
        // Each selection in the combo box reloads the table for that godown; only export is bound
        // to a key here, not print.
        godown.addActionListener(e -> utils.LoadAll());
        new WinKeysAction(this).setCTRL_E(() -> utils.exportToXL());
        pack();
    }
}
