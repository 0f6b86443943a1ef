/*
 * Fills an item summary screen for one voucher group. Three setupUI overloads store the table, the
 * date pickers and the total labels. loadByDate reads the pickers and fetches per-item rows and
 * the invoice count on a background worker. setTableItem then rebuilds the rows and recomputes the
 * totals. All three setupUI calls must come before loadByDate, setWinKeys or exportToXL, because
 * those methods use the stored components without checking them.
 */
package px.peasx.ui.pos.reports.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.stock.StkIOSummaryList;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Item_Summary {

	/**
	 * Reused by every load; the static StockFactory.getShippedQnty in setTableItem formats the
	 * quantity column.
	 */
	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Formats the three total labels to two decimals, for example a sum of 150.5 shows as
	 * "150.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");
	
	// VOUCHER-GROUP
	long vchGroup = 1;
	
	/**
	 * Replaced by the background query on each load and read by setTableItem in done, so it only
	 * holds rows from the latest completed query.
	 */
	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();

	DateSetter ds = new DateSetter();

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	TableStyle ts;
	JXDatePicker dt_from, dt_to;
	JTextField tfSearch;
	JLabel l_itemCount, l_InvoiceCount, l_itemTotal, l_taxTotal, l_grandTotal;

	int invoiceCount, itemCount;
	BigDecimal itemTotal, taxTotal, grandTotal;

	public Utils__Item_Summary(JInternalFrame frame, long vchGroup) {
		this.frame = frame;
		this.vchGroup = vchGroup;
	}

	/**
	 * The column indexes come from the TCOL fields at the end of the class. Column 0 is hidden but
	 * still in the model, and setTableItem fills it with the item id.
	 */
	public void setupUI(JTable table, JTextField tfSearch) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tfSearch = tfSearch;
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(TCOL_INV_ID);
		ts.cellAlign(TCOL_INVOICE, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();

		// Typing in tfSearch filters the visible rows without reloading data.
		new TableRowFilter(table).filterOnKeyPress(tfSearch);
	}

	/**
	 * A zero or negative f or t falls back to this month's bounds, and each picker is handled on
	 * its own. For example, f=0 with t>0 sets only the from picker to month[0].
	 */
	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long f, long t) {
		this.dt_from = dt_from;
		this.dt_to = dt_to;
		long[] month = new Duration().getThisMonth();
		dt_from.setDateInMillis(f > 0 ? f : month[0]);
		dt_to.setDateInMillis(t > 0 ? t : month[1]);
	}

	public void setupUI(JLabel l_itemCount, JLabel l_InvoiceCount, JLabel l_itemTotal, JLabel l_taxTotal,
			JLabel l_grandTotal) {
		this.l_itemCount = l_itemCount;
		this.l_InvoiceCount = l_InvoiceCount;
		this.l_itemTotal = l_itemTotal;
		this.l_taxTotal = l_taxTotal;
		this.l_grandTotal = l_grandTotal;
	}

	/**
	 * Runs both queries off the event thread. SwingWorker runs done on the event dispatch thread,
	 * so setTableItem updates Swing components there.
	 */
	public void loadByDate() {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Widens the range to the whole of both days: from the first millisecond of the
				// from-date to the last millisecond of the to-date.
				long f = ds.getFirstMillisOfDay(dt_from);
				long t = ds.getLastMillisOfDay(dt_to);
				sList = new StkIOSummaryList().getItemSummary(vchGroup, f, t);
				invoiceCount = new StkIOSummaryList().getInvoiceCount(vchGroup, f, t);
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}
		};
		// Calling shutdown right after execute lets the submitted worker finish, then lets the
		// executor's thread end.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(worker);
		executor.shutdown();
	}

	public void setWinKeys() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dt_from);
	}

	/**
	 * The totals are reset before the loop, so a reload does not add onto the previous load's
	 * sums.
	 */
	private void setTableItem() {
		ts.clearRows();
		itemCount = 0;
		itemTotal = new BigDecimal("0");
		taxTotal = new BigDecimal("0");
		grandTotal = new BigDecimal("0");
		for (InvVoucher vch : sList) {
			// Each total sums its own getter: the grand total adds getItemTotalInclTax rather than
			// the item total plus the tax. For example, rows with item totals of 100 and 50 give
			// an item total label of "150.00".
			itemTotal = itemTotal.add(new BigDecimal(vch.getItemTotalExclTax()));
			taxTotal = taxTotal.add(new BigDecimal(vch.getTotalTax()));
			grandTotal = grandTotal.add(new BigDecimal(vch.getItemTotalInclTax()));
			model.addRow(new Object[] { vch.getItemId(), vch.getItemCode(), vch.getItemName(), String.valueOf(vch.getId()),
					StockFactory.getShippedQnty(vch), Decimals.get2(vch.getItemTotalExclTax()),
					Decimals.get2(vch.getTotalTax()), Decimals.get2(vch.getItemTotalInclTax()) });
		}
		model.fireTableDataChanged();

		// The item count comes from the row list size, not from the itemCount field.
		l_itemCount.setText(sList.size() + " Items");
		l_InvoiceCount.setText(String.valueOf(invoiceCount));
		l_itemTotal.setText(df.format(itemTotal.doubleValue()));
		l_taxTotal.setText(df.format(taxTotal.doubleValue()));
		l_grandTotal.setText(df.format(grandTotal.doubleValue()));
	}

	public void exportToXL() {
		String[] headers = { "ITEM CODE", "ITEM NAME", "INVOICE", "QUANTITY", "ITEM TOTAL", "TAX AMOUNT", "GRAND TOTAL" };
		// Indexes 1 to 7 skip the hidden column 0 and line up one-to-one with the headers above.
		int[] columns = { 1, 2, 3, 4, 5, 6, 7 };
		Table_XLSExport export = new Table_XLSExport(table, headers, columns);
		new WindowOpener(frame).OpenDown(export);
	}

	public void print() {
	}

	/**
	 * These are model column indexes. They must match both the table model's column order and the
	 * order of the row arrays built in setTableItem.
	 */
	short TCOL_INV_ID = 0;
	short TCOL_ITEM_CODE = 1;
	short TCOL_ITEM_NAME = 2;
	short TCOL_INVOICE = 3;
	short TCOL_QNTY = 4;
	short TCOL_BILLED = 5;
	short TCOL_TAX = 6;
	short TCOL_TOTAL = 7;

}
