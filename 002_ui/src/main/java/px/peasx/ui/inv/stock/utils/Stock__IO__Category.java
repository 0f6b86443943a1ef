/*
 * Builds a report of inward and outward values grouped by item category over a date range.
 * Load_All fetches every voucher line in the range. PopulateTable then adds one row per category
 * that has an inward or outward line, and calCulateIO fills each row's values and the overall
 * totals from that same list. setupTable and setupUI must run first because these steps use the
 * stored table, model and pickers.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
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

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Stock__IO__Category {

	public Stock__IO__Category(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * The category id column is hidden but stays in the model, because calCulateIO reads it to
	 * match lines to rows.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.HideColumn(TCOL_ID);
		ts.HideColumn(TCOL_GROUP_ID);

		ts.cellAlign(TCOL_IN_VALUE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_OUT_VALUE, TableStyle.CELL_ALIGN_RIGHT);

		ts.autoResize();

	}

	/**
	 * The from date starts at the first day of the current month and the to date is today.
	 */
	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JLabel LTotalItem, JLabel L_OutwardValue,
			JLabel L_InwardValue, JTextField TF_Search) {

		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.LTotalItem = LTotalItem;
		this.L_OutwardValue = L_OutwardValue;
		this.L_InwardValue = L_InwardValue;
		this.TF_Search = TF_Search;

		// SET UP DATE
		ds.setFirstDateOfMonth(dateFrom);
		ds.setDateToday(dateTo);

	}

	/**
	 * Both totals are reset to zero on every load so that repeated loads don't add up.
	 */
	public void Load_All(JXDatePicker dt_from, JXDatePicker dt_to) {

		long f = ds.getFirstMillisOfDay(dt_from);
		long t = ds.getLastMillisOfDay(dt_to);

		this.inAmount = new BigDecimal("0");
		this.outAmount = new BigDecimal("0");

		this.sList = new VchItemLoader().StockIoDatewiseByCategory(f, t).getList();

		PopulateTable();
		calCulateIO();

	}
	
	
	/**
	 * For each row, parses the category id from column 0 and adds the total amount of every
	 * matching line to that row and to the overall totals. A cell is written only when a matching
	 * line exists, otherwise it stays blank. For example, lines I 100, I 50 and O 30 give 150.00
	 * inward and 30.00 outward.
	 */
	private void calCulateIO() {
		for (int i = 0; i < table.getRowCount(); i++) {
			
			long cateid = Long.parseLong(table.getValueAt(i,TCOL_ID).toString());
			BigDecimal rowIn = BigDecimal.ZERO, rowOut = BigDecimal.ZERO;
			
			for (InvVoucher io : sList) {
				if (io.getItemCategoryId() == cateid) {
					
					if(io.getInventoryIO().equals("I")) {
						inAmount = inAmount.add(new BigDecimal(io.getTotalAmount()));
						rowIn = rowIn.add(new BigDecimal(io.getTotalAmount()));
						table.setValueAt(df.format(rowIn), i, TCOL_IN_VALUE);
					}
					
					if(io.getInventoryIO().equals("O")) {
						outAmount = outAmount.add(new BigDecimal(io.getTotalAmount()));
						rowOut = rowOut.add(new BigDecimal(io.getTotalAmount()));
						table.setValueAt(df.format(rowOut), i, TCOL_OUT_VALUE);
					}
					
				}
			}
		}
	}
	
	

	public void addShortCuts() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);
		actions.setFocusOnSearch(TF_Search);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// CATEGORY ID
				@SuppressWarnings("unused")
				long cat_id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());

				// CATEGORY NAME
				@SuppressWarnings("unused")
				String cateName = table.getValueAt(table.getSelectedRow(), 1).toString();

				// FROM DATE
				@SuppressWarnings("unused")
				long fromDate = ds.getFirstMillisOfDay(dateFrom);

				// TO DATE
				@SuppressWarnings("unused")
				long toDate = ds.getLastMillisOfDay(dateTo);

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
	 * Down arrow focuses the table and selects its first row; on an empty table
	 * setRowSelectionInterval throws IllegalArgumentException. Any other released key filters rows
	 * by the upper-cased text.
	 */
	public void setTableFilter() {
		TF_Search.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					table.grabFocus();
					table.setRowSelectionAllowed(true);
					table.setRowSelectionInterval(0, 0);
				} else {

					new TableRowFilter(table).filter(TF_Search.getText().toUpperCase());
				}
			}
		});
	}

	
	
	/**
	 * Keeps only lines flagged "I" or "O", then keeps the first line seen for each category id, in
	 * order. For example, ids 3, 5, 3 give rows for 3 and 5. That first line supplies the name and
	 * group cells, and both value cells start blank for calCulateIO.
	 */
	private void PopulateTable() {
		
		TableStyle ts = new TableStyle(table);
		
		ts.ClearRows();
		
		ArrayList<InvVoucher>tmpList = new ArrayList<>();
		ArrayList<InvVoucher>distList = new ArrayList<>();
		
		for(InvVoucher io:sList) {
			if(io.getInventoryIO().equals("I") || io.getInventoryIO().equals("O") ) {
				tmpList.add(io);
			}
		}
		
		// one row per distinct category
		for (int i = 0; i < tmpList.size(); i++) {
			
			long cid = tmpList.get(i).getItemCategoryId();
			boolean added = false;
			
			for(InvVoucher io:distList) {
				if(io.getItemCategoryId()==cid) {
					added=true;
					break;
				}
			}
					
			if(!added) {
				distList.add(tmpList.get(i));
			}
				
		}
		
		for (InvVoucher io : distList) {
			model.addRow(new Object[] {
					io.getItemCategoryId(),
					io.getItemCategoryName(),
					io.getItemGroupId(),
					io.getItemGroupName(),
					"",
					""
					
			});
		}
		
		model.fireTableDataChanged();
		
	}

	/**
	 * Call this only after Load_All; before that both totals are null and this throws
	 * NullPointerException.
	 */
	public void setInOutSummary(JLabel L_iTotal, JLabel L_oTotal) {
		L_iTotal.setText(df.format(inAmount.doubleValue()));
		L_oTotal.setText(df.format(outAmount.doubleValue()));
	}

	public void exportToXL() {

		String header[] = { "CATEGORY NAME", "INWARD VALUE", "OUTWARD VALUE" };
		int[] columns = { TCOL_CATEGORY, TCOL_IN_VALUE, TCOL_OUT_VALUE };

		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}

	/**
	 * The total-item and value fields come from the text of the labels passed to setupUI, not from
	 * inAmount and outAmount. Only the first three column names are mapped to COLUMN_n keys.
	 */
	public void Print() {

		Map<String, String> hm = new HashMap<>();

		// SENDING INFOS

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		// TOP INFOS
		hm.put("PAGE_TITTLE", "INWARD AND OUTWARD BY CATEGORY");
		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
		hm.put("TOTAL_ITEM", "" + LTotalItem.getText());
		hm.put("INWARD_VAL", "" + L_InwardValue.getText());
		hm.put("OUTWARD_VAL", "" + L_OutwardValue.getText());

		for (int col = 0; col < 3; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_In_Out_Category.jasper";
		Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);

	}
	
	

	StockFactory sf = new StockFactory();

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.0000");

	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();
	BigDecimal inAmount;
	BigDecimal outAmount;
	
	JInternalFrame frame;
	
	JTable table;
	DefaultTableModel model;
	JTextField TF_Search;
	
	BigDecimal inwardValue;
	BigDecimal outwardValue;
	
	JXDatePicker dateFrom;
	JXDatePicker dateTo;
	JLabel LTotalItem;
	JLabel L_OutwardValue;
	JLabel L_InwardValue;

	DateSetter ds = new DateSetter();

	/**
	 * Model column indexes used by setupTable, calCulateIO and exportToXL. PopulateTable's row
	 * arrays must follow this same order.
	 */
	static final int TCOL_ID = 0;
	static final int TCOL_CATEGORY = 1;
	static final int TCOL_GROUP_ID = 2;
	static final int TCOL_GROUP_NAME = 3;
	static final int TCOL_IN_VALUE = 4;
	static final int TCOL_OUT_VALUE = 5;

}
