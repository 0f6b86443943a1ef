/*
 * Drives the purchase, sale, edit and delete windows the way a user would, then checks the stored
 * lines, stock and ledger postings they leave. Items are created fresh in each test with a tax
 * rate and a cost, so stock read by item code starts at zero. A bill is made by picking each item
 * into the entry layer, typing a quantity so the field's key listeners work out the line, and
 * pressing save. Database results are polled with await() before they are asserted, and ledger
 * lines are read by the account ids the voucher master carries.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.test.TestDb;
import px.peasx.ui.pos.entr.parts.Layer_Item_Entry;
import px.peasx.ui.pos.entr.parts.POS_Tax_Detail;
import px.peasx.ui.pos.entr.utils.POS_InvVoucher;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

// Purchase and sale bills as the windows make them: items through the entry layer, then stock and ledger
class BillsTest {

    /**
     * Id of the party ledger created once in setUp; buy() sets it on every purchase.
     */
    static long party;

    @BeforeAll
    static void setUp() {
        TestDb.start();
        Ledgers l = new Ledgers();
        l.setId(AutoIncrement.get().getId());
        l.setLedgerName("RAVI TRADERS");
        l.setParentGroupId(4);
        l.setChildGroupId(25);
        l.setState("Karnataka");
        // The ledger is saved under parent group 4 and child group 25; its id is set beforehand
        // from AutoIncrement and read back after create().
        new LedgerSave(l).create();
        party = l.getId();
    }

    @Test
    void purchaseSavesItemsRaisesStockAndPostsBalancedLines() throws Exception {
        // Item a has 18% tax at cost 40 and item b has 5% tax at cost 100.
        String a = item(18, 40), b = item(5, 100);
        InvVoucherMaster m = buy(a, "10", b, "4").posComponent.getMaster();
        // Ten of a and four of b come to 400 + 400 = 800 before tax, and tax is 72 + 20 = 92. The
        // party is therefore credited 892 and reads as -892, against 800 on the purchase account
        // and 92 on tax.
        await(() -> line(m.getAcidParty()) == -892 && balanced(m) && stock(a) == 10 && stock(b) == 4);
        // Two active item lines, one per item picked.
        assertEquals(2, num("SELECT COUNT(DISTINCT ID) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", m.getId()));
        // Exactly one master holds both this id and this number.
        assertEquals(1, num("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE ID = ? AND VCH_NO = ?", m.getId(), m.getVchNo()));
        assertEquals(800, line(m.getAcidAccount()));
        assertEquals(92, line(m.getAcidTax()));
    }

    @Test
    void saleLowersStockAndPostsSaleLines() throws Exception {
        String a = item(18, 40), b = item(5, 100);
        // Stock is bought first so the sale has something to take out.
        buy(a, "10", b, "4");
        await(() -> stock(a) == 10 && stock(b) == 4);
        Entr_Sale w = run(Entr_Sale::new);
        run(() -> {
            add(w.itemEntry, a, "3");
            add(w.itemEntry, b, "2");
            return null;
        });
        InvVoucherMaster m = w.posComponent.getMaster();
        // The sale debits the party 440, while the account is credited 400 and tax 39.5, which
        // together make 439.5. balanced() therefore needs the other lines to carry the remaining
        // -0.5. Stock falls by the 3 and 2 sold, from 10 to 7 and from 4 to 2.
        await(() -> line(m.getAcidParty()) == 440 && balanced(m) && stock(a) == 7 && stock(b) == 2);
        // No party was set on this sale, and its ledger id is expected to be 1.
        assertEquals(1, m.getLedgerId());
        assertEquals(-400, line(m.getAcidAccount()));
        assertEquals(-39.5, line(m.getAcidTax()));
    }

    @Test
    void editingAQuantityAndRemovingALineMoveStockAndLedgerAgain() throws Exception {
        String a = item(18, 40), b = item(5, 100);
        // The purchase is saved first and then reopened by id in a new window.
        long id = buy(a, "10", b, "4").posComponent.getMaster().getId();
        await(() -> stock(a) == 10 && stock(b) == 4);
        // the item's cost changes after the bill: the edited line keeps the price it was bought at
        new DbUpdater().runQuery("UPDATE INVENTORY_PRICING SET COST_WITH_TAX = 45, COST_WITHOUT_TAX = 45 WHERE INV_ID = "
                + new InventoryLoader().getInventory(a, 1L).getItemId());
        Purchase w = run(() -> new Purchase(id));
        await(() -> w.posComponent.getPosItems().getItemCount() == 2);
        run(() -> {
            // alreadyAdded gives the row of item a; with two rows, 1 - row is the other one, b,
            // which is deleted afterwards.
            int row = w.posComponent.getPosItems().alreadyAdded(new InventoryLoader().getInventory(a, 1L).getItemId());
            w.itemEntry.loadForEdit(row);
            type(w.itemEntry.getTF_Qnty(), "12");
            // ENTER moves on to the price field, whose ENTER is let go there
            JTextField price = ((Layer_Item_Entry) w.itemEntry).gettf_Price();
            // The focus listeners are called by hand, since no real focus change happens here.
            for (FocusListener f : price.getFocusListeners()) {
                f.focusGained(new FocusEvent(price, FocusEvent.FOCUS_GAINED));
            }
            // Retyping the price field's own text keeps the price loaded for the line.
            type(price, price.getText());
            w.itemEntry.getUpdateButton().doClick();
            w.posComponent.deleteItem(1 - row);
            return null;
        });
        InvVoucherMaster m = w.posComponent.getMaster();
        // Twelve of a at the bought price 40 make 480, and 18% tax on top gives 566.4, posted to
        // the party as -566; at the new cost 45 it would have been 540. b's line is gone, so its
        // stock drops back to 0.
        await(() -> line(m.getAcidParty()) == -566 && balanced(m) && stock(a) == 12 && stock(b) == 0);
        assertEquals(480, line(m.getAcidAccount()));
    }

    @Test
    void editingOnlyTheCostOfABoughtLineRaisesItsStockValue() throws Exception {
        String a = item(0, 40), b = item(0, 10);
        long id = buy(a, "10", b, "1").posComponent.getMaster().getId();
        // Both items carry no tax, so a's value is simply 10 × 40 = 400.
        await(() -> value(a) == 400);
        Purchase w = run(() -> new Purchase(id));
        await(() -> w.posComponent.getPosItems().getItemCount() == 2);
        run(() -> {
            w.itemEntry.loadForEdit(w.posComponent.getPosItems().alreadyAdded(new InventoryLoader().getInventory(a, 1L).getItemId()));
            type(((Layer_Item_Entry) w.itemEntry).gettf_Price(), "45");
            w.itemEntry.getUpdateButton().doClick();
            return null;
        });
        // Only the price changes: 10 × 45 = 450 after the update.
        await(() -> value(a) == 450);
    }

    @Test
    void aLinesFreeQuantityAndNoteStayOnThatLine() throws Exception {
        String a = item(0, 95), b = item(0, 40);
        Purchase w = run(Purchase::new);
        run(() -> {
            Layer_Item_Entry layer = (Layer_Item_Entry) w.itemEntry;
            // a's line is filled by hand so that its shipped quantity 1 and note GIFT are set
            // before the quantity is typed.
            layer.setInventory(new InventoryLoader().getInventory(a, 1L));
            layer.loadItemDetails();
            layer.gettf_QntyShipped().setText("1");
            layer.getTf_Descr().setText("GIFT");
            type(layer.getTF_Qnty(), "2");
            layer.getSaveButton().doClick();
            add(layer, b, "3");
            return null;
        });
        // The second line, b's, has shipped quantity 3, its own billed quantity, and an empty
        // note, so nothing was carried over from a's line.
        assertEquals(3, w.posComponent.getPosItems().getItemList().get(1).getQntyShipped());
        assertEquals("", w.posComponent.getPosItems().getItemList().get(1).getDescription());
    }

    @Test
    void deleteTakesBackStockAndLedger() throws Exception {
        String a = item(18, 40), b = item(5, 100);
        InvVoucherMaster m = buy(a, "10", b, "4").posComponent.getMaster();
        // Waiting here makes sure the bill is posted before it is deleted.
        await(() -> line(m.getAcidParty()) == -892 && stock(a) == 10 && stock(b) == 4);
        run(() -> {
            new Delete(m.getId()).BtnDelete.doClick();
            return null;
        });
        // None of the bill's party, account and tax lines may stay active.
        await(() -> num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE IS_ACTIVE = 'Y' AND ID IN (?, ?, ?)",
                m.getAcidParty(), m.getAcidAccount(), m.getAcidTax()) == 0);
        assertEquals(0, stock(a));
        assertEquals(0, stock(b));
        // The inward value of a returns to 0 along with its quantity.
        assertEquals(0, num("SELECT S.INWARD_VALUE FROM INVENTORY_STOCKS S JOIN INVENTORY_MASTER M ON M.ID = S.INV_ID WHERE M.ITEM_CODE = ?", a));
        assertEquals(0, num("SELECT COUNT(*) FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ?", m.getId()));
    }

    @Test
    void taxDetailAddsUpToTheBillsTax() throws Exception {
        Purchase w = buy(item(18, 40), "10", item(5, 100), "4");
        JTable t = table(new POS_Tax_Detail(w.posComponent));
        // The last row of the tax detail table is the TOTAL row.
        int total = t.getRowCount() - 1;
        assertEquals("TOTAL", t.getValueAt(total, 0));
        double tax = 0;
        // Columns 2 to 4 of the total row are summed and must match the master's tax amount within
        // 0.001; for this bill that is 72 + 20 = 92.
        for (int col = 2; col <= 4; col++) {
            tax += Double.parseDouble(t.getValueAt(total, col).toString());
        }
        assertEquals(w.posComponent.getMaster().getTaxAmount(), tax, 0.001);
    }

    @Test
    void anItemWithoutQuantityIsRefused() throws Exception {
        String a = item(18, 40), b = item(5, 100);
        Purchase w = run(Purchase::new);
        run(() -> {
            // An empty quantity makes add() skip typing, so save is pressed on a blank quantity
            // field and nothing is added.
            add(w.itemEntry, a, "");
            return null;
        });
        assertEquals(0, w.posComponent.getPosItems().getItemCount());
        run(() -> {
            add(w.itemEntry, a, "2");
            // Refusing the second item leaves the first line in place, so one line remains.
            add(w.itemEntry, b, "");
            return null;
        });
        assertEquals(1, w.posComponent.getPosItems().getItemCount());
    }

    @Test
    void anItemPickedAfterALineWasOpenedForEditIsANewLineAtItsOwnPrice() throws Exception {
        String a = item(0, 95), b = item(0, 40);
        Purchase w = run(Purchase::new);
        run(() -> {
            add(w.itemEntry, a, "2");
            // Row 0 is opened for edit, but the next pick loads b instead of saving that edit.
            w.itemEntry.loadForEdit(0);
            // ESC leaves the edit without EDIT; the next pick is a fresh one
            w.itemEntry.setInventory(new InventoryLoader().getInventory(b, 1L));
            w.itemEntry.loadItemDetails();
            // The new pick leaves the quantity field empty.
            assertEquals("", w.itemEntry.getTF_Qnty().getText());
            type(w.itemEntry.getTF_Qnty(), "3");
            w.itemEntry.getSaveButton().doClick();
            return null;
        });
        assertEquals(2, w.posComponent.getPosItems().getItemCount());
        // The new line is priced at b's cost 40, not a's 95.
        assertEquals(40, w.posComponent.getPosItems().getItemList().get(1).getPrice());
    }

    @Test
    void itemsAddedTogetherMakeOneNumberedBill() throws Exception {
        ViewInventory inv = new InventoryLoader().getInventory(item(18, 40), 1L);
        Purchase w = run(Purchase::new);
        run(() -> {
            for (int i = 0; i < 6; i++) {
                // Six lines of the same item are built with POS_InvVoucher and passed straight to
                // addItem, without the entry layer.
                POS_InvVoucher v = new POS_InvVoucher().setPOS(w.posComponent).setInv(inv)
                        .setPrice(BigDecimal.ZERO, BigDecimal.TEN, false).setTaxes(BigDecimal.ZERO, BigDecimal.ZERO).setQnty("1", "0", "NOS");
                v.calculate();
                w.posComponent.addItem(v.getInvVoucher());
            }
            return null;
        });
        InvVoucherMaster m = w.posComponent.getMaster();
        // All six lines must end up on one master, and only one purchase master may carry its
        // number.
        await(() -> num("SELECT COUNT(DISTINCT ID) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", m.getId()) == 6);
        assertEquals(1, num("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE VCH_TYPE = 'PURCHASE' AND VCH_NO = ?", m.getVchNo()));
    }

    // a purchase from the party: two items through the entry layer
    static Purchase buy(String a, String qa, String b, String qb) throws Exception {
        Purchase w = run(Purchase::new);
        run(() -> {
            // The party is set before any item is added.
            w.onLedgerChange(party);
            add(w.itemEntry, a, qa);
            add(w.itemEntry, b, qb);
            return null;
        });
        // Returns once the master carries a non-empty voucher number.
        await(() -> !w.posComponent.getMaster().getVchNo().isEmpty());
        return w;
    }

    static void add(Pos_EntryUI layer, String code, String qnty) {
        // Loads the item by code into the layer, then its details into the fields, as picking it
        // would.
        layer.setInventory(new InventoryLoader().getInventory(code, 1L));
        layer.loadItemDetails();
        if (!qnty.isEmpty()) {
            type(layer.getTF_Qnty(), qnty);
        }
        // Save is pressed even with an empty quantity, which is how the refusal test gets its
        // blank line.
        layer.getSaveButton().doClick();
    }

    // typed: the field's key listeners work the line out on key release
    static void type(JTextField f, String text) {
        f.setText(text);
        for (KeyListener k : f.getKeyListeners()) {
            // Each listener gets one key-release event naming VK_0 and '0', whatever text was set;
            // only the field's text carries the value.
            k.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        }
    }

    static <T> T run(Callable<T> job) throws Exception {
        return ReportBills.run(job);
    }

    static void await(BooleanSupplier c) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 seconds, then asserts once more so that a
        // condition still false fails the test.
        for (int i = 0; i < 100 && !c.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(c.getAsBoolean());
    }

    static JTable table(Container c) {
        for (Component x : c.getComponents()) {
            // Depth-first search: a JTable is returned as soon as it is found, any other container
            // is searched inside, and null is returned when there is none.
            JTable t = x instanceof JTable ? (JTable) x : x instanceof Container ? table((Container) x) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static double num(String sql, Object... params) {
        DbLoader l = new DbLoader().setQuery(sql);
        for (Object p : params) {
            // Parameters are bound in the order given, matching the ? marks from left to right.
            l.bindParam(p);
        }
        return l.getSum();
    }

    /**
     * Closing stock read by item code through the master table; each item made by item() has one
     * stock row.
     */
    static double stock(String code) {
        return num("SELECT S.CLOSING_STOCK FROM INVENTORY_STOCKS S JOIN INVENTORY_MASTER M ON M.ID = S.INV_ID WHERE M.ITEM_CODE = ?", code);
    }

    static double value(String code) {
        return num("SELECT S.CLOSING_VALUE FROM INVENTORY_STOCKS S JOIN INVENTORY_MASTER M ON M.ID = S.INV_ID WHERE M.ITEM_CODE = ?", code);
    }

    // debit less credit of one active line
    static double line(long id) {
        // Debit less credit, rounded to cents, so -892.004 reads as -892.0 and exact comparisons
        // with amounts like -892 or -39.5 hold.
        return Math.round(num("SELECT DEBIT - CREDIT FROM LEDGER_ACCOUNT WHERE ID = ? AND IS_ACTIVE = 'Y'", id) * 100) / 100.0;
    }

    // debits equal credits over the voucher's lines
    static boolean balanced(InvVoucherMaster m) {
        // All six account ids of the master are summed: party, account, tax, extra charge,
        // adjustment and round-off. The total must be within 0.001 of zero.
        return Math.abs(line(m.getAcidParty()) + line(m.getAcidAccount()) + line(m.getAcidTax()) + line(m.getAcidExtCharge())
                + line(m.getAcidAdjustment()) + line(m.getAcidRoff())) < 0.001;
    }

    // a new item with its own stock row; returns its code
    static String item(double tax, double cost) {
        String code = "I" + AutoIncrement.get().getId();
        ReportBills.item(code, 1, 2, tax, cost);
        return code;
    }
}
