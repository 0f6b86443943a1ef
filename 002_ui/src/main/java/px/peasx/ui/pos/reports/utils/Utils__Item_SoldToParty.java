/*
 * Builds a per-item summary of what one party bought through one voucher type over a date range.
 * loadByDate fetches the item rows, and populateTable fills the table and writes rounded totals to
 * the labels. Print reads those label texts back, so the printout matches the screen. Pressing
 * Enter on a row opens a drill-down for that item, using the stored ledger, voucher type, date
 * range and voucher name. setupTable, both setupUI overloads and loadByDate must run in that order
 * before shortcuts, Print or export are used.
 */
package px.peasx.ui.pos.reports.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.itemR.ui.Itemwise_By_Party;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Item_SoldToParty {

	/**
	 * Defaults used until loadByDate replaces ledgerId and VchType; VchName changes only through
	 * setVchName and is passed on to the drill-down window.
	 */
	long ledgerId = 0;
	int VchType = 1;
	private String VchName = "SALE";
	public Utils__Item_SoldToParty(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.HideColumn(0);
		// Columns from index 3 onward hold quantities and amounts, so they are right-aligned;
		// column 0, the item id, is hidden.
		for (int i = 3; i < table.getColumnCount(); i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}

	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		// default dates
		ds.setFirstDateOfMonth(dateFrom);
		ds.setDateToday(dateTo);
	}

	public void setupUI(JLabel L_Billed, JLabel L_Unbilled, JLabel L_Discount, JLabel L_Tax, JLabel L_TotalAmount,
			JLabel L_TotalItem, JLabel LedgerName) {
		this.L_Billed = L_Billed;
		this.L_Unbilled = L_Unbilled;
		this.L_Discount = L_Discount;
		this.L_Tax = L_Tax;
		this.L_TotalItem = L_TotalItem;
		this.L_TotalAmount = L_TotalAmount;
		this.L_LedgerName = LedgerName;

	}
	
	public void setVchName(String VchName) {
		this.VchName=VchName;
	}

	public void setLedgerId(long ledgerId) {
		this.ledgerId=ledgerId;
	}

	public void loadByDate(int VchType, String IOType, long ledgerId) {
		this.ledgerId = ledgerId;
		this.VchType = VchType;

		// First millisecond of the start day to last millisecond of the end day, so both dates
		// count as whole days.
		long f = ds.getFirstMillisOfDay(dateFrom);
		long t = ds.getLastMillisOfDay(dateTo);
		list = new VchItemLoader().ByPartyByVoucherSummary(VchType, ledgerId, f, t).getList();
		System.out.println("LIST SIZE "+list.size());
		populateTable();
	}

	private void populateTable() {

		new TableStyle(table).ClearRows();

		BigDecimal billed = new BigDecimal("0.00");
		BigDecimal discount = new BigDecimal("0");
		BigDecimal taxable = new BigDecimal("0");
		BigDecimal tax = new BigDecimal("0");
		BigDecimal totalamount = new BigDecimal("0");

		for (InvVoucher vch : list) {
			
			// Each amount is rounded to two decimals by df and parsed back before it is added, so
			// totals are sums of rounded values. For example, 1.004 + 1.004 adds up as 1.00 + 1.00
			// = 2.00, not 2.01.
			billed = billed.add(new BigDecimal(df.format( vch.getBilledAmount())));
			taxable = taxable.add(new BigDecimal(df.format(vch.getActualTaxable())));
			discount = discount.add(new BigDecimal(df.format(vch.getTreadDiscAmount() + vch.getCashDiscAmount())));
			tax = tax.add(new BigDecimal(df.format(vch.getActualTaxAmount())));
			totalamount = totalamount.add(new BigDecimal(df.format(vch.getActualTaxable() + vch.getActualTaxAmount())));

			// The column 5 amount is taxable plus both discounts, i.e. the value before discount.
			// For example, taxable 90, trade discount 6 and cash discount 4 give 100.00. The last
			// column is taxable plus tax.
			model.addRow(new Object[] {
				String.valueOf(vch.getItemId()), 
				vch.getItemCode(), 
				vch.getItemName(),
				StockFactory.getBilledQnty(vch),
				StockFactory.getUnbilledQnty(vch),
				df.format(vch.getActualTaxable()+vch.getTreadDiscAmount()+vch.getCashDiscAmount()),
				df.format(vch.getTreadDiscAmount()),
				df.format(vch.getCashDiscAmount()),
				df.format(vch.getActualTaxable()),
				df.format(vch.getActualTaxAmount()), 
				df.format(vch.getActualTaxable() + vch.getActualTaxAmount()),			
			});
		}
		model.fireTableDataChanged();
		L_TotalItem.setText("" + list.size());
		L_Billed.setText(df.format(billed.doubleValue()));
		// This label shows the summed taxable value.
		L_Unbilled.setText(df.format(taxable.doubleValue()));
		L_Discount.setText(df.format(discount.doubleValue()));
		L_Tax.setText(df.format(tax.doubleValue()));
		L_TotalAmount.setText(df.format(totalamount.doubleValue()));
	}

	public void shortcuts() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				long f = ds.getFirstMillisOfDay(dateFrom);
				long t = ds.getLastMillisOfDay(dateTo);
				// Reads the item id from the hidden column 0 and the name from column 2 of the
				// selected row, so a row must be selected.
				long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
				String name = table.getValueAt(table.getSelectedRow(), 2).toString();
				new WindowOpener().open(frame.getDesktopPane(),
						new Itemwise_By_Party(itemId, ledgerId, VchType, f, t, name,VchName));
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
				.setAction(new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent e) {
						Print();
					}
				});

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
				.setAction(new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent e) {
						exportToXL();
					}
				});

	}

	public void Print() {
		HashMap<String, String> hm = new HashMap<>();
		hm.put("HEADLINE", "SOLD ITEM TO PARTY");
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));

		// Party details for the report header are looked up again from the stored ledgerId.
		Ledgers lm = new LedgerLoader().getLedger(ledgerId);

		hm.put("LEDGER_NAME", lm.getLedgerName());
		hm.put("L_ADDRESS", lm.getAddress());
		hm.put("PHONE_NO", lm.getPhoneNo());
		hm.put("LEDGER_GROUP", lm.getGroupName());

		// Totals are taken from the label text, so printing reflects the last populateTable run.
		hm.put("BILLED_AMOUNT", "" + L_Billed.getText());
		hm.put("UNBILLED_AMOUNT", "" + L_Unbilled.getText());
		hm.put("DISCOUNT_AMOUNT", "" + L_Discount.getText());
		hm.put("TAX_AMOUNT", "" + L_Tax.getText());
		hm.put("TOTAL_AMOUNT", "" + L_TotalAmount.getText());
		hm.put("ITEM_COUNT", "" + L_TotalItem.getText());

		// map column headers to report column placeholders
		for (int count = 0; count < 7; count++) {
			hm.put(table.getColumnName(count), "COLUMN_" + count);
		}

		String fileName = "info/print/001_Sale_Item_ByParty_Summary.jasper";
		Print_JTable PT = new Print_JTable("SALE SUMMARY REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);

	}

	public void exportToXL() {

		String[] headers = { "ITEM NAME", "QUANTITY", "BILL AMOUNT", "TRADE DISCOUNT", "CASH DISCOUNT", "TAX AMOUNT", "GRAND TOTAL" };

		// The index at each position matches the header at the same position, which leaves out the
		// id, item code, unbilled quantity and taxable columns.
		int[] columns = { 2, 3, 5, 6, 7, 9, 10 };

		new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

	}

	JTable table;
	DefaultTableModel model;
	JInternalFrame frame;
	JXDatePicker dateFrom, dateTo;
	JLabel L_Billed, L_Unbilled, L_Fees, L_Discount, L_Tax, L_TotalAmount, L_TotalItem, L_LedgerName;
	/**
	 * Remains null until the first loadByDate, which is the only place that assigns it before
	 * populateTable reads it.
	 */
	ArrayList<InvVoucher> list;
	DateSetter ds = new DateSetter();
	StockFactory sf = new StockFactory();
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");

}
