/*
 * Builds a sales summary per item group for a date range in a Swing table inside an internal
 * frame. Callers construct it with the frame, call both setupUI overloads, optionally
 * setVoucherType, then Load_by_Date and addShortCuts. Load_by_Date fetches group rows from
 * VchItemLoader, and populateTable fills the table and keeps the running totals in fields. Print
 * then reads those totals, so it depends on a prior load. Enter opens a group detail window,
 * Ctrl+P a print preview and Ctrl+E a spreadsheet export.
 */
package px.peasx.ui.pos.itemR.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;
import globals.WindowOpen;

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
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.itemR.ui.Item_Summary_Group;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Sale__ItemGroup__Summary {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dt_from;
	JXDatePicker dt_to;
	JLabel totalItem;
	JLabel tf_billed;
	JLabel tf_disc;
	JLabel tf_taxable;
	JLabel tf_tax;
	JLabel L_Total;

	StockFactory sf = new StockFactory();

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");

	int VCH_TYPE = 1;

	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();

	DateSetter ds = new DateSetter();

	/**
	 * Totals for the footer and print. They stay null until populateTable runs, which is why Print
	 * must follow Load_by_Date.
	 */
	BigDecimal billed, disc, tax, taxable, total;
	/**
	 * Row layout written by populateTable: 0 group id, 1 group name, 2 bill, 3 cash discount, 4
	 * trade discount, 5 taxable, 6 tax, 7 total.
	 */
	short TCOL_INV_ID = 0, TCOL_ITEM_NAME = 1, TCOL_BILLED = 2, TCOL_TDISC = 3, TCOL_CDISC = 4, TCOL_TAXABLE = 5,
			TCOL_TAX = 6, TCOL_TOTAL = 7;

	public Sale__ItemGroup__Summary(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Caches the model for populateTable, so call it before loading. The table's model has to be a
	 * DefaultTableModel for the cast to succeed.
	 */
	public void setupUI(JTable table) {
		this.table = table;

		this.model = (DefaultTableModel) table.getModel();
		TableStyle ts = new TableStyle(table);

		ts.changeHeader();
		ts.HideColumn(0);
		// Column 0 is the group id. It is hidden from view but kept in the model for the Enter
		// handler.
		ts.HideColumn(TCOL_INV_ID);

		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TDISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_CDISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

	}

	/**
	 * Keeps the pickers and the five labels that populateTable updates, and sets the default range
	 * from the first of the month to today.
	 */
	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, JLabel totalItem, JLabel tf_billed, JLabel tf_disc,
			JLabel tf_taxable, JLabel tf_tax, JLabel L_Total) {
		this.dt_from = dt_from;
		this.dt_to = dt_to;
		this.totalItem = totalItem;
		this.tf_billed = tf_billed;
		this.tf_disc = tf_disc;
		this.tf_taxable = tf_taxable;
		this.tf_tax = tf_tax;
		this.L_Total = L_Total;

		ds.setFirstDateOfMonth(dt_from);
		ds.setDateToday(dt_to);

	}

	/**
	 * The same value filters the loader query and is handed to the detail window.
	 */
	public void setVoucherType(int vchType) {
		this.VCH_TYPE = vchType;
	}

	/**
	 * Converts the pickers to a from-start and to-end millisecond range, reloads sList and
	 * rebuilds the table.
	 */
	public void Load_by_Date() {
		long f = ds.getFirstMillisOfDay(dt_from);
		long t = ds.getLastMillisOfDay(dt_to);
		sList = new VchItemLoader().vchItemGroupSummary(f, t, VCH_TYPE).getList();
		populateTable();

	}

	private void populateTable() {

		// Clearing rows and resetting the total fields on every call means a reload shows only the
		// new range.
		new TableStyle(table).ClearRows();

		billed = new BigDecimal("0");
		disc = new BigDecimal("0");
		tax = new BigDecimal("0");
		taxable = new BigDecimal("0");
		total = new BigDecimal("0");

		for (InvVoucher vch : sList) {

			// Totals add the loader's billed and total amounts directly. With no records all
			// totals remain zero and the labels show 0.00.
			billed = billed.add(new BigDecimal(vch.getBilledAmount()));
			disc = disc.add(new BigDecimal(vch.getTreadDiscAmount() + vch.getCashDiscAmount()));
			taxable = taxable.add(new BigDecimal(vch.getActualTaxable()));
			tax = tax.add(new BigDecimal(vch.getTaxAmount()));
			total = total.add(new BigDecimal(vch.getTotalAmount()));

			// Bill is computed as taxable plus cash and trade discounts, and total as taxable plus
			// tax. Example: taxable 200, cash 4, trade 6, tax 36 gives 210.00 and 236.00.
			model.addRow(new Object[] { vch.getItemGroupId(), vch.getItemGroupName(),
					df.format(vch.getActualTaxable() + vch.getTreadDiscAmount() + vch.getCashDiscAmount()),
					df.format(vch.getCashDiscAmount()), df.format(vch.getTreadDiscAmount()),
					df.format(vch.getActualTaxable()), df.format(vch.getTaxAmount()),
					df.format(vch.getActualTaxable() + vch.getTaxAmount()) });

		}

		model.fireTableDataChanged();
		// Shows the number of group rows loaded.
		totalItem.setText(sList.size() + "");

		tf_billed.setText(df.format(billed.doubleValue()));
		tf_disc.setText(df.format(disc.doubleValue()));
		tf_taxable.setText(df.format(taxable.doubleValue()));
		tf_tax.setText(df.format(tax.doubleValue()));
		L_Total.setText(df.format(total.doubleValue()));

	}

	/**
	 * Needs table and dt_from already set by setupUI, because the bindings and focus targets are
	 * taken from them here.
	 */
	public void addShortCuts() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dt_from);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				WindowOpen win = new WindowOpen();
				long f = ds.getFirstMillisOfDay(dt_from);
				long t = ds.getLastMillisOfDay(dt_to);
				// Group id and name come from model columns 0 and 1 of the selected row, so a row
				// must be selected when Enter is pressed.
				long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
				String name = table.getValueAt(table.getSelectedRow(), 1).toString();

				System.out.println("ITEM ID " + id);

				// The detail window is given the same day range and voucher type, keeping its
				// figures consistent with this summary.
				win.openDown(new Item_Summary_Group(f, t, id, VCH_TYPE, name, "SALE"), frame.getDesktopPane());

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

	public void exportToXL() {
		String[] headers = { "GROUP NAME", "BILL AMOUNT", "CASH DISCOUNT", "TRADE DISCOUNT", "TAXABLE VALUE", "TAX AMOUNT", "GRAND TOTAL" };
		// Skips the hidden id column and exports the name plus six amount columns, in the same
		// order as the headers.
		int columns[] = { 1, 2, 3, 4, 5, 6, 7 };

		new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

	}

	/**
	 * Unlike the footer labels, these totals are formatted again from the BigDecimal fields, which
	 * hold the last populateTable sums.
	 */
	public void Print() {

		Map<String, String> hm = new HashMap<>();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));

		hm.put("PAGE_TITTLE", "SOLD ITEM GROUP SUMMARY");
		hm.put("TOTAL_ITEM", "" + table.getRowCount());
		hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(billed.doubleValue()));
		hm.put("TOTAl_TAX_AMOUNT", "" + df.format(tax.doubleValue()));
		hm.put("TOTAl_DISCOUNT_AMOUNT", "" + df.format(disc.doubleValue()));
		hm.put("TOTAl_AMOUNT", "" + df.format(total.doubleValue()));

		// Only the first six column header names are mapped to COLUMN_n placeholders for the
		// report template.
		for (int col = 0; col < 6; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Group_Summary_erp.jasper";

		Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

}
