package px.peasx.ui.pos.purchase.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.ui.pos.entr.ui.ReportBills.*;

import com.peasx.desktop.utils.xtra.Duration;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.test.TestDb;
import px.peasx.ui.pos.entr.ui.Purchase;
import px.peasx.ui.pos.purchaseO.ui.PO_Datewise;
import px.peasx.ui.pos.purchaseR.ui.PR_MonthlySummary;
import px.peasx.ui.pos.purchaseR.ui.PurchaseR_Datewise;

// This month: RAVI buys A 10 @ 40 (+10%) and B 5 @ 100 (+5%) = 965, SITA buys A 4 = 176, RAVI returns A 2 = 88,
// SITA orders B 3 = 315; RAVI's A 1 = 44 of forty days back stays out of this month's figures.
class PurchaseReportsTest {

    static long ravi, sita, from, to;
    static String month;

    @BeforeAll
    static void data() throws Exception {
        TestDb.start();
        item("A", 1, 2, 10, 40);
        item("B", 1, 2, 5, 100);
        ravi = party("RAVI TRADERS");
        sita = party("SITA STORES");
        long[] m = new Duration().getThisMonth();
        from = m[0];
        to = m[1];
        long d = from + 12 * 3600_000L;
        month = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(d);
        bill(3, ravi, d, "A", "10", "B", "5");
        bill(3, sita, d, "A", "4");
        bill(5, ravi, d, "A", "2");
        bill(10, sita, d, "B", "3");
        bill(3, ravi, from - 40 * 86400_000L, "A", "1");
    }

    @Test
    void registersShowTheBillsOfTheirGroupAndRange() throws Exception {
        JInternalFrame p = run(() -> new Purchase_Datewise(from, to));
        assertEquals("2", text(p, "Invoices"));
        assertEquals("1141.00", text(p, "Grand total"));
        JInternalFrame r = run(() -> new PurchaseR_Datewise(from, to));
        assertEquals("88.00", table(r).getValueAt(0, 14));
        assertEquals("1", text(r, "Invoices"));
        // a search in the return register finds returns only
        run(() -> {
            JTextField search = (JTextField) after(r, "Search");
            search.setText("RAVI");
            key(search, KeyEvent.VK_I, 'I');
            return null;
        });
        assertEquals("88.00", text(r, "Grand total"));
        JInternalFrame o = run(PO_Datewise::new);
        assertEquals("315.00", text(o, "Grand total"));
    }

    @Test
    void monthlySummariesCountTheMonthsBills() throws Exception {
        awaitMonth(run(P_MonthlySummary::new), "2", "1141.00");
        awaitMonth(run(PR_MonthlySummary::new), "1", "88.00");
    }

    // this month's row shows the count and the grand total, once loaded
    static void awaitMonth(JInternalFrame w, String count, String total) throws Exception {
        JTable t = table(w);
        int row = monthRow(t);
        await(() -> count.equals(t.getValueAt(row, 2)) && total.equals(t.getValueAt(row, 9)));
    }

    static int monthRow(JTable t) {
        int row = 0;
        while (!month.equals(t.getValueAt(row, 1))) {
            row++;
        }
        return row;
    }

    @Test
    void partySummaryMonthlyAndDetailAgree() throws Exception {
        JInternalFrame s = run(P_Party_Summary::new);
        JTable st = table(s);
        await(() -> st.getRowCount() == 2);
        int row = "RAVI TRADERS".equals(st.getValueAt(0, 2)) ? 0 : 1;
        assertEquals("1", st.getValueAt(row, 3));
        assertEquals("965.00", st.getValueAt(row, 7));

        JTable mt = table(run(() -> new P_Party_Monthly(ravi)));
        int m = monthRow(mt);
        assertEquals("1", mt.getValueAt(m, 2));
        assertEquals("965.00", mt.getValueAt(m, 10));

        JInternalFrame d = run(() -> new P_Party_Detail(ravi, month));
        await(() -> table(d).getRowCount() == 1);
        assertEquals("965.00", text(d, "Grand total"));
    }

    @Test
    void partywiseShowsThePickedPartysBills() throws Exception {
        party("NOBILL STORES");
        JInternalFrame w = run(P_Partywise::new);
        pick(w, "SITA");
        await(() -> table(w).getRowCount() == 1);
        assertEquals("176.00", text(w, "Grand total"));
        // F3 and a party with no bills: the totals clear with the rows
        run(() -> {
            w.getRootPane().getActionMap().get("F3").actionPerformed(null);
            return null;
        });
        pick(w, "NOBILL");
        await(() -> table(w).getRowCount() == 0);
        assertEquals("0.00 0.00 0", text(w, "Billed") + " " + text(w, "Grand total") + " " + text(w, "Invoices"));
    }

    @Test
    void itemsByPartyShowWhatThePartySupplied() throws Exception {
        JInternalFrame s = run(Item_Summary_ByParty::new);
        pick(s, "RAVI");
        JTable st = table(s);
        await(() -> st.getRowCount() == 2);
        assertEquals("[10 NOS, 5 NOS]", Arrays.toString(new Object[]{st.getValueAt(0, 3), st.getValueAt(1, 3)}));
        assertEquals("965.00", text(s, "Billed"));

        JInternalFrame l = run(Item_List_ByParty::new);
        JDesktopPane desktop = pick(l, "RAVI");
        JTable t = table(l);
        await(() -> t.getRowCount() == 2);
        assertEquals("65.00 965.00", text(l, "Tax") + " " + text(l, "Total"));
        // I opens the purchase bill of the row
        run(() -> {
            t.setRowSelectionInterval(0, 0);
            t.getActionMap().get("I").actionPerformed(null);
            return null;
        });
        assertTrue(desktop.getSelectedFrame() instanceof Purchase);
    }

    @Test
    void purchasedItemsAndTheirBills() throws Exception {
        JTable s = table(run(P_ItemSummary::new));
        await(() -> s.getRowCount() == 2);
        long a = new InventoryLoader().getInventory("A", 1L).getItemId();
        JTable d = table(run(() -> new P_ItemDetail(a, from, to)));
        await(() -> d.getRowCount() == 2);
        assertEquals("14 NOS", s.getValueAt(String.valueOf(s.getValueAt(0, 1)).equals("A") ? 0 : 1, 4));
    }
}
