/*
 * Lists quotations in a Swing internal frame, either for a date range or for a text search, and
 * fills a table and four total labels from the results. `setupTable` and both `setupUI` overloads
 * must run before loading, because loading uses the table, the date pickers, the search field and
 * the labels they store. `loadTable` rebuilds the rows and recomputes the running totals from the
 * shared `list`. `loadTotal` and `printReport` then read those totals. Keyboard shortcuts open the
 * selected quotation, delete it, or print, and `exportToXL` writes the visible columns to a
 * spreadsheet.
 */
package px.peasx.ui.pos.quotation.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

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

import px.peasx.db.db.pos.quot.QuotList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Delete;
import px.peasx.ui.pos.entr.ui.Entr_Quotation;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Quot_Datewise {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dateFrom;
	JXDatePicker dateTo;
	JTextField tfSearch;
	JLabel L_Invoice, L_GrandTotal, L_ItemTotal, L_TaxTotal;

	TableStyle ts;

	public Utils__Quot_Datewise(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Column indices into the table model. They must match the order of the values in the row
	 * array built in `loadTable`, because styling, export and `getSelectedId` address columns by
	 * these numbers.
	 */
	int TCOL_ID = 0;

	int TCOL_DATE = 1;
	int TCOL_VCH_TYPE = 2;
	int TCOL_INVOICE_NO = 3;
	int TCOL_LEDGER_AC = 4;

	int TCOL_ITEM_COUNT = 5;
	int TCOL_ITEM_TOTAL = 6;
	int TCOL_TAX_TOTAL = 7;
	int TCOL_GRAND_TOTAL = 8;

	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(TCOL_ID);
		ts.cellAlign(TCOL_ITEM_COUNT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAX_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();

	}

	/**
	 * A value of 0 for `f` or `t` means no saved date, so the pickers fall back to defaults. For
	 * example, `f`=0 and `t`=0 give the first day of the current month through today; any other
	 * value is taken as epoch milliseconds.
	 */
	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long f, long t, JTextField tfSearch) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.tfSearch = tfSearch;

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
	 * The range runs from the first millisecond of the from-day to the last millisecond of the
	 * to-day, so quotations at any time on either end date are included.
	 */
	public void LoadDatewise() {
		long f = ds.getFirstMillisOfDay(dateFrom);
		long t = ds.getLastMillisOfDay(dateTo);
		list = new QuotList().byDate(f, t).get();

		loadTable();
		loadTotal();

	}
	
	public void LoadSearch() {
		// The search text is upper-cased before the query, and the date pickers are ignored.
		list = new QuotList().search(tfSearch.getText().toUpperCase()).get();
		loadTable();
		loadTotal();

	}

	/**
	 * Reads the totals that `loadTable` sets, so it must run after `loadTable`. Until the first
	 * load those fields are unset.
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

		// Enter opens the selected quotation in the entry window. With no row selected,
		// `getSelectedId` passes 0.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new WindowOpener(frame).OpenDown(new Entr_Quotation(getSelectedId()));

			}
		});

		new TableKeys(table).setKey(KeyEvent.VK_DELETE, "DELEETE").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				new WindowOpener(frame).OpenDown(new Delete(getSelectedId()));

			}

		});

		Action __ctrl_p = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				printReport();
			}
		};

		// Ctrl+P is bound on both the table and the frame, so printing works whichever of them has
		// focus.
		new TableKeys(table).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(__ctrl_p);

		// CTRL_R and CTRL_T are bound to no-op actions
		Action __ctrl_r = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

			}
		};
		Action __ctrl_t = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

			}
		};

		new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				printReport();

			}
		});
		new WinKeys(frame).setKey(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK, "CTRL_R").setAction(__ctrl_r);
		new WinKeys(frame).setKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T").setAction(__ctrl_t);

	}

	public void exportToXL() {

		// Exports seven columns, leaving out the hidden ID and the voucher type. `headers` and
		// `columns` must stay the same length and in matching order.
		String[] headers = { "DATE", "INVOICE NO", "LEDGER A/C", "ITEM COUNT", "ITEM TOTAL", "TAX AMOUNT",
				"GRAND TOTAL" };

		int[] columns = { TCOL_DATE, TCOL_INVOICE_NO, TCOL_LEDGER_AC, TCOL_ITEM_COUNT, TCOL_ITEM_TOTAL, TCOL_TAX_TOTAL,
				TCOL_GRAND_TOTAL };

		new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

	}

	public void loadTable() {
		// Clears the rows and resets all seven totals to zero before summing. An empty result
		// therefore shows an empty table with zero totals rather than the previous figures.
		ts.ClearRows();

		itemTotal = new BigDecimal("0");
		charged = new BigDecimal("0");
		discount = new BigDecimal("0");
		adjustment = new BigDecimal("0");
		taxTotal = new BigDecimal("0");
		taxable = new BigDecimal("0");
		totalAmount = new BigDecimal("0");

		if (list.isEmpty()) {
			return;
		}

		for (InvVoucherMaster item : list) {
			// Each total is built from the record's own value, not from the two-decimal text shown
			// in the table. Discount, extra charge, adjustment and taxable value are summed only
			// for the printed report.
			itemTotal = itemTotal.add(new BigDecimal(item.getSumItemTotal()));
			taxable = taxable.add(new BigDecimal(item.getTaxableValue()));
			charged = charged.add(new BigDecimal(item.getExtraCharge()));
			discount = discount.add(new BigDecimal(item.getTotalDiscAmount()));
			adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));
			taxTotal = taxTotal.add(new BigDecimal(item.getTaxAmount()));
			totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
			// The values follow the `TCOL_` order 0 to 8, with the ID as text in the hidden first
			// column.
			model.addRow(new Object[] {
					String.valueOf(item.getId()), 
					ds.LongToStrDate(item.getLongDate()),
					item.getVchType(), 
					item.getVchNo(), 
					item.getLedgerName(), 
					String.valueOf(item.getItemCount() > 1 ? item.getItemCount() + " ITEMS"
							: item.getItemCount() + " ITEM"),
							df.format(item.getSumItemTotal()), 
							df.format(item.getTaxAmount()), 
							df.format(item.getGrandTotal()),

			});

		}
		model.fireTableDataChanged();
	}

	public void printReport() {

		// Builds the parameter map for the report template from company details, the picker dates
		// and the totals of the last load. After a search, the dates still come from the pickers.
		Map<String, String> hm = new HashMap<>();
		DateSetter ds = new DateSetter();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("PAGE_TITTLE", "SALE REPORT");
		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
		hm.put("TOTAL_INVOICE", "" + list.size());

		hm.put("BILLE_AMOUNT",   ""+itemTotal);
		hm.put("CHARGER_AMOUNT","" + charged);	
		hm.put("DISCOUNT_AMOUNT","" +  discount);
		hm.put("ADJUSTMENT_AMOUNT","" +  adjustment );	
		hm.put("TAXABLE_AMOUNT","" +  taxable );
		hm.put("TAX_TOTAL_AMOUNT","" +  taxTotal );
		hm.put("GRAND_TOTAl_AMOUNT", "" +  totalAmount);


		// Maps each column header to "COLUMN_" plus its index, for example a header at index 3
		// maps to "COLUMN_3", so the template can find each value by its header name.
		for (int i = 0; i < table.getColumnCount(); i++) {
			hm.put(table.getColumnName(i), "COLUMN_" + i);
		}

		String fileName = "info/print/001_Datewise_erp.jasper";
		Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
		new WindowOpener(frame).Open(PT);
	}

	private long getSelectedId() {
		// Uses the selected row's position as an index into `list`, which `loadTable` filled in
		// the same order as the rows. With no selection it returns 0.
		return table.getSelectedRow() > -1 ? list.get(table.getSelectedRow()).getId() : 0;
	}

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Two fixed decimals, for example 1234.5 becomes "1234.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	/**
	 * Holds the quotations from the last load, one per table row, in row order.
	 */
	ArrayList<InvVoucherMaster> list = new ArrayList<>();

	/**
	 * Running totals set by `loadTable` and read by `loadTotal` and `printReport`.
	 */
	BigDecimal itemTotal, discount, charged, adjustment, taxable, taxTotal, totalAmount;

}
