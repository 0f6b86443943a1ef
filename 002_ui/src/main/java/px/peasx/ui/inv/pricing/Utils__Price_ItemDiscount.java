/*
 * Lists inventory items with their sale discount and opens discount or batch edit windows from
 * keys pressed on the selected row. Each load method replaces the shared list from InventoryList,
 * by latest, all, search, category or group, and then redraws the rows. setupTable must run before
 * any load, and setupUI before setShortCuts. Each row computes its discount amount and sale price
 * from the item's pre-tax price and its discount percent.
 */
package px.peasx.ui.inv.pricing;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Calculator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Update_BatchDetail;
import px.peasx.ui.inv.master.entr.Update_Discount;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Price_ItemDiscount {

	public Utils__Price_ItemDiscount(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Like the other loaders, this depends on setupTable having stored the table and the model.
	 */
	public void Load() {
		list = new InventoryList().latest();
		setTableItem();
	}

	public void LoadAll() {
		list = new InventoryList().all();
		setTableItem();
	}

	public void LoadSearch(String search) {
		list = new InventoryList().search(search);
		setTableItem();
	}

	public void LoadByCategory(long category) {
		list = new InventoryList().byCategory(category);
		setTableItem();
	}

	public void LoadByGroup(long group) {
		list = new InventoryList().byGroup(group);
		setTableItem();
	}

	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();
		maintainBatch = Preference.getValue(1003).equals("YES");
		TableStyle style = new TableStyle(table);

		style.changeHeader();

		// The batch column shows only when the preference keyed 1003 is exactly "YES".
		if (!maintainBatch) {
			style.HideColumn(BATCH_NO);
		}

		style.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(DISC_P, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(DISC_A, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);

		style.autoResize();

	}

	public void setupUI(JTextField tf_ItemSearch) {
		this.tf_ItemSearch = tf_ItemSearch;
	}

	// PRIVATE METHODS
	private void setTableItem() {

		// Clears the old rows so a reload replaces them instead of appending.
		new TableStyle(table).ClearRows();
		for (ViewInventory price : list) {
			BigDecimal disc_P = new BigDecimal(price.getSaleDisc());
			// Calculator turns the percent and the pre-tax price into an amount, and the sale
			// price is the price minus that amount; if the amount is 10.00 on a price of 100.00,
			// the row shows 90.00.
			BigDecimal disc_A = Calculator.getDiscA(disc_P, new BigDecimal(price.getPriceWithoutTax()));
			BigDecimal sellP = new BigDecimal(price.getPriceWithoutTax()).subtract(disc_A);

			// Nine values in index order; the percent column formats getSaleDisc directly, not
			// disc_P.
			model.addRow(new Object[] { price.getItemId(), price.getItemCode(), price.getItemName(),
					price.getBatchNo(), df.format(price.getMRP()), df.format(price.getPriceWithoutTax()),
					df.format(price.getSaleDisc()), df.format(disc_A.doubleValue()), df.format(sellP.doubleValue()) });
		}
	}

	public void setShortCuts() {

		TableKeysAction tKey = new TableKeysAction(table);
		WinKeysAction wKey = new WinKeysAction(frame);

		wKey.setFocusOnSearch(tf_ItemSearch);
		wKey.setFocusOnTable(table);

		// F5 reloads every item, and Ctrl+E opens the Excel export.
		wKey.setF5(() -> LoadAll());
		wKey.setCTRL_E(() -> exportToXL());

		// Enter opens the discount editor for the selected row's item and batch; a row must be
		// selected.
		tKey.onENTER(() -> {

			long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
			String batchNo = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();
			new WindowOpener(frame).OpenDown(new Update_Discount(itemId, batchNo));
		});

		// Ctrl+Enter opens the batch detail editor for the same row, passing false.
		tKey.onCtrlEnter(() -> {

			long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
			String batchNo = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();
			new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, batchNo, false));
		});

	}

	public void exportToXL() {

		String[] header = { "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "PRICE", "DISC%", "DISCOUNT", "SALE PRICE" };
		// Starts at 1 to leave out the id column, giving eight exported columns that match the
		// eight headers.
		int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8 };

		Table_XLSExport export = new Table_XLSExport(table, header, columns);
		new WindowOpener(frame).OpenDown(export);

	}

	DecimalFormat df = new DecimalFormat("0.00");
	JInternalFrame frame;
	JTable table;
	JTextField tf_ItemSearch;
	DefaultTableModel model;
	ArrayList<ViewInventory> list = new ArrayList<>();
	boolean maintainBatch = true;

	/**
	 * These must follow the model's column order and the order of values added in setTableItem.
	 */
	int ID = 0;
	int ITEM_CODE = 1;
	int ITEM_NAME = 2;
	int BATCH_NO = 3;
	int MRP = 4;
	int PRICE = 5;
	int DISC_P = 6;
	int DISC_A = 7;
	int SALE_PRICE = 8;

}
