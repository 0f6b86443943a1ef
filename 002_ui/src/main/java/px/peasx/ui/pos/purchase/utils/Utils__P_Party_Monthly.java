/*
 * Shows one supplier ledger's purchases as one table row per financial-year month, with totals in
 * labels, and lets the user drill into a month, print or export. The host frame calls setupTable
 * and the setUI overloads first, then setLedgerId, then loadAll. loadAll builds placeholder rows
 * from FYMonths, fills each row with a PurchaseSum query for that month's date range, then sums
 * the table cells into the labels. The month list mList is shared state: row i of the table always
 * stands for mList entry i. The ledger record itself arrives later on a background thread.
 */
package px.peasx.ui.pos.purchase.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.purchase.PurchaseSum;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.purchase.ui.P_Party_Detail;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__P_Party_Monthly {

	public Utils__P_Party_Monthly(JInternalFrame frame) {
		this.frame = frame;
	}

	public void addShortCuts() {
		TableKeysAction tKey = new TableKeysAction(table);

		// Enter opens the detail window for the month text in column 1 of the selected row, read
		// through ts. It uses ledger.getId(), so the delayed ledger load started by setLedgerId
		// must have finished before Enter is pressed.
		tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {

			@Override
			public void run() {
				String strMonth = ts.getString(1);
				new WindowOpener(frame).Open(new P_Party_Detail(ledger.getId(), strMonth));
			}
		});

		tKey.runOnKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, new OnTableKey() {

			@Override
			public void run() {
				int row = table.getSelectedRow();
				long strtDat = mList.get(row).getDatFrom();
				long endDat = mList.get(row).getDatTo();

			}
		});

	}

	/**
	 * Keeps the table and its DefaultTableModel for later row edits, then right-aligns every money
	 * column and centres the invoice count.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		mdl = (DefaultTableModel) table.getModel();

		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.cellAlign(COL_INVOICE_COUNT, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(COL_ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_MRP_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_DISCOUNT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_EXT_CHARGE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_ADJUSTMENT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_G_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

		ts.autoResize();

	}

	/**
	 * Needs ledger, which setLedgerId assigns only after its delayed background load has run.
	 */
	public void loadLedgerBalance() {
		Ledgers lezr = new LedgerLoader().getLedger(ledger.getId());
		L_Balance.setText(df.format(lezr.getBalance()) + " " + lezr.getCrdr());
	}

	/**
	 * The order matters. setTotalInvoice needs mList and the rows built by populateTable.
	 * LoadTotal parses the cells, and the invoice column only holds an integer string once
	 * setTotalInvoice has overwritten its "0.00" placeholder.
	 */
	public void loadAll() {
		populateTable();
		setTotalInvoice();
		LoadTotal();
	}

	public void populateTable() {
		ts.ClearRows();
		// Replaces mList on every call, so row indexes used elsewhere stay in step with this fresh
		// list.
		mList = new FYMonths().getMonths();
		int count = 1;
		for (FYMonths.FYDates fyDat : mList) {

			// Each row has 11 cells: a 1-based serial, the month text, then nine "0.00"
			// placeholders at columns 2 to 10.
			mdl.addRow(new Object[] { String.valueOf(count), fyDat.getStrMonth(), "0.00", "0.00", "0.00", "0.00",
					"0.00", "0.00", "0.00", "0.00", "0.00" });

			count++;

		}

		table.grabFocus();
		table.setRowSelectionAllowed(true);
		// Selects the first row so Enter works at once; this expects FYMonths to return at least
		// one month.
		table.setRowSelectionInterval(0, 0);

	}

	/**
	 * Recomputes every total from the text now in the table rather than from the query results, so
	 * the labels always match what is shown. For example, billed cells "12.50" and "7.50" give
	 * 20.00. The invoice and billed fields stay set afterwards for print.
	 */
	public void LoadTotal() {

		invoice = 0;
		itemTotal = new BigDecimal("0");
		mrpTotal = new BigDecimal("0");
		billed = new BigDecimal("0");
		discount = new BigDecimal("0");
		tax = new BigDecimal("0");
		extCharge = new BigDecimal("0");
		adjustment = new BigDecimal("0");
		grandTotal = new BigDecimal("0");

		for (int i = 0; i < table.getRowCount(); i++) {

			// Integer.parseInt fails on a decimal string such as "0.00", so this column must hold
			// the integer text written by setTotalInvoice.
			invoice += Integer.parseInt(table.getValueAt(i, COL_INVOICE_COUNT).toString());

			itemTotal = itemTotal.add(new BigDecimal(table.getValueAt(i, COL_ITEM_TOTAL).toString()));

			mrpTotal = mrpTotal.add(new BigDecimal(table.getValueAt(i, COL_MRP_TOTAL).toString()));

			billed = billed.add(new BigDecimal(table.getValueAt(i, COL_BILLED).toString()));

			discount = discount.add(new BigDecimal(table.getValueAt(i, COL_DISCOUNT).toString()));

			tax = tax.add(new BigDecimal(table.getValueAt(i, COL_TAX).toString()));

			extCharge = extCharge.add(new BigDecimal(table.getValueAt(i, COL_EXT_CHARGE).toString()));

			adjustment = adjustment.add(new BigDecimal(table.getValueAt(i, COL_ADJUSTMENT).toString()));

			grandTotal = grandTotal.add(new BigDecimal(table.getValueAt(i, COL_G_TOTAL).toString()));

		}

		l_InvoiceCount.setText("" + invoice);
		l_BilledAmount.setText(df.format(billed));
		l_Discount.setText(df.format(discount));
		l_TaxTotal.setText(df.format(tax));
		L_MRP_Total.setText(df.format(mrpTotal));
		l_GrandTotal.setText(df.format(grandTotal));

	}

	public void setTotalInvoice() {

		// Runs one PurchaseSum query per month, using ledgerId, which setLedgerId sets
		// synchronously. Each result is written back into row i in the column order set by the
		// COL_ constants.
		for (int i = 0; i < mList.size(); i++) {

			long first = mList.get(i).getDatFrom();
			long last = mList.get(i).getDatTo();

			InvVoucherMaster master = new PurchaseSum().getbyDate(ledgerId, first, last);

			// The count is stored as plain integer text so LoadTotal can parse it with
			// Integer.parseInt.
			table.setValueAt(String.valueOf(master.getInvoiceCount()), i, COL_INVOICE_COUNT);
			table.setValueAt(df.format(master.getSumItemTotal()), i, COL_ITEM_TOTAL);

			table.setValueAt(df.format(master.getSumMRP()), i, COL_MRP_TOTAL);

			table.setValueAt(df.format(master.getSumBilledAmount()), i, COL_BILLED);

			table.setValueAt(df.format(master.getTotalDiscAmount()), i, COL_DISCOUNT);
			table.setValueAt(df.format(master.getTaxAmount()), i, COL_TAX);
			table.setValueAt(df.format(master.getExtraCharge()), i, COL_EXT_CHARGE);
			table.setValueAt(df.format(master.getAdjustment()), i, COL_ADJUSTMENT);
			table.setValueAt(df.format(master.getGrandTotal()), i, COL_G_TOTAL);

		}

	}

	public void setUI(JLabel l_InvoiceCount, JLabel L_MRP_Total, JLabel l_GrandTotal, JLabel l_Discount,
			JLabel l_BilledAmount, JLabel l_TaxTotal) {
		this.l_InvoiceCount = l_InvoiceCount;
		this.L_MRP_Total = L_MRP_Total;
		this.l_GrandTotal = l_GrandTotal;
		this.l_Discount = l_Discount;
		this.l_BilledAmount = l_BilledAmount;
		this.l_TaxTotal = l_TaxTotal;

	}

	public void setUI(JTextField tfLedgerName, JLabel L_Balance) {

		this.tfLedgerName = tfLedgerName;
		this.L_Balance = L_Balance;

	}

	/**
	 * Reads invoice and billed as LoadTotal left them, so LoadTotal must have run first or billed
	 * is still null.
	 */
	public void print() {

		Map<String, String> map = new HashMap<>();
		map.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		map.put("ADDRESS", CompanyData.getCompany().getAddress());
		map.put("T_INVOICE", String.valueOf(invoice));
		map.put("T_BILLED", df.format(billed.doubleValue()));

		// Maps each of the 11 column headers to a "COLUMN_n" key, n being the column index.
		for (int col = 0; col < 11; col++) {
			map.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_monthly_summary.jasper";

	}

	public void exportToXL() {

		// The header order matches the column constants, with MRP at 3, billed at 4 and item total
		// at 5, so each label sits over the right data.
		String[] header = new String[] { "SL NO.", "MONTH-YEAR", "INVOICE", "MRP TOTAL", "BILLED", "ITEM TOTAL",
				"DISCOUNT", "TAX", "EXT CHARGE", "ADJUSTMENT", "GRAND TOTAL" };

		int[] columns = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

		new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));

	}

	/**
	 * The id is stored at once for setTotalInvoice, while the full Ledgers record is fetched after
	 * an 800 ms delay. Calling SwingWorker.run from the scheduler thread runs doInBackground on
	 * that thread and done on the Swing event thread.
	 */
	public void setLedgerId(long ledgerId) {

		this.ledgerId = ledgerId;

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				ledger = new LedgerLoader().getLedger(ledgerId);
				return null;
			}

			@Override
			protected void done() {

				tfLedgerName.setText(ledger.getLedgerName());

			}
		};

		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.schedule(worker, 800, TimeUnit.MILLISECONDS);
		// shutdown does not cancel the delayed task by default; it lets the single thread end once
		// the worker has run.
		scheduler.shutdown();

	}

	DecimalFormat df = new DecimalFormat("0.00");
	List<FYMonths.FYDates> mList;
	final String MONTH_YEAR = "MMM yyyy";
	TableStyle ts;
	JInternalFrame frame;
	JLabel l_InvoiceCount;
	JLabel L_MRP_Total;
	JLabel l_GrandTotal;
	JLabel l_Discount;
	JLabel l_BilledAmount;
	JLabel l_TaxTotal;
	JTextField tfLedgerName;
	JLabel L_Balance;
	int invoice;
	BigDecimal itemTotal;
	BigDecimal mrpTotal;
	BigDecimal billed;
	BigDecimal discount;
	BigDecimal tax;
	BigDecimal extCharge;
	BigDecimal adjustment;
	BigDecimal grandTotal;
	Ledgers ledger;
	long ledgerId;

	/**
	 * Column indexes must agree with the 11-cell rows built in populateTable and with the export
	 * header order.
	 */
	final int COL_INVOICE_COUNT = 2;
	final int COL_MRP_TOTAL = 3;
	final int COL_BILLED = 4;
	final int COL_ITEM_TOTAL = 5;
	final int COL_DISCOUNT = 6;
	final int COL_TAX = 7;
	final int COL_EXT_CHARGE = 8;
	final int COL_ADJUSTMENT = 9;
	final int COL_G_TOTAL = 10;
	DefaultTableModel mdl;
	JTable table;

}
