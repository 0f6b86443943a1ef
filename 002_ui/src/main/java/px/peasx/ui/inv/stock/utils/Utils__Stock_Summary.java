/*
 * Backs a stock summary window that lists opening, inward, outward and closing quantities and
 * values for each item. Stock_ListLoader supplies the rows in three ways: all items, items
 * filtered by an id, or items matched by upper-cased search text. Each of these fills sList and
 * rebuilds the table. calculateTotal sums the four value columns of sList into labels supplied by
 * the caller, so it reflects whatever was loaded last. Key bindings refresh the list, print, run
 * the search and open item windows for the selected row.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.stock.Stock_ListLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.ui.extr.uistyle.TableCell_NegativeStockHighlighter;
import px.peasx.ui.extr.uistyle.TableCell_NegativeValueHighlighter;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.stock.ui.Stock_IO;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

/**
 * Table layout: column 0 hidden id, 1 code, 2 name, then quantity/value pairs for opening (3,4),
 * inward (5,6), outward (7,8) and closing (9,10).
 */
public class Utils__Stock_Summary {

	public Utils__Stock_Summary(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Hides the id column and right-aligns columns 3 to 9.
	 */
	public void setupTable(JTable table) {
		this.table = table;
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);
		ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
	}

	public void setupUI(JTextField tf, JCheckBox ckBox) {
		this.tfSearch = tf;
		this.ckBox = ckBox;

	}

	public void LoadAll() {
		// The checkbox state is passed straight to the loader as its single flag.
		sList = new Stock_ListLoader().loadSummary(ckBox.isSelected());
		populateTable();
	}

	/**
	 * The boolean is passed to the loader together with the id, and it decides how the loader uses
	 * that id.
	 */
	public void LoadwithFilter(long id, boolean isCategory) {
		sList = new Stock_ListLoader().loadSummary(id, isCategory);
		populateTable();
	}

	public void search() {
		// With an empty search field the current table is kept unchanged rather than reloaded.
		if (tfSearch.getText().isEmpty())
			return;
		sList = new Stock_ListLoader().loadSummary(tfSearch.getText().toUpperCase());
		populateTable();

	}

	/**
	 * Resets all four totals and then re-sums them from sList, so repeated calls do not
	 * double-count; each label shows two decimals.
	 */
	public void calculateTotal(JLabel L_OpValue, JLabel L_InValue, JLabel L_OutValue, JLabel L_ClValue) {
		openingValue = new BigDecimal("0");
		inwardValue = new BigDecimal("0");
		outwardValue = new BigDecimal("0");
		closingValue = new BigDecimal("0");

		for (InvStock stk : sList) {
			openingValue = openingValue.add(new BigDecimal(stk.getOpeningValue()));
			inwardValue = inwardValue.add(new BigDecimal(stk.getInwardValue()));
			outwardValue = outwardValue.add(new BigDecimal(stk.getOutwardValue()));
			closingValue = closingValue.add(new BigDecimal(stk.getClosingValue()));
		}

		L_OpValue.setText(df.format(openingValue));
		L_InValue.setText(df.format(inwardValue));
		L_OutValue.setText(df.format(outwardValue));
		L_ClValue.setText(df.format(closingValue));

	}

	public void populateTable() {

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		new TableStyle(table).ClearRows();

		// An empty result leaves the cleared table and skips the renderer setup below.
		if (sList.isEmpty())
			return;

		for (InvStock stk : sList) {
			model.addRow(new Object[] { stk.getInvId(), stk.getItemCode(), stk.getItemName(),
					StockFactory.getOpeningStock(stk), df.format(stk.getOpeningValue()),
					StockFactory.getInwardStock(stk), df.format(stk.getInwardValue()),
					StockFactory.getOutwardStock(stk), df.format(stk.getOutwardValue()),
					StockFactory.getClosingStock(stk), df.format(stk.getClosingValue())

			});
		}

		// Quantity columns 5, 7 and 9 use the negative-stock renderer, and value columns 6, 8 and
		// 10 use the negative-value renderer; both are reinstalled on every non-empty populate.
		table.getColumnModel().getColumn(5).setCellRenderer(new TableCell_NegativeStockHighlighter(5));
		table.getColumnModel().getColumn(6).setCellRenderer(new TableCell_NegativeValueHighlighter(6));
		table.getColumnModel().getColumn(7).setCellRenderer(new TableCell_NegativeStockHighlighter(7));
		table.getColumnModel().getColumn(8).setCellRenderer(new TableCell_NegativeValueHighlighter(8));
		table.getColumnModel().getColumn(9).setCellRenderer(new TableCell_NegativeStockHighlighter(9));
		table.getColumnModel().getColumn(10).setCellRenderer(new TableCell_NegativeValueHighlighter(10));
		model.fireTableDataChanged();
	}

	public void Shortcuts() {
		WinKeysAction act = new WinKeysAction(frame);
		act.setFocusOnTable(table);
		act.setFocusOnSearch(tfSearch);
		act.setCTRL_P(() -> print());
		// F5 reloads everything through LoadAll, which re-reads the checkbox.
		act.setF5(() -> LoadAll());

		TableKeysAction tKey = new TableKeysAction(table);
		tKey.onO(() -> new WindowOpener(frame).OpenDown(new Change_OpeningStock(getSelectedId())));
		tKey.onCtrlEnter(() -> new WindowOpener(frame).OpenDown(new Inventory_Updater(getSelectedId())));
		// O, Ctrl+Enter and Enter each use the selected row's id to open the opening-stock editor,
		// the item editor or the inward/outward view.
		tKey.onEnter(() -> new WindowOpener(frame).OpenDown(new Stock_IO(getSelectedId())));
		// Each key release in the search field runs a new search query.
		new TFieldKeys(tfSearch).onKeyRelease(() -> search());

	}

	/**
	 * Expects a selected row and reads its hidden id column.
	 */
	private long getSelectedId() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
	}

	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("PAGE_TITLE", "STOCK SUMMARY");

		// Maps all eleven column titles, the hidden id included, to COLUMN_n keys for the report
		// template.
		for (int i = 0; i < 11; i++) {
			hm.put(table.getColumnName(i), "COLUMN_" + i);
		}
		String fileName = "info/print/inv_stock_summary.jasper";
		Print_JTable PT = new Print_JTable(fileName, hm, table);
		new WindowOpener(frame).Open(PT);

	}

	public void exportToXL() {
		String[] header = { "ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE",
				"OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE"

		};
		// Exports columns 2 to 10, so the id and item code are left out; the nine headers follow
		// that order.
		int[] columns = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}

	/**
	 * Totals written by calculateTotal, kept from its last call.
	 */
	BigDecimal openingValue = new BigDecimal("0");
	BigDecimal inwardValue = new BigDecimal("0");
	BigDecimal outwardValue = new BigDecimal("0");
	BigDecimal closingValue = new BigDecimal("0");
	DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Set by the constructor, setupTable and setupUI; sList stays null until a load runs, so load
	 * before calling calculateTotal or populateTable.
	 */
	JInternalFrame frame;
	JTable table;
	JTextField tfSearch;
	JCheckBox ckBox;
	ArrayList<InvStock> sList;

}
