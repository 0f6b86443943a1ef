/*
 * Seeds ledger masters from sheet index 1 of the sample spreadsheet, inserting each row after the
 * first, only when the ledger master table is empty. Names and aliases are upper-cased, and each
 * row carries parent and child group IDs. The caller seeds ledger groups just before this step.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.accounts.v3.models.LedgerMaster;

public class Default_Data__LedgerMaster {

    String TABLE_NAME = "LEDGER_MASTER";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 1;
    /**
     * Nine columns are read, which matches arr[0] to arr[8] in the loop.
     */
    int readColumn = 9;
    ArrayList<Object[]> list;

    private void Load_File() {
        Excel_Reader _e = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
        _e.read();
        list = _e.getXLData();
    }

    public void InsertDefaultData() {
        try {

            // The check sits inside the try block, so a failing count query is caught and printed
            // rather than thrown.
            if (new Default_Data_Exists(TABLE_NAME).exists()) {
                System.out.println("Default data already inserted...");
                return;
            }

            Load_File();

            if (list.isEmpty()) {
                return;
            }

            for (int i = 1; i < list.size(); i++) {

                Object[] arr = list.get(i);
                LedgerMaster master = new LedgerMaster();

                master.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
                // toUpperCase uses the default locale, and a null cell turns into the text "NULL".
                master.setLedgerName(String.valueOf(arr[1]).toUpperCase());
                master.setLedgerAlias(String.valueOf(arr[2]).toUpperCase());
                // Group IDs must be whole numbers: 4.0 gives 4, but 4.2 throws and stops the
                // import at this row.
                master.setParentGroupId(new BigDecimal(String.valueOf(arr[3])).setScale(0).longValue());
                master.setChildGroupId(new BigDecimal(String.valueOf(arr[4])).setScale(0).longValue());
                master.setNature(String.valueOf(arr[5]));
                master.setInventoryValue(String.valueOf(arr[6]));
                master.setCostCenter(String.valueOf(arr[7]));
                master.setShowInSale(String.valueOf(arr[8]));

                new DbUpdater().insert(master);

            }

        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }
}
