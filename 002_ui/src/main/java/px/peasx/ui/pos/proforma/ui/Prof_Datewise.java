/*
 * Builds the proforma register window; Utils__Prof_Datewise receives the pickers together with the
 * from and to values, a search box that calls LoadSearch and the four total labels, and
 * LoadDatewise reloads whenever a date changes.
 */
package px.peasx.ui.pos.proforma.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.proforma.utils.Utils__Prof_Datewise;

// The proforma register between two dates
public class Prof_Datewise extends ReportFrame {

    final Utils__Prof_Datewise utils = new Utils__Prof_Datewise(this);

    public Prof_Datewise(long from, long to) {
        super("PROFORMA | REGISTER", "ID", "DATE", "VCH TYPE", "INV NO", "LEDGER", "ITEM COUNT", "ITEM TOTAL", "TAX", "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to, search(utils::LoadSearch));
        JLabel invoices = total("Invoices"), itemTotal = total("Item total"), tax = total("Tax");
        utils.setupUI(total("Grand total"), invoices, itemTotal, tax);
        utils.addShortCuts();
        // The first load runs last, once every component has been handed over.
        utils.LoadDatewise();
    }
}
