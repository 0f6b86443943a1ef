/*
 * Builds data for the report tests and reads report windows. Parties, categories and priced items
 * are written straight through the save classes. Bills are typed into real entry windows on the
 * Swing event thread, and the test then waits until the saved row matches the window's master. run
 * wraps a Callable in invokeAndWait and rethrows the job's exception on the calling thread, so
 * windows are built and driven on the event thread. await and table hand off to BillsTest, while
 * after, text, key and pick find and drive components by walking the tree from a caption label.
 */
package px.peasx.ui.pos.entr.ui;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.category.CategorySave;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.common.VchTypeLedger_Search;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.win.WindowOpener;

// Parties, items and bills for the report tests, the bills made through the entry windows as BillsTest makes them;
// and readers of report windows
public class ReportBills {

    /**
     * Creates a ledger with a fresh AutoIncrement id under fixed parent and child group ids and
     * returns that id, which callers pass to bill and to onLedgerChange.
     */
    public static long party(String name) {
        Ledgers l = new Ledgers();
        l.setId(AutoIncrement.get().getId());
        l.setLedgerName(name);
        l.setParentGroupId(4);
        l.setChildGroupId(25);
        l.setState("Karnataka");
        new LedgerSave(l).create();
        return l.getId();
    }

    /**
     * The new category's id is whatever CategorySave.insert returns.
     */
    public static long category(long parent, String name) {
        InvCategory c = new InvCategory();
        c.setPid(parent);
        c.setCategoryName(name);
        return new CategorySave(c).insert();
    }

    // bought at the cost, sold at 1.25 times it, both without tax
    public static void item(String code, long group, long category, double tax, double cost) {
        // The master, price and stock rows each get their own AutoIncrement id. The price and
        // stock rows point back to the master through invId, and the stock row points to the price
        // through pricingId, so createNew receives the three already linked.
        InvMaster m = new InvMaster();
        m.setId(AutoIncrement.get().getId());
        m.setItemCode(code);
        m.setItemName("ITEM " + code);
        m.setGroupId(group);
        m.setCategoryId(category);
        m.setUnit("NOS");
        m.setAltUnit("NOS");
        InvPrice p = new InvPrice();
        p.setId(AutoIncrement.get().getId());
        p.setInvId(m.getId());
        p.setTaxPercentage(tax);
        p.setCostWithoutTax(cost);
        p.setPriceWithoutTax(cost * 1.25);
        // Example: cost 40 at tax 10 gives 50 without tax and 50 × 1.1 = 55 with tax.
        p.setPriceWithTax(cost * 1.25 * (1 + tax / 100));
        InvStock s = new InvStock();
        s.setId(AutoIncrement.get().getId());
        s.setInvId(m.getId());
        s.setPricingId(p.getId());
        new InventorySave().createNew(m, p, s);
    }

    // a bill of group 3 purchase, 5 purchase return, 10 purchase order, or on the sale side 1 sale, 2 sale return,
    // 8 proforma, 9 sale order or 25 quotation; codeQnty: code, quantity, ...
    public static InvVoucherMaster bill(int group, long party, long date, String... codeQnty) throws Exception {
        // One event-thread job builds the window and hands back the window, its POS_Components and
        // its entry layer for the second job. Groups 3, 5 and 10 build purchase windows. Every
        // other group builds a sale-side window, with 1 and any unlisted group falling to
        // Entr_Sale.
        Object[] w = run(() -> {
            if (group != 3 && group != 5 && group != 10) {
                Entr_Sale s = group == 2 ? new SaleR() : group == 8 ? new Entr_Proforma() : group == 9 ? new Entr_SaleOrder()
                        : group == 25 ? new Entr_Quotation() : new Entr_Sale();
                return new Object[]{s, s.posComponent, s.itemEntry};
            }
            Purchase p = group == 5 ? new PurchaseR() : group == 10 ? new Entr_PurchaseOrder() : new Purchase();
            return new Object[]{p, p.posComponent, p.itemEntry};
        });
        run(() -> {
            POS_Components c = (POS_Components) w[1];
            ((POSObserver) w[0]).onLedgerChange(party);
            c.getMaster().setLongDate(date);
            // Codes and quantities are read in pairs, so codeQnty must hold an even count. With an
            // odd count the last index is read past the end, and run rethrows the failure.
            for (int i = 0; i < codeQnty.length; i += 2) {
                BillsTest.add((Pos_EntryUI) w[2], codeQnty[i], codeQnty[i + 1]);
            }
            return null;
        });
        InvVoucherMaster m = ((POS_Components) w[1]).getMaster();
        // The test polls until exactly one master row has this id, the window's grand total, and
        // as many distinct item ids as pairs given. For example, "ST", "2" needs one item row.
        await(() -> new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER_MASTER M WHERE ID = ? AND GRAND_TOTAL = ?"
                + " AND (SELECT COUNT(DISTINCT I.ID) FROM INV_VOUCHER_ITEM I WHERE I.MASTER_ID = M.ID) = ?")
                .bindParam(m.getId()).bindParam(m.getGrandTotal()).bindParam(codeQnty.length / 2).getCount() == 1);
        return m;
    }

    // runs on the event thread and hands back what it made
    public static <T> T run(Callable<T> job) throws Exception {
        // One-element arrays carry the result and any exception out of the lambda, which can only
        // capture effectively final locals.
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                out[0] = job.call();
            } catch (Exception ex) {
                err[0] = ex;
            }
        });
        // An Exception thrown by the job, checked or not, is rethrown as is on the caller's
        // thread. An Error is not caught here and comes back through invokeAndWait instead.
        if (err[0] != null) {
            throw err[0];
        }
        // The cast is unchecked: the caller's T decides the type, so a wrong T fails with
        // ClassCastException at the caller's assignment.
        return (T) out[0];
    }

    public static void await(BooleanSupplier c) throws InterruptedException {
        BillsTest.await(c);
    }

    public static JTable table(Container c) {
        return BillsTest.table(c);
    }

    // the component that follows the caption label
    public static Component after(Container c, String caption) {
        // The search is depth-first. A caption label's next sibling in the same container is
        // returned; otherwise each child container is searched in turn. The first match wins, and
        // null means no label with exactly this text has a sibling after it.
        Component[] all = c.getComponents();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof JLabel && caption.equals(((JLabel) all[i]).getText()) && i + 1 < all.length) {
                return all[i + 1];
            }
            Component v = all[i] instanceof Container ? after((Container) all[i], caption) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    // the text of the label or field that follows the caption
    public static String text(Container c, String caption) {
        Component v = after(c, caption);
        // Anything after the caption that is not a JLabel is cast to JTextComponent. A missing
        // follower or any other kind of component therefore throws.
        return v instanceof JLabel ? ((JLabel) v).getText() : ((JTextComponent) v).getText();
    }

    // a key as typed into the field (its listeners called straight, whatever holds the focus)
    public static void key(JTextField f, int keyCode, char c) {
        // Each listener gets a press and then a release, with no modifiers and a zero timestamp.
        // The events are never posted to the queue, so focus plays no part.
        for (KeyListener l : f.getKeyListeners()) {
            l.keyPressed(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, keyCode, c));
            l.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, keyCode, c));
        }
    }

    // shows the window on a desktop and picks the party in its F3 picker: the name typed, then ENTER
    public static JDesktopPane pick(JInternalFrame w, String name) throws Exception {
        return run(() -> {
            // A visible frame holding a new desktop pane gives the internal frame a place to open.
            JDesktopPane desktop = new JDesktopPane();
            JFrame f = new JFrame();
            f.setContentPane(desktop);
            f.setSize(1200, 800);
            f.setVisible(true);
            new WindowOpener().open(desktop, w);
            // The window's glass pane is cast to VchTypeLedger_Search. Its search field gets the
            // name, then an A key and an ENTER are sent to the field's key listeners.
            JTextField tf = ((VchTypeLedger_Search) w.getGlassPane()).getTF_Search();
            tf.setText(name);
            key(tf, KeyEvent.VK_A, 'A');
            key(tf, KeyEvent.VK_ENTER, '\n');
            return desktop;
        });
    }
}
