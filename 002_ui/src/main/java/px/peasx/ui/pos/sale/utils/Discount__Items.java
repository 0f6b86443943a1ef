/*
 * Loads per-item sale discount totals for a date range into a Swing table and shows, exports or
 * prints them. The caller passes in the frame, then calls both setupUI overloads so the table,
 * search field and date pickers are stored before anything else runs. Load_by_Date replaces the
 * shared sList and redraws the table. LoadSummary totals sList into the caller's fields and keeps
 * billed and disc. Print reads billed and disc, so LoadSummary must have run first.
 */
package px.peasx.ui.pos.sale.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Discount__Items {

	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Two-decimal format for amounts, e.g. 12.5 is shown as "12.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");

	String VCH_TYPE = "SALE";
	int VCH_GROUP = 1;
	/**
	 * Result of the latest Load_by_Date; populateTable and LoadSummary both read it, so the
	 * summary matches the most recent load.
	 */
	ArrayList<px.peasx.db.models.pos.InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();
	DateSetter ds = new DateSetter();

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dt_from, dt_to;
	JTextField tfSearch;

	/**
	 * Running totals assigned only in LoadSummary and later read by Print; they stay null until
	 * LoadSummary has run.
	 */
	BigDecimal billed, disc;

	public Discount__Items(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * The model is cast to DefaultTableModel, so the table must have been built with one or a
	 * ClassCastException follows; numeric columns are right-aligned and typing in tfSearch filters
	 * the rows.
	 */
	public void setupUI(JTable table, JTextField tfSearch) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tfSearch = tfSearch;

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_FREE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_DISC, TableStyle.CELL_ALIGN_RIGHT);

		new TableRowFilter(table).filterOnKeyPress(tfSearch);

	}

	/**
	 * Sets the default range from the first day of the current month to today.
	 */
	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to) {
		this.dt_from = dt_from;
		this.dt_to = dt_to;

		ds.setFirstDateOfMonth(dt_from);
		ds.setDateToday(dt_to);
	}

	public void setVoucherType(String vchType) {
		this.VCH_TYPE = vchType;
	}

	/**
	 * The from-day's first millisecond and the to-day's last millisecond make both end dates
	 * inclusive; the query uses VCH_GROUP and its rows replace sList before the table is refilled.
	 */
	public void Load_by_Date() {

		long f = ds.getFirstMillisOfDay(dt_from);
		long t = ds.getLastMillisOfDay(dt_to);

		VchItemLoader vcl = new VchItemLoader();
		sList = vcl.vchItemDiscount(f, t, VCH_GROUP).getList();
		populateTable();

	}

	/**
	 * Uses tfSearch, table and dt_from, so both setupUI calls must come before this.
	 */
	public void setShortcuts() {

		WinKeysAction aSetter = new WinKeysAction(frame);
		aSetter.setFocusOnSearch(tfSearch);
		aSetter.setFocusOnTable(table);
		aSetter.setFocusDuration(dt_from);

		// Enter parses the selected row's column 0 value as a long, reads its item name and
		// computes the same inclusive date range as Load_by_Date.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent arg0) {

				long f = ds.getFirstMillisOfDay(dt_from);
				long t = ds.getLastMillisOfDay(dt_to);
				long Id = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
				String item = table.getValueAt(table.getSelectedRow(), TCOL_ITEM_NAME).toString();

			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Print();
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				exportToXL();
			}
		});
	}

	/**
	 * The item count is sList's size, not the number of table rows left after filtering; amounts
	 * are summed as BigDecimal and rounded to two decimals only for display, e.g. 10.5 + 4.25
	 * shows "14.75".
	 */
	public void LoadSummary(JTextField totalItem, JTextField tf_billed, JLabel L_Discount) {

		totalItem.setText(sList.size() + "");

		billed = new BigDecimal("0");
		disc = new BigDecimal("0");

		for (InvVoucher vch : sList) {

			billed = billed.add(new BigDecimal(vch.getBilledAmount()));
			disc = disc.add(new BigDecimal(vch.getTotalDiscAmountInclTax()));

		}

		tf_billed.setText(df.format(billed.doubleValue()));
		L_Discount.setText(df.format(disc.doubleValue()));

	}

	/**
	 * Each row follows the TCOL order: id, code, name, billed quantity, unbilled quantity, billed
	 * amount and discount including tax.
	 */
	private void populateTable() {
		new TableStyle(table).ClearRows();

		for (InvVoucher vch : sList) {

			model.addRow(
					new Object[] { vch.getItemId(), vch.getItemCode(), vch.getItemName(),
							StockFactory.getBilledQnty(vch), StockFactory.getUnbilledQnty(vch),

							df.format(vch.getBilledAmount()),
							df.format(vch.getTotalDiscAmountInclTax()) });

		}

		model.fireTableDataChanged();
	}

	public void exportToXL() {

		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
		int retValue = dc.showSaveDialog(null);

		// Only a dialog result of 0 goes on to the export; any other result leaves nothing
		// written.
		if (retValue == 0) {

			String[] header = { "CODE", "ITEM NAME", "QNTY", "FREE", "BILL AMOUNT", "DISCOUNT AMOUNT" };
			// Exports table columns 1–6 and leaves out column 0; each index lines up with the
			// header at the same position.
			int[] columns = { 1, 2, 3, 4, 5, 6 };
			Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns)
					.setFileName(dc.getSelectedFile() + "/Sale_Discount_Items").setTable(table);

			toEx.export();
		}

	}

	/**
	 * Fills the parameter map for the Jasper template and opens the preview. Table column names 0
	 * through 5 are mapped to "COLUMN_n" so the template can find each column by its position.
	 */
	public void Print() {

		Map<String, String> hm = new HashMap<>();
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));
		hm.put("PAGE_TITTLE", "SOLD ITEM DISCOUNT SUMMARY");
		// JTable.getRowCount counts the rows as the table shows them, which can differ from the
		// count LoadSummary took from sList.
		hm.put("TOTAL_ITEM", "" + table.getRowCount());
		hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(billed.doubleValue()));
		hm.put("TOTAl_DISCOUNT_AMOUNT", "" + df.format(disc.doubleValue()));
		hm.put("TOTAl_AMOUNT", "" + df.format(disc.doubleValue()));

		for (int col = 0; col < 6; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Item_Discount_Summary.jasper";

		Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);

	}

	/**
	 * Model column indexes matching the row layout in populateTable; the TCOL_FREE column holds
	 * the unbilled quantity.
	 */
	short TCOL_INV_ID = 0;
	short TCOL_ITEM_CODE = 1;
	short TCOL_ITEM_NAME = 2;
	short TCOL_QNTY = 3;
	short TCOL_FREE = 4;
	short TCOL_BILLED = 5;
	short TCOL_DISC = 6;
}
