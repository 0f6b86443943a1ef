/*
 * Checks the sale-side report windows against bills entered through the real entry windows on a
 * test database. setUp runs once for the class: it starts TestDb, makes one party and two items
 * priced at 100, and saves a May bill of SR1 ×2 and SR2 ×1 and a June bill of SR1 ×1 with a
 * discount of 10. Tests read these shared bills and add their own vouchers, parties and items to
 * the same database. Windows are built with run on the event thread, and dates pushes new ranges
 * through the pickers' action listeners. Results are read from table cells and from the text after
 * caption labels.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.ui.pos.entr.ui.ReportBills.await;
import static px.peasx.ui.pos.entr.ui.ReportBills.run;
import static px.peasx.ui.pos.entr.ui.ReportBills.key;
import static px.peasx.ui.pos.entr.ui.ReportBills.text;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDesktopPane;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.test.TestDb;
import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.challan.ui.Challan_Datewise;
import px.peasx.ui.pos.customer.ui.Customer_List;
import px.peasx.ui.pos.entr.parts.Layer_Item_Entry;
import px.peasx.ui.pos.itemR.ui.Itemwise_By_Party;
import px.peasx.ui.pos.jrnl.ui.JournaDatewise;
import px.peasx.ui.pos.proforma.ui.Prof_Datewise;
import px.peasx.ui.pos.quotation.ui.Quot_Datewise;
import px.peasx.ui.pos.sale.ui.Discount_Items;
import px.peasx.ui.pos.sale.ui.Item_List_ByParty;
import px.peasx.ui.pos.sale.ui.Sale_Datewise;
import px.peasx.ui.pos.sale.ui.Sale_ItemDetail;
import px.peasx.ui.pos.sale.ui.Sale_Item_Agewise;
import px.peasx.ui.pos.sale.ui.Sale_ItemSoldToParty_Summary;
import px.peasx.ui.pos.sale.ui.Sale_ItemSummary;
import px.peasx.ui.pos.sale.ui.Sale_MonthlySummary;
import px.peasx.ui.pos.sale.ui.Sale_Party_Detail;
import px.peasx.ui.pos.sale.ui.Sale_Party_Monthly;
import px.peasx.ui.pos.sale.ui.Sale_Party_Summary;
import px.peasx.ui.pos.saleO.ui.SaleO_Datewise;
import px.peasx.ui.pos.saleR.ui.SaleR_Datewise;

import uiAction.win.WindowOpener;

// The sale-side reports over bills saved through the entry windows: one sale in May, one in June with a trade discount,
// other vouchers in May
class SaleReportsTest {

    static final List<FYMonths.FYDates> MONTHS = new FYMonths().getMonths();
    /**
     * MAY and JUNE are the tenth day of the months at index 1 and 2: each month's start plus nine
     * days of 86400000 ms.
     */
    static final long MAY = MONTHS.get(1).getDatFrom() + 9 * 86400000L, JUNE = MONTHS.get(2).getDatFrom() + 9 * 86400000L;
    /**
     * These are set once in setUp and then only read by the tests.
     */
    static long party;
    static InvVoucherMaster may, june;

    @BeforeAll
    static void setUp() throws Exception {
        TestDb.start();
        party = ReportBills.party("ASHA STORES");
        // VouchersTest.item prices each item at 100 with and without tax, with a cost of 60 and a
        // stock of 100.
        VouchersTest.item("SR1", 100);
        VouchersTest.item("SR2", 100);
        // The May bill is SR1 ×2 and SR2 ×1 with no discount. The June bill is SR1 ×1 with the
        // discount text 10.
        may = voucher(Entr_Sale::new, MAY, "SR1", "2", "SR2", "1");
        june = voucher(Entr_Sale::new, "10", JUNE, "SR1", "1");
    }

    static InvVoucherMaster voucher(Callable<Entr_Sale> make, long date, String... codeQnty) throws Exception {
        // Both discount fields get "0", so the bill has no trade discount.
        return voucher(make, "0", date, codeQnty);
    }

    // a sale-side voucher of the party on the date; codeQnty: code, quantity, code, quantity...; each line picked,
    // then given the trade discount (10 on the price of 100, by percentage or by amount), then its quantity
    static InvVoucherMaster voucher(Callable<Entr_Sale> make, String disc, long date, String... codeQnty) throws Exception {
        // The window is built in its own event-thread job so the next lambda can capture it.
        Entr_Sale w = run(make);
        run(() -> {
            w.onLedgerChange(party);
            w.posComponent.getMaster().setLongDate(date);
            Layer_Item_Entry e = (Layer_Item_Entry) w.itemEntry;
            for (int i = 0; i < codeQnty.length; i += 2) {
                e.setInventory(new InventoryLoader().getInventory(codeQnty[i], 1L));
                e.loadItemDetails();
                // The percent and amount fields get the same text. As the method comment notes, 10
                // on a price of 100 is the same discount either way.
                e.gettf_DiscP().setText(disc);
                e.gettf_DiscA().setText(disc);
                // The quantity is typed after the discount, and the SAVE click stores the line.
                BillsTest.type(e.getTF_Qnty(), codeQnty[i + 1]);
                e.getSaveButton().doClick();
            }
            return null;
        });
        InvVoucherMaster m = w.posComponent.getMaster();
        // The test waits for one master row with the window's id and grand total and one item row
        // per pair. COUNT(*) counts rows, not distinct ids.
        await(() -> new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER_MASTER M WHERE ID = ? AND GRAND_TOTAL = ?"
                + " AND (SELECT COUNT(*) FROM INV_VOUCHER_ITEM I WHERE I.MASTER_ID = M.ID) = ?")
                .bindParam(m.getId()).bindParam(m.getGrandTotal()).bindParam(codeQnty.length / 2).getCount() == 1);
        return m;
    }

    static String cell(ReportFrame w, int row, int col) {
        // String.valueOf turns a null cell into "null", so comparisons against empty cells do not
        // throw.
        return String.valueOf(w.getTable().getValueAt(row, col));
    }

    // the two pickers set and committed as the user does
    static void dates(ReportFrame w, long from, long to) throws Exception {
        run(() -> {
            // From is set first, then To. Each picker is the component after its caption label.
            for (String caption : new String[]{"From", "To"}) {
                JXDatePicker p = (JXDatePicker) ReportBills.after(w.getContentPane(), caption);
                p.setDateInMillis(caption.equals("From") ? from : to);
                // Each ActionListener then gets an ActionEvent with the datePickerCommit command,
                // the command SwingX's JXDatePicker uses for a commit.
                for (ActionListener l : p.getListeners(ActionListener.class)) {
                    l.actionPerformed(new ActionEvent(p, 0, "datePickerCommit"));
                }
            }
            return null;
        });
    }

    @Test
    void eachRegisterShowsItsGroupInTheRange() throws Exception {
        // f and t bound the month at index 1, which holds the May bill and the five vouchers made
        // below but not June's bill.
        long f = MONTHS.get(1).getDatFrom(), t = MONTHS.get(1).getDatTo();
        // Each voucher of another group is made for SR2 at a different quantity (1, 3, 4, 5, 6),
        // so their grand totals differ.
        InvVoucherMaster[] other = {voucher(SaleR::new, MAY, "SR2", "1"), voucher(Entr_SaleOrder::new, MAY, "SR2", "3"),
            voucher(Entr_Quotation::new, MAY, "SR2", "4"), voucher(Entr_Proforma::new, MAY, "SR2", "5"),
            voucher(Entr_Challan::new, MAY, "SR2", "6")};
        ReportFrame[] regs = run(() -> new ReportFrame[]{new Sale_Datewise(f, t), new SaleR_Datewise(f, t),
            new SaleO_Datewise(f, t), new Quot_Datewise(f, t), new Prof_Datewise(f, t), new Challan_Datewise(f, t)});
        // expect lines up with regs by index. The sale register must show setUp's May bill, and
        // each other register the voucher of its own group.
        InvVoucherMaster[] expect = {may, other[0], other[1], other[2], other[3], other[4]};
        for (int i = 0; i < regs.length; i++) {
            ReportFrame w = regs[i];
            assertEquals(1, w.getTable().getRowCount(), w.getTitle() + i);
            // The last column of row 0 and the Grand total footer must both show the grand total
            // to two decimals.
            assertEquals(Decimals.get2(expect[i].getGrandTotal()), cell(w, 0, w.getTable().getColumnCount() - 1));
            assertEquals(Decimals.get2(expect[i].getGrandTotal()), text(w.getContentPane(), "Grand total"));
            assertEquals("1", text(w.getContentPane(), "Invoices"));
        }
        // The challan register's first column must hold the voucher id.
        assertEquals(String.valueOf(expect[5].getId()), cell(regs[5], 0, 0));

        // This stock journal has one consumption line of SR1 ×2. The journal register is expected
        // to list it with its parentId in the first cell and a Vouchers footer of 1.
        StockJournal j = run(StockJournal::new);
        run(() -> {
            j.addLine(j.out, new InventoryLoader().getInventory("SR1", 1L), "2");
            return null;
        });
        // The line is awaited in the database before the journal register is built.
        await(() -> VouchersTest.items(j.out) == 1);
        JournaDatewise jw = run(JournaDatewise::new);
        await(() -> jw.getTable().getRowCount() == 1);
        assertEquals(String.valueOf(j.parentId), cell(jw, 0, 0));
        assertEquals("1", text(jw.getContentPane(), "Vouchers"));
    }

    @Test
    void customerListShowsTheDebtors() throws Exception {
        // The ledger gets child group 26 and no parent group. It must appear in the list, and the
        // Customers footer must equal the number of rows read.
        Ledgers l = new Ledgers();
        l.setId(AutoIncrement.get().getId());
        l.setLedgerName("RAMA STORES");
        l.setChildGroupId(26);
        new LedgerSave(l).create();
        Customer_List w = run(Customer_List::new);
        List<Object> names = new ArrayList<>();
        for (int r = 0; r < w.getTable().getRowCount(); r++) {
            // Column 2 is read as the ledger name.
            names.add(w.getTable().getValueAt(r, 2));
        }
        assertTrue(names.contains("RAMA STORES"));
        assertEquals(String.valueOf(names.size()), text(w.getContentPane(), "Customers"));
    }

    @Test
    void searchNarrowsTheRegister() throws Exception {
        // The whole fiscal year, first month to last, holds setUp's two sale bills.
        Sale_Datewise w = run(() -> new Sale_Datewise(MONTHS.get(0).getDatFrom(), MONTHS.get(11).getDatTo()));
        assertEquals(2, w.getTable().getRowCount());
        run(() -> {
            JTextField s = (JTextField) ReportBills.after(w.getContentPane(), "Search");
            // The June bill's voucher number becomes the search text. A key is then sent to the
            // field's listeners so the register filters on it.
            s.setText(june.getVchNo());
            key(s, KeyEvent.VK_0, '0');
            return null;
        });
        // Only June's bill is left, and the footer total must follow the filter.
        assertEquals(1, w.getTable().getRowCount());
        assertEquals(Decimals.get2(june.getGrandTotal()), text(w.getContentPane(), "Grand total"));
    }

    @Test
    void monthlySummaryPutsBillsInTheirMonths() throws Exception {
        Sale_MonthlySummary w = run(Sale_MonthlySummary::new);
        // Row 12 comes after the twelve month rows. The wait ends once its count column shows both
        // bills.
        await(() -> cell(w, 12, 2).equals("2"));
        assertEquals("1", cell(w, 1, 2));
        assertEquals(Decimals.get2(may.getGrandTotal()), cell(w, 1, 9));
        assertEquals(Decimals.get2(june.getGrandTotal()), cell(w, 2, 9));
        // June's bill is billed at 100 before its discount of 10
        assertEquals("100.00 10.00", cell(w, 2, 3) + " " + cell(w, 2, 4));
        // Row 3, the month after June, has no bill and shows 0 invoices.
        assertEquals("0", cell(w, 3, 2));
        // In column 9 the total row adds May's and June's grand totals.
        assertEquals(Decimals.get2(may.getGrandTotal() + june.getGrandTotal()), cell(w, 12, 9));
    }

    @Test
    void partySummaryMonthlyAndDetailAgree() throws Exception {
        String both = Decimals.get2(may.getGrandTotal() + june.getGrandTotal());
        // the dates are changed once the window's own first load has shown, as a user sees it
        AtomicBoolean shown = new AtomicBoolean();
        Sale_Party_Summary s = run(() -> {
            Sale_Party_Summary w = new Sale_Party_Summary();
            // The listener is added in the same event-thread job that builds the window.
            w.getTable().getModel().addTableModelListener(e -> shown.set(true));
            return w;
        });
        await(shown::get);
        dates(s, MONTHS.get(0).getDatFrom(), MONTHS.get(11).getDatTo());
        // The year has one row for the single party: column 7 holds both bills' total and column 3
        // their count of 2.
        await(() -> s.getTable().getRowCount() == 1 && cell(s, 0, 7).equals(both));
        assertEquals("2", cell(s, 0, 3));

        // The monthly view of the same party shows May's total in row 1, column 10.
        Sale_Party_Monthly m = run(() -> new Sale_Party_Monthly(party));
        await(() -> both.equals(text(m.getContentPane(), "Grand total")));
        assertEquals("2", text(m.getContentPane(), "Invoices"));
        assertEquals(Decimals.get2(may.getGrandTotal()), cell(m, 1, 10));

        // The detail for the party and the month string at index 1 lists only the May bill.
        Sale_Party_Detail d = run(() -> new Sale_Party_Detail(party, MONTHS.get(1).getStrMonth()));
        await(() -> "1".equals(text(d.getContentPane(), "Invoices")));
        assertEquals(Decimals.get2(may.getGrandTotal()), text(d.getContentPane(), "Grand total"));
    }

    @Test
    void itemSummaryAndDetailShowSoldQuantities() throws Exception {
        Sale_ItemSummary s = run(Sale_ItemSummary::new);
        // "0 Items" shows once the window's first load has finished, and only then are the dates
        // pushed.
        await(() -> "0 Items".equals(text(s.getContentPane(), "Items")));
        dates(s, MONTHS.get(1).getDatFrom(), MONTHS.get(2).getDatTo());
        await(() -> s.getTable().getRowCount() == 2);
        long sr1 = new InventoryLoader().getInventory("SR1", 1L).getItemId();
        // Row order is not assumed: the row whose code column is SR1 is found first.
        int row = cell(s, 0, 1).equals("SR1") ? 0 : 1;
        // SR1 sold 2 in May and 1 in June, 3 in all; SR2 sold 1.
        assertEquals("3", cell(s, row, 4).trim());
        assertEquals("1", cell(s, 1 - row, 4).trim());
        // SR1 is on both bills, SR2 on May's: each item counts its bills, the footer the bills
        assertEquals("2 1", cell(s, row, 3) + " " + cell(s, 1 - row, 3));
        await(() -> "2".equals(text(s.getContentPane(), "Invoices")));

        // The detail for SR1 over the same two months has one row per bill and a Qnty footer of
        // 3.0.
        Sale_ItemDetail d = run(() -> new Sale_ItemDetail(sr1, MONTHS.get(1).getDatFrom(), MONTHS.get(2).getDatTo()));
        await(() -> d.getTable().getRowCount() == 2);
        assertEquals("3.0", text(d.getContentPane(), "Qnty"));
    }

    // ENTER on an item of the party opens its bills of the party in the summary's period
    @Test
    void itemsToAPartyOpenTheItemsBillsOnEnter() throws Exception {
        // The range from MAY to JUNE, the tenth of each month, holds both setUp bills.
        Sale_ItemSoldToParty_Summary s = run(() -> new Sale_ItemSoldToParty_Summary(party, MAY, JUNE));
        JDesktopPane desktop = run(() -> {
            // The summary is opened on a desktop so the window it opens on ENTER can be found
            // among that desktop's frames.
            JDesktopPane d = new JDesktopPane();
            new WindowOpener().open(d, s);
            return d;
        });
        await(() -> s.getTable().getRowCount() == 2);
        run(() -> {
            int row = cell(s, 0, 1).equals("SR1") ? 0 : 1;
            s.getTable().setRowSelectionInterval(row, row);
            // The table's ENTER action is called directly, with a null event.
            s.getTable().getActionMap().get("ENTER").actionPerformed(null);
            return null;
        });
        // findFirst().get() throws NoSuchElementException if no Itemwise_By_Party frame was
        // opened.
        Itemwise_By_Party w = (Itemwise_By_Party) Arrays.stream(desktop.getAllFrames())
                .filter(f -> f instanceof Itemwise_By_Party).findFirst().get();
        // SR1 went out on both bills of the period; SR2 on one
        assertEquals("2", text(w.getContentPane(), "Invoices"));
    }

    // a taxed line counts its tax once, whatever the price mode; the bill lies before the fiscal year
    @Test
    void itemsSoldToAPartyCountEachLinesTaxOnce() throws Exception {
        // A new party has only this bill, dated ten days before the fiscal year's first day.
        long gita = ReportBills.party("GITA STORES"), day = MONTHS.get(0).getDatFrom() - 10 * 86400000L;
        // ST at cost 40 and tax 10 sells at 50 without tax. Two make 100, with a tax of 10 and a
        // total of 110.
        ReportBills.item("ST", 1, 2, 10, 40);
        ReportBills.bill(1, gita, day, "ST", "2");
        Item_List_ByParty w = run(Item_List_ByParty::new);
        // pick types "GITA" into the party picker and presses ENTER; the dates are set after the
        // pick.
        ReportBills.pick(w, "GITA");
        dates(w, day, day);
        assertEquals("10.00 110.00", text(w.getContentPane(), "Tax") + " " + text(w.getContentPane(), "Total"));
    }

    // a 10 % discount on 2 pens of 100.00 + 18 % is 23.60 with tax; a line without discount is not a discounted item
    @Test
    void discountsAreTheLinesWholeDiscounts() throws Exception {
        long day = MONTHS.get(0).getDatFrom() - 20 * 86400000L;
        // PEN at cost 80 sells at 80 × 1.25 = 100 without tax, with tax at 18 %.
        ReportBills.item("PEN", 1, 2, 18, 80);
        Entr_Sale s = run(Entr_Sale::new);
        run(() -> {
            s.onLedgerChange(party);
            s.posComponent.getMaster().setLongDate(day);
            Layer_Item_Entry l = (Layer_Item_Entry) s.itemEntry;
            l.setInventory(new InventoryLoader().getInventory("PEN", 1L));
            l.loadItemDetails();
            // Only the percent field is set. The second line, SR1 ×1 added through
            // VouchersTest.add, has no discount and must not appear in Discount_Items.
            l.gettf_DiscP().setText("10");
            BillsTest.type(l.getTF_Qnty(), "2");
            l.getSaveButton().doClick();
            VouchersTest.add(l, new InventoryLoader().getInventory("SR1", 1L), "1");
            return null;
        });
        // Both lines must be stored before the reports are built.
        await(() -> new VchItemLoader().byMasterId(s.posComponent.getMaster().getId()).getList().size() == 2);
        Discount_Items d = run(Discount_Items::new);
        dates(d, day, day);
        assertEquals(1, d.getTable().getRowCount());
        // Column 1 holds the code, column 5 the amount with tax (2 × 100 × 1.18) and column 6 the
        // discount.
        assertEquals("PEN 236.00 23.60", cell(d, 0, 1) + " " + cell(d, 0, 5) + " " + cell(d, 0, 6));
        assertEquals("23.60", text(d.getContentPane(), "Discount"));
        Item_List_ByParty w = run(Item_List_ByParty::new);
        ReportBills.pick(w, "ASHA");
        dates(w, day, day);
        // Item_List_ByParty for the same party and day must show the same Discount footer.
        assertEquals("23.60", text(w.getContentPane(), "Discount"));
    }

    // sales of 10 and 128 days back (this fiscal year) fall in 1-30 and 120+, each bucket with its total with tax
    @Test
    void itemAgeingPutsEachSaleInItsBucket() throws Exception {
        long now = System.currentTimeMillis(), day = 86400000L;
        // AGE sells at 55.00 with tax. The one-unit bill must show 1 and 55.00 in columns 3 and 5,
        // and the two-unit bill 1 and 110.00 in columns 15 and 17.
        ReportBills.item("AGE", 1, 2, 10, 40);
        ReportBills.bill(1, party, now - 10 * day, "AGE", "1");
        ReportBills.bill(1, party, now - 128 * day, "AGE", "2");
        Sale_Item_Agewise w = run(Sale_Item_Agewise::new);
        int row = 0;
        // Rows are scanned for the AGE code. If no row has it, getValueAt throws once row passes
        // the end.
        while (!"AGE".equals(cell(w, row, 1))) {
            row++;
        }
        assertEquals("1 55.00 1 110.00", cell(w, row, 3) + " " + cell(w, row, 5) + " " + cell(w, row, 15) + " "
                + cell(w, row, 17));
        assertEquals("55.00", text(w.getContentPane(), "1-30"));
    }

    // the item ageing reads each bucket's quantity as the shipped quantity of this summary
    @Test
    void itemSummaryCarriesShippedQuantity() {
        // SR1's shipped quantity from MAY to JUNE is the 2 + 1 of setUp's bills.
        long sr1 = new InventoryLoader().getInventory("SR1", 1L).getItemId();
        assertEquals(3.0, new VchItemLoader().vchItemSummary(MAY, JUNE, 1).getList().stream()
                .filter(v -> v.getItemId() == sr1).findFirst().get().getQntyShipped());
    }
}
