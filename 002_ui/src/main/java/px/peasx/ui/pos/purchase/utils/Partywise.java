/*
 * Builds a party-wise purchase register inside an internal frame. For one ledger and a date range
 * it loads voucher masters, fills a table with one row per voucher, and totals the amount columns
 * into text fields and labels. The host calls setupTable, both setupUI overloads and addShortCuts,
 * then LoadAll with a ledger id. LoadAll stores that id, and Print later uses it to fetch the
 * ledger's name and address. The table, model, style helper and summary fields are shared state,
 * so loadTable, Print and exportToXL all work from whatever the last load wrote.
 */
package px.peasx.ui.pos.purchase.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.common.VchTypeLedger_Search;
import px.peasx.ui.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Partywise {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	/**
	 * Search panel that showLayer installs as the frame's glass pane; the date setupUI overload
	 * also takes tfSearch from this panel's search field.
	 */
	VchTypeLedger_Search glass;
	JXDatePicker dateFrom, dateTo;

	JLabel L_Invoice, L_GrandTotal;
	TableStyle ts;

	public Partywise(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Must run before any load, because loadTable relies on model and ts. Column 0 holds the
	 * voucher id: it is hidden from view but the Enter action still reads it. Columns 5 to 11 hold
	 * amounts and are right-aligned.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();

		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);

		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
		ts.ClearRows();
	}

	/**
	 * Stores the summary fields that loadTable writes totals into and Print reads back; call it
	 * before loading, or those fields are still null. Both setupUI overloads assign tfSearch, so
	 * whichever runs last decides which field hideLayer refocuses.
	 */
	public void setupUI(JTextField TF_BillAmount, JTextField TF_Discount, JTextField TF_Charged, JTextField TF_Adjustment,
			JTextField TF_Taxable, JTextField TF_Tax, JTextField TF_Search, JLabel L_Invoice, JLabel L_GrandTotal) {

		this.TF_BillAmount = TF_BillAmount;
		this.TF_Discount = TF_Discount;
		this.TF_Charged = TF_Charged;
		this.TF_Adjustment = TF_Adjustment;
		this.TF_Taxable = TF_Taxable;
		this.TF_Tax = TF_Tax;

		this.L_GrandTotal = L_GrandTotal;
		this.tfSearch = TF_Search;
		this.L_Invoice = L_Invoice;
	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, VchTypeLedger_Search panel,
			long f, long t) {

		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.glass = panel;
		this.tfSearch = panel.getTF_Search();

		// A zero millisecond value means no preset date. The start picker then falls back to the
		// first day of the current month and the end picker to today, so passing 0 and 0 shows
		// month-to-date.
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

	/**
	 * The range runs from the first millisecond of the start day to the last millisecond of the
	 * end day, so both days are included even when the pickers hold mid-day times. The loaded list
	 * replaces the previous one and the table is rebuilt from it.
	 */
	public void LoadAll(long lid) {
		long from = ds.getFirstMillisOfDay(dateFrom);
		long to = ds.getLastMillisOfDay(dateTo);
		this.ledgerId = lid;
		list = new VchMasterLoader().byLedgerDate(ledgerId, 3, from, to).getList();
		loadTable(list);
	}

	/**
	 * Must follow setupTable and the date setupUI, because the focus actions and key bindings
	 * capture table and dateFrom as they are at this point.
	 */
	public void addShortCuts() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusDuration(dateFrom);
		actions.setFocusOnTable(table);

		actions.runOnKey(KeyEvent.VK_F3, "F3", this::showLayer);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

				WindowOpen win = new WindowOpen();

				// Reads the hidden id in column 0 of the selected row and opens that purchase
				// voucher below the current frame.
				Purchase add = new Purchase(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()));
				win.openDown(add, frame.getDesktopPane());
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

	/**
	 * Gathers header values for the printed report: company details, the ledger stored by the last
	 * LoadAll, the date range, and the totals already shown in the summary fields. It prints what
	 * is on screen rather than recomputing anything.
	 */
	public void Print() {

		Map<String, String> hm = new HashMap<>();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		Ledgers ledger_master = new LedgerLoader().getLedger(ledgerId);
		hm.put("LEDGER_NAME", "" + ledger_master.getLedgerName());
		hm.put("LEDGER_ADDRESS", "" + ledger_master.getAddress());

		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));

		hm.put("PAGE_TITTLE", "SALE REPORT | PARTY WISE");

		hm.put("TOTAL_INVOICE", "" + table.getRowCount());
		hm.put("TOTAl_AMOUNT", "" + L_GrandTotal.getText());
		hm.put("TOTAl_DISCOUNT", "" + TF_Discount.getText());
		hm.put("TOTAl_ADJUSTMENT", "" + TF_Adjustment.getText());
		hm.put("TOTAl_CHERGED", "" + TF_Charged.getText());
		hm.put("TOTAl_TAX", "" + TF_Tax.getText());
		hm.put("TOTAl_BILLED", "" + TF_BillAmount.getText());

		// Keys are the table's header texts for columns 0 to 10, each mapped to a COLUMN_n
		// placeholder; for example, the header of column 2 maps to COLUMN_2.
		for (int col = 0; col < 11; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Party_Wise.jasper";

		Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	/**
	 * Pairs each export heading with a model column from 1 to 11, leaving out the hidden id column
	 * 0.
	 */
	public void exportToXL() {
		String[] object = { "DATE", "INVOICE NO", "ORDER NO", "ORDER DATE", "BILLED AMOUNT", "DISCOUNT AMOUNT",
				"CHARGED", "ADJUSTMENT", "TAXABLE", "TAX AMOUNT", "GRAND TOTAL" };
		int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		new WindowOpener(frame).Open(new Table_XLSExport(table, object, columns));
	}

	/**
	 * Clears the rows and resets every running total to zero before summing, so repeated loads
	 * never add onto an earlier total.
	 */
	public void loadTable(ArrayList<InvVoucherMaster> list) {

		ts.ClearRows();
		billed = BigDecimal.valueOf(0);
		discount = BigDecimal.valueOf(0);
		charged = BigDecimal.valueOf(0);
		adjustment = BigDecimal.valueOf(0);
		taxable = BigDecimal.valueOf(0);
		taxTotal = BigDecimal.valueOf(0);
		totalAmount = BigDecimal.valueOf(0);

		if (list.size() > 0) {
			for (InvVoucherMaster item : list) {

				// The billed figure adds trade discount back onto the billed sum, and the discount
				// figure joins trade and cash discount. For billed 100, trade 10 and cash 5,
				// column 5 shows 110.00 and column 6 shows 15.00. The same sums feed both the row
				// cells and the totals.
				this.billed = this.billed.add(new BigDecimal(item.getSumBilledAmount() + item.getSumTreadDiscount()));

				this.charged = this.charged.add(new BigDecimal((item.getExtraCharge())));
				this.adjustment = this.adjustment.add(new BigDecimal((item.getAdjustment())));

				this.discount = this.discount.add(new BigDecimal(item.getSumTreadDiscount() + item.getCashDiscAmount()));
				this.taxable = this.taxable.add(new BigDecimal((item.getTaxableValue())));
				this.taxTotal = this.taxTotal.add(new BigDecimal((item.getTaxAmount())));
				this.totalAmount = this.totalAmount.add(new BigDecimal((item.getGrandTotal())));

				Calendar cl = Calendar.getInstance();
				cl.setTimeInMillis(item.getLongDate());
				model.addRow(

						new Object[] { item.getId(), // 0
								sdf.format(cl.getTimeInMillis()), // 1
								item.getVchNo(), // 2
								item.getOrderNo(), // 3
								item.getOrderDate(), // 4
								df.format(item.getSumBilledAmount() + item.getSumTreadDiscount()), // 5
								df.format(item.getSumTreadDiscount() + item.getCashDiscAmount()), // 6
								df.format(item.getExtraCharge()), // 7
								df.format(item.getAdjustment()), // 8
								df.format(item.getTaxableValue()), // 9
								df.format(item.getTaxAmount()), // 10
								df.format(item.getGrandTotal()), // 11 

						});
			}
		}

		// Totals are written even for an empty list, so an empty range shows 0.00 in each field
		// and 0 invoices.
		TF_BillAmount.setText(df.format(billed.doubleValue()));
		TF_Charged.setText(df.format(charged.doubleValue()));
		TF_Adjustment.setText(df.format(adjustment.doubleValue()));
		TF_Discount.setText(df.format(discount.doubleValue()));
		TF_Taxable.setText(df.format(taxable.doubleValue()));
		TF_Tax.setText(df.format(taxTotal.doubleValue()));
		L_GrandTotal.setText(df.format(totalAmount.doubleValue()));

		L_Invoice.setText("" + list.size());
	}

	/**
	 * Sums the column at index positation as doubles, parsing each cell from its text; for
	 * example, cells 1.50 and 2.25 give 3.75, formatted by df.
	 */
	public void SetCountToTextField(JTable jTable1, int positation, JTextField TF) {

		double total = 0;
		for (int i = 0; i < jTable1.getRowCount(); i++) {

			double Amount = Double.parseDouble(jTable1.getValueAt(i, positation).toString());
			total = Amount + total;
			TF.setText(df.format(total));
		}

	}

	/**
	 * Swaps in the search panel as the glass pane and moves focus to its field. hideLayer hides
	 * the pane again and returns focus to tfSearch.
	 */
	public void showLayer() {
		frame.setGlassPane(glass);
		frame.getGlassPane().setVisible(true);
		glass.getTF_Search().grabFocus();
	}

	public void hideLayer() {
		frame.getGlassPane().setVisible(false);
		tfSearch.grabFocus();
	}

	/**
	 * Shared formatters: dates follow the application date format, and amounts always show two
	 * decimals, so 12.5 becomes 12.50.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	/**
	 * Holds the vouchers from the last LoadAll; ledgerId stays 0 until LoadAll runs.
	 */
	ArrayList<InvVoucherMaster> list = new ArrayList<>();
	long ledgerId = 0;

	JTextField TF_BillAmount, TF_Discount, TF_Charged, TF_Adjustment, TF_Taxable, TF_Tax, tfSearch;
	/**
	 * Running totals, null until the first loadTable sets them to zero.
	 */
	BigDecimal billed, discount, charged, adjustment, taxable, taxTotal, totalAmount;

}
