/*
 * Builds one shared stock dataset, then checks that each stock report window shows the expected
 * rows, totals and filters for it. The @BeforeAll method writes a second godown, a small category
 * tree and items with opening stock. It also posts one inward and one outward voucher through the
 * save and stock-update classes, and keeps the resulting ids in static fields. Each test opens a
 * window and lets pending Swing events run. It then reads table rows back as strings by searching
 * for a cell's text, setting date ranges through the window's pickers and clicking the zero-stock
 * check box as a user would.
 */
package px.peasx.ui.inv.stock.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.db.inv.category.CategorySave;
import px.peasx.db.db.inv.godown.GodownSave;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.stock.Stock_Updater_POS;
import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.test.TestDb;
import px.peasx.ui.inv.stock.parts.Godown_Filter;

// APPLE: opening 10 at 5.00, purchased 4 for 20.00 -> 14. BANANA (second godown): opening 5 at 2.00, sold 7 for 21.00 -> -2.
// Category RED also in group VEG: CHERRY purchased 2 for 16.00 at 8.00, PLUM opening 2 at 3.00.
// GRAPE (group VINE, no cost): opening 6 here and -2 in the second godown -> 4.
class StockWindowsTest {

    /**
     * Ids written once in data() and read by the tests: the parent category FRUIT, its child RED,
     * the second godown, and the two items whose windows are opened by id.
     */
    static long fruit, red, back, apple, banana;

    @BeforeAll
    static void data() {
        // TestDb.start() must come first because every save below writes to that database.
        TestDb.start();
        InvGodown godown = new InvGodown();
        // The godown id is kept in back so that BANANA's stock row and GRAPE's extra stock row can
        // be placed in this godown.
        godown.setId(back = AutoIncrement.get().getId());
        godown.setGodownName("BACK STORE");
        new GodownSave(godown).insert();
        fruit = category(1, "FRUIT");
        red = category(fruit, "RED");
        // The array holds item, pricing, stock and godown ids; it is reused below for APPLE's
        // inward voucher.
        long[] a = item("A1", "APPLE", fruit, red, 1, 10, 5);
        long veg = category(1, "VEG");
        // CHERRY starts at zero and gets its 2 units only from an inward voucher, so its 16.00
        // value comes from the voucher amount, 2 at 8.00.
        voucher(3, "I", item("C1", "CHERRY", veg, red, 1, 0, 8), 2, 16);
        item("P1", "PLUM", veg, red, 1, 2, 3);
        long vine = category(1, "VINE");
        long[] g = item("G1", "GRAPE", vine, vine, 1, 6, 0);
        // A second stock row for GRAPE under the same item and pricing ids but in the back godown.
        // It is inserted directly with -2 as both opening and closing stock, so its totals across
        // godowns come to 6 + (-2) = 4.
        InvStock minus = new InvStock();
        minus.setId(AutoIncrement.get().getId());
        minus.setInvId(g[0]);
        minus.setPricingId(g[1]);
        minus.setGodownId(back);
        minus.setOpeningStock(-2);
        minus.setClosingStock(-2);
        new DbUpdater().insert(minus);
        // BANANA uses group 1 and category 2 instead of a created category; the grouped and
        // category tests read its figures under the PRIMARY and UNCATEGORIZED rows.
        long[] b = item("B1", "BANANA", 1, 2, back, 5, 2);
        apple = a[0];
        banana = b[0];
        // Both vouchers are dated 15 November 2026 by voucher(), which is why a November period
        // shows them and a December one shows nothing.
        voucher(3, "I", a, 4, 20);
        voucher(1, "O", b, 7, 21);
    }

    /**
     * Saves a category under parent and returns the id CategorySave.insert gives it; parent 1 is
     * used for the top-level categories FRUIT, VEG and VINE.
     */
    static long category(long parent, String name) {
        InvCategory c = new InvCategory();
        c.setPid(parent);
        c.setCategoryName(name);
        return new CategorySave(c).insert();
    }

    /**
     * Creates an item with one price and one stock row in the given godown, with opening and
     * closing stock both set to opening, and saves all three together. cost fills both
     * setCostWithoutTax and setCostWithoutTaxSu. The returned array is in the order voucher()
     * reads it: item id, pricing id, stock id, godown id.
     */
    static long[] item(String code, String name, long group, long category, long godown, double opening, double cost) {
        InvMaster m = new InvMaster();
        m.setId(AutoIncrement.get().getId());
        m.setItemCode(code);
        m.setItemName(name);
        m.setGroupId(group);
        m.setCategoryId(category);
        m.setUnit("PCS");
        InvPrice p = new InvPrice();
        p.setId(AutoIncrement.get().getId());
        p.setInvId(m.getId());
        p.setCostWithoutTax(cost);
        p.setCostWithoutTaxSu(cost);
        InvStock s = new InvStock();
        s.setId(AutoIncrement.get().getId());
        s.setInvId(m.getId());
        s.setPricingId(p.getId());
        s.setGodownId(godown);
        s.setOpeningStock(opening);
        s.setClosingStock(opening);
        new InventorySave().createNew(m, p, s);
        return new long[]{m.getId(), p.getId(), s.getId(), godown};
    }

    /**
     * Posts one voucher master and one line for an item, then moves its stock. Type and number are
     * io followed by group, so voucher(3, "I", ...) gives I3, the text the ledger test searches
     * for. io "I" goes through updateInward and any other value through updateOutward, both on the
     * item's stock row.
     */
    static void voucher(int group, String io, long[] item, double qnty, double amount) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setId(AutoIncrement.get().getId());
        m.setVchGroup(group);
        m.setVchType(io + group);
        m.setVchNo(io + group);
        m.setfYear(Application.FISCAL_YEAR);
        m.setInventoryIO(io);
        m.setLedgerId(1);
        m.setLongDate(day(15, 11));
        new DbUpdater().insert(m);
        InvVoucher v = new InvVoucher();
        v.setId(AutoIncrement.get().getId());
        v.setMasterId(m.getId());
        v.setItemId(item[0]);
        v.setPricingId(item[1]);
        v.setStockId(item[2]);
        v.setGodownId(item[3]);
        v.setQntyBilledd(qnty);
        v.setQntyShipped(qnty);
        v.setShippedAmount(amount);
        v.setTotalAmount(amount);
        new VchItem_Save(v).insert();
        if (io.equals("I")) {
            new Stock_Updater_POS(item[2]).updateInward(qnty, amount, true);
        } else {
            new Stock_Updater_POS(item[2]).updateOutward(qnty, amount, false);
        }
    }

    /**
     * Returns noon local time on the given day of 2026 as epoch milliseconds. clear() first drops
     * the current time's fields, and month is one-based here, so day(15, 11) sets Calendar month
     * 10, which is November.
     */
    static long day(int day, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    // sets the period and commits it as a user does
    static void period(JXDatePicker from, JXDatePicker to, int month) throws Exception {
        // From is the 1st and to is the 28th of the month; for month 11 that range holds the 15
        // November vouchers and for month 12 it holds none. Only the to picker is committed, after
        // both dates are set.
        from.setDateInMillis(day(1, month));
        to.setDateInMillis(day(28, month));
        to.commitEdit();
    }

    static JXDatePicker picker(Stock_Frame w, int i) {
        // The pickers are expected at odd positions in the top panel: i 0 reads component 1 and i
        // 1 reads component 3.
        return (JXDatePicker) w.top.getComponent(2 * i + 1);
    }

    // the row holding the text, as strings
    static List<String> row(Stock_Frame w, String text) throws Exception {
        // Waits for events already queued on the Swing event thread to run, so table updates from
        // an earlier action are in the model before it is read.
        SwingUtilities.invokeAndWait(() -> { });
        for (int r = 0; r < w.model.getRowCount(); r++) {
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < w.model.getColumnCount(); c++) {
                // String.valueOf gives a null cell as the text "null".
                cells.add(String.valueOf(w.model.getValueAt(r, c)));
            }
            // Matches a whole cell, not part of one, and returns the first such row; null means no
            // row has that text, which the tests use to check that a row is hidden.
            if (cells.contains(text)) {
                return cells;
            }
        }
        return null;
    }

    /**
     * Clicks the check box at position 2 of the top panel; each click toggles it, so a second call
     * would undo the first.
     */
    static void zeroStock(Stock_Frame w) {
        ((JCheckBox) w.top.getComponent(2)).doClick();
    }

    @Test
    void stockSummaryShowsNegativesInRedOnlyWithZeroStock() throws Exception {
        Stock_Summary w = new Stock_Summary();
        // subList(1, 11) skips the first cell and reads code, name, then quantity and value pairs
        // for opening, inward, outward and closing: 10 × 5.00 = 50.00, 4 in for 20.00, none out,
        // 14 × 5.00 = 70.00.
        assertEquals(List.of("A1", "APPLE", "10 PCS", "50.00", "4 PCS", "20.00", "0 PCS", "0.00", "14 PCS", "70.00"),
                row(w, "APPLE").subList(1, 11));
        // BANANA closes at -2 and is not listed before the check box is clicked.
        assertNull(row(w, "BANANA"));
        // Cell 9 is the closing quantity; GRAPE's two stock rows, 6 and -2, show as a single 4.
        assertEquals("4 PCS", row(w, "GRAPE").get(9));
        zeroStock(w);
        // Outward 7 for 21.00, then closing -2 at 2.00 each: -2 × 2.00 = -4.00.
        assertEquals(List.of("7 PCS", "21.00", "-2 PCS", "-4.00"), row(w, "BANANA").subList(7, 11));
        // The renderer is prepared for the closing-quantity cell of the last row, and the test
        // expects that cell painted red.
        int r = w.model.getRowCount() - 1;
        assertEquals(Color.RED, w.table.prepareRenderer(w.table.getCellRenderer(r, 9), r, 9).getForeground());
    }

    @Test
    void stockLedgerOfOneItem() throws Exception {
        // APPLE's ledger for 1 to 30 November; the window title carries the item name.
        Stock_IO w = new Stock_IO(apple, day(1, 11), day(30, 11));
        assertEquals("APPLE", w.lTitle.getText());
        // Cells 7 to 10 of the I3 row hold the inward 4 PCS for 20.00, followed by blank outward
        // cells.
        assertEquals(List.of("4 PCS", "20.00", "", ""), row(w, "I3").subList(7, 11));
        period(picker(w, 0), picker(w, 1), 12);
        assertEquals(0, w.model.getRowCount());
        // With no movement in December the table is empty, yet the second bottom label still reads
        // APPLE's closing 14 PCS.
        assertEquals("14 PCS", ((JLabel) w.bottom.getComponent(1)).getText());
    }

    @Test
    void stockOfOneItemByBatchAndGodown() throws Exception {
        // BANANA's only stock row is in BACK STORE: opening 5, inward 0, outward 7, closing -2,
        // worth -4.00.
        assertEquals(List.of("BACK STORE", "5 PCS", "0 PCS", "7 PCS", "-2 PCS", "-4.00"),
                row(new Stock_By_InvId(banana), "BACK STORE").subList(1, 7));
    }

    @Test
    void closingStockAllAndByGodown() throws Exception {
        Closing_Stock w = new Closing_Stock();
        // Cells 5 to 7 are closing quantity, rate and value: 14 at 5.00 comes to 70.00.
        assertEquals(List.of("14 PCS", "5.00", "70.00"), row(w, "APPLE").subList(5, 8));
        assertNull(row(w, "BANANA"));
        zeroStock(w);
        assertEquals("-2 PCS", row(w, "BANANA").get(5));
        // CTRL_G is run straight from the root pane's action map, and the godown filter it puts up
        // is then read back as the glass pane.
        w.getRootPane().getActionMap().get("CTRL_G").actionPerformed(null);
        Godown_Filter filter = (Godown_Filter) w.getGlassPane();
        // After index 1 is loaded, APPLE from the first godown is expected gone and BANANA
        // present, still shown because the check box stays ticked.
        filter.getCBox_Groups().setSelectedIndex(1);
        filter.getBtn_Load().doClick();
        assertNull(row(w, "APPLE"));
        assertEquals("-4.00", row(w, "BANANA").get(7));

        // The by-godown window starts without BANANA; selecting index 1 of its combo box brings in
        // BANANA's -2 and drops APPLE, with no zero-stock click made here.
        Closing_Stock_By_Godown g = new Closing_Stock_By_Godown();
        assertNull(row(g, "BANANA"));
        ((JComboBox) g.top.getComponent(1)).setSelectedIndex(1);
        assertNull(row(g, "APPLE"));
        assertEquals("-2 PCS", row(g, "BANANA").get(5));
    }

    static Stock_Frame loaded(Stock_Frame w) throws Exception {
        // Polls up to 100 times with 50 ms pauses, about 5 seconds, flushing the event queue each
        // time until the table has rows. It returns the window even if it is still empty, so the
        // assertions fail instead.
        for (int i = 0; i < 100 && w.model.getRowCount() == 0; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        return w;
    }

    @Test
    void closingStockByGroupAndItsItems() throws Exception {
        Stock_Frame w = loaded(new Closing_Stock_Grouped());
        // FRUIT holds one item, APPLE, worth 70.00.
        assertEquals(List.of("1", "70.00"), row(w, "FRUIT").subList(2, 4));
        assertEquals("-4.00", row(w, "PRIMARY").get(3));
        // The fourth bottom label is the grand total: 70.00 + 16.00 + 6.00 + 0.00 - 4.00 = 88.00
        // for APPLE, CHERRY, PLUM, GRAPE and BANANA.
        assertEquals("88.00", ((JLabel) w.bottom.getComponent(3)).getText());
        // The group drill-down takes FRUIT's id and name and lists APPLE with quantity, rate and
        // value in cells 4 to 6.
        assertEquals(List.of("14 PCS", "5.00", "70.00"), row(new Closing_Stock_By_Group(fruit, "FRUIT"), "APPLE").subList(4, 7));
    }

    @Test
    void closingStockByCategoryAndItsItems() throws Exception {
        Stock_Frame w = loaded(new Closing_Stock_Category());
        assertEquals(List.of("FRUIT", "1", "70.00"), row(w, "FRUIT").subList(3, 6));
        // VEG's two items are CHERRY, 2 at 8.00, and PLUM, 2 at 3.00: 16.00 + 6.00 = 22.00.
        assertEquals(List.of("VEG", "2", "22.00"), row(w, "VEG").subList(3, 6));
        assertEquals("-4.00", row(w, "UNCATEGORIZED").get(5));
        // The category drill-down for RED lists APPLE with its group FRUIT in the first cell read.
        assertEquals(List.of("FRUIT", "14 PCS", "5.00", "70.00"), row(new Closing_Stock_By_Category(red, "RED"), "APPLE").subList(3, 7));
    }

    @Test
    void negativeAndZeroStock() throws Exception {
        Nagative_Stock w = new Nagative_Stock();
        // Cells 2 to 5 are opening, inward, outward and closing quantity.
        assertEquals(List.of("5 PCS", "0 PCS", "7 PCS", "-2 PCS"), row(w, "BANANA").subList(2, 6));
        assertNull(row(w, "APPLE"));
        // GRAPE has a -2 stock row in the back godown but a total of 4, and is not expected in
        // this list.
        assertNull(row(w, "GRAPE"));
    }

    @Test
    void stockInAndOutByItemGroupAndCategory() throws Exception {
        Stock_IO_Datewise items = new Stock_IO_Datewise();
        Stock_IO_Group groups = new Stock_IO_Group();
        Stock_IO_Category categories = new Stock_IO_Category();
        // Each window gets 1 to 28 November, which holds both vouchers.
        for (Stock_Frame w : new Stock_Frame[]{items, groups, categories}) {
            period(picker(w, 0), picker(w, 1), 11);
        }
        assertEquals(List.of("4 PCS", "20.00"), row(items, "APPLE").subList(5, 7));
        assertEquals(List.of("7 PCS", "21.00"), row(items, "BANANA").subList(7, 9));
        // FRUIT shows APPLE's 20.00 inward value and a blank outward cell.
        assertEquals(List.of("20.00", ""), row(groups, "FRUIT").subList(2, 4));
        assertEquals("21.00", row(groups, "PRIMARY").get(3));
        // RED's inward value joins APPLE's 20.00 and CHERRY's 16.00 into 36.00, since both items
        // are in category RED.
        assertEquals("36.00", row(categories, "RED").get(4));
        assertEquals("21.00", row(categories, "UNCATEGORIZED").get(5));
        for (Stock_Frame w : new Stock_Frame[]{items, groups, categories}) {
            // Once December is set, each of the three windows must show no rows.
            period(picker(w, 0), picker(w, 1), 12);
            assertEquals(0, w.model.getRowCount());
        }
    }
}
