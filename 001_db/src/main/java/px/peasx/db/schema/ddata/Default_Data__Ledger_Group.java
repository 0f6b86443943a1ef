/*
 * Seeds the ledger group tree from sheet index 0 of the sample spreadsheet, only when the group
 * table is empty. Each row after the first gives a group ID, its parent ID, a name, a nature and
 * two flags, and each one is passed to save.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.accounts.v3.models.LedgerGroups;

public class Default_Data__Ledger_Group {

    String TABLE_NAME = "LEDGER_GROUP";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 0;
    int readColumn = 6;
    /**
     * The list starts empty, but Load_File replaces it with whatever the reader returns.
     */
    ArrayList<Object[]> list = new ArrayList<>();

    private void Load_File() {
        Excel_Reader e = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
        e.read();
        list = e.getXLData();
    }

    /**
     * There is no try block here, so a bad cell or a failed save throws out to Default_Data and
     * stops the steps that follow.
     */
    public void insertDefaultData() {

        Default_Data_Exists _exists = new Default_Data_Exists(TABLE_NAME);
        if (_exists.exists()) {
            return;
        }

        Load_File();

        if (list.isEmpty()) {
            return;
        }

        DbUpdater _db = new DbUpdater();

        for (int i = 1; i < list.size(); i++) {
            Object[] arr = list.get(i);
            LedgerGroups _p = new LedgerGroups();

            // Both IDs go through setScale(0), so a fractional cell such as 2.5 throws.
            _p.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            _p.setParentId(new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
            _p.setGroupNmae(String.valueOf(arr[2]));
            _p.setNature(String.valueOf(arr[3]));
            _p.setHasAddress(String.valueOf(arr[4]));
            _p.setInterest(String.valueOf(arr[5]));

            new DbUpdater().save(_p);
        }


    }
}
