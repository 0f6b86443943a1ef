/*
 * Shows a print preview of a stock journal as a table of items moved between godowns. Nothing
 * happens until loadData is called. It loads the outward and inward voucher masters whose parent
 * is the journal id (parent types O and I) and their item lines, then builds the table, fills it
 * and opens the preview. That order is needed because each step uses the fields set by the one
 * before. Each item gets one row, which joins its outward and inward lines by item id.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

import uiAction.win.WindowOpener;

public class POS_Print_StockIO {

	public POS_Print_StockIO(JInternalFrame frame, long stockJournalId) {
		this.frame = frame;
		this.stockJournalId = stockJournalId;
	}

	public void loadData() {
		// Both masters have to exist for this journal, since their ids are used next with no
		// check.
		outMaster = new VchMasterLoader().byParent(this.stockJournalId, "O").get();
		inMaster = new VchMasterLoader().byParent(this.stockJournalId, "I").get();
		outList = new VchItemLoader().byMasterId(outMaster.getId()).getList();
		inList = new VchItemLoader().byMasterId(inMaster.getId()).getList();
		createTable();
		prepareData();
		showPreview();
	}

	private void createTable() {
		table = new JTable();
		table.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] { "ITEM ID", "ITEM NAME", "SRC GODOWN", "QNTY OUT", "DEST GODOWN", "IN QNTY" }) {
			// Every column is read-only.
			boolean[] canEdit = new boolean[] { false, false, false, false, false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
	}

	/**
	 * Example: out lines for items 5 and 7 and in lines for items 7 and 9 give three rows, 5 (out
	 * side only), 7 (both sides) and 9 (in side only). The HashSet gives the rows no fixed order.
	 */
	private void prepareData() {

		List<Long> itemIds = new ArrayList<>();

		for (InvVoucher in : outList) {
			itemIds.add(in.getItemId());
		}

		for (InvVoucher in : inList) {
			itemIds.add(in.getItemId());
		}

		Set<Long> uniq = new HashSet<>(itemIds);
		itemIds = new ArrayList<>(uniq);
		tableItems = new ArrayList<>();

		for (Long id : itemIds) {
			long vch = id;
			// Each row starts with only its id set. The loops below fill the other cells through
			// the column index fields.
			String[] tableItem = { String.valueOf(vch), "", "", "", "", "", "" };
			tableItems.add(tableItem);
		}

		for (InvVoucher out : outList) {
			long itemId = out.getItemId();

			// If an item is on several out lines, each match overwrites the row, so the last such
			// line's godown and quantity are the ones shown.
			for (int i = 0; i < tableItems.size(); i++) {
				String[] obj = tableItems.get(i);
				if (Long.parseLong(obj[_ID]) == itemId) {
					obj[_ITEM_NAME] = out.getItemName();
					obj[_GODOWN_SRC] = "" + out.getGodownName();
					obj[_QNTY_OUT] = out.getQntyStrShipped() + " " + out.getUnit();
				}
			}
		}

		for (InvVoucher in : inList) {
			long itemId = in.getItemId();

			for (int i = 0; i < tableItems.size(); i++) {
				String[] obj = tableItems.get(i);
				if (Long.parseLong(obj[_ID]) == itemId) {
					obj[_ITEM_NAME] = in.getItemName();
					obj[_GODOWN_DEST] = "" + in.getGodownName();
					obj[_QNTY_IN] = in.getQntyStrShipped() + " " + in.getUnit();
				}
			}
		}

		DefaultTableModel tModel = (DefaultTableModel) table.getModel();
		for (String[] row : tableItems) {
			tModel.addRow(row);
		}

	}

	private void showPreview() {
		// Header values come only from the out master. Each column name is added as a key whose
		// value is its COLUMN_n label.
		Map maps = new POS_PrintMap(outMaster.getId()).getMap();
		maps.put(table.getColumnName(0), "COLUMN_0");
		maps.put(table.getColumnName(1), "COLUMN_1");
		maps.put(table.getColumnName(2), "COLUMN_2");
		maps.put(table.getColumnName(3), "COLUMN_3");
		maps.put(table.getColumnName(4), "COLUMN_4");
		maps.put(table.getColumnName(5), "COLUMN_5");
		// This path is relative to the working directory, like the other print templates.
		String fileName = "info/print/728_a4_stockjoural_io.jasper";

		Print_JTable PT = new Print_JTable(fileName, maps, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	ArrayList<String[]> tableItems;

	// column indexes, in the order of the table headers
	int _ID = 0;
	int _ITEM_NAME = 1;
	int _GODOWN_SRC = 2;
	int _GODOWN_DEST = 4;
	int _QNTY_OUT = 3;
	int _QNTY_IN = 5;

	long stockJournalId = 0;
	InvVoucherMaster outMaster;
	InvVoucherMaster inMaster;

	JTable table;
	ArrayList<InvVoucher> outList = new ArrayList<>();
	ArrayList<InvVoucher> inList = new ArrayList<>();
	JInternalFrame frame;

}
