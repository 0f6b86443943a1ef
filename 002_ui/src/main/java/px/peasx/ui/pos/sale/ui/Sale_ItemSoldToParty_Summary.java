/*
 * Sale variant of the items-sold-to-a-party summary for one ledger and date range. loadParty and
 * loadData each run their own SwingWorker and pass the results to the base class in done. The two
 * loads are independent, so either may finish first. print builds a parameter map and opens a
 * Jasper preview of the table.
 */
package px.peasx.ui.pos.sale.ui;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingWorker;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.items.Item_ToPartySummary;

import uiAction.win.WindowOpener;

public class Sale_ItemSoldToParty_Summary extends Item_ToPartySummary {

	public Sale_ItemSoldToParty_Summary(long ledgerId, long dtFrom, long dtTo) {
		super(ledgerId, dtFrom, dtTo);
	}

	@Override
	public void loadParty() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// The ledger is stored in a field so that done, running on the event thread, can
				// pass it on.
				ledger = new LedgerLoader().getLedger(getLedgerId());
				return null;
			}

			@Override
			protected void done() {
				setLedgerDetail(ledger);
			}
		};
		task.execute();
	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// Passes 1 as the first argument with the ledger id and dates, and takes the list
				// from the returned loader.
				vchList = new VchItemLoader().ByPartyByVoucherSummary(1, getLedgerId(), getDateFrom(), getDateTo())
						.getList();
				return null;
			}

			@Override
			protected void done() {
				// The list is set before the rows and the totals are built from it.
				setList(vchList);
				setTableItems();
				setTotal();
			}
		};
		task.execute();
	}

	@Override
	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("PAGE_TITLE", "ITEM SOLD TO PARTY");
		hm.put("LEDGER_NAME", getLedgerName());
		hm.put("DATE_FROM", getStrDateF());
		hm.put("DATE_TO", getStrDateT());

		// Maps each header name to its position, for example a first column named "ITEM" maps to
		// "COLUMN_0". A header with the same name as an earlier key overwrites that entry.
		for (int i = 0; i < getTable().getColumnCount(); i++) {
			hm.put(getTable().getColumnName(i), "COLUMN_" + i);
		}

		String fileName = "info/print/pos_item_to_party.jasper";
		Print_JTable PT = new Print_JTable(fileName, hm, getTable());
		new WindowOpener(this).Open(PT);
	}

	/**
	 * Written by the workers' background step and read in their done step.
	 */
	Ledgers ledger;
	ArrayList<InvVoucher> vchList = new ArrayList<>();
	long delay = 0;
}
