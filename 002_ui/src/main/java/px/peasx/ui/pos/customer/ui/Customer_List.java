/*
 * Lists customers with their membership details, a search that filters the loaded rows, and counts
 * of all, inactive and active customers.
 */
package px.peasx.ui.pos.customer.ui;

import javax.swing.JTextField;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.customer.utils.Customer__List;

import uiAction.table.TableRowFilter;

// The customers (sundry debtors) with their membership
public class Customer_List extends ReportFrame {

    final Customer__List utils = new Customer__List(this);

    public Customer_List() {
        super("CUSTOMERS", "ID", "MEMBER NO", "NAME", "ADDRESS", "PHONE", "CUSTOMER TYPE", "MEMBER", "MEMBERSHIP");
        // No search callback is passed; the row filter below does the searching.
        JTextField search = search(null);
        new TableRowFilter(table).filterOnKeyPress(search);
        utils.setUpUI(table, search, total("Customers"), total("Inactive"), total("Active"));
        // The date pickers get no callback, so changing them does not reload here.
        utils.setupUI(date("From", null), date("To", null));
        utils.addShortcut();
        utils.LoadAll();
    }
}
