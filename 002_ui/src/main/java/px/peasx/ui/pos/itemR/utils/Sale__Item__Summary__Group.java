/*
 * Drives a sales item report for one stock group. It styles a supplied table and its date pickers,
 * loads voucher item lines for the chosen days, and fills the table and the summary fields. All
 * three setupUI overloads must run before Load_by_Date, because it reads the pickers, the table
 * model and the total fields. Each load resets and re-accumulates the BigDecimal totals, which
 * Print later reads. Keyboard shortcuts open a per-item detail window, print through a Jasper
 * report layout, and export the visible columns to a spreadsheet.
 */
package px.peasx.ui.pos.itemR.utils;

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
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.itemR.ui.Itemwise_Detail;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Sale__Item__Summary__Group {

	public Sale__Item__Summary__Group(JInternalFrame frame) {
		this.frame = frame;

	}

	public void setupUI(JTable table, JTextField tfSearch) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tfSearch = tfSearch;
		// design
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		// Column 0 holds the item id that populateTable stores for the Enter shortcut, so it stays
		// in the model but is passed to HideColumn.
		ts.HideColumn(0);

		ts.cellAlign(TCOL_INVOICE, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_DISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

		// searcher
		new TableRowFilter(this.table).filterOnKeyPress(tfSearch);
	}

	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long from, long to) {
		this.dt_from = dt_from;
		this.dt_to = dt_to;

		// The pickers first get the defaults of the first day of the month and today. A positive
		// from or to then overrides its picker, so passing 0 keeps the default; for example,
		// from=0 and to=t keep the month start but end on the date of t.
		ds.setFirstDateOfMonth(dt_from);
		ds.setDateToday(dt_to);

		if (from > 0) {
			dt_from.setDateInMillis(from);
		}

		if (to > 0) {
			dt_to.setDateInMillis(to);
		}

	}

	public void setupUI(JTextField tf_billed, JTextField tf_disc, JTextField tf_tax, JTextField L_Total, JLabel L_Invoice) {
		this.tf_billed = tf_billed;
		this.tf_disc = tf_disc;
		this.tf_tax = tf_tax;
		this.TF_Total = L_Total;
		this.L_Invoice = L_Invoice;
	}
	
	public void setVoucherType(int vchType) {
		VCH_TYPE = vchType;
	}
	
	public void setGroupName(String groupName) {
		GROUP_NAME = groupName;
	}
	
	public void setVoucherName(String groupName) {
		VCH_NAME = groupName;
	}

	public void Load_by_Date(Long groupId) {
		// The range covers whole days, from the first millisecond of the start date to the last
		// millisecond of the end date, so picking the same date in both pickers still loads that
		// full day.
		long f = ds.getFirstMillisOfDay(dt_from);
		long t = ds.getLastMillisOfDay(dt_to);

		// Replaces sList with what VchItemLoader returns for this range, VCH_TYPE and groupId;
		// populateTable then rebuilds the rows and totals from it.
		sList = new VchItemLoader().vchItemByGroup(f, t, VCH_TYPE, groupId).getList();
		
		populateTable();
	}

	// ========= call thru as shortcuts

	public void setShortcuts() {

		// Registers the frame-level focus shortcuts for the table and the from-date picker, so
		// setupUI must have supplied both first.
		WinKeysAction action = new WinKeysAction(frame);
		action.setFocusOnTable(table);
		action.setFocusDuration(dt_from);

		TableKeys tk = new TableKeys(table);
		tk.setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				long f = ds.getFirstMillisOfDay(dt_from);
				long t = ds.getLastMillisOfDay(dt_to);
				// Reads the hidden column 0, which populateTable fills with the item id, and the
				// item name from column 2, so the detail window opens for that item over the same
				// date range. It needs a selected row, since getSelectedRow returns -1 when none
				// is selected.
				long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
				String itemName = table.getValueAt(table.getSelectedRow(), TCOL_ITEM_NAME).toString();
				new WindowOpener(frame).OpenDown(new Itemwise_Detail(id, VCH_TYPE, f, t, itemName));
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Print();
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				exportToXL();
			}
		});
	}

	// =================== Misc

	public void exportToXL() {
		String[] headers = { "ITEM CODE", "ITEM NAME", "INVOICE", "QUANTITY", "FREE QUANTITY", "BILL AMOUNT",
				"TRADE DISCOUNT", "CASH DISCOUNT", "TAXABLE VALUE", "TAX AMOUNT", "GRAND TOTAL" };
		// Columns 1 to 11 pair in order with the headers above and leave out the hidden item id in
		// column 0.
		int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));
	}

	public void Print() {
		// Builds the parameter map that goes to Print_JTable with the report layout file. The
		// totals come from the last populateTable, so a load must have run before printing.
		Map<String, String> hm = new HashMap<>();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));

		hm.put("ITEM_NAME", GROUP_NAME);
		// The title starts with the numeric voucher type; for example, type 1 gives "1 ITEM
		// DETAILS | GROUP".
		hm.put("PAGE_TITTLE", VCH_TYPE+ " ITEM DETAILS | GROUP");

		hm.put("TOTAL_ITEM", "" + table.getRowCount());
		hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(billed.doubleValue()));
		hm.put("TOTAl_TAX_AMOUNT", "" + df.format(tax.doubleValue()));
		hm.put("TOTAl_DISCOUNT_AMOUNT", "" + df.format(disc.doubleValue()));
		hm.put("TOTAl_AMOUNT", "" + df.format(total.doubleValue()));

		// Each of the first nine column headers maps to a COLUMN_n key (the header of column 2
		// maps to COLUMN_2), so the report can refer to table columns by position.
		for (int col = 0; col < 9; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Itemwise_By_Category.jasper";
		Print_JTable PT = new Print_JTable("SALE REPORT", fileName,hm, table);
		WindowOpener wo=new WindowOpener(frame);
		wo.OpenDown(PT);
				
	}
	

	private void populateTable() {
		new TableStyle(table).ClearRows();
		// All running totals restart at zero so that a reload does not add to the previous result.
		billed = new BigDecimal("0");
		disc = new BigDecimal("0");
		tax = new BigDecimal("0");
		total = new BigDecimal("0");
		invoice = new BigDecimal("0");

		for (InvVoucher vch : sList) {
			billed = billed.add(new BigDecimal(vch.getBilledAmount()));
			// The discount total adds both the cash discount and the total discount of each line.
			disc = disc.add(new BigDecimal(vch.getCashDiscAmount() + vch.getTotalDiscAmount()));
			tax = tax.add(new BigDecimal(vch.getTaxAmount()));
			total = total.add(new BigDecimal(vch.getTotalAmountInclTax()));
			invoice = invoice.add(new BigDecimal(vch.getId()));

			// Row layout is item id, code, name, voucher id as text, billed and unbilled quantity,
			// then amounts with two decimals. The bill amount is taxable plus trade and cash
			// discount, and the grand total is taxable plus tax; for example, taxable 90, trade 6,
			// cash 4 and tax 9 give 100.00 and 99.00.
			model.addRow(new Object[] {
				vch.getItemId(),
				vch.getItemCode(),
				vch.getItemName(),
				vch.getId() + "",
				StockFactory.getBilledQnty(vch),
				StockFactory.getUnbilledQnty(vch),
				df.format(vch.getActualTaxable() + vch.getTreadDiscAmount() + vch.getCashDiscAmount()),
				df.format(vch.getTreadDiscAmount()),
				df.format(vch.getCashDiscAmount()),
				df.format(vch.getActualTaxable()),
				df.format(vch.getActualTaxAmount()),
				df.format(vch.getActualTaxable() + vch.getActualTaxAmount())
			});

		}

		model.fireTableDataChanged();
		// Totals are shown with two decimals through df, so 1234.5 shows as 1234.50.
		tf_billed.setText(df.format(billed.doubleValue()));
		tf_disc.setText(df.format(disc.doubleValue()));
		tf_tax.setText(df.format(tax.doubleValue()));
		TF_Total.setText(df.format(total.doubleValue()));
		L_Invoice.setText(Integer.parseInt(invoice + "") + "");
	}

	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Two-decimal pattern without grouping, used for every amount in the table, in the total
	 * fields and in the print parameters.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");

	int VCH_TYPE=1;
	String VCH_NAME="";
	String GROUP_NAME="GROUP NAME";
	
	/**
	 * Result of the last Load_by_Date; populateTable only reads it.
	 */
	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();
	DateSetter ds = new DateSetter();

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dt_from, dt_to;
	JTextField tfSearch, tf_billed, tf_disc, tf_tax, TF_Total;
	JLabel L_Invoice;

	/**
	 * Column positions used by the alignment in setupUI and by the Enter shortcut.
	 */
	short TCOL_INV_ID = 0;
	short TCOL_ITEM_CODE = 1;
	short TCOL_ITEM_NAME = 2;
	short TCOL_INVOICE = 3;
	short TCOL_QNTY = 4;
	short TCOL_BILLED = 5;
	short TCOL_DISC = 6;
	short TCOL_TAXABLE = 7;
	short TCOL_TAX = 8;
	short TCOL_TOTAL = 9;

	BigDecimal billed, disc, tax, total, invoice;

}
