/*
 * Tests the voucher windows by filling them as a user would and then checking the stored stock,
 * ledger postings, voucher groups and numbering. Each test makes its own item with item, builds a
 * window directly on the test thread, and adds a line with add. It then polls with await until the
 * database shows the result, and stock and count read the stored state back. item, add and items
 * are also used by SaleReportsTest.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.pos.jrnls.StockJournalList;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.test.TestDb;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;
import px.peasx.ui.pos.vchType.Vch_Type_Sale;

/** The voucher windows as a user fills them: each line goes through POSEntry, the stock and the ledgers. */
class VouchersTest {

    @BeforeAll
    static void start() {
        TestDb.start();
    }

    /**
     * Each call writes new item, price and stock rows with fresh ids: priced at 100 with and
     * without tax, costing 60, in godown 1 with the given closing stock. The item is then read
     * back by id as a ViewInventory.
     */
    static ViewInventory item(String code, double stock) {
        InvMaster item = new InvMaster();
        item.setId(AutoIncrement.get().getId());
        item.setItemCode(code);
        item.setItemName(code);
        item.setGroupId(1);
        item.setCategoryId(2);
        InvPrice price = new InvPrice();
        price.setId(AutoIncrement.get().getId());
        price.setInvId(item.getId());
        price.setPriceWithTax(100);
        price.setPriceWithoutTax(100);
        price.setCostWithoutTax(60);
        InvStock stk = new InvStock();
        stk.setId(AutoIncrement.get().getId());
        stk.setInvId(item.getId());
        stk.setPricingId(price.getId());
        stk.setGodownId(1);
        stk.setClosingStock(stock);
        new InventorySave().createNew(item, price, stk);
        return new InventoryLoader().getInventory(item.getId());
    }

    static double stock(ViewInventory inv) {
        // Current stock is read from the database on each call, so it can be polled.
        return new InventoryLoader().getInventory(inv.getItemId()).getCurrentStock();
    }

    // the entry layer as the user fills it: item picked, quantity typed, SAVE
    static void add(Pos_EntryUI layer, ViewInventory inv, String qnty) {
        layer.setInventory(inv);
        layer.loadItemDetails();
        JTextField field = layer.getTF_Qnty();
        field.setText(qnty);
        // After the text is set, a key release is sent to each of the field's key listeners, and
        // then SAVE is clicked.
        for (KeyListener k : field.getKeyListeners()) {
            k.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        }
        layer.getSaveButton().doClick();
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // It polls up to 100 times at 100 ms, about ten seconds, then asserts once more so a
        // timeout fails with the given message.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean(), what);
    }

    static long count(String sql, Object param) {
        return new DbLoader().setQuery(sql).bindParam(param).getCount();
    }

    static long items(POS_Components pos) {
        // Counts the stored item rows of the window's current master.
        return count("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", pos.getMaster().getId());
    }

    @Test
    void saleReturnRaisesStockAndPostsTheReturn() throws InterruptedException {
        ViewInventory inv = item("SR1", 10);
        SaleR w = new SaleR();
        add(w.itemEntry, inv, "3");
        // Stock 10 plus the returned 3 must reach 13.
        await("stock back in", () -> stock(inv) == 13);
        InvVoucherMaster m = w.posComponent.getMaster();
        assertEquals(2, m.getVchGroup());
        // The party must have an active credit row, and the master's account a debit row in
        // voucher group 2.
        await("party credited", () -> count("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE ID = ? AND CREDIT > 0 AND IS_ACTIVE = 'Y'", m.getAcidParty()) == 1);
        assertEquals(1, count("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE ID = ? AND DEBIT > 0 AND VOUCHER_GROUP = 2", m.getAcidAccount()));
    }

    @Test
    void purchaseReturnLowersStock() throws InterruptedException {
        ViewInventory inv = item("PR1", 10);
        PurchaseR w = new PurchaseR();
        add(w.itemEntry, inv, "4");
        await("stock sent back", () -> stock(inv) == 6);
        assertEquals(5, w.posComponent.getMaster().getVchGroup());
    }

    @Test
    void ordersQuotationAndProformaSaveItemsAndMoveNoStock() throws InterruptedException {
        ViewInventory inv = item("OQ1", 10);
        // Four windows, expected as groups 9, 25, 8 and 10, each get 2 of the same item. None may
        // post to the party ledger or move stock.
        Entr_Sale so = new Entr_SaleOrder(), q = new Entr_Quotation(), pf = new Entr_Proforma();
        Purchase po = new Entr_PurchaseOrder();
        List<POS_Components> all = List.of(so.posComponent, q.posComponent, pf.posComponent, po.posComponent);
        for (Entr_Sale w : List.of(so, q, pf)) {
            add(w.itemEntry, inv, "2");
        }
        add(po.itemEntry, inv, "2");
        for (POS_Components pos : all) {
            await("item saved", () -> items(pos) == 1);
            assertEquals("N/A", pos.getMaster().getInventoryIO());
            assertEquals(0, count("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE ID = ?", pos.getMaster().getAcidParty()));
        }
        // No await can wait for a change that must not happen, so a fixed half-second pause comes
        // before stock is checked at 10.
        Thread.sleep(500);
        assertEquals(10, stock(inv));
        assertEquals(List.of(9, 25, 8, 10), all.stream().map(p -> p.getMaster().getVchGroup()).toList());
        assertTrue(find(so.getContentPane(), JLabel.class, "A/c Balance: 0.00 Dr") != null, "order total not in the balance");
    }

    @Test
    void challanLowersStock() throws InterruptedException {
        ViewInventory inv = item("CH1", 10);
        Entr_Challan w = new Entr_Challan();
        add(w.itemEntry, inv, "4");
        await("stock sent out", () -> stock(inv) == 6);
        assertEquals(0, count("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE ID = ?", w.posComponent.getMaster().getAcidParty()));
    }

    @Test
    void stockJournalMovesConsumedIntoProduced() throws InterruptedException {
        // SJ1 starts at 10 and SJ2 at 0. Consuming 4 and producing 2 must leave 6 and 2.
        ViewInventory flour = item("SJ1", 10), bread = item("SJ2", 0);
        StockJournal w = new StockJournal();
        w.addLine(w.out, flour, "4");
        w.addLine(w.in, bread, "2");
        await("flour consumed", () -> stock(flour) == 6);
        await("bread produced", () -> stock(bread) == 2);
        List<String> types = new ArrayList<>();
        // Every journal over all dates is listed, and only those with this journal's parentId are
        // kept. They must come back in byDate's order as consumption (13) then production (14).
        for (InvVoucherMaster m : new StockJournalList().byDate(0, Long.MAX_VALUE)) {
            if (m.getParentId() == w.parentId) {
                types.add(m.getVchGroup() + " " + m.getVchType());
            }
        }
        assertEquals(List.of("13 CONSUMPTION", "14 PRODUCTION"), types);
        // Reopening by parentId must load one line into each side.
        StockJournal reopened = new StockJournal(w.parentId);
        assertEquals(1, reopened.out.getPosItems().getItemCount());
        assertEquals(1, reopened.in.getPosItems().getItemCount());
    }

    static <T> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            // Buttons and labels compare their text, and any other instance of type is cast to
            // JTextField. A type outside these kinds throws ClassCastException on its first
            // instance.
            if (type.isInstance(c) && (c instanceof JButton ? ((JButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : ((JTextField) c).getText()).equals(text)) {
                return type.cast(c);
            }
            // The search is depth-first in component order. The first match wins, and null means
            // none was found.
            T t = c instanceof Container ? find((Container) c, type, text) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Test
    void voucherTypeSavedIsWhatTheSaleBillUses() throws InterruptedException {
        Vch_Type_Sale setup = new Vch_Type_Sale(1);
        // The voucher type's setup form is filled as a user would: print name, start number 100
        // and prefix MS/, then SAVE. The captions start with a space and must match the labels
        // exactly.
        find(setup.getContentPane(), JTextField.class, "TAX INVOICE").setText("CASH MEMO");
        ((JTextField) ReportBills.after(setup.getContentPane(), " Start Number")).setText("100");
        ((JTextField) ReportBills.after(setup.getContentPane(), " Prefix")).setText("MS/");
        find(setup.getContentPane(), JButton.class, "SAVE").doClick();
        // A sale window built after the save must pick up the stored print name and ledgers 2 and
        // 4.
        Entr_Sale sale = new Entr_Sale();
        InvVoucherMaster bill = sale.posComponent.getMaster();
        assertEquals("CASH MEMO", bill.getPrintName());
        assertEquals(2, bill.getAcLedger());
        assertEquals(4, bill.getTaxLedger());
        add(sale.itemEntry, item("VT1", 5), "1");
        await("numbered from the start number", () -> items(sale.posComponent) == 1);
        // The stored serial starts at 100 with the prefix kept in its own column. The shown
        // voucher number is the fiscal year, a slash and the serial, without the prefix.
        assertEquals(1, count("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE ID = ? AND SL_NO = 100 AND PREFIX = 'MS/'", bill.getId()));
        assertEquals(Application.FISCAL_YEAR + "/100", bill.getVchNo());
    }
}
