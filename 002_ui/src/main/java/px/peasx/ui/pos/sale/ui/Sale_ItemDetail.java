/*
 * Sale variant of the item detail report. It loads the voucher items of one item in the date
 * range, passing 1 as the second query argument. Pressing Enter on a row opens the sale entry for
 * getMasterId.
 */
package px.peasx.ui.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.peasx.db.db.pos.vchitems.VchItemList;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.peasx.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sale_ItemDetail extends Item_Detail {

	public Sale_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
		super(inventoryId, dateFrom, dateTo);
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			new WindowOpener(this).OpenDown(new Entr_Sale(getMasterId()));
		});
	}

	@Override
	public void loadData() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Runs off the event thread; the result goes to vchItems and is handed to the base
				// class only in done.
				vchItems = new VchItemList().getItems(getItemId(), 1, getDateFrom(), getDateTo());
				return null;
			}

			@Override
			protected void done() {
				// The list is set before setTableItem and setItem, so both work from the new rows.
				setList(vchItems);
				setTableItem();
				setItem();
				// Counts completed loads, so a second call made before the first finishes still
				// sees zero and is also delayed.
				loadTime++;
			}
		};
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first load waits 800 ms and later loads run at once. Shutdown does not cancel an
		// already scheduled delayed task, so it still runs.
		scheduler.schedule(task, loadTime == 0 ? 800 : 0, TimeUnit.MILLISECONDS);
		scheduler.shutdown();

	}

	@Override
	public void exportToXL() {

	}

	@Override
	public void printReport() {

	}

	// number of completed loads; only the first load is delayed
	int loadTime = 0;
	ArrayList<InvVoucher> vchItems = new ArrayList<>();

}
