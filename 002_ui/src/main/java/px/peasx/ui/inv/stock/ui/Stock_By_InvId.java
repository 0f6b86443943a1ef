/*
 * Shows one item's opening, inward, outward and closing stock in each batch and godown, read
 * directly from Stock_ListLoader. The rows are added once when the window opens and are never
 * reloaded.
 */
package px.peasx.ui.inv.stock.ui;

import java.text.DecimalFormat;

import px.peasx.db.db.inv.stock.Stock_ListLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// One item's stock in each batch and godown
public class Stock_By_InvId extends Stock_Frame {

    public Stock_By_InvId(long invId) {
        super("STOCK BY BATCH AND GODOWN", "BATCH NO", "GODOWN", "OPENING", "INWARD", "OUTWARD", "CLOSING",
                "CLOSING VALUE");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Right-aligns columns 2 through 6, which run from OPENING to CLOSING VALUE; the batch and
        // godown columns stay left-aligned.
        for (int col = 2; col < 7; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        // Only closing value is formatted, to two places: 12.5 shows as 12.50.
        DecimalFormat df = new DecimalFormat("0.00");
        for (InvStock stk : new Stock_ListLoader().getByInvId(invId)) {
            // The title is set on every row, so it ends as the last row's item name; if there are
            // no rows it stays unchanged.
            lTitle.setText(stk.getItemName());
            model.addRow(new Object[]{stk.getBatchNO(), stk.getGodownName(), StockFactory.getOpeningStock(stk),
                StockFactory.getInwardStock(stk), StockFactory.getOutwardStock(stk), StockFactory.getClosingStock(stk),
                df.format(stk.getClosingValue())});
        }
        new WinKeysAction(this).setFocusOnTable(table);
        pack();
    }
}
