/*
 * Builds the stock-journal register window and gives Utils__JournaDatewise its table, date
 * pickers, search box and the consumption, production, total and voucher labels; loadDatewise
 * reloads on each date change and runs once at the end.
 */
package px.peasx.ui.pos.jrnl.ui;

import javax.swing.JTextField;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.jrnl.utils.Utils__JournaDatewise;

import uiAction.table.TableRowFilter;

// The stock-journal register between two dates
public class JournaDatewise extends ReportFrame {

    final Utils__JournaDatewise utils = new Utils__JournaDatewise(this);

    public JournaDatewise() {
        super("STOCK JOURNAL | REGISTER", "PARENT_ID", "DATE", "VCH NO", "LEDGER", "VCH TYPE", "TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::loadDatewise), date("To", utils::loadDatewise));
        JTextField search = search(null);
        // The search box gets no loader callback; filtering is left to TableRowFilter on key
        // presses rather than a reload.
        new TableRowFilter(table).filterOnKeyPress(search);
        utils.setupUI(search, total("Consumption"), total("Production"), total("Total"), total("Vouchers"));
        utils.setActions();
        utils.loadDatewise();
    }
}
