package px.peasx.ui.pos.sale.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.sale.ui.Sale_ItemSoldToParty_Summary;
import px.peasx.ui.pos.sale.ui.Sale_Party_Monthly;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__Sale_Party_Summary {

	DateSetter ds = new DateSetter();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");


	JInternalFrame frame;
	
	DefaultTableModel model;
	JTable table;
	TableStyle ts;
	
	JXDatePicker dateFrom, dateTo;

	/**
	 * Counts finished loads; loadAll uses it to choose between an immediate start and a delayed
	 * one.
	 */
	int loadTime=0;


	/**
	 * Replaced by each background load and read by loadTable on the event thread.
	 */
	ArrayList<InvVoucherMaster> list= new ArrayList<>();
	Ledgers ledgers;

	JLabel L_Invoice, l_itemTotal, l_taxTotal, l_grandTotal, l_invoiceCount, l_partyCount ;
	JTextField TF_Search;
	BigDecimal itemTotal, taxTotal, totalAmount;
	int invoiceCount, partyCount;

	public Utils__Sale_Party_Summary() {
		

	}
	
	public Utils__Sale_Party_Summary(JInternalFrame frame) {
		this.frame=frame;
	}
	
	/**
	 * Column 1 (ledger id) is hidden but stays in the model for the key handlers; columns 3 to 7
	 * are numeric and right-aligned.
	 */
	public void setupTable(JTable table) {
		
		this.table=table;
		model=(DefaultTableModel) table.getModel();
		ts= new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(1);
		ts.cellAlign(3, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(4, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(5, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, ts.CELL_ALIGN_RIGHT);
		ts.clearRows();
		ts.autoResize();	
		
	}

	

	
	/**
	 * Duration's current month gives the first and last millis used as the default range.
	 */
	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
		
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	
		long [] month=new Duration().getThisMonth();
		dateFrom.setDateInMillis(month[0]);
		dateTo.setDateInMillis(month[1]);

		
	}
	
	public void setupUI(JTextField tf_Search) {
		this.TF_Search=tf_Search;
		
	}
	
	public void setupUI(JLabel l_itemTotal,  JLabel l_taxTotal, JLabel l_grandTotal, 
			JLabel l_invoiceCount, JLabel l_partyCount) {
		
		 this.l_itemTotal = l_itemTotal;
		 this.l_taxTotal=l_taxTotal;
		 this.l_grandTotal=l_grandTotal;
		 this.l_invoiceCount=l_invoiceCount;
		 this.l_partyCount=l_partyCount;

		
	}

	
	public void loadAll() {
		
		// The range is widened to whole days, from the start of the from-day to the end of the
		// to-day; done runs on the event thread, so loadTable touches Swing safely.
		SwingWorker<Void, Void> task= new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				
			long from= ds.getFirstMillisOfDay(dateFrom);
			long too = ds.getLastMillisOfDay(dateTo);
			list=new SalesList().partySummary(from, too).get();
				
				return null;
			}
			
			@Override
			protected void done() {
				// The count only rises after a load finishes, so any call made while the first
				// load is still running also starts without delay.
				loadTime++;
				loadTable();
			}
			
		};
		
		// the first load runs at once, later reloads are delayed
		if(loadTime==0) {
			ExecutorService exec = Executors.newSingleThreadExecutor();
			exec.submit(task);
			exec.shutdown();
		}else {
			ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor();
			exec.schedule(task, 500, TimeUnit.MILLISECONDS);
			exec.shutdown();
		}
		
	}

	/**
	 * Rows and totals are both rebuilt from list rather than from table cells. For example,
	 * parties with 3 and 2 invoices give an invoice label of 5 and a party count of 2.
	 */
	public void loadTable() {
		
		ts.clearRows();
		
		invoiceCount=0;
		partyCount=0;
		itemTotal=BigDecimal.ZERO;
		taxTotal=BigDecimal.ZERO;
		totalAmount=BigDecimal.ZERO;
		int rows=0;
		
		for(InvVoucherMaster item : list) {
			
			invoiceCount+=item.getInvoiceCount();
			itemTotal=itemTotal.add(new BigDecimal(item.getSumItemTotal()));
			taxTotal=taxTotal.add(new BigDecimal(item.getTaxAmount()));
			totalAmount=totalAmount.add(new BigDecimal(item.getGrandTotal()));
			++rows;
			// The order matches setupTable: serial, hidden ledger id, name, invoice count, item
			// total, discount, tax and grand total.
			model.addRow(new Object[] {
					String.valueOf(rows),
					item.getLedgerId(),
					item.getLedgerName(),
					String.valueOf(item.getInvoiceCount()),
					df.format(item.getSumItemTotal()),
					df.format(item.getTotalDiscAmount()),
					df.format(item.getTaxAmount()),
					df.format(item.getGrandTotal())
			});
			
			
		}
		
		model.fireTableDataChanged();
		
		l_partyCount.setText(""+list.size());
		l_invoiceCount.setText(""+invoiceCount);
		l_itemTotal.setText(Decimals.get2(itemTotal));
		l_taxTotal.setText(Decimals.get2(taxTotal));
		l_grandTotal.setText(Decimals.get2(totalAmount));
		
	}


	
	
	/**
	 * Reads frame, dateFrom, table and TF_Search, so the matching setup methods must run first.
	 */
	public void addShortCuts() {
		
		WinKeysAction actions= new WinKeysAction(frame);
		
		actions.setFocusDuration(dateFrom);
		actions.setFocusOnTable(table);
		actions.setFocusOnSearch(TF_Search);
		actions.setCTRL_P(()->{print();});
		actions.setCTRL_E(()->{exportToXL();});
		
		
		TableRowFilter filter= new TableRowFilter(table);
		filter.filterOnKeyPress(TF_Search);
		
		TableKeysAction tKey= new TableKeysAction(table);
		tKey.onENTER(()->{
			// Reads the hidden ledger id of the selected row.
			long id = ts.getLong(1);
			new WindowOpener(frame).OpenDown(new Sale_Party_Monthly(id));
		});
		
		
		
		tKey.onI(()->{
			long id = ts.getLong(1);

			new WindowOpener(frame).OpenDown(new Sale_ItemSoldToParty_Summary(id, DatePkrs.getFirstMillis(dateFrom), 
					DatePkrs.getLastMillis(dateTo)));
			
		});
	}
	
	
	
	public void exportToXL() {
		
		
		// Exports columns 0 and 2 to 7 and skips the hidden id; column 5 holds the discount under
		// the header "DISC+ADJST".
		String [] header= {"SL NO","LEDGER NAME","INVOICE","ITEM TOTAL","DISC+ADJST","TAX AMOUNT","GRAND TOTAL"};
		int [] columns= {0,2,3,4,5,6,7};
		Table_XLSExport export= new Table_XLSExport(table,header,columns);
		new WindowOpener(frame).OpenDown(export);
		
	}
	
	/**
	 * The date parameters are read from the pickers, and the header names of columns 0 to 7 are
	 * mapped to "COLUMN_n" placeholders for the report.
	 */
	public void print() {
		
		Map<String,String> hm= new HashMap<>();
		hm.put("PAGE_TITLE", "SALE REPORT | PARTY SUMMARY");
		hm.put("DATE_FROM", ""+ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", ""+ds.LongToStrDate(dateTo.getDateInMillis()));
		
		for(int col=0;col<8;col++) {
			hm.put(table.getColumnName(col),"COLUMN_"+col );
		}
		
		String fileName = "info/print/pos_party_summary.jasper";
		Print_JTable pTable= new Print_JTable(fileName, hm, table);
		new WindowOpener(frame).OpenDown(pTable);
		
	}
	

}
