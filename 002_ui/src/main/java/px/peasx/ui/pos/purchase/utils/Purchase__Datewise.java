/*
 * Builds a date-wise purchase register in an internal frame. It loads purchase voucher masters for
 * a date range or a search text, lists one row per voucher, and shows the count, taxable total,
 * tax total and grand total in labels. The host calls setupTable and both setupUI overloads, then
 * addShortCuts, then LoadDatewise or LoadSearch. Each load replaces the shared list, rebuilds the
 * table and writes the totals. Table rows stay in list order, so a selected row index can look up
 * its voucher.
 */
package px.peasx.ui.pos.purchase.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.purchase.PurchaseList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Delete;
import px.peasx.ui.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Purchase__Datewise {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dateFrom, dateTo;
	JTextField tfSearch;
	JLabel L_Invoice, L_GrandTotal, L_ItemTotal, L_TaxTotal;
	TableStyle ts;

	public Purchase__Datewise(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Column TCOL_ID carries the voucher id but is hidden; only the grand total column is
	 * right-aligned.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();

		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(TCOL_ID);
		ts.cellAlign(TCOL_GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long f, long t, JTextField tfSearch) {

		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.tfSearch = tfSearch;

		// Zero means no preset, so the range falls back to the first day of the current month
		// through today.
		if (f == 0) {
			ds.setFirstDateOfMonth(dateFrom);
		} else {
			this.dateFrom.setDateInMillis(f);
		}
		if (t == 0) {
			ds.setDateToday(dateTo);
		} else {
			this.dateTo.setDateInMillis(t);
		}

	}

	public void setupUI(JLabel L_GrandTotal, JLabel L_Invoice, JLabel L_ItemTotal, JLabel L_TaxTotal) {
		this.L_GrandTotal = L_GrandTotal;
		this.L_Invoice = L_Invoice;
		this.L_ItemTotal = L_ItemTotal;
		this.L_TaxTotal = L_TaxTotal;
	}

	/**
	 * Covers whole days, from the first millisecond of the start date to the last millisecond of
	 * the end date. loadTotal must follow loadTable, because loadTable resets and fills the totals
	 * that loadTotal reads.
	 */
	public void LoadDatewise() {
		long from = ds.getFirstMillisOfDay(dateFrom);
		long to = ds.getLastMillisOfDay(dateTo);
		list = new PurchaseList().byDate(from, to).get();
		loadTable();
		loadTotal();
	}

	public void LoadSearch() {
		// The search text is upper-cased before the query, so typing abc searches for ABC; the
		// date pickers play no part in this load.
		list = new PurchaseList().search(tfSearch.getText().toUpperCase()).get();
		loadTable();
		loadTotal();
	}

	/**
	 * The item total label shows the sum of taxable values, not the sum of grand totals.
	 */
	public void loadTotal() {
		L_Invoice.setText("" + list.size());
		L_ItemTotal.setText(df.format(itemTotal.doubleValue()));
		L_TaxTotal.setText(df.format(taxTotal.doubleValue()));
		L_GrandTotal.setText(df.format(totalAmount.doubleValue()));
	}

	public void addShortCuts() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);

		// Enter opens the selected voucher and Delete opens the delete window for it. With no row
		// selected, both get id 0 from getSelectedId.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new WindowOpener(frame).OpenDown(new Purchase(getSelectedId()));
			}
		});

		new TableKeys(table).setKey(KeyEvent.VK_DELETE, "DELEETE").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new WindowOpener(frame).OpenDown(new Delete(getSelectedId()));
			}
		});

		// Ctrl+P is bound on both the table and the frame, so it prints whether or not the table
		// has focus.
		Action __ctrl_p = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				printReport();
			}
		};
		new TableKeys(table).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(__ctrl_p);

		new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				printReport();
			}
		});
		new WinKeys(frame).setKey(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK, "CTRL_R").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});
	}

	/**
	 * Exports only date, invoice number, ledger and grand total, picked by their TCOL positions.
	 */
	public void exportToXL() {
		String[] object = { "DATE", "INVOICE NO", "LEDGER A/C", "GRAND TOTAL" };
		int[] columns = { TCOL_DATE, TCOL_INVOICE_NO, TCOL_LEDGER_AC, TCOL_GRAND_TOTAL };
		new WindowOpener(frame).Open(new Table_XLSExport(table, object, columns));
	}

	public void loadTable() {

		ts.ClearRows();
		itemTotal = BigDecimal.valueOf(0);
		taxTotal = BigDecimal.valueOf(0);
		discount = BigDecimal.valueOf(0);
		totalAmount = BigDecimal.valueOf(0);

		// An empty list returns once the totals are zeroed, so loadTotal then shows 0 invoices and
		// 0.00 amounts.
		if (list.isEmpty()) {
			return;
		}
		for (InvVoucherMaster item : list) {

			this.itemTotal = this.itemTotal.add(new BigDecimal((item.getTaxableValue())));

			this.taxTotal = this.taxTotal.add(new BigDecimal((item.getTaxAmount())));
			this.totalAmount = this.totalAmount.add(new BigDecimal((item.getGrandTotal())));
			this.discount = this.discount.add(new BigDecimal((item.getTotalDiscAmount())));

			// Rows are added in list order, which getSelectedId depends on. The party column shows
			// the voucher's name and uses the ledger name only when that name is empty.
			model.addRow(new Object[] {

					String.valueOf(item.getId()), // 0
					ds.LongToStrDate(item.getLongDate()), // 1
					item.getVchType(), // 2
					item.getVchNo(), // 3
					item.getName().isEmpty() ? item.getLedgerName() : item.getName(), // 4
					item.getBillNo(), // 5
					item.getBillDate(), // 6
					df.format(item.getGrandTotal()) // 7
			});
		}

		model.fireTableDataChanged();
	}

	/**
	 * Maps all eight header texts, columns 0 to 7, to COLUMN_n placeholders for the report, along
	 * with the title and the date range formatted by DateTimes.
	 */
	public void printReport() {
		Map<String, String> hm = new HashMap<>();
		hm.put("PAGE_TITLE", "PURCHASE REPORT");
		hm.put("DATE_FROM", dTimes.getStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", dTimes.getStrDate(dateTo.getDateInMillis()));

		for (int i = 0; i < 8; i++) {
			hm.put(table.getColumnName(i), "COLUMN_" + i);
		}
		String fileName = "info/print/pos_datewise_purchase.jasper";
		Print_JTable PT = new Print_JTable(fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	/**
	 * Uses the selected view row as an index into list, and returns 0 when nothing is selected
	 * (row -1).
	 */
	private long getSelectedId() {
		return table.getSelectedRow() > -1 ? list.get(table.getSelectedRow()).getId() : 0l;
	}

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	DateTimes dTimes = new DateTimes();
	ArrayList<InvVoucherMaster> list = new ArrayList<>();

	BigDecimal itemTotal, discount, taxTotal, totalAmount;
	/**
	 * Model column positions; they must match the order of values in loadTable's addRow.
	 */
	int TCOL_ID = 0;
	int TCOL_DATE = 1;
	int TCOL_VCH_TYPE = 2;
	int TCOL_INVOICE_NO = 3;
	int TCOL_LEDGER_AC = 4;
	int TCOL_SUPP_INV = 5;
	int TCOL_SUPP_INV_DATE = 6;
	int TCOL_GRAND_TOTAL = 7;

}
