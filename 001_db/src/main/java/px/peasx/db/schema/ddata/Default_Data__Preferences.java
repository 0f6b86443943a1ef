/*
 * Copies application preferences from sheet index 4 of the sample spreadsheet, four columns per
 * row: ID, category, key and value. It does not check the whole table; it looks up each row's ID
 * and inserts only the IDs not found. Rows added to the sheet therefore reach an existing database
 * on the next run.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbModel;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.db.models.xtra.AppPreference;

public class Default_Data__Preferences {

    String TABLE_NAME = "APP_PREFERENCE";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 4;
    int readColumn = 4;
    ArrayList<Object[]> list;

    private void loadFile() {
        Excel_Reader reader = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
        reader.read();
        list = reader.getXLData();
    }

    public void InsertDefaultData() {
        try {

            int from = 1;
            loadFile();

            if (list.isEmpty()) {
                return;
            }

            for (int i = from; i < list.size(); i++) {

                Object[] arr = list.get(i);
                AppPreference p = new AppPreference();

                p.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
                p.setCategory(String.valueOf(arr[1]));
                p.setConfigKey(String.valueOf(arr[2]));
                p.setConfigValue(String.valueOf(arr[3]));

                // Queries APP_PREFERENCE by the row's ID, and a returned value of 0 is taken to
                // mean no such row. If ID 5 is already present it is skipped, while a missing ID 6
                // is inserted.
                DbModel<InvVoucherType> _dt = new DbModel(InvVoucherType.class);
                _dt.setQuery("SELECT ID FROM " + TABLE_NAME + " WHERE ID = " + p.getId());
                long _id = _dt.getLongValue(1);
                if (_id == 0) {
                    DbUpdater _db = new DbUpdater();
                    _db.insert(p);
                }

            }

        } catch (Exception ex) {
            // Any error ends the loop, and the rows already inserted stay.
            System.out.println("Error: " + ex.toString());
        }
    }
}
