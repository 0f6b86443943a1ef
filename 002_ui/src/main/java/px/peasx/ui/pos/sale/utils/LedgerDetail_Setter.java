/*
 * Copies the ledger name, address and phone from columns 1, 2 and 3 of the selected table row into
 * three text fields.
 */
package px.peasx.ui.pos.sale.utils;

import javax.swing.JTable;
import javax.swing.JTextField;

public class LedgerDetail_Setter {

	JTable table;

	public LedgerDetail_Setter(JTable table) {

		this.table = table;
	}



	/**
	 * Leaves table null, so setDetail can only work on an instance made with the table
	 * constructor.
	 */
	public LedgerDetail_Setter() {
	}



	/**
	 * A row must be selected, because getSelectedRow is used directly as the row index.
	 */
	public void setDetail(JTextField TF_LedgerName, JTextField TF_Address, JTextField TF_Phone) {

		TF_LedgerName.setText(table.getValueAt(table.getSelectedRow(), 1).toString());
		TF_Address.setText(table.getValueAt(table.getSelectedRow(), 2).toString());
		TF_Phone.setText(table.getValueAt(table.getSelectedRow(), 3).toString());

	}

}
