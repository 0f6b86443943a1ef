/*
 * Lists inward and outward stock per item, godown and batch between two dates, with inward,
 * outward and item-count totals.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.inv.stock.utils.Stock__IO__Datewise;

import uiAction.table.TableRowFilter;

public class Stock_IO_Datewise extends Stock_Frame {

    public Stock_IO_Datewise() {
        super("STOCK IN AND OUT BY ITEM", "ITEM ID", "GODOWN ID", "CODE", "ITEM NAME", "BATCH NO", "INWARD QNTY",
                "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE");
        JXDatePicker dtFrom = date("FROM"), dtTo = date("TO");
        JTextField search = search();
        JLabel inward = total("INWARD"), outward = total("OUTWARD"), items = total("");

        Stock__IO__Datewise utils = new Stock__IO__Datewise(this);
        utils.setupTable(table);
        utils.setupUI(dtFrom, dtTo, items, outward, inward, search);
        utils.addShortCuts();
        // Rows and the in/out summary load together at start and on every date commit.
        Runnable load = () -> {
            utils.Load_All();
            utils.getInOutSummary(inward, outward);
        };
        load.run();
        onCommit(load, dtFrom, dtTo);
        // Search filters the rows already loaded; only a date change reloads.
        new TableRowFilter(table).filterOnKeyPress(search);
        pack();
    }
}
