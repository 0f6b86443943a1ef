/*
 * Builds the quotation register window: Utils__Quot_Datewise gets the pickers with the requested
 * range, a search box wired to LoadSearch and the grand total, invoice, item total and tax labels,
 * then loads by date.
 */
package px.peasx.ui.pos.quotation.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.quotation.utils.Utils__Quot_Datewise;

// The quotation register between two dates
public class Quot_Datewise extends ReportFrame {

    final Utils__Quot_Datewise utils = new Utils__Quot_Datewise(this);

    public Quot_Datewise(long from, long to) {
        super("QUOTATION | REGISTER", "ID", "DATE", "VCH TYPE", "INV NO", "LEDGER", "ITEM COUNT", "ITEM TOTAL", "TAX", "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to, search(utils::LoadSearch));
        // total() runs for these three before Grand total, though setupUI receives Grand total
        // first.
        JLabel invoices = total("Invoices"), itemTotal = total("Item total"), tax = total("Tax");
        utils.setupUI(total("Grand total"), invoices, itemTotal, tax);
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
