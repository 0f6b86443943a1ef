package px.peasx.ui.pos.itemR.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.ui.pos.entr.ui.ReportBills.*;

import com.peasx.desktop.utils.xtra.Duration;

import java.util.Arrays;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.test.TestDb;

// This month: RAVI supplies A (FOODS / RICE, 40 +10%) 10 and B (SOAPS / BATH, 100 +5%) 5, SITA supplies A 4;
// A 3 are sold at 50 (+10%) to the cash ledger.
class ItemReportsTest {

    static long foods, rice, a, ravi, sita, from, to;

    @BeforeAll
    static void data() throws Exception {
        TestDb.start();
        foods = category(1, "FOODS");
        rice = category(foods, "RICE");
        long soaps = category(1, "SOAPS");
        item("A", foods, rice, 10, 40);
        item("B", soaps, category(soaps, "BATH"), 5, 100);
        a = new InventoryLoader().getInventory("A", 1L).getItemId();
        ravi = party("RAVI TRADERS");
        sita = party("SITA STORES");
        long[] m = new Duration().getThisMonth();
        from = m[0];
        to = m[1];
        long d = from + 12 * 3600_000L;
        bill(3, ravi, d, "A", "10", "B", "5");
        bill(3, sita, d, "A", "4");
        bill(1, 1, d, "A", "3");
    }

    static String cells(JTable t, int row, int... cols) {
        Object[] cells = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) {
            cells[i] = t.getValueAt(row, cols[i]);
        }
        return Arrays.toString(cells);
    }

    @Test
    void itemSummariesShowEachItemsQuantityAndAmounts() throws Exception {
        JInternalFrame s = run(Sale_Item_Summary::new);
        assertEquals(1, table(s).getRowCount());
        assertEquals("[A, 3 NOS, 150.00, 150.00, 15.00, 165.00]", cells(table(s), 0, 1, 3, 4, 6, 7, 9));
        assertEquals("15.00", text(s, "Tax"));
        assertEquals("165.00", text(s, "Total"));
        JInternalFrame pw = run(Purchase_Item_Summary::new);
        JTable p = table(pw);
        assertEquals("[A, 2, 14 NOS][B, 1, 5 NOS]", cells(p, 0, 1, 3, 4) + cells(p, 1, 1, 3, 4));
        assertEquals("81.00 1141.00", text(pw, "Tax") + " " + text(pw, "Total"));
    }

    @Test
    void groupAndCategoryDrillDownsShowTheSameFigures() throws Exception {
        JInternalFrame groups = run(Purchase_ItemGroup_Summary::new);
        assertEquals("2", text(groups, "Groups"));
        assertEquals("81.00 1141.00", text(groups, "Tax") + " " + text(groups, "Total"));
        assertEquals("FOODS", table(run(Sale_ItemGroup_Summary::new)).getValueAt(0, 1));
        assertEquals("RICE", table(run(Purchase_ItemCategory_Summary::new)).getValueAt(0, 1));

        JInternalFrame group = run(() -> new Item_Summary_Group(from, to, foods, 3, "FOODS", "PURCHASE"));
        JInternalFrame category = run(() -> new Item_Summary_Category(from, to, foods, rice, 3, "RICE", "FOODS",
                "PURCHASE"));
        JInternalFrame item = run(() -> new Itemwise_Detail(a, 3, from, to, "ITEM A"));
        for (JInternalFrame w : new JInternalFrame[]{group, category}) {
            assertEquals("[A, 2, 14 NOS]", cells(table(w), 0, 1, 3, 4));
            assertEquals("[616.00, 56.00, 616.00, 2]", Arrays.toString(new Object[]{text(w, "Billed"), text(w, "Tax"),
                text(w, "Total"), text(w, "Invoices")}));
        }
        assertEquals(2, table(item).getRowCount());
        assertEquals("[616.00, 56.00, 616.00, 2]", Arrays.toString(new Object[]{text(item, "Billed"), text(item, "Tax"),
            text(item, "Total"), text(item, "Invoices")}));
        assertEquals(0, table(run(() -> new Itemwise_Detail(a, 3, to + 1, to + 86400_000L, "ITEM A"))).getRowCount());
    }

    // rows show the lines' saved taxable and tax amounts and their sum; the taxable footer adds taxable amounts
    @Test
    void rowsShowTheLinesTaxableAndTax() throws Exception {
        JInternalFrame groups = run(Sale_ItemGroup_Summary::new);
        assertEquals("[FOODS, 150.00, 15.00, 165.00]", cells(table(groups), 0, 1, 5, 6, 7));
        assertEquals("150.00", text(groups, "Taxable"));
        assertEquals("150.00", text(run(Sale_ItemCategory_Summary::new), "Taxable"));
        JInternalFrame group = run(() -> new Item_Summary_Group(from, to, foods, 3, "FOODS", "PURCHASE"));
        assertEquals("[A, 560.00, 56.00, 616.00]", cells(table(group), 0, 1, 9, 10, 11));
        JTable item = table(run(() -> new Itemwise_Detail(a, 3, from, to, "ITEM A")));
        assertEquals("[SITA STORES, 160.00, 16.00, 176.00]", cells(item, 0, 4, 11, 12, 13));
    }

    @Test
    void aPartyFilterKeepsOnlyThatPartysBills() throws Exception {
        JInternalFrame w = run(() -> new Itemwise_By_Party(a, sita, 3, from, to, "ITEM A", "PURCHASE"));
        assertEquals(1, table(w).getRowCount());
        assertEquals("[SITA STORES, 4 NOS]", cells(table(w), 0, 4, 5));
        assertEquals("16.00 176.00", text(w, "Tax") + " " + text(w, "Total"));
    }
}
