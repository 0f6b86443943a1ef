/*
 * Asks the db2 DbTables helper to create every table the application uses, one createTable call
 * per table type, in a fixed order. Shared tables for logs, company, preferences, users and
 * printing come first, then accounts, inventory and VSN tables, and finally the voucher tables.
 * The calls run one after another on a single DbTables instance with no error handling here, so an
 * exception from any call ends check() and the tables after it are not reached.
 */
package px.peasx.db.schema.check;

import com.peasx.desktop.db2.schema.DbTables;
import com.peasx.desktop.print.db.T__PrintFormats;
import com.peasx.desktop.print.db.T__PrintPref;
import com.peasx.desktop.user.tables.T__UserLogin;
import com.peasx.desktop.user.tables.T__Users;

import px.accounts.v3.schema.tables.T__AcVchRef;
import px.accounts.v3.schema.tables.T__AcVoucher;
import px.accounts.v3.schema.tables.T__AddressBook;
import px.accounts.v3.schema.tables.T__LedgerAccount;
import px.accounts.v3.schema.tables.T__LedgerGroup;
import px.accounts.v3.schema.tables.T__LedgerMaster;
import px.accounts.v3.schema.tables.T__Statutory;
import px.peasx.db.schema.tables.inv.T__InventoryCategory;
import px.peasx.db.schema.tables.inv.T__InventoryGodown;
import px.peasx.db.schema.tables.inv.T__InventoryHsn;
import px.peasx.db.schema.tables.inv.T__InventoryMaster;
import px.peasx.db.schema.tables.inv.T__InventoryPricing;
import px.peasx.db.schema.tables.inv.T__InventoryStocks;
import px.peasx.db.schema.tables.inv.T__InventoryUnits;
import px.peasx.db.schema.tables.invvch.T__InvVoucherItem;
import px.peasx.db.schema.tables.invvch.T__InvVoucherMaster;
import px.peasx.db.schema.tables.invvch.T__InvVoucherSetup;
import px.peasx.db.schema.tables.invvch.T__VoucherMaster;
import px.peasx.db.schema.tables.vsn.T__VSN_Masters;
import px.peasx.db.schema.tables.vsn.T__VSN_Orders;
import px.peasx.db.schema.tables.xtra.T__AppPreference;
import px.peasx.db.schema.tables.xtra.T__Company;
import px.peasx.db.schema.tables.xtra.T__DbLog;
import px.peasx.db.schema.tables.xtra.T__SyncLog;

public class PEASxTables {

    public void check() {
        DbTables tables = new DbTables();
        tables.createTable(T__SyncLog.class);
        tables.createTable(T__DbLog.class);
        tables.createTable(T__Company.class);
        tables.createTable(T__AppPreference.class);
        // User and print table types come from the desktop library packages rather than px.peasx,
        // but they are created through the same call.
        tables.createTable(T__Users.class);
        tables.createTable(T__UserLogin.class);
        tables.createTable(T__PrintPref.class);
        tables.createTable(T__PrintFormats.class);

        // ACCOUNTS
        tables.createTable(T__Statutory.class);
        tables.createTable(T__LedgerGroup.class);
        tables.createTable(T__LedgerMaster.class);
        tables.createTable(T__AddressBook.class);
        tables.createTable(T__AcVoucher.class);
        tables.createTable(T__AcVchRef.class);
        tables.createTable(T__LedgerAccount.class);

        // INV
        tables.createTable(T__InventoryCategory.class);
        tables.createTable(T__InventoryGodown.class);
        tables.createTable(T__InventoryUnits.class);
        tables.createTable(T__InventoryMaster.class);
        tables.createTable(T__InventoryPricing.class);
        tables.createTable(T__InventoryStocks.class);
        tables.createTable(T__InventoryHsn.class);

        // VSN
        tables.createTable(T__VSN_Masters.class);
        tables.createTable(T__VSN_Orders.class);

        // VCH
        tables.createTable(T__VoucherMaster.class);
        // The setup table follows VOUCHER_MASTER, whose column names InvVoucherType also maps
        // through its setters.
        tables.createTable(T__InvVoucherSetup.class);
        tables.createTable(T__InvVoucherMaster.class);
        tables.createTable(T__InvVoucherItem.class);

    }

}
