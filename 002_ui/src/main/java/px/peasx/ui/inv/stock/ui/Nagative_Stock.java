/*
 * Lists items with negative or zero stock, or negative stock only when the box is ticked, with
 * totals for opening, inward and outward.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Nagative__Stock;

public class Nagative_Stock extends Stock_Frame {

    public Nagative_Stock() {
        super("NEGATIVE AND ZERO STOCK", "ID", "ITEM NAME", "OPENING", "INWARD", "OUTWARD", "CLOSING");
        JTextField search = search();
        JCheckBox negative = box("NEGATIVE ONLY");
        // the helper fills the values and blanks the quantities
        JLabel opValue = total("OPENING VALUE"), inValue = total("INWARD VALUE"), outValue = total("OUTWARD VALUE"),
                opStock = total(""), inStock = total(""), outStock = total("");

        Nagative__Stock utils = new Nagative__Stock(this);
        utils.setupUI(table, search);
        utils.shortCuts();
        utils.setTableFilter();
        // The same steps run at start and on every tick of the box, so the totals are always
        // recomputed from the rows just loaded.
        Runnable load = () -> {
            if (negative.isSelected()) {
                utils.loadNegative();
            } else {
                utils.loadAll();
            }
            utils.calculateTotal(opStock, inStock, outStock, opValue, inValue, outValue);
        };
        load.run();
        // Every toggle reloads from the helper rather than filtering the rows on screen.
        negative.addActionListener(e -> load.run());
        pack();
    }
}
