/*
 * Runs an item-wise report in an internal frame. It lists every sale or purchase line for one item
 * within a date range, totals them, and can open, print or export the lines. setupTable and
 * setupUI must run before loadBy_Date, because loadTable writes to the model and to the summary
 * fields. shortCut needs both the table and dt_from to be set first. loadBy_Date fills sList
 * through VchItemLoader, and loadTable rebuilds the rows and totals from that list.
 */
package px.peasx.ui.pos.itemR.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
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
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.peasx.ui.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Itemwise {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dt_from, dt_to;

	public Itemwise(JInternalFrame frame, long itemId) {
		this.frame = frame;
		this.itemId = itemId;
	}

	public void setupTable(JTable table) {

		this.table = table;
		// The cast requires the table to use a DefaultTableModel, or it throws ClassCastException.
		this.model = (DefaultTableModel) table.getModel();

		// UI
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();

		// The id columns are hidden but still hold data, and the Enter handler reads the master id
		// from column 1.
		ts.HideColumn(TCOL_ID);
		ts.HideColumn(TCOL_MASTER_ID);

		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_FREE_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_DISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TDISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

	}

	public void setVoucherType(int vchType) {

		this.VCH_TYPE = vchType;
	}

	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long from, long to, JTextField TF_TotalInvoice,
			JTextField TF_Discount, JTextField TF_Total_Amount, JTextField TF_Tax, JTextField TF_BilledQnty,
			JTextField TF_ShippedQnty, JLabel L_OpeningStock, JLabel L_CloseingStock, JLabel L_Invoice) {

		this.dt_from = dt_from;
		this.dt_to = dt_to;
		this.TF_TotalInvoice = TF_TotalInvoice;
		this.TF_Discount = TF_Discount;
		this.TF_Total_Amount = TF_Total_Amount;
		this.TF_Tax = TF_Tax;
		this.TF_BilledQnty = TF_BilledQnty;
		this.TF_ShippedQnty = TF_ShippedQnty;
		this.L_Invoice = L_Invoice;

		// The default range runs from the first day of this month to today. A positive from or to
		// value replaces only its own bound, so with from = 0 the start of the month is kept.
		ds.setFirstDateOfMonth(dt_from);
		ds.setDateToday(dt_to);

		if (from > 0) {
			dt_from.setDateInMillis(from);
		}
		if (to > 0) {
			dt_to.setDateInMillis(to);
		}
	}

	public void shortCut() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dt_from);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// The cell value is turned into text and parsed as a long, so the master id column
				// must hold a number.
				long masterId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_MASTER_ID).toString());

				// 1 = sale, 3 = purchase
				if (VCH_TYPE == 1) {
					new WindowOpener().open(frame.getDesktopPane(), new Entr_Sale(masterId));
				}

				// The two checks are independent, so any type other than 1 or 3 makes Enter do
				// nothing.
				if (VCH_TYPE == 3) {
					new WindowOpener().open(frame.getDesktopPane(), new Purchase(masterId));
				}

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

	public void loadBy_Date() {

		// The range runs from the first millisecond of the from day to the last millisecond of the
		// to day, so both end dates are included.
		long f = ds.getFirstMillisOfDay(dt_from);
		long t = ds.getLastMillisOfDay(dt_to);

		sList = new VchItemLoader().ItemInVoucher(itemId, VCH_TYPE, f, t).getList();

		loadTable();

	}

	public void Print() {

		Map<String, String> hm = new HashMap<>();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));
		hm.put("ITEM_NAME", ItemName);
		// The title starts with the numeric type, giving for example "1 ITEM DETAILS".
		hm.put("PAGE_TITTLE", VCH_TYPE + " ITEM DETAILS");

		hm.put("TOTAL_ITEM", "" + table.getRowCount());
		hm.put("TOTAl_ITEM_AMOUNT", "" + TF_TotalInvoice.getText());
		hm.put("TOTAl_TAX_AMOUNT", "" + TF_Tax.getText());
		hm.put("TOTAl_DISCOUNT_AMOUNT", "" + TF_Discount.getText());
		hm.put("TOTAl_AMOUNT", "" + TF_Total_Amount.getText());

		// Only column indexes 0 to 9 are mapped, each name pointing to its placeholder; for
		// example, the name of column 2 maps to "COLUMN_2".
		for (int col = 0; col < 10; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Itemwise.jasper";

		Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	/**
	 * Defaults to 1, the sale type, until setVoucherType changes it.
	 */
	int VCH_TYPE = 1;
	long itemId = 0;
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();
	ArrayList<InvVoucher> sList = new ArrayList<>();

	private void loadTable() {

		// Rows are cleared first, so reloading replaces the list rather than appending to it.
		new TableStyle(table).ClearRows();

		// The amounts are summed as BigDecimal built from the item doubles and then formatted back
		// to two decimals. Quantity stays a plain double sum.
		BigDecimal billed = new BigDecimal("0");
		BigDecimal disc = new BigDecimal("0");
		BigDecimal tax = new BigDecimal("0");
		BigDecimal total = new BigDecimal("0");
		double qntyBilled = 0;
		double qntyShipped = 0;
		String subUnit = "";

		for (InvVoucher item : sList) {

			// After the loop this holds the unit of the last line. An empty list leaves it "", so
			// the billed quantity shows "0.0 ".
			subUnit = item.getItemAltUnit();

			billed = billed.add(new BigDecimal(item.getBilledAmount()));
			disc = disc.add(new BigDecimal(item.getTotalDiscAmountInclTax()));
			tax = tax.add(new BigDecimal(item.getTotalTaxAmount()));
			total = total.add(new BigDecimal(item.getTotalAmountInclTax()));
			qntyBilled = qntyBilled + item.getQntyBilledd();

			// Bill amount is taxable + trade discount + cash discount; for example 90 + 5 + 5
			// gives "100.00". The total column is taxable + tax, so 90 + 4.5 gives "94.50". The
			// footer totals come from other getters, so they need not equal these column sums.
			model.addRow(new Object[] { item.getId(), item.getMasterId(), ds.LongToStrDate(item.getLongDate()),
					item.getVchNo(), item.getLedgerName(), StockFactory.getBilledQnty(item),
					StockFactory.getUnbilledQnty(item), df.format(item.getPrice()),
					df.format(item.getActualTaxable() + item.getTreadDiscAmount() + item.getCashDiscAmount()),
					df.format(item.getCashDiscAmount()), df.format(item.getTreadDiscAmount()),
					df.format(item.getActualTaxable()), df.format(item.getActualTaxAmount()),
					df.format(item.getActualTaxable() + item.getActualTaxAmount()) });

		}

		model.fireTableDataChanged();

		TF_TotalInvoice.setText(df.format(billed.doubleValue()));
		TF_Discount.setText(df.format(disc.doubleValue()));
		TF_Tax.setText(df.format(tax.doubleValue()));
		TF_BilledQnty.setText(qntyBilled + " " + subUnit);
		TF_Total_Amount.setText(df.format(total.doubleValue()));

		// This counts voucher lines, not distinct invoices, so one invoice with two lines of the
		// item counts as 2.
		L_Invoice.setText(sList.size() + "");

	}

	public void exportToXL() {

		String[] headers = { "DATE", "INVOICE NO", "LEDGER NAME", "QNTY", "RATE", "BILL AMOUNT", "DISCOUNT",
				"TAX AMOUNT", "GRAND TOTAL" };

		// Each header pairs by position with a column index: 9 headers and 9 indexes. Free
		// quantity (6), trade discount (10) and taxable (11) are left out, and DISCOUNT takes the
		// cash discount column.
		int[] columns = { 2, 3, 4, 5, 7, 8, 9, 12, 13 };

		new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

	}

	/**
	 * These indexes must match the table's designed column order and the order of the row array
	 * built in loadTable.
	 */
	short TCOL_ID = 0;
	short TCOL_MASTER_ID = 1;
	short TCOL_DATE = 2;
	short TCOL_INV_NO = 3;
	short TCOL_LEDGER_NAME = 4;
	short TCOL_QNTY = 5;
	short TCOL_FREE_QNTY = 6;
	short TCOL_PRICE = 7;
	short TCOL_BILLED = 8;
	short TCOL_DISC = 9;
	short TCOL_TDISC = 10;
	short TCOL_TAXABLE = 11;
	short TCOL_TAX = 12;
	short TCOL_TOTAL = 13;

	private String ItemName = "";

	public void setItemName(String ItemName) {
		this.ItemName = ItemName;
	}

	JTextField TF_TotalInvoice;
	JTextField TF_Discount;
	JTextField TF_Total_Amount;
	JTextField TF_Tax;
	JTextField TF_BilledQnty;
	JTextField TF_ShippedQnty;
	JLabel L_OpeningStock;
	JLabel L_CloseingStock;
	JLabel L_Invoice;

}
