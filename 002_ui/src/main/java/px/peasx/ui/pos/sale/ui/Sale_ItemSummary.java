/*
 * Sale variant of the item summary, built with 1 and "SALE". Pressing Enter opens Sale_ItemDetail
 * for the selected item. print sends the picker dates and column names to a Jasper template.
 */
package px.peasx.ui.pos.sale.ui;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.peasx.ui.pos.reports.items.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class Sale_ItemSummary extends Item_Summary {

	public Sale_ItemSummary() {
		super(1, "SALE");
	}

	@Override
	public void setHeadline() {
		getLHeadLine().setText("SOLD ITEM SUMMARY");
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			// The pickers are read at key-press time, so the detail uses the current range,
			// widened to the first and last millisecond of those days.
			long f = DatePkrs.getFirstMillis(getFromPkr());
			long t = DatePkrs.getLastMillis(getToPkr());
			new WindowOpener(this).OpenDown(new Sale_ItemDetail(getItemId(), f, t));
		});
	}

	@Override
	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
		hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
		hm.put("PAGE_TITLE", "SOLD ITEM SUMMARY");
		// Maps each column header to "COLUMN_" plus its index, so the template can address columns
		// by position.
		for (int col = 0; col < getTable().getColumnCount(); col++) {
			hm.put(getTable().getColumnName(col), "COLUMN_" + col);
		}
		String fileName = "info/print/pos_sold_item_summary.jasper";
		Print_JTable PT = new Print_JTable(fileName, hm, getTable());
		new WindowOpener(this).OpenDown(PT);
	}

}
