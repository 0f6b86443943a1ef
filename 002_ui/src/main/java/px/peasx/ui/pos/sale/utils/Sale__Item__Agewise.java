/*
 * Builds a sale item ageing report in a Swing table, with one row per item sold this fiscal year
 * and, for each of five age buckets, the invoice, shipped quantity and tax-inclusive amount of
 * that item. Callers pass the table and search field, then the six total labels, through the two
 * setupUI overloads before calling Load_by_Date, because loading writes to both. Load_by_Date
 * resets the bucket totals and fills rows from a fiscal-year query. It then runs one query per
 * bucket and hands each result to its Load_ method, which fills three columns and one total label.
 * Shortcuts bound in setShortcuts run Print (Ctrl+P) and exportToXL (Ctrl+E), which both read the
 * filled table.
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
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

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

public class Sale__Item__Agewise {

	public Sale__Item__Agewise(JInternalFrame frame) {
		this.frame = frame;
	}

	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Formats amounts to two decimals, both in the table cells and in the bucket total labels.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");
	String VCH_TYPE = "SALE";
	/**
	 * Passed as the group argument to every vchItemSummary query made by Load_by_Date.
	 */
	int VCH_GROUP = 1;
	/**
	 * Holds the fiscal-year summaries whose items define the table rows that every bucket is
	 * matched against.
	 */
	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();

	DateSetter ds = new DateSetter();

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_Total_Item;
	JLabel L_Day30;
	JLabel L_Day60;
	JLabel L_Day90;
	JLabel L_Day120;
	JLabel L_Day120A;

	TableStyle ts;
	/**
	 * Column layout: item id, code and name come first, then a group of invoice, quantity and
	 * amount for each bucket; the unnumbered group 15 to 17 holds the over-120-days bucket.
	 */
	short TCOL_INV_ID = 0;
	short TCOL_ITEM_CODE = 1;
	short TCOL_ITEM_NAME = 2;
	short TCOL_INVOICE_30 = 3;
	short TCOL_QNTY_30 = 4;
	short TCOL_BILLED_30 = 5;

	short TCOL_INVOICE_60 = 6;
	short TCOL_QNTY_60 = 7;
	short TCOL_BILLED_60 = 8;

	short TCOL_INVOICE_90 = 9;
	short TCOL_QNTY_90 = 10;
	short TCOL_BILLED_90 = 11;

	short TCOL_INVOICE_120 = 12;
	short TCOL_QNTY_120 = 13;
	short TCOL_BILLED_120 = 14;

	short TCOL_INVOICE = 15;
	short TCOL_QNTY = 16;
	short TCOL_BILLED = 17;

	/**
	 * Running amount totals per bucket. Load_by_Date zeroes them, and they add only vouchers whose
	 * item already has a row.
	 */
	double Day30;
	double Day60;
	double Day90;
	double Day120;
	double Day120A;

	/**
	 * Casting the table's model to DefaultTableModel throws ClassCastException if the table was
	 * built with any other model type. Invoice columns are centred and quantity and amount columns
	 * right-aligned, and typing in the search field filters the rows.
	 */
	public void setupUI(JTable table, JTextField tfSearch) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tfSearch = tfSearch;

		ts = new TableStyle(table);
		ts.changeHeader();

		ts.HideColumn(0);
		ts.HideColumn(TCOL_INV_ID);

		ts.cellAlign(TCOL_INVOICE, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);

		ts.cellAlign(TCOL_INVOICE_30, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY_30, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED_30, TableStyle.CELL_ALIGN_RIGHT);

		ts.cellAlign(TCOL_INVOICE_60, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY_60, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED_60, TableStyle.CELL_ALIGN_RIGHT);

		ts.cellAlign(TCOL_INVOICE_90, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY_90, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED_90, TableStyle.CELL_ALIGN_RIGHT);

		ts.cellAlign(TCOL_INVOICE_120, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY_120, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED_120, TableStyle.CELL_ALIGN_RIGHT);

		ts.autoResize();

		new TableRowFilter(this.table).filterOnKeyPress(this.tfSearch);
	}

	/**
	 * Must be called before Load_by_Date, because populateTable and every Load_ method write to
	 * these labels.
	 */
	public void setupUI(JLabel L_Total_Item, JLabel L_Day30, JLabel L_Day60, JLabel L_Day90, JLabel L_Day120,
			JLabel L_Day120A) {
		this.L_Total_Item = L_Total_Item;
		this.L_Day30 = L_Day30;
		this.L_Day60 = L_Day60;
		this.L_Day90 = L_Day90;
		this.L_Day120 = L_Day120;
		this.L_Day120A = L_Day120A;
	}

	public void setVoucherType(String vchType) {
		this.VCH_TYPE = vchType;
	}

	public void Load_by_Date() {

		Day30 = 0;
		Day60 = 0;
		Day90 = 0;
		Day120 = 0;
		Day120A = 0;

		// The bucket queries all fall inside this range; the oldest bucket takes whatever part of
		// the fiscal year lies before the 120-day mark.
		long from = ds.getFirstMillisOfFiscalYear();
		long to = System.currentTimeMillis();

		Calendar cal = Calendar.getInstance();

		// each step moves the calendar back one further 30-day bucket
		cal.add(Calendar.DATE, -30);
		long from_30 = cal.getTimeInMillis();
		long to_30 = to;

		cal.add(Calendar.DATE, -30);
		long from_60 = cal.getTimeInMillis();
		// Each bucket ends one millisecond before the next newer one starts, so a voucher timed
		// exactly on a boundary counts once. With now at noon on day 200, the buckets are day 170
		// noon to now, day 140 noon to just before day 170 noon, and so on back to day 80 noon,
		// then fiscal start to just before day 80 noon.
		long to_60 = from_30 - 1;

		cal.add(Calendar.DATE, -30);
		long from_90 = cal.getTimeInMillis();
		long to_90 = from_60 - 1;

		cal.add(Calendar.DATE, -30);
		long from_120 = cal.getTimeInMillis();
		long to_120 = from_90 - 1;

		// Must run before the bucket loads, since they only write into rows that populateTable has
		// created.
		sList = new VchItemLoader().vchItemSummary(from, to, VCH_GROUP).getList();
		populateTable(sList);

		ArrayList<InvVoucher> List_30 = new VchItemLoader().vchItemSummary(from_30, to_30, VCH_GROUP).getList();
		Load_30(List_30);

		ArrayList<InvVoucher> List_60 = new VchItemLoader().vchItemSummary(from_60, to_60, VCH_GROUP).getList();
		Load_60(List_60);

		ArrayList<InvVoucher> List_90 = new VchItemLoader().vchItemSummary(from_90, to_90, VCH_GROUP).getList();
		Load_90(List_90);

		ArrayList<InvVoucher> List_120 = new VchItemLoader().vchItemSummary(from_120, to_120, VCH_GROUP).getList();
		Load_120(List_120);

		ArrayList<InvVoucher> List_120A = new VchItemLoader().vchItemSummary(from, from_120 - 1, VCH_GROUP).getList();
		Load_120A(List_120A);

		// Signals the table once, after all bucket cells have been written.
		this.model.fireTableDataChanged();
	}

	/**
	 * Needs the table and search field from setupUI, because focus shortcuts and the Enter key are
	 * bound to them.
	 */
	public void setShortcuts() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(this.tfSearch);
		actions.setFocusOnTable(this.table);

		new TableKeys(this.table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				long itemId = Long.parseLong(
						table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
				String itemName = table.getValueAt(table.getSelectedRow(), TCOL_ITEM_NAME).toString();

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
	 * Adds one row per summary, holding id, code and name followed by fifteen blank bucket cells.
	 * On an empty list the rows are still cleared, but the item count label keeps its previous
	 * text.
	 */
	private void populateTable(ArrayList<InvVoucher> List) {
		ts.ClearRows();
		if (List.isEmpty()) {
			return;
		}

		for (InvVoucher vch : List) {
			model.addRow(new Object[] { vch.getItemId(), vch.getItemCode(), vch.getItemName(), "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "" });
		}
		// Shows the number of summaries, for example "12" for twelve rows.
		L_Total_Item.setText(List.size() + "");

	}

	/**
	 * For each row, parses the item id from column 0 and scans the whole list, so the work grows
	 * with rows times vouchers. A match writes the voucher id, the shipped quantity from
	 * StockFactory and the amount, then adds the amount to Day30. If two summaries share an item,
	 * the cells show the last one while the total includes both. An empty list returns before the
	 * label is set, so the label keeps its old value.
	 */
	private void Load_30(ArrayList<InvVoucher> List) {
		if (List.isEmpty()) {
			return;
		}
		int rowCount = table.getRowCount();

		for (int i = 0; i < rowCount; i++) {
			long itemId = Long
					.parseLong(table.getValueAt(i, TCOL_INV_ID).toString());

			for (InvVoucher vch : List) {
				if (itemId == vch.getItemId()) {
					table.setValueAt(String.valueOf(vch.getId()), i, TCOL_INVOICE_30);
					table.setValueAt( StockFactory.getShippedQnty(vch), i, TCOL_QNTY_30);
					table.setValueAt(df.format(vch.getItemTotalInclTax()), i, TCOL_BILLED_30);

					Day30 = Day30 + vch.getItemTotalInclTax();

				}

			}

		}

		L_Day30.setText(df.format(Day30));

	}

	/**
	 * Same matching as Load_30, for the 31 to 60 day bucket, in columns 6 to 8, totalled in Day60.
	 */
	private void Load_60(ArrayList<InvVoucher> List) {
		if (List.isEmpty()) {
			return;
		}
		int rowCount = table.getRowCount();

		for (int i = 0; i < rowCount; i++) {
			long itemId = Long
					.parseLong(table.getValueAt(i, TCOL_INV_ID).toString());

			for (InvVoucher vch : List) {
				if (itemId == vch.getItemId()) {
					table.setValueAt(String.valueOf(vch.getId()), i, TCOL_INVOICE_60);
					table.setValueAt( StockFactory.getShippedQnty(vch), i, TCOL_QNTY_60);
					table.setValueAt(df.format(vch.getItemTotalInclTax()), i, TCOL_BILLED_60);

					Day60 = Day60 + vch.getItemTotalInclTax();

				}

			}

		}

		L_Day60.setText(df.format(Day60));

	}

	/**
	 * Same matching as Load_30, for the 61 to 90 day bucket, in columns 9 to 11, totalled in
	 * Day90.
	 */
	private void Load_90(ArrayList<InvVoucher> List) {
		if (List.isEmpty()) {
			return;
		}
		int rowCount = table.getRowCount();

		for (int i = 0; i < rowCount; i++) {
			long itemId = Long
					.parseLong(table.getValueAt(i, TCOL_INV_ID).toString());

			for (InvVoucher vch : List) {
				if (itemId == vch.getItemId()) {
					table.setValueAt(String.valueOf(vch.getId()), i, TCOL_INVOICE_90);
					table.setValueAt( StockFactory.getShippedQnty(vch), i, TCOL_QNTY_90);
					table.setValueAt(df.format(vch.getItemTotalInclTax()), i, TCOL_BILLED_90);

					Day90 = Day90 + vch.getItemTotalInclTax();

				}

			}

		}

		L_Day90.setText(df.format(Day90));

	}

	/**
	 * Same matching as Load_30, for the 91 to 120 day bucket, in columns 12 to 14, totalled in
	 * Day120.
	 */
	private void Load_120(ArrayList<InvVoucher> List) {
		if (List.isEmpty()) {
			return;
		}
		int rowCount = table.getRowCount();

		for (int i = 0; i < rowCount; i++) {
			long itemId = Long
					.parseLong(table.getValueAt(i, TCOL_INV_ID).toString());

			for (InvVoucher vch : List) {
				if (itemId == vch.getItemId()) {
					table.setValueAt(String.valueOf(vch.getId()), i, TCOL_INVOICE_120);
					table.setValueAt( StockFactory.getShippedQnty(vch), i, TCOL_QNTY_120);
					table.setValueAt(df.format(vch.getItemTotalInclTax()), i, TCOL_BILLED_120);

					Day120 = Day120 + vch.getItemTotalInclTax();

				}

			}

		}

		L_Day120.setText(df.format(Day120));

	}

	/**
	 * Same matching as Load_30, for vouchers from fiscal-year start up to the 120-day mark, in
	 * columns 15 to 17, totalled in Day120A.
	 */
	private void Load_120A(ArrayList<InvVoucher> List) {
		if (List.isEmpty()) {
			return;
		}
		int rowCount = table.getRowCount();

		for (int i = 0; i < rowCount; i++) {
			long itemId = Long
					.parseLong(table.getValueAt(i, TCOL_INV_ID).toString());

			for (InvVoucher vch : List) {
				if (itemId == vch.getItemId()) {
					table.setValueAt(String.valueOf(vch.getId()), i, TCOL_INVOICE);
					table.setValueAt( StockFactory.getShippedQnty(vch), i, TCOL_QNTY);
					table.setValueAt(df.format(vch.getItemTotalInclTax()), i, TCOL_BILLED);

					Day120A = Day120A + vch.getItemTotalInclTax();

				}

			}

		}

		L_Day120A.setText(df.format(Day120A));

	}

	/**
	 * Exports nothing unless the user approves the directory dialog.
	 */
	public void exportToXL() {
		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());

		int retValue = dc.showSaveDialog(null);

		if (retValue == JFileChooser.APPROVE_OPTION) {

			String[] header = { "ITEM NAME", "INVOICE (1-30 DAYS)", "QUANTITY (1-30 DAYS)", "AMOUNT (1-30 DAYS)",
					"INVOICE (31-60 DAYS)", "QUANTITY (31-60 DAYS)", "AMOUNT (31-60 DAYS)", "INVOICE (61-90 DAYS)",
					"QUANTITY (61-90 DAYS)", "AMOUNT (61-90 DAYS)", "INVOICE (91-120 DAYS)", "QUANTITY (91-120 DAYS)",
					"AMOUNT (91-120 DAYS)", "INVOICE (120 ABOVE DAYS)", "QUANTITY (120 ABOVE DAYS)",
					"AMOUNT (120 ABOVE DAYS)" };

			// Pairs in order with the sixteen header names: item name, then the five bucket
			// groups, leaving out the id and code columns.
			int[] columns = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };

			Table_To_Excel toEx = new Table_To_Excel().setTable(table).setColumnNames(header).setColumns(columns)
					.setFileName(dc.getSelectedFile() + File.separator + "Sale_Item_Ageing" + System.currentTimeMillis());
			
			toEx.export();
		}
	}

	/**
	 * Passes company name, address and page title to the report, opens it in the frame, and takes
	 * its rows from the table.
	 */
	public void Print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("PAGE_TITTLE", "SALE ITEM AGEING");

		// Maps each header text of columns 0 to 16 to a COLUMN_n key, so the report can label its
		// fields from the table headers.
		for (int col = 0; col < 17; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/002_Sale_Item_Ageing.jasper";

		Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);

		new WindowOpener(frame).OpenDown(PT);
	}

}
