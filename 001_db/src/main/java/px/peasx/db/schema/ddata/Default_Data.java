/*
 * Seeds a new database with default rows by calling one seeding step per table, in a fixed order,
 * with each step deciding for itself whether to insert anything.
 */
package px.peasx.db.schema.ddata;

public class Default_Data {

    /**
     * Steps with no try block of their own, such as the category and ledger-group ones, let an
     * exception escape from here, and every later step is then skipped.
     */
    public void Insert_Default_Data() {
        new Default_Data__InvUnits().InsertDefaultData();
        new Default_Data__InvCategory().InsertDefaultData();
        new Default_Data__InvGodown().InsertDefaultData();
        new Default_Data__Preferences().InsertDefaultData();
        new Default_Data__PrintingPreference().insertDefaultData();
        new Default_Data__VoucherMaster().InsertDefaultData();
        new Default_Data__VoucherSetup().InsertDefaultData();
        new Default_Data__Statutory().InsertDefaultData();
        new Default_Data__Ledger_Group().insertDefaultData();
        new Default_Data__LedgerMaster().InsertDefaultData();
        new Default_Data__LedgerAccount().InsertDefaultData();
        new Default_Data__LedgerAddress().InsertDefaultData();
    }
}
