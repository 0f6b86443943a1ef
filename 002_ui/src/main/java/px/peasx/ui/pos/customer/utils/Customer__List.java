/*
 * Shows customer ledgers in a table, with counts of all, active and inactive members on three
 * labels. setUpUI binds the table, search field and labels and clears existing rows. setupUI sets
 * the date pickers to the current month up to today. LoadAll then fetches the ledger list, and
 * PopulateTable redraws the rows and counts from it.
 */
package px.peasx.ui.pos.customer.utils;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.models.Ledgers;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Customer__List {

	JInternalFrame frame;
	DefaultTableModel model;
	JTable table;
	JTextField tf_search;
	TableStyle ts;
	JLabel L_Total;
	JLabel L_InActive;
	JLabel L_Active;
	JXDatePicker dateFrom;
	JXDatePicker dateTo;

	public Customer__List(JInternalFrame frame) {
		super();
		this.frame = frame;
	}

	public void setUpUI(JTable table, JTextField tf_search, JLabel L_Total, JLabel L_InActive, JLabel L_Active) {
		this.table = table;
		this.tf_search = tf_search;
		this.L_Total = L_Total;
		this.L_InActive = L_InActive;
		this.L_Active = L_Active;

		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		// Column 7 holds the membership amount, right-aligned as a number.
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
		ts.ClearRows();

	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;

		ds.setFirstDateOfMonth(dateFrom);
		ds.setDateToday(dateTo);
	}

	public void LoadAll() {
		// The list has to be loaded here before any call that fills the table, because
		// PopulateTable reads it and it starts out null.
		list = new LedgerList().getByGroup(26).get();
		PopulateTable();
	}

	public void LoadDatewise() {

		ds.getFirstMillisOfDay(dateFrom);
		ds.getLastMillisOfDay(dateTo);

		PopulateTable();
	}

	public void addShortcut() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tf_search);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ds.getFirstMillisOfDay(dateFrom);
				ds.getLastMillisOfDay(dateTo);
				table.getSelectedRow();
			}
		});

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER")
				.setAction(new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent e) {
						table.getSelectedRow();
					}

				});
	}

	private void PopulateTable() {
		int active = 0;
		// Existing rows are cleared first, so each call shows only the current list.
		model.setRowCount(0);

		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				Ledgers lm = list.get(i);
				// Only an exact, case-sensitive "YES" counts as active; any other member type,
				// including "yes" or blank, falls to inactive.
				if (lm.getMemberType().equals("YES")) {
					active += 1;
				}

				model.addRow(new Object[] { "" + lm.getId(), lm.getMemberNo(), lm.getLedgerName(), lm.getAddress(),
						lm.getPhoneNo(), lm.getCustomerType(), lm.getMemberType(),
						df.format(lm.getMembershipAmount()) });

			}
		}
		L_Total.setText("" + list.size());
		L_Active.setText("" + active);
		// Inactive is derived rather than counted: with 10 ledgers of which 3 are "YES", the
		// labels read 10, 3 and 7.
		int inactive = list.size() - active;
		L_InActive.setText("" + inactive);
	}

	/**
	 * Formats amounts to two decimals, so 1500 shows as 1500.00.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	ArrayList<Ledgers> list;
	DateSetter ds = new DateSetter();
}
