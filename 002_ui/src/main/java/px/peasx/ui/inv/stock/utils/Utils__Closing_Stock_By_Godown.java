/*
 * Fills a stock table for one godown at a time. The godown is picked in a combo box that
 * setupUI(JComboBox) fills from Godowns, and LoadAll reads that selection. Group loads and Ctrl+G
 * filter loads run the same sequence: the list is replaced, the table is rebuilt, and the item
 * count and total closing value are written to labels. Both setupUI overloads and setupTable must
 * run before LoadAll, because LoadAll reads the combo and the load writes into the stored table
 * and labels. ClosingValue carries the total from PopulateTable to LoadTotalValues, so those two
 * must run in that order.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.KeyValue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.inv.godown.Godowns;
import px.peasx.db.db.inv.stock.ClosingStockLoader;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.stock.parts.GodownFilter;
import px.peasx.ui.inv.stock.parts.Godown_Filter;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

/**
 * Implements GodownFilter so that a Godown_Filter overlay can hand the chosen godown id back
 * through loadGodownData.
 */
public class Utils__Closing_Stock_By_Godown implements GodownFilter {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_TotalItem, L_ClosingValue, L_TotalQnty;
	JCheckBox zeroStock;
	/**
	 * Holds KeyValue entries pairing a godown id with its name; LoadAll casts the selection back
	 * to KeyValue.
	 */
	JComboBox cBoxGodown;

	public Utils__Closing_Stock_By_Godown(JInternalFrame frame) {
		this.frame = frame;

	}

	/**
	 * Formats money with two decimals, e.g. 7.1 becomes "7.10".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	ArrayList<ViewInventory> list;
	BigDecimal ClosingValue;
	BigDecimal ClosingStk;
	TableStyle ts;

	/**
	 * Stores the table and its DefaultTableModel, hides the id column and right-aligns stock and
	 * both value columns.
	 */
	public void setupTable(JTable table) {
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(TCOL_ID);
		// Batch numbers are shown unless preference 1003 holds "NO".
		if (Preference.getValue(1003).equals("NO"))
			ts.HideColumn(TCOL_BATCH);
		ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_VAL, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_VALUE, TableStyle.CELL_ALIGN_RIGHT);
	}

	/**
	 * Stores the search field, labels and checkbox, and resets the labels to zero items and
	 * "0.00".
	 */
	public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue, JLabel L_TotalQnty,
			JCheckBox zeroStock) {
		this.tfSearch = tfSearch;
		this.L_TotalItem = L_TotalItem;
		this.L_ClosingValue = L_ClosingValue;
		this.L_TotalQnty = L_TotalQnty;
		this.zeroStock = zeroStock;
		L_TotalItem.setText("0 Items");
		L_ClosingValue.setText("0.00");
		L_TotalQnty.setText("");
	}

	/**
	 * Adds one entry per godown in list order, then turns on autocompletion so typing selects a
	 * matching godown name.
	 */
	public void setupUI(JComboBox cBoxGodown) {
		this.cBoxGodown = cBoxGodown;

		ArrayList<InvGodown> godowns = Godowns.getList();

		for (InvGodown godown : godowns)
			cBoxGodown.addItem(new KeyValue(godown.getId(), godown.getGodownName()));

		AutoCompleteDecorator.decorate(cBoxGodown);

	}

	/**
	 * Needs a selected combo entry; its id picks the godown to summarise.
	 */
	public void LoadAll() {

		KeyValue kv = (KeyValue) cBoxGodown.getSelectedItem();
		list = new ClosingStockLoader().summaryByGodown(kv.getLong()).getList();
		PopulateTable();
		LoadTotalValues();

	}

	public void LoadByGroup(long groupId) {
		list = new ClosingStockLoader().summaryByGroup(groupId).getList();
		PopulateTable();
		LoadTotalValues();
	}

	/**
	 * Hides the filter overlay before reloading, so the refreshed table is not covered by it.
	 */
	@Override
	public void loadGodownData(long godownId) {
		frame.getGlassPane().setVisible(false);
		list = new ClosingStockLoader().summaryByGodown(godownId).getList();
		PopulateTable();
		LoadTotalValues();
	}

	/**
	 * Writes the total built by PopulateTable and the size of the current list.
	 */
	public void LoadTotalValues() {

		L_ClosingValue.setText(df.format(ClosingValue));

		List<Double> unitValueList = new ArrayList<>();
		List<String> unitList = new ArrayList<>();
		List<String> subUnitList = new ArrayList<>();

		// Collects each item's unit, alternate unit and conversion factor, upper-casing the units
		// so case differences collapse when deduplicated.
		for (int i = 0; i < list.size(); i++) {
			unitList.add(list.get(i).getUnit().toUpperCase());
			subUnitList.add(list.get(i).getAltUnit().toUpperCase());
			unitValueList.add(list.get(i).getUnitConversion());
		}

		Set<Double> unitValueSet = new HashSet<Double>(unitValueList);
		Set<String> unitSet = new HashSet<String>(unitList);
		Set<String> subUnitSet = new HashSet<String>(subUnitList);
		unitValueList = new ArrayList<Double>(unitValueSet);
		unitList = new ArrayList<String>(unitSet);
		subUnitList = new ArrayList<String>(subUnitSet);

		L_TotalItem.setText("" + list.size() + " Items");
		// If no more than one distinct unit and one distinct conversion factor appear, the total
		// quantity label is emptied.
		if (unitValueList.size() <= 1 && unitList.size() <= 1) {
			L_TotalQnty.setText("");
		}

	}

	/**
	 * Indices into the model rows built in PopulateTable; TCOL_ID is the hidden item id that
	 * getSelectedId reads.
	 */
	static final int TCOL_ID = 0, TCOL_CODE = 1, TCOL_NAME = 2, TCOL_BATCH = 3, TCOL_GROUP = 4, TCOL_STOCK = 5,
			TCOL_VAL = 6, TCOL_VALUE = 7;

	public void Shortcuts() {

		WinKeysAction wKey = new WinKeysAction(frame);

		wKey.setFocusOnSearch(tfSearch);
		wKey.setFocusOnTable(table);

		// Swaps in a fresh Godown_Filter as the glass pane, showing it and focusing its key field
		// so typing can start at once.
		wKey.setCTRL_G(() -> {
			Godown_Filter filter = new Godown_Filter(this);
			if (frame.getGlassPane().isVisible())
				frame.getGlassPane().setVisible(false);
			frame.setGlassPane(filter);
			frame.getGlassPane().setVisible(true);
			filter.getTF_Key().grabFocus();
		});

		TableKeysAction tKey = new TableKeysAction(table);
		// Enter opens the stock movement window for the selected item, and Ctrl+Enter opens its
		// item editor.
		tKey.onEnter(() -> {
			long invId = getSelectedId();
			new WindowOpener(frame).OpenDown(new Stock_By_InvId(invId));
		});

		tKey.onCtrlEnter(() -> {
			long invId = getSelectedId();
			new WindowOpener(frame).OpenDown(new Inventory_Updater(invId));
		});

		new TableRowFilter(table).filterOnKeyPress(tfSearch);

	}

	/**
	 * Starts both totals at zero, so a reload never adds onto the previous figures.
	 */
	public void PopulateTable() {
		new TableStyle(table).ClearRows();

		ClosingValue = BigDecimal.ZERO;
		ClosingStk = BigDecimal.ZERO;
		if (list.size() > 0) {
			for (ViewInventory item : list) {

				// The stored value is price times current stock, e.g. 2.5 × 10 = 25.0.
				item.setCurrentStockValue(item.getProductValue() * item.getCurrentStock());

				model.addRow(new Object[] { item.getItemId(), item.getItemCode(), item.getItemName(), item.getBatchNo(),
						item.getGroupName(), StockFactory.getCurrentStock(item), df.format(item.getProductValue()),
						df.format(item.getCurrentStockValue()) });

				// Summed as BigDecimal from the unrounded row value, so the label total can differ
				// from the sum of the rounded cells.
				ClosingValue = ClosingValue.add(new BigDecimal(item.getCurrentStockValue()));

				ClosingStk = ClosingStk.add(new BigDecimal(item.getCurrentStock()));

			}
		}

	}

	/**
	 * Parses the id column of the selected row; a row must be selected first.
	 */
	private long getSelectedId() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_ID).toString());
	}

	/**
	 * Sends columns 1 to 7 to the spreadsheet export, so the item id is not exported.
	 */
	public void exportToXL() {
		String[] header = { "ITEM CODE", "ITEM NAME", "BATCH NO", "GROUP", "CLOSING STOCK", "VALUE/UNIT",
				"CLOSING VALUE" };
		int[] columns = { 1, 2, 3, 4, 5, 6, 7 };
		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}

}
