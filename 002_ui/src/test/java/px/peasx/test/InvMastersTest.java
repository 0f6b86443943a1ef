/*
 * Drives the inventory master windows the way a user would, without showing them. get() reaches
 * private fields by reflection, set() types into text fields and save() clicks buttons. Results
 * are checked through the list windows' tables or through the loader classes. create() is the
 * common path: it fills the name and price in an Inv_Master window, clicks save, then finds the
 * new item's id with a name search. All tests share TestDb's database, so each test uses its own
 * item names.
 */
package px.peasx.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.ui.inv.master.entr.Add_InvCategory;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.master.entr.Inv_Master;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.master.entr.Update_BatchDetail;
import px.peasx.ui.inv.master.entr.Update_Discount;
import px.peasx.ui.inv.master.ui.All_Items;
import px.peasx.ui.inv.master.ui.All_Items_Expired;
import px.peasx.ui.inv.master.ui.All_Items_Near_Expired;
import px.peasx.ui.inv.pricing.Price_List;

class InvMastersTest {

    /**
     * Milliseconds in one day. It is a long, so days * DAY in expire() is computed in long
     * arithmetic.
     */
    static final long DAY = 86400000L;

    @BeforeAll
    static void start() {
        TestDb.start();
    }

    /**
     * Walks from the window's class up through its superclasses, and the first class that declares
     * the name wins. A name found nowhere throws IllegalArgumentException carrying that name.
     */
    static Object get(Object window, String name) {
        for (Class<?> c = window.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(window);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new IllegalArgumentException(name);
    }

    static void set(Object window, String field, String text) {
        ((JTextField) get(window, field)).setText(text);
    }

    static void save(Object window, String button) {
        ((AbstractButton) get(window, button)).doClick();
    }

    // the row of the item name in the window's table (column 2 in every list), or -1
    static int row(Object window, String name) {
        // Scans model rows with equals, so the returned index is a model index and the cell must
        // hold exactly that String.
        JTable table = (JTable) get(window, "table");
        for (int r = 0; r < table.getRowCount(); r++) {
            if (name.equals(table.getModel().getValueAt(r, 2))) {
                return r;
            }
        }
        return -1;
    }

    static long create(String name, String price) {
        return create(new Inv_Master(), name, price);
    }

    static long create(Inv_Master w, String name, String price) {
        set(w, "TF_ItemName", name);
        set(w, "TF_Price", price);
        save(w, "Btn_Save");
        // Takes the first hit of a name search, so the name must be unique in the shared database
        // for the id to belong to the new item.
        return new InventoryList().search(name).get(0).getItemId();
    }

    @Test
    void createdItemShowsInItemListAndPriceList() {
        Inv_Master w = new Inv_Master();
        // The group saved through this dialog, which was opened from w, is expected to become the
        // category of the item created next in w.
        Add_InvCategory group = new Add_InvCategory(w, true);
        set(group, "TF_Name", "STATIONERY");
        save(group, "Btn_Save");
        create(w, "BLUE PEN", "11.80");
        All_Items items = new All_Items();
        // In the item list, column 3 holds the category name; in the price list, column 9 holds
        // the price as formatted text, so "11.80" must match exactly.
        assertEquals("STATIONERY", ((JTable) get(items, "table")).getModel().getValueAt(row(items, "BLUE PEN"), 3));
        Price_List prices = new Price_List();
        JTable table = (JTable) get(prices, "table");
        assertEquals("11.80", table.getModel().getValueAt(row(prices, "BLUE PEN"), 9));
    }

    @Test
    void emptyItemNameIsRefused() {
        Inv_Master w = new Inv_Master();
        set(w, "TF_ItemCode", "E1");
        // Saving with a code but no name must show the refusal message and store nothing, so a
        // search for the code comes back empty.
        save(w, "Btn_Save");
        assertEquals("Item name cannot be empty.", ((JLabel) get(w, "L_Message")).getText());
        assertTrue(new InventoryList().search("E1").isEmpty());
    }

    @Test
    void editReadsBack() {
        long id = create("PENCIL", "5");
        // Edits the name in the updater window opened on the new id, then reads it back from the
        // database instead of from the window.
        Inventory_Updater w = new Inventory_Updater(id);
        set(w, "TF_ItemName", "PENCIL HB");
        save(w, "Btn_Save");
        assertEquals("PENCIL HB", new InventoryLoader().getInventory(id).getItemName());
    }

    @Test
    void openingStockChangeMovesClosingStock() {
        long id = create("ERASER", "3");
        // Nothing has moved in or out for this item, so an opening stock of 25 must also show as a
        // current stock of 25.
        Change_OpeningStock w = new Change_OpeningStock(id);
        set(w, "TF_Opening", "25");
        save(w, "Btn_Save");
        assertEquals(25, new InventoryLoader().getInventory(id).getCurrentStock(), 0.001);
    }

    @Test
    void aMeasuredUnitShowsItsFractionalStock() {
        Inv_Master w = new Inv_Master();
        ((JComboBox) get(w, "box_Unit")).setSelectedItem("MTR");
        set(w, "TF_Opening", "25.5");
        create(w, "COTTON CLOTH", "60");
        All_Items items = new All_Items();
        assertEquals("25.500 MTR", ((JTable) get(items, "table")).getModel().getValueAt(row(items, "COTTON CLOTH"), 5));
    }

    @Test
    void discountChangeReadsBack() {
        long id = create("RULER", "20");
        // The 7.5 entered here must come back as the item's sale discount.
        Update_Discount w = new Update_Discount(id, "N/A");
        set(w, "TF_Discount", "7.5");
        save(w, "Btn_Save");
        assertEquals(7.5, new InventoryLoader().getInventory(id).getSaleDisc(), 0.001);
    }

    @Test
    void expiredAndNearExpiredBatchesAreListed() {
        // One item expired two days ago, one expires in ten days and one has no expiry. Each of
        // the first two must appear only in its own list, and the third must not appear in the
        // expired list.
        long past = create("OLD SYRUP", "50");
        long soon = create("NEW SYRUP", "50");
        create("NO EXPIRY", "50");
        expire(past, -2);
        expire(soon, 10);
        Object expired = new All_Items_Expired();
        Object near = new All_Items_Near_Expired();
        assertTrue(row(expired, "OLD SYRUP") >= 0);
        assertTrue(row(near, "NEW SYRUP") >= 0);
        assertEquals(-1, row(expired, "NEW SYRUP"));
        assertEquals(-1, row(near, "OLD SYRUP"));
        assertEquals(-1, row(expired, "NO EXPIRY"));
    }

    @Test
    void expiredAndNearExpiredListsSearchByNameOrCode() {
        // Code J1 is set only on OLD JAM. Setting the search text alone, with no key event, must
        // filter each list down to a single row: OLD JAM in the expired list and NEW HONEY in the
        // near-expiry list.
        Inv_Master w = new Inv_Master();
        set(w, "TF_ItemCode", "J1");
        expire(create(w, "OLD JAM", "40"), -1);
        expire(create("OLD TEA", "40"), -1);
        expire(create("NEW HONEY", "60"), 5);
        expire(create("NEW TEA", "60"), 5);
        Object expired = new All_Items_Expired();
        Object near = new All_Items_Near_Expired();
        set(expired, "TF_Search", "J1");
        set(near, "TF_Search", "HONEY");
        assertEquals(List.of(1, 0), List.of(((JTable) get(expired, "table")).getRowCount(), row(expired, "OLD JAM")));
        assertEquals(List.of(1, 0), List.of(((JTable) get(near, "table")).getRowCount(), row(near, "NEW HONEY")));
    }

    /**
     * Sets the batch expiry to now plus the given number of days, for example -2 gives two days
     * before now, and saves it.
     */
    static void expire(long id, int days) {
        Update_BatchDetail w = new Update_BatchDetail(id, "", false);
        ((JXDatePicker) get(w, "dt_Exp")).setDate(new Date(System.currentTimeMillis() + days * DAY));
        save(w, "Btn_Save");
    }

    @Test
    void deletedItemLeavesTheList() {
        long id = create("STAPLER", "90");
        // deleteItem must report one row. A fresh list must then lack the item, and its total
        // label must show the row count as text.
        assertEquals(1, new InventorySave().deleteItem(id));
        All_Items list = new All_Items();
        assertEquals(-1, row(list, "STAPLER"));
        JTable table = (JTable) get(list, "table");
        assertEquals(String.valueOf(table.getRowCount()), ((JLabel) get(list, "L_TotalItems")).getText());
    }

    @Test
    void itemListExportsItsColumnsOnCtrlE(@TempDir File folder) throws Exception {
        create("GLUE", "15");
        All_Items items = new All_Items();
        JDesktopPane desktop = new JDesktopPane();
        desktop.add(items);
        items.getRootPane().getActionMap().get("CTRL_E").actionPerformed(null);
        Object export = desktop.getAllFrames()[0];
        set(export, "TF_Folder", folder.getPath());
        set(export, "TF_FileName", "items");
        save(export, "Btn_Export");
        JTable table = (JTable) get(items, "table");
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(folder, "items.xls")))) {
            Row head = book.getSheetAt(0).getRow(0);
            // Sheet row 0 holds the headers, so table row r is sheet row r + 1. Table column c
            // maps to cell c - 1, which leaves table column 0 out of the export.
            Row glue = book.getSheetAt(0).getRow(row(items, "GLUE") + 1);
            for (int c = 1; c < table.getColumnCount(); c++) {
                assertEquals(table.getColumnName(c), head.getCell(c - 1).getStringCellValue());
                assertEquals(table.getModel().getValueAt(row(items, "GLUE"), c), glue.getCell(c - 1).getStringCellValue());
            }
            // getLastCellNum is one past the last cell index, so a value of column count minus 1
            // means exactly the exported columns are present.
            assertEquals(table.getColumnCount() - 1, head.getLastCellNum());
        }
    }
}
