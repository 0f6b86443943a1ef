/*
 * Purchase version of the item summary: it sets the purchase headline, opens the detail for the
 * selected item over the chosen dates on Enter, and prints the table through a Jasper template.
 */
package px.peasx.ui.pos.purchase.ui;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.peasx.ui.pos.reports.items.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class P_ItemSummary extends Item_Summary {

    public P_ItemSummary() {
        // Passes the same code 3 and label the purchase detail and monthly classes rely on.
        super(3, "PURCHASE");
    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("PURCHASED ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // The range runs from the first millisecond of the start day to the last millisecond
            // of the end day, so both ends are inclusive.
            long f = DatePkrs.getFirstMillis(getFromPkr());
            long t = DatePkrs.getLastMillis(getToPkr());
            new WindowOpener(this).OpenDown(new P_ItemDetail(getItemId(), f, t));
        });
    }

    @Override
    public void print() {

        Map<String, String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE", "PURCHASED ITEM SUMMARY");

        // Each header maps to "COLUMN_i", the name the template uses for that column.
        for (int col = 0; col < getTable().getColumnCount(); col++) {
            hm.put(getTable().getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/pos_sold_item_summary.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, getTable());
        new WindowOpener(this).OpenDown(PT);
    }

}
