/*
 * Lists inward and outward value per group between two dates, with totals.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.inv.stock.utils.Stock__IO__Group;

public class Stock_IO_Group extends Stock_Frame {

    public Stock_IO_Group() {
        super("STOCK IN AND OUT BY GROUP", "ID", "GROUP", "INWARD VALUE", "OUTWARD VALUE");
        JXDatePicker dtFrom = date("FROM"), dtTo = date("TO");
        JTextField search = search();
        JLabel inward = total("INWARD"), outward = total("OUTWARD"), items = total("");

        Stock__IO__Group utils = new Stock__IO__Group(this);
        utils.setupTable(table);
        utils.setupUI(dtFrom, dtTo, items, outward, inward, search);
        utils.addShortCuts();
        utils.setTableFilter();
        Runnable load = () -> {
            // The pickers are passed on each load so the helper reads the current dates, and the
            // summary is filled after the rows.
            utils.Load_All(dtFrom, dtTo);
            utils.setInOutSummary(inward, outward);
        };
        load.run();
        onCommit(load, dtFrom, dtTo);
        pack();
    }
}
