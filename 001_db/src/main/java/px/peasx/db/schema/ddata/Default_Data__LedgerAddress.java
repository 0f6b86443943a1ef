/*
 * Inserts one address row, ID 1 for ledger ID 1, carrying the loaded company's state, only when
 * the address table is empty.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.LedgerAddress;

public class Default_Data__LedgerAddress {

    String TABLE_NAME = "ADDRESS_BOOK";

    public void InsertDefaultData() {
        if (new Default_Data_Exists(TABLE_NAME).exists()) {
            return;
        }

        LedgerAddress addr = new LedgerAddress();
        addr.setId(1);
        addr.setLedgerId(1);
        // Application.getCompany() must return a company at this point, or this line throws.
        addr.setState(Application.getCompany().getState());
        new DbUpdater().insert(addr);
    }

}
