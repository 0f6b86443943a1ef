/*
 * Checks the data layer against the temp database built by TestDb. A second start-up must add no
 * rows. A category and an item with its price and stock must read back through the inventory view.
 * SALE voucher numbers must run in sequence, and the preferences and voucher setups must load. All
 * tests share one database, so rows written by one test stay visible to the others.
 */
package px.peasx.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.db.inv.category.CategoryLoader;
import px.peasx.db.db.inv.category.CategorySave;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.main.PEASx;

class DataLayerTest {

    /**
     * Tables that start-up seeds. Each must be non-empty after the first start and keep the same
     * count after a second start.
     */
    static final String[] TABLES = {"COMPANY", "LEDGER_GROUP", "LEDGER_MASTER", "LEDGER_ACCOUNT", "STATUTORY_MASTER",
        "APP_PREFERENCE", "VOUCHER_MASTER", "INV_VOUCHER_SETUP", "INVENTORY_UNITS", "INVENTORY_CATEGORY", "INVENTORY_GODOWN"};

    @BeforeAll
    static void start() {
        TestDb.start();
    }

    static long count(String table) {
        // The table name is concatenated into the SQL, and it only ever comes from the TABLES
        // constant.
        return new DbLoader().setQuery("SELECT COUNT(*) FROM " + table).getCount();
    }

    @Test
    void secondStartDuplicatesNothing() {
        long[] first = new long[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            first[i] = count(TABLES[i]);
            assertTrue(first[i] > 0, TABLES[i] + " is empty");
        }
        // Reruns the full start-up seeding, and the counts are then compared table by table to
        // prove it inserted nothing new.
        PEASx.startData();
        for (int i = 0; i < TABLES.length; i++) {
            assertEquals(first[i], count(TABLES[i]), TABLES[i]);
        }
        // The company record must still read back as seeded after the rerun.
        assertEquals("Karnataka", Application.getCompany().getState());
    }

    @Test
    void categoryAndItemReadBack() {
        InvCategory category = new InvCategory();
        category.setPid(1);
        category.setCategoryName("SOAPS");
        // insert returns the generated id, which the loader and the item below both use.
        long categoryId = new CategorySave(category).insert();
        assertEquals("SOAPS", new CategoryLoader().getById(categoryId).get().getCategoryName());

        InvMaster item = new InvMaster();
        // Ids come from AutoIncrement before saving: price and stock point to the item id, and
        // stock also points to the price id.
        item.setId(AutoIncrement.get().getId());
        item.setItemCode("S001");
        item.setItemName("LIME SOAP");
        item.setGroupId(1);
        item.setCategoryId(categoryId);
        InvPrice price = new InvPrice();
        price.setId(AutoIncrement.get().getId());
        price.setInvId(item.getId());
        price.setPriceWithTax(45);
        InvStock stock = new InvStock();
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(item.getId());
        stock.setPricingId(price.getId());
        stock.setGodownId(1);
        stock.setClosingStock(12);
        // A result of 3 means one row each was written for the item, its price and its stock.
        assertEquals(3, new InventorySave().createNew(item, price, stock));

        // The view joins the category name, the price and the current stock, so one read checks
        // all three saved rows.
        ViewInventory inv = new InventoryLoader().getInventory(item.getId());
        assertEquals("LIME SOAP", inv.getItemName());
        assertEquals("SOAPS", inv.getCategoryName());
        assertEquals(45, inv.getPriceWithTax(), 0.001);
        assertEquals(12, inv.getCurrentStock(), 0.001);
    }

    @Test
    void vouchersOfOneTypeAreNumberedInSequence() {
        // On the first pass loadMaxNum finds no SALE voucher, so the next number is 1 and the
        // voucher number is the fiscal year followed by "/1". After that row is inserted with
        // serial number 1, the second pass must give 2. This only holds while no other SALE
        // voucher exists for that year.
        for (int expected = 1; expected <= 2; expected++) {
            VchNoUtils numbers = new VchNoUtils();
            numbers.loadMaxNum("SALE");
            assertEquals(expected, numbers.getNextNum());
            assertEquals(Application.FISCAL_YEAR + "/" + expected, numbers.getVchNo());
            InvVoucherMaster master = new InvVoucherMaster();
            master.setId(AutoIncrement.get().getId());
            master.setVchGroup(1);
            master.setVchType("SALE");
            master.setfYear(Application.FISCAL_YEAR);
            master.setSlNo(numbers.getNextNum());
            master.setVchNo(numbers.getVchNo());
            master.setIsActive("Y");
            assertEquals(1, new DbUpdater().insert(master));
        }
    }

    @Test
    void preferencesAndVoucherSetupsLoad() {
        assertTrue(Preference.getList().size() > 0);
        // Preference 3010 must hold YES or NO, and an unknown key such as -1 must come back as
        // "N/A".
        assertTrue(Preference.getValue(3010).matches("YES|NO"));
        assertEquals("N/A", Preference.getValue(-1));
        // Each voucher group listed here must have at least one setup row.
        for (int group : new int[]{1, 2, 3, 5, 7, 8, 9, 10, 13, 14, 25}) {
            assertTrue(VoucherSetup.getList(group).size() > 0, "no voucher setup for group " + group);
        }
    }
}
