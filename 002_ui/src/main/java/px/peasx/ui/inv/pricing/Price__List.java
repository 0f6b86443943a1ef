/*
 * Lists inventory items in a price table and opens edit windows from keys pressed on the selected
 * row. Load, LoadAll and LoadSearch replace the shared list from InventoryList and redraw the
 * table. setupTable must run before any load, because it stores the table and its model, which
 * PopulateTable writes into. setupUI must run before setShortCuts so that the search field is set
 * when focus keys are bound. The print and export methods read whatever rows the table holds at
 * the time of the call.
 */
package px.peasx.ui.inv.pricing;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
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

import px.peasx.db.db.inv.master.InventoryCounter;
import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Barcode;
import px.peasx.ui.inv.master.entr.Update_BatchDetail;
import px.peasx.ui.inv.master.entr.Update_BatchDetail_Discount;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Price__List {
	
	public Price__List(JInternalFrame frame) {
		this.frame = frame;
	}
	
	/**
	 * Shows only what InventoryList.latest returns, while LoadAll shows the full list.
	 */
	public void Load() {
		list = new InventoryList().latest();
		PopulateTable();
	}
	
	public void LoadAll() {	
		list = new InventoryList().all();
		PopulateTable();
		// With an empty list, selecting row 0 would point past the last row, so focus and
		// selection happen only when at least one row was loaded.
		if (list.size()>0) {
		table.grabFocus();
		table.setRowSelectionAllowed(true);
		table.setRowSelectionInterval(0, 0);
		}	
	}
	
	public void LoadSearch(String search) {
		list = new InventoryList().search(search);
		PopulateTable();
	}
	
	/**
	 * Reads its count from InventoryCounter rather than from the loaded list, so a search that
	 * shows 3 rows still reports the full item count.
	 */
	public void InventoryCount(JLabel totalItem) {
		InventoryCounter counter = new InventoryCounter();
		totalItem.setText(String.valueOf(counter.getItemCount()));
	}

	public void setupTable(JTable table) {
		
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		// The batch column stays visible only when the preference keyed 1003 is exactly "YES"; any
		// other value hides it.
		maintainBatch = Preference.getValue(1003).equals("YES");
		TableStyle style = new TableStyle(table);

		style.changeHeader();
		
		if (!maintainBatch)
			style.HideColumn(BATCH_NO);

		// The id column is hidden from view but still holds the item id that every shortcut
		// handler parses.
		style.HideColumn(ID); 

		style.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(COST, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(PURCHASE_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);

		style.autoResize();

	}

	public void setupUI(JTextField tf_ItemSearch) {
		this.tf_ItemSearch = tf_ItemSearch;
	}

	// PRIVATE METHODS
	private void PopulateTable() {
		// Clearing first makes each load replace the rows instead of appending to the ones already
		// shown.
		new TableStyle(table).ClearRows();
		for (ViewInventory price : list) {
			// The value order must match the column index fields below; money values pass through
			// df, so 12.5 appears as "12.50", while tax is shown as String.valueOf gives it.
			model.addRow(new Object[] { 
					price.getItemId(),
					price.getItemCode(),
					price.getItemName(),
					price.getBatchNo(),
					df.format(price.getMRP()),
					String.valueOf(price.getTaxPercentage()),
					df.format(price.getCostWithoutTax()),
					df.format(price.getPriceWithoutTax()),
					df.format(price.getCostWithTax()),
					df.format(price.getPriceWithTax())

			});
		}
	}

	public void setShortCuts() {

		WinKeysAction keys = new WinKeysAction(frame);
		keys.setFocusOnTable(table);
		keys.setFocusOnSearch(tf_ItemSearch);

		// EDIT BATCH DETAIL
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override 
			public void actionPerformed(ActionEvent e) {	
				// Reads the hidden id and the batch from the selected row and passes false to
				// Update_BatchDetail; the handler relies on a row being selected.
				long itemId =Long.parseLong( table.getValueAt(table.getSelectedRow(), ID).toString());
				String batchNo = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();
				new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, batchNo, false));
			}
		});
		
		// ITEM DISCOUNT
		new TableKeys(table).setKey(KeyEvent.VK_O, "O").setAction(new AbstractAction() {
			@Override 
			public void actionPerformed(ActionEvent e) {
				long itemId =Long.parseLong( table.getValueAt(table.getSelectedRow(), ID).toString());
				String batchNo = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();
				// The O key opens the same item and batch in Update_BatchDetail_Discount.
				new WindowOpener(frame).OpenDown(new Update_BatchDetail_Discount(itemId, batchNo, false));
			}
		});
		
		
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

	
			}
		});
	
		// ADD BATCH
		new TableKeys(table).setKey(KeyEvent.VK_B, "B").setAction(new AbstractAction() {
			@Override 
			public void actionPerformed(ActionEvent e) {
				long itemId =Long.parseLong( table.getValueAt(table.getSelectedRow(), ID).toString());
				// An empty batch string and a true flag are passed here, unlike the Enter handler,
				// which passes the row's batch and false.
				new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, "", true));
			}
		});
		
		new TableKeys(table).setKey(KeyEvent.VK_C, "C").setAction(new AbstractAction() {
			@Override 
			public void actionPerformed(ActionEvent e) {
				long itemId =Long.parseLong( table.getValueAt(table.getSelectedRow(), ID).toString());
				String batch = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();
				
				// Opens Barcode for the selected item and its batch.
				new WindowOpener(frame).OpenDown(new Barcode(itemId, batch));
			}
		});
		
		new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// F5 calls LoadAll, which also focuses the table and selects its first row.
				LoadAll();
			}
		});

	}

	public void print() {

		Map<String, String> params = new HashMap<String, String>(); 

		
		
		params.put("PAGE_TITLE", "PRICE LIST");

		
		// Maps the header names of columns 0 to 8 to the keys COLUMN_0 to COLUMN_8 for the report
		// at fileName.
		for (int col = 0; col < 9; col++) {
			params.put(table.getColumnName(col), "COLUMN_" + col);
		}
		
		
		String fileName = "info/print/inv_price_list.jasper";
	
		Print_JTable printTable = new Print_JTable( fileName, params, table);
		new WindowOpener(frame).OpenDown(printTable);
		
	}

	public void exportToXL() {
		
		
		String[] header = { "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE" };
		// The indices start at 1, so the hidden id column is left out and each header lines up
		// with one table column.
		int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };	
		
		new WindowOpener(frame).Open( new Table_XLSExport(table, header, columns));

	}
	
	/**
	 * Always keeps two decimals, for example 3 becomes "3.00".
	 */
	DecimalFormat df = new  DecimalFormat("0.00");
	JInternalFrame frame;
	JTable table;
	JTextField tf_ItemSearch;
	DefaultTableModel model;
	/**
	 * Empty until the first load; each load replaces it with a new list.
	 */
	ArrayList<ViewInventory> list = new ArrayList<>();
	boolean maintainBatch = true;
	
	/**
	 * Column indices in model order; they must match the table's columns and the order of values
	 * in PopulateTable.
	 */
	int        ID = 0;
	int ITEM_CODE = 1;
	int ITEM_NAME = 2;
	int  BATCH_NO = 3;
	int       MRP = 4;
	int       TAX = 5;
	int      COST = 6;
	int     PRICE = 7;
	int       PURCHASE_PRICE = 8;
	int       SALE_PRICE = 9;
	
	

}
