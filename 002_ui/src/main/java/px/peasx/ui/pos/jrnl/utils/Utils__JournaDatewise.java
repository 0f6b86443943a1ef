/*
 * Backs a date-wise list of stock journal vouchers. It styles the table, sets the date pickers to
 * the current month, loads the vouchers for the chosen days off the event thread, and fills the
 * table with consumption, production and grand totals. loadDatewise fetches into the shared list;
 * then, on the event thread, loadTable rebuilds the rows and totals before loadTotal shows them.
 * Keys open the selected voucher, open a delete window for it, or export the visible columns.
 */
package px.peasx.ui.pos.jrnl.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.jrnls.StockJournalList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Delete;
import px.peasx.ui.pos.entr.ui.StockJournal;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__JournaDatewise {

	public Utils__JournaDatewise(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();

		ts = new TableStyle(table);
		ts.changeHeader();

		// Column 0 holds the parent voucher id that Enter reads, and column 5 holds the
		// right-aligned amount.
		ts.HideColumn(0);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.ClearRows();

	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;

		// Duration supplies the start and end of this month as millis in elements 0 and 1.
		long[] duration = new Duration().getThisMonth();

		dateFrom.setDateInMillis(duration[0]);
		dateTo.setDateInMillis(duration[1]);

	}

	public void setupUI(JTextField tfSearch, JLabel l_consumption, JLabel l_production, JLabel l_total,
			JLabel l_invoiceCount) {
		this.tfSearch = tfSearch;
		this.l_consumption = l_consumption;
		this.l_production = l_production;
		this.l_total = l_total;
		this.l_invoiceCount = l_invoiceCount;
	}

	public void loadDatewise() {

		// The query runs in doInBackground, while done runs on the event thread. There loadTable
		// must come before loadTotal, because loadTable resets and accumulates the totals that
		// loadTotal prints.
		SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				long from = ds.getFirstMillisOfDay(dateFrom);
				long to = ds.getLastMillisOfDay(dateTo);

				list = new StockJournalList().byDate(from, to);

				return null;
			}

			@Override
			protected void done() {

				loadTable();
				loadTotal();
			}
		};

		// A one-thread scheduler runs the worker after a 300 ms delay instead of the worker's own
		// execute. Calling shutdown right after scheduling still lets this delayed task run,
		// because a scheduled executor keeps pending delayed tasks after shutdown by default; the
		// thread then ends.
		ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
		service.schedule(loader, 300, TimeUnit.MILLISECONDS);
		service.shutdown();

	}

	public void loadTotal() {
		// The count is the number of vouchers in list, and the three amounts come from the last
		// loadTable, so a loadTable must have run first.
		l_invoiceCount.setText(list.size() + "");
		l_consumption.setText(Decimals.get2(consumption));
		l_production.setText(Decimals.get2(production));
		l_total.setText(Decimals.get2(total));
	}

	public void setActions() {
		WinKeysAction actions = new WinKeysAction(frame);

		actions.setFocusOnSearch(tfSearch);

		actions.setFocusOnTable(table);

		actions.setFocusDuration(dateFrom);

		TableKeysAction tKey = new TableKeysAction(table);
		// Enter opens the voucher whose id sits in the hidden column 0 of the selected row.
		tKey.runOnKey(KeyEvent.VK_ENTER, () -> new WindowOpener(frame).OpenDown(new StockJournal(getSelectedId())));

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				exportToXL();
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_DELETE, "DELETE").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Delete uses the selected view row as an index into list and passes 0 when
				// nothing is selected.
				new WindowOpener(frame).OpenDown(new Delete(table.getSelectedRow() > -1 ? list.get(table.getSelectedRow()).getId() : 0));
			}
		});

	}

	public void exportToXL() {
		String[] header = { "DATE", "VCH NO", "LEDGER A/C", "VCH TYPE", "TOTAL" };
		// Exports columns 1 to 5, which match the headers in order and skip the hidden id.
		int[] columns = { 1, 2, 3, 4, 5 };

		Table_XLSExport export = new Table_XLSExport(table, header, columns);
		new WindowOpener(frame).OpenDown(export);
	}

	public void Print() {
		Map<String, String> hm = new HashMap<>();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));

		hm.put("PAGE_TITTLE", "PRODUCTION REPORT");
		hm.put("TOTAL_INVOICE", "" + table.getRowCount());

		for (int col = 0; col < table.getColumnCount(); col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}
	}

	public void loadTable() {
		ts.ClearRows();
		// The totals reset before the empty check, so an empty result still leaves them at zero
		// for loadTotal.
		consumption=new BigDecimal("0");
		production=new BigDecimal("0");
		total=new BigDecimal("0");
		
		if (list.isEmpty()) {
			return;
		}
		

		for (InvVoucherMaster item : list) {
			// Every voucher adds its grand total to total. Its item total goes to consumption when
			// the type is exactly CONSUMPTION and to production for any other type; for example, a
			// CONSUMPTION voucher of 100 and a PRODUCTION voucher of 150 give 100 and 150.
			total=total.add(new BigDecimal(item.getGrandTotal()));
			
			if(item.getVchType().equals("CONSUMPTION")) {
				consumption=consumption.add(new BigDecimal(item.getSumItemTotal()));
			}else {
				production=production.add(new BigDecimal(item.getSumItemTotal()));
			}
			
			// Row layout is parent id (hidden), date text, voucher number, ledger, voucher type
			// and the item total with two decimals, not the grand total.
			model.addRow(new Object[] {
					item.getParentId(), 
					ds.LongToStrDate(item.getLongDate()), 
					item.getVchNo(), 
					item.getLedgerName(),
					item.getVchType(), 
					df.format(item.getSumItemTotal())

			});

		}
		model.fireTableDataChanged();
	}

	private long getSelectedId() {
		// Needs a selected row, because with none getSelectedRow is -1 and the row lookup throws.
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
	}

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dateFrom, dateTo;
	JTextField tfSearch;
	JLabel l_consumption;
	JLabel l_production;
	JLabel l_total;
	JLabel l_invoiceCount;
	JLabel L_Invoice;

	TableStyle ts;
	/**
	 * Written by the background query and read by done, the totals and the delete shortcut; it is
	 * replaced on each load.
	 */
	ArrayList<InvVoucherMaster> list = new ArrayList<>();

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();

	BigDecimal consumption, production, total;

}
