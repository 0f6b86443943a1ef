/*
 * Fills the inherited monthly summary table with sale-return figures, one row per month from
 * getMonths. The work runs on a separate thread and ends with loadTotal. On the table, Enter opens
 * the datewise sale-return list for the range that getDuration returns. Printing adds a title to
 * the inherited print map and opens the Jasper preview.
 */
package px.peasx.ui.pos.saleR.ui;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;
import java.util.Map;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.reports.cmn.MonthlySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_MonthlySummary extends MonthlySummary {

	@Override
	public void setTitle() {
		getLTitle().setText("SALE RETURN | MONTHLY SUMMARY");
	}

	@Override
	public void loadData() {
		new Thread(() -> loadSummary()).start();

	}

	private void loadSummary() {

		List<FYMonths.FYDates> mList = getMonths();

		for (int i = 0; i < mList.size(); i++) {
			long first = mList.get(i).getDatFrom();
			long last = mList.get(i).getDatTo();

			// Runs one summary query per month and writes the result to row i, so table rows
			// follow the order of the month list.
			InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, 2).get();
			updateTableRow(master, i);
		}

		loadTotal();
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			long[] du = getDuration();
			new WindowOpener(this).OpenDown(new SaleR_Datewise(du[0], du[1]));
		});

		tKey.onI(() -> {

		});

		tKey.onP(() -> {
		});
	}

	@Override
	public void printReport() {
		// The map from getPrintMap gets a TITLE entry before the preview opens.
		Map map = getPrintMap();
		map.put("TITLE", "MONTHLY SALES RETURN");
		String fileName = "info/print/pos_monthly_summary.jasper";
		Print_JTable PT = new Print_JTable(fileName, map, getTable());
		new WindowOpener(this).OpenDown(PT);
	}

}
