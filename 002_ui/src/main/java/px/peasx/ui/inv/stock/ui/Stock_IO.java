/*
 * Lists each stock movement of one item between two dates, with opening, inward, outward and
 * closing totals. Stock__IO loads the rows, the item title and the summary, and all three are
 * reloaded whenever a date picker commits.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.inv.stock.utils.Stock__IO;

public class Stock_IO extends Stock_Frame {

    public Stock_IO(long itemId) {
        // From and to are passed as 0; how the helper reads 0 dates is its own concern.
        this(itemId, 0, 0);
    }

    public Stock_IO(long itemId, long from, long to) {
        super("STOCK IN AND OUT", "ID", "MASTER ID", "DATE", "PARTY", "TYPE", "VCH TYPE", "VCH NO", "INWARD QNTY",
                "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE");
        JXDatePicker dtFrom = date("FROM"), dtTo = date("TO");
        JLabel opening = total("OPENING"), inward = total("INWARD"), outward = total("OUTWARD"), closing = total("CLOSING");

        Stock__IO io = new Stock__IO(this);
        io.setupTable(table);
        io.setUI(opening, closing, inward, outward);
        io.setUI(dtFrom, dtTo, from, to);
        io.LoadByDate(itemId);
        io.LoadItemDetail(lTitle);
        io.loadSummary(itemId);
        io.ShortCuts();
        // After a date commit both the rows and the summary reload, so the totals match the new
        // range.
        onCommit(() -> {
            io.LoadByDate(itemId);
            io.loadSummary(itemId);
        }, dtFrom, dtTo);
        pack();
    }
}
