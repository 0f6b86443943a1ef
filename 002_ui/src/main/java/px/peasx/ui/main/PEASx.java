/*
 * Starts the application and builds its main window. main merges the settings file into the system
 * properties, prepares the user, company, database schema, default data and caches, starts sync
 * only when a sync server is set, and then shows the window on the Swing event thread. The window
 * is a desktop pane under a menu bar; each menu item opens a new internal frame of its report or
 * entry window inside that pane.
 */
package px.peasx.ui.main;

import com.peasx.desktop.company.localdb.Company_Loader;
import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxTriggers;
import px.peasx.db.schema.check.PEASxViews;
import px.peasx.db.schema.ddata.Default_Data;
import px.peasx.db.schema.sync.Pull;
import px.peasx.db.schema.sync.Push;
import px.peasx.ui.inv.master.entr.Inv_Master;
import px.peasx.ui.inv.master.ui.All_Items;
import px.peasx.ui.inv.master.ui.All_Items_Expired;
import px.peasx.ui.inv.master.ui.All_Items_Near_Expired;
import px.peasx.ui.inv.pricing.Price_ItemDiscount;
import px.peasx.ui.inv.pricing.Price_List;
import px.peasx.ui.inv.stock.ui.Closing_Stock;
import px.peasx.ui.inv.stock.ui.Closing_Stock_By_Godown;
import px.peasx.ui.inv.stock.ui.Closing_Stock_Category;
import px.peasx.ui.inv.stock.ui.Closing_Stock_Grouped;
import px.peasx.ui.inv.stock.ui.Nagative_Stock;
import px.peasx.ui.inv.stock.ui.Stock_IO_Category;
import px.peasx.ui.inv.stock.ui.Stock_IO_Datewise;
import px.peasx.ui.inv.stock.ui.Stock_IO_Group;
import px.peasx.ui.inv.stock.ui.Stock_Summary;
import px.peasx.ui.pos.challan.ui.Challan_Datewise;
import px.peasx.ui.pos.customer.ui.Customer_List;
import px.peasx.ui.pos.entr.ui.Entr_Challan;
import px.peasx.ui.pos.entr.ui.Entr_Proforma;
import px.peasx.ui.pos.entr.ui.Entr_PurchaseOrder;
import px.peasx.ui.pos.entr.ui.Entr_Quotation;
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.peasx.ui.pos.entr.ui.Entr_SaleOrder;
import px.peasx.ui.pos.entr.ui.Purchase;
import px.peasx.ui.pos.entr.ui.PurchaseR;
import px.peasx.ui.pos.entr.ui.SaleR;
import px.peasx.ui.pos.entr.ui.StockJournal;
import px.peasx.ui.pos.itemR.ui.Purchase_ItemCategory_Summary;
import px.peasx.ui.pos.itemR.ui.Purchase_ItemGroup_Summary;
import px.peasx.ui.pos.itemR.ui.Purchase_Item_Summary;
import px.peasx.ui.pos.itemR.ui.Sale_ItemCategory_Summary;
import px.peasx.ui.pos.itemR.ui.Sale_ItemGroup_Summary;
import px.peasx.ui.pos.itemR.ui.Sale_Item_Summary;
import px.peasx.ui.pos.jrnl.ui.JournaDatewise;
import px.peasx.ui.pos.proforma.ui.Prof_Datewise;
import px.peasx.ui.pos.purchase.ui.Item_Summary_ByParty;
import px.peasx.ui.pos.purchase.ui.P_ItemSummary;
import px.peasx.ui.pos.purchase.ui.P_MonthlySummary;
import px.peasx.ui.pos.purchase.ui.P_Party_Summary;
import px.peasx.ui.pos.purchase.ui.P_Partywise;
import px.peasx.ui.pos.purchase.ui.Purchase_Datewise;
import px.peasx.ui.pos.purchaseO.ui.PO_Datewise;
import px.peasx.ui.pos.purchaseR.ui.PR_MonthlySummary;
import px.peasx.ui.pos.purchaseR.ui.PurchaseR_Datewise;
import px.peasx.ui.pos.quotation.ui.Quot_Datewise;
import px.peasx.ui.pos.sale.ui.Discount_Items;
import px.peasx.ui.pos.sale.ui.Item_List_ByParty;
import px.peasx.ui.pos.sale.ui.Sale_Datewise;
import px.peasx.ui.pos.sale.ui.Sale_ItemSummary;
import px.peasx.ui.pos.sale.ui.Sale_Item_Agewise;
import px.peasx.ui.pos.sale.ui.Sale_MonthlySummary;
import px.peasx.ui.pos.sale.ui.Sale_Party_Summary;
import px.peasx.ui.pos.saleO.ui.SaleO_Datewise;
import px.peasx.ui.pos.saleR.ui.SR_MonthlySummary;
import px.peasx.ui.pos.saleR.ui.SaleR_Datewise;
import px.peasx.ui.pos.vchType.Vch_Type_Sale;

import uiAction.win.WindowOpener;

/**
 * The start of PEASx: settings, company and fiscal year, database, default data, caches, then the main window.
 */
public class PEASx extends JFrame {

    /**
     * A path relative to the working directory.
     */
    public static final String SETTINGS = "info/files/settings.properties";

    public static void main(String[] args) {
        // Settings are loaded first, because startData and the sync check both read system
        // properties.
        loadSettings();
        startData();
        // With the property unset, the default empty string skips both push and pull sync. Both
        // start before the window is shown.
        if (!System.getProperty("peasx.sync.server", "").isEmpty()) {
            new Push().startPush();
            new Pull().startPull();
        }
        // The window is built on the event thread, after startData has loaded the company its
        // title reads.
        SwingUtilities.invokeLater(() -> new PEASx().setVisible(true));
    }

    public static void loadSettings() {
        Properties p = new Properties();
        // If the file is missing or unreadable, a message is printed and the empty property set is
        // used, so startup goes on.
        try (FileInputStream in = new FileInputStream(SETTINGS)) {
            p.load(in);
        } catch (IOException ex) {
            System.out.println("No settings file: " + ex);
        }
        // putIfAbsent lets a property already set, for example with -D on the command line, win
        // over the file's value.
        p.forEach((k, v) -> System.getProperties().putIfAbsent(k, v));
    }

    public static void startData() {
        // The user id defaults to 1 and access to ADMIN. A non-numeric id makes parseLong throw
        // NumberFormatException and stops startup.
        Application.PEASX_USER_ID = Long.parseLong(System.getProperty("peasx.user.id", "1"));
        Application.ACCESS = System.getProperty("peasx.user.access", "ADMIN");
        // The steps run in this fixed order: tables, company, views, default data, triggers, and
        // then the preference, voucher and unit caches last.
        new PEASxTables().check();
        new Company_Loader().loadCompany();
        new PEASxViews().check();
        new Default_Data().Insert_Default_Data();
        new PEASxTriggers().check();
        Preference.loadList();
        VoucherSetup.loadAll();
        UnitLoader.loadUnits();
    }

    public PEASx() {
        desktop = new JDesktopPane();
        menuBar = new JMenuBar();
        // Reads the company and fiscal year from Application, so this runs only after startData.
        setTitle("PEASx - " + Application.getCompany().getCompanyName() + " - " + Application.FISCAL_YEAR);
        // Closing the main window ends the whole process.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(desktop, BorderLayout.CENTER);
        setJMenuBar(menuBar);
        buildMenu();
        setPreferredSize(new Dimension(1280, 860));
        pack();
        setLocationRelativeTo(null);
    }

    private void buildMenu() {
        // Menus appear on the bar in the order they are created here. Stock is therefore second,
        // even though its items are added last.
        JMenu masters = menu("Masters");
        JMenu stock = menu("Stock");
        JMenu vouchers = menu("Vouchers");
        JMenu saleReports = menu("Sale reports");
        JMenu purchaseReports = menu("Purchase reports");
        JMenu itemReports = menu("Item reports");
        JMenu setup = menu("Setup");
        item(masters, "Create item", Inv_Master::new);
        item(masters, "Item list", All_Items::new);
        item(masters, "Price list", Price_List::new);
        item(masters, "Item discounts", Price_ItemDiscount::new);
        item(masters, "Expired items", All_Items_Expired::new);
        item(masters, "Near-expiry items", All_Items_Near_Expired::new);
        item(vouchers, "Purchase", Purchase::new);
        item(vouchers, "Sale", Entr_Sale::new);
        item(vouchers, "Sale return", SaleR::new);
        item(vouchers, "Purchase return", PurchaseR::new);
        item(vouchers, "Sale order", Entr_SaleOrder::new);
        item(vouchers, "Purchase order", Entr_PurchaseOrder::new);
        item(vouchers, "Quotation", Entr_Quotation::new);
        item(vouchers, "Proforma invoice", Entr_Proforma::new);
        item(vouchers, "Delivery challan", Entr_Challan::new);
        item(vouchers, "Stock journal", StockJournal::new);
        // Lambdas are used where a constructor takes arguments, for example 0, 0 for the
        // registers, since a plain constructor reference would not fit Supplier.
        item(setup, "Voucher types", () -> new Vch_Type_Sale(1));
        item(saleReports, "Sale monthly summary", Sale_MonthlySummary::new);
        item(saleReports, "Sale register", () -> new Sale_Datewise(0, 0));
        item(saleReports, "Party summary", Sale_Party_Summary::new);
        item(saleReports, "Sold items summary", Sale_ItemSummary::new);
        item(saleReports, "Item ageing", Sale_Item_Agewise::new);
        item(saleReports, "Discounted items", Discount_Items::new);
        item(saleReports, "Items sold to a party", Item_List_ByParty::new);
        item(saleReports, "Customers", Customer_List::new);
        item(saleReports, "Sale return monthly summary", SR_MonthlySummary::new);
        item(saleReports, "Sale return register", () -> new SaleR_Datewise(0, 0));
        item(saleReports, "Sale order register", () -> new SaleO_Datewise(0, 0));
        item(saleReports, "Quotation register", () -> new Quot_Datewise(0, 0));
        item(saleReports, "Proforma register", () -> new Prof_Datewise(0, 0));
        item(saleReports, "Delivery challan register", () -> new Challan_Datewise(0, 0));
        item(saleReports, "Stock journal register", JournaDatewise::new);
        item(purchaseReports, "Purchase monthly summary", P_MonthlySummary::new);
        item(purchaseReports, "Purchase register", () -> new Purchase_Datewise(0, 0));
        item(purchaseReports, "Party summary", P_Party_Summary::new);
        item(purchaseReports, "Bills of a party", P_Partywise::new);
        item(purchaseReports, "Purchased items", P_ItemSummary::new);
        // Written out in full because the sale Item_List_ByParty is the one imported by name.
        item(purchaseReports, "Items bought from a party", px.peasx.ui.pos.purchase.ui.Item_List_ByParty::new);
        item(purchaseReports, "Item summary of a party", Item_Summary_ByParty::new);
        item(purchaseReports, "Purchase return monthly summary", PR_MonthlySummary::new);
        item(purchaseReports, "Purchase return register", () -> new PurchaseR_Datewise(0, 0));
        item(purchaseReports, "Purchase order register", PO_Datewise::new);
        item(itemReports, "Item-wise sale", Sale_Item_Summary::new);
        item(itemReports, "Item-wise purchase", Purchase_Item_Summary::new);
        item(itemReports, "Group-wise sale", Sale_ItemGroup_Summary::new);
        item(itemReports, "Group-wise purchase", Purchase_ItemGroup_Summary::new);
        item(itemReports, "Category-wise sale", Sale_ItemCategory_Summary::new);
        item(itemReports, "Category-wise purchase", Purchase_ItemCategory_Summary::new);
        item(stock, "Stock summary", Stock_Summary::new);
        item(stock, "Closing stock", Closing_Stock::new);
        item(stock, "Closing stock by godown", Closing_Stock_By_Godown::new);
        item(stock, "Closing stock by group", Closing_Stock_Grouped::new);
        item(stock, "Closing stock by category", Closing_Stock_Category::new);
        item(stock, "Negative and zero stock", Nagative_Stock::new);
        item(stock, "Stock in/out by item", Stock_IO_Datewise::new);
        item(stock, "Stock in/out by group", Stock_IO_Group::new);
        item(stock, "Stock in/out by category", Stock_IO_Category::new);
    }

    private JMenu menu(String name) {
        JMenu menu = new JMenu(name);
        menuBar.add(menu);
        return menu;
    }

    /**
     * Adds a menu item whose action calls the supplier on every click, so each click opens a new
     * window instance in the desktop pane.
     */
    private void item(JMenu menu, String name, Supplier<JInternalFrame> window) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(e -> new WindowOpener().open(desktop, window.get()));
        menu.add(item);
    }

    public JDesktopPane getDesktop() {
        return desktop;
    }

    private final JDesktopPane desktop;
    private final JMenuBar menuBar;
}
