/*
 * Lists every item sold to one party ledger over a date range, with invoice, discount and tax
 * detail, then totals it into labels and offers printing and spreadsheet export. The caller calls
 * setupTable, both setupUI overloads and shortcuts, in that order, because shortcuts uses the
 * stored pickers and table. F3 shows the ledger search panel as the frame's glass pane.
 * loadByDateWithInvoiceNo saves the ledger id, fetches the rows into list and fills the table and
 * labels. Print reads that saved ledger id and the label texts.
 */
package px.peasx.ui.pos.sale.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.common.VchTypeLedger_Search;
import px.peasx.ui.pos.entr.ui.Entr_Sale;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Item__List__ByParty {

	JTable table;
	DefaultTableModel model;

	JInternalFrame frame;
	JXDatePicker dateFrom, dateTo;
	/**
	 * PopulateTableWithInvoice writes the totals into these labels, and Print reads them back as
	 * text.
	 */
	JLabel L_Billed, L_Unbilled, L_Discount, L_Tax, L_TotalAmount, L_TotalItem, L_LedgerName;

	VchTypeLedger_Search glass;
	JTextField TF_Search;
	ArrayList<InvVoucher> list;

	public Item__List__ByParty(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Columns 0 and 1, the item id and the invoice master id, are hidden. Every column from 6
	 * onward holds a quantity, percentage or amount and is right-aligned.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		this.model = (DefaultTableModel) table.getModel();

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.HideColumn(0);
		ts.HideColumn(1);

		for (int i = 6; i < table.getColumnCount(); i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}

	}

	/**
	 * Keeps the search panel and its text field for showGlass; the default range runs from the
	 * first day of the month to today.
	 */
	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, VchTypeLedger_Search panel) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.glass = panel;
		TF_Search = glass.getTF_Search();

		ds.setFirstDateOfMonth(dateFrom);
		ds.setDateToday(dateTo);

	}

	public void setupUI(JLabel L_Billed, JLabel L_Unbilled, JLabel L_Discount, JLabel L_Tax, JLabel L_TotalAmount,
			JLabel L_TotalItem, JLabel LedgerName) {
		this.L_Billed = L_Billed;
		this.L_Unbilled = L_Unbilled;
		this.L_Discount = L_Discount;
		this.L_Tax = L_Tax;
		this.L_TotalAmount = L_TotalAmount;
		this.L_TotalItem = L_TotalItem;
		L_LedgerName = LedgerName;
	}

	/**
	 * Returns early while a glass pane is already visible, so pressing F3 again neither reinstalls
	 * the panel nor moves the focus.
	 */
	public void showGlass() {

		if (frame.getGlassPane().isVisible())
			return;

		frame.setGlassPane(glass);
		frame.getGlassPane().setVisible(true);
		TF_Search.grabFocus();

	}

	/**
	 * Saves ledgerId for Print and queries with the VCH_TYPE field over an inclusive day range.
	 * Any exception from the load or the fill is printed to stdout and not rethrown, so the table
	 * can keep earlier rows or be only partly refilled.
	 */
	public void loadByDateWithInvoiceNo(String VchType, String IOType, long ledgerId) {

		this.ledgerId = ledgerId;
		long f = ds.getFirstMillisOfDay(dateFrom);
		long t = ds.getLastMillisOfDay(dateTo);

		try {

			list = new VchItemLoader().byPartyAllItems(ledgerId, VCH_TYPE, f, t).getList();
			PopulateTableWithInvoice();

		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

	/**
	 * Each amount is formatted to two decimals before it is summed, so the totals add up rounded
	 * values: two rows of 0.334 add 0.33 + 0.33 = 0.66, where the unrounded sum would show 0.67.
	 */
	private void PopulateTableWithInvoice() {
		new TableStyle(table).ClearRows();

		BigDecimal billed = new BigDecimal("0");
		BigDecimal unbilled = new BigDecimal("0");
		BigDecimal discount = new BigDecimal("0");
		BigDecimal tax = new BigDecimal("0");
		BigDecimal totalAmount = new BigDecimal("0");

		for (InvVoucher vch : list) {

			billed = billed.add(new BigDecimal(df.format(vch.getBilledAmount())));
			unbilled = unbilled.add(new BigDecimal(df.format(vch.getUnbilledAmount())));
			discount = discount.add(new BigDecimal(df.format(vch.getTotalDiscAmountInclTax())));
			tax = tax.add(new BigDecimal(df.format(vch.getTotalTaxAmount())));
			totalAmount = totalAmount.add(new BigDecimal(df.format(vch.getTotalAmountInclTax())));

			// Row layout: 0 item id, 1 invoice master id, 2 code, 3 name, 4 voucher number, 5
			// date, 6–7 billed and unbilled quantities, 8 price, 9 taxable plus trade and cash
			// discounts, 10–13 trade and cash discount percentages and amounts, 14 tax percentage,
			// 15 taxable amount, 16 tax amount, 17 taxable plus tax.
			model.addRow(new Object[] { String.valueOf(vch.getItemId()), vch.getMasterId(), vch.getItemCode(),
					vch.getItemName(),

					vch.getVchNo(), ds.LongToStrDate(vch.getLongDate()), StockFactory.getBilledQnty(vch),
					StockFactory.getUnbilledQnty(vch),
					df.format(vch.getPrice()),

					df.format(vch.getActualTaxable() + vch.getTreadDiscAmount() + vch.getCashDiscAmount()),
					df.format(vch.getTreadDiscPercent()), df.format(vch.getTreadDiscAmount()),
					df.format(vch.getCashDiscPercent()), df.format(vch.getCashDiscAmount()),
					df.format(vch.getTaxPercentage()),

					df.format(vch.getActualTaxable()), df.format(vch.getActualTaxAmount()),
					df.format(vch.getActualTaxable() + vch.getActualTaxAmount()) });

		}

		L_TotalItem.setText("" + list.size());
		L_Billed.setText(df.format(billed.doubleValue()));
		L_Unbilled.setText(df.format(unbilled.doubleValue()));
		L_Discount.setText(df.format(discount.doubleValue()));
		L_Tax.setText(df.format(tax.doubleValue()));
		L_TotalAmount.setText(df.format(totalAmount.doubleValue()));

	}

	/**
	 * Loads the ledger again from the saved ledgerId for the party fields, copies the totals from
	 * the label text and maps column names 0 through 12 to "COLUMN_n".
	 */
	public void Print() {

		HashMap<String, String> hm = new HashMap<>();
		hm.put("HEADLINE", "SOLD ITEM DETAILS BY PARTY ");
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));

		Ledgers lm = new LedgerLoader().getLedger(ledgerId);

		hm.put("LEDGER_NAME", lm.getLedgerName());
		hm.put("L_ADDRESS", lm.getAddress());
		hm.put("PHONE_NO", lm.getPhoneNo());
		hm.put("LEDGER_GROUP", lm.getGroupName());

		hm.put("BILLED_AMOUNT", "" + L_Billed.getText());
		hm.put("UNBILLED_AMOUNT", "" + L_Unbilled.getText());
		hm.put("DISCOUNT_AMOUNT", "" + L_Discount.getText());
		hm.put("TAX_AMOUNT", "" + L_Tax.getText());
		hm.put("TOTAL_AMOUNT", "" + L_TotalAmount.getText());
		hm.put("ITEM_COUNT", "" + L_TotalItem.getText());

		int count = 0;
		for (count = 0; count < 13; count++) {
			hm.put(table.getColumnName(count), "COLUMN_" + count);
		}

		String fileName = "info/print/001_Sale_Item_ByParty.jasper";

		Print_JTable PT = new Print_JTable("SALE SUMMARY REPORT", fileName, hm, table);

		new WindowOpener(frame).OpenDown(PT);

	}

	public void exportToXL() {

		String headers[] = { "ITEM NAME", "INVOICE NO", "DATE", "QNTY", "BILLED AMOUNT", "DISCOUNT (%)",
				"DISCOUNT AMOUNT", "TAX (%)", "TAX AMOUNT", "GRAND TOTAL" };

		// Pairs with headers by position: "BILLED AMOUNT" takes column 9, the amount before
		// discount, and the discount pair takes the trade discount columns 10 and 11.
		int columns[] = { 3, 4, 5, 6, 9, 10, 11, 14, 16, 17 };

		Table_XLSExport XL = new Table_XLSExport(table, headers, columns);

		new WindowOpener(frame).Open(XL);

	}

	DateSetter ds = new DateSetter();
	StockFactory sf = new StockFactory();
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");

	long ledgerId = 0;

	/**
	 * Voucher type passed to byPartyAllItems; it defaults to 1 until setVoucherType changes it.
	 */
	int VCH_TYPE = 1;

	public void setVoucherType(int vchType) {
		VCH_TYPE = vchType;
	}

	public void shortcuts() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusDuration(dateFrom);
		actions.setFocusOnTable(table);
		actions.runOnKey(KeyEvent.VK_F3, "F3", () -> {
			showGlass();
		});

		new TableKeys(table).setKey(KeyEvent.VK_I, "I").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

				new WindowOpener(frame.getDesktopPane())
						.OpenDown(new Entr_Sale(
								Long.parseLong(table.getValueAt(table.getSelectedRow(), 1).toString())));
			}
		});

		// Enter reads the selected row's item name from column 3 and the inclusive date range.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent arg0) {

				String item = table.getValueAt(table.getSelectedRow(), 3).toString();
				long f = ds.getFirstMillisOfDay(dateFrom);
				long t = ds.getLastMillisOfDay(dateTo);

			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				Print();
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				exportToXL();
			}
		});

	}

}
