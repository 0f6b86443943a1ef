package px.peasx.ui.pos.sale.ui;

import com.peasx.desktop.utils.xtra.Duration;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;

import px.peasx.db.db.pos.sale.Sale_Sum;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.reports.party.Party_Monthly;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sale_Party_Monthly extends Party_Monthly {

	public Sale_Party_Monthly(long ledgerId) {
		super(ledgerId);
	}

	

	@Override
	public void loadData() {
		new Thread(() -> loadSummary()).start();
	}

	private void loadSummary() {

		List<FYMonths.FYDates> mList = getMonths();

		// Row i always corresponds to month i, and totals are loaded only after every month is
		// queried.
		for (int i = 0; i < mList.size(); i++) {
			long first = mList.get(i).getDatFrom();
			long last = mList.get(i).getDatTo();
			InvVoucherMaster master = new Sale_Sum().getbyDate(getLedgerId(), first, last);
			updateTableRow(master, i);
		}

		loadTotal();

	}
	
	@Override
	public void setTableKeys() {

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {
			
			String strMonth = getSelectedMonth();
			new WindowOpener(this).OpenDown(new Sale_Party_Detail(getLedgerId(), strMonth));
		});

		tKey.onI(() -> {
			String strMonth = getSelectedMonth();
			// Turns the selected month string into a start and end in milliseconds, passed as
			// dtFrom and dtTo.
			long[] duration = new Duration().getMonthDuration(strMonth);
			new WindowOpener(this).OpenDown(new Sale_ItemSoldToParty_Summary(getLedgerId(), duration[0], duration[1]));
		});

	}


}
