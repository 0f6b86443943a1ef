/*
 * Builds a stock movement report for one item inside an internal frame. LoadByDate reads the item
 * record and its voucher lines between the two picked dates, then PopulateTable turns each line
 * into an inward or an outward row. LoadItemDetail, loadSummary and Print all read that item
 * record, so LoadByDate must run before them. setupTable and both setUI calls must run before
 * LoadByDate. loadSummary computes opening and closing from stored sums, not from the table rows.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.stock.StockIO_Sum;
import px.peasx.db.db.inv.stock.StockLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.peasx.ui.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Stock__IO {

	public Stock__IO(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Voucher lines from the last LoadByDate. The Enter binding looks up entries here by table row
	 * index, so it lines up only while every entry produced exactly one row.
	 */
	ArrayList<InvVoucher> list = new ArrayList<>();
	InvStock inventory;
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DateTimes dTimes = new DateTimes();
	JInternalFrame frame;
	JXDatePicker dtFrom;
	JXDatePicker dtTo;
	JTable table;
	TableStyle ts;
	DefaultTableModel model;
	BigDecimal valuInSubUnit = new BigDecimal("0");
	JLabel L_ItemOpening;
	JLabel L_ItemClosing;
	JLabel L_ItemInward;
	JLabel L_ItemOutward;
	DateSetter ds = new DateSetter();

	/**
	 * PopulateTable fills columns in this order: 0 line id, 1 master id, 2 date, 3 ledger name, 4
	 * and 5 voucher type, 6 voucher number, 7–8 inward quantity and value, 9–10 outward quantity
	 * and value.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);
		ts.HideColumn(1);
		ts.HideColumn(4);

		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);

		ts.ClearRows();

	}

	public void setUI(JLabel L_ItemOpening, JLabel L_ItemClosing, JLabel L_ItemInward, JLabel L_ItemOutward) {
		this.L_ItemOpening = L_ItemOpening;
		this.L_ItemClosing = L_ItemClosing;
		this.L_ItemInward = L_ItemInward;
		this.L_ItemOutward = L_ItemOutward;
	}

	/**
	 * When f or t is zero, that picker takes the matching bound from getThisMonth instead: m[0]
	 * for the from date and m[1] for the to date.
	 */
	public void setUI(JXDatePicker dtFrom, JXDatePicker dtTo, long f, long t) {
		this.dtFrom = dtFrom;
		this.dtTo = dtTo;

		long m[] = new Duration().getThisMonth();

		dtFrom.setDateInMillis(f == 0 ? m[0] : f);
		dtTo.setDateInMillis(t == 0 ? m[1] : t);
	}

	/**
	 * Stretches the range from the first millisecond of the from day to the last millisecond of
	 * the to day, so both picked days count.
	 */
	public void LoadByDate(long itemId) {

		long from = ds.getFirstMillisOfDay(dtFrom);
		long to = ds.getLastMillisOfDay(dtTo);

		inventory = new StockLoader().byId(itemId).get();
		list = new VchItemLoader().StockIoByItem(itemId, from, to).getList();

		System.out.println("SIZE " + list.size());

		PopulateTable();

	}

	/**
	 * Divides to 10 decimal places with half-even rounding. For example, a value of 120 over a
	 * conversion of 12 gives 10.0000000000. A zero conversion makes divide throw
	 * ArithmeticException.
	 */
	public void LoadItemDetail(JLabel L_itemName) {

		L_itemName.setText(inventory.getItemName());

		BigDecimal val_unit = new BigDecimal(inventory.getProductValue());
		BigDecimal unit_val = new BigDecimal(inventory.getItemUnitConversion());

		this.valuInSubUnit = val_unit.divide(unit_val, 10, RoundingMode.HALF_EVEN);

	}

	/**
	 * Opening is the item's stored opening stock plus the summed movement before the from day.
	 * Closing is opening + inward - outward. For example, opening stock 10, earlier movement 5,
	 * inward 20 and outward 8 give an opening of 15 and a closing of 27.
	 */
	public void loadSummary(long itemId) {

		L_ItemOpening.setText("NILL");

		// One millisecond before the from day starts, so movement on the from day counts as inward
		// or outward, not as opening.
		long to = ds.getFirstMillisOfDay(dtFrom) - 1;

		StockIO_Sum stockIO = new StockIO_Sum();

		double itemOpening = inventory.getOpeningStock();

		double openingBeforeSelectedDay = stockIO.getTotalIO(itemId, 0, to);

		double openingOnDay = itemOpening + openingBeforeSelectedDay;

		long dateFrom = ds.getFirstMillisOfDay(dtFrom);
		long dateTo = ds.getLastMillisOfDay(dtTo);

		double inward = stockIO.getTotalIn(itemId, dateFrom, dateTo);
		double outward = stockIO.getTotalOut(itemId, dateFrom, dateTo);

		double closing = openingOnDay + inward - outward;

		L_ItemOpening.setText(StockFactory.getStrStock(openingOnDay, inventory.getItemUnitConversion(),
				inventory.getItemUnitScale(), inventory.getItemUnit(), inventory.getItemAltUnit()));
		L_ItemClosing.setText(StockFactory.getStrStock(closing, inventory.getItemUnitConversion(),
				inventory.getItemUnitScale(), inventory.getItemUnit(), inventory.getItemAltUnit()));
		L_ItemInward.setText(StockFactory.getStrStock(inward, inventory.getItemUnitConversion(),
				inventory.getItemUnitScale(), inventory.getItemUnit(), inventory.getItemAltUnit()));
		L_ItemOutward.setText(StockFactory.getStrStock(outward, inventory.getItemUnitConversion(),
				inventory.getItemUnitScale(), inventory.getItemUnit(), inventory.getItemAltUnit()));

	}

	
	public void ShortCuts() {
		
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dtFrom);
		
		// Enter opens the selected row's voucher: group 1 as a sale entry, group 3 as a purchase
		// entry, and any other group opens nothing. With no selection the row is -1 and list.get
		// throws.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				int row = table.getSelectedRow();
				long masterId = list.get(row).getMasterId();
				int vchGroup = list.get(row).getVchGroup();

				WindowOpen win = new WindowOpen();

				if (vchGroup == 1) {
					Entr_Sale sale = new Entr_Sale(masterId);
					win.open(sale, frame.getDesktopPane());
				}
				
				if (vchGroup == 3) {
					Purchase purchase = new Purchase(masterId);
					win.open(purchase, frame.getDesktopPane());
				}
				

			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Print();
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				exportToXL();
			}
		});

	}

	/**
	 * Maps each of the first ten column names to a COLUMN_n key for the report file, alongside the
	 * company, title, item and date fields.
	 */
	public void Print() {

		Map<String, String> hm = new HashMap<>();

		// SENDING INFOS

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		// TOP INFOS
		hm.put("PAGE_TITTLE", "INVENTORY INWARD AND OUTWARD DETAIL");
		hm.put("ITEM_NAME", "" + inventory.getItemName());
		hm.put("DATE_FROM", "" + ds.LongToStrDate(dtFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dtTo.getDateInMillis()));

		for (int col = 0; col < 10; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Stock_IO.jasper";
		Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);

	}

	/**
	 * header[k] labels table column columns[k], so VCH TYPE comes from column 5 and hidden column
	 * 4 is left out.
	 */
	public void exportToXL() {

		String header[] = { "DATE", "VCH NO", "VCH TYPE", "PARTY NAME", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY",
				"OUTWARD VALUE" };
		int[] columns = { 2, 6, 5, 3, 7, 8, 9, 10 };

		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}

	
	/**
	 * Each line's quantity and value go in columns 7–8 when its flag is "I" or 9–10 when it is
	 * "O"; lines with any other flag get no row. Values use two decimals, so 1234.5 shows as
	 * 1234.50.
	 */
	public void PopulateTable() {

		ts.ClearRows();

		if (list.isEmpty()) {
			return;
		}
		
		for (final InvVoucher item : list) {
			
			final String IO_QNTY = StockFactory.getBilledQnty(item).toUpperCase();
			

			// INWARD

			if (item.getInventoryIO().equals("I")) {

				model.addRow(new Object[] {
						item.getId(),
						item.getMasterId(),
						dTimes.getStrDate(item.getLongDate()),
						item.getLedgerName(),
						item.getVchType(),
						item.getVchType(),
						item.getVchNo(),
						IO_QNTY,
						df.format(item.getShippedAmount()),
						
						"",
						""
						
				});

			}

			// OUTWARD

			if (item.getInventoryIO().equals("O")) {

				model.addRow(new Object[] {
						item.getId(),
						item.getMasterId(),
						dTimes.getStrDate(item.getLongDate()),
						item.getLedgerName(),
						item.getVchType(),
						item.getVchType(),
						item.getVchNo(),
						
						"",
						"",
						
						IO_QNTY,
						df.format(item.getShippedAmount())
						
				});

			}

			

		}
		
	}
	
	StockFactory sf = new StockFactory();

}
