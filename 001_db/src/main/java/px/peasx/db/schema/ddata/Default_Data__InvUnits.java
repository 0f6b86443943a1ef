/*
 * Reads inventory units from sheet index 7 of the sample spreadsheet, eight columns per row, and
 * saves each row after the first as a unit record. It makes no table-count check first, so every
 * call reads and saves the whole sheet.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvUnits;

public class Default_Data__InvUnits {

    String TABLE_NAME = "INVENTORY_UNITS";
    /**
     * This is the zero-based sheet index and the number of columns read per row. The loop reads
     * arr[0] to arr[7], so readColumn has to stay at least 8.
     */
    int sheetNo = 7;
    int readColumn = 8;
    ArrayList<Object[]> list;

    private void Load_File() {
        Excel_Reader reader = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
        reader.read();
        list = reader.getXLData();
        System.out.println("List size: " + list.size());
    }

    public void InsertDefaultData() {
        try {

            // Index 0 of the list is skipped, so a list that holds one row inserts nothing.
            int from = 1;
            Load_File();

            if (list.isEmpty()) {
                return;
            }

            for (int i = from; i < list.size(); i++) {
                Object[] arr = list.get(i);
                InvUnits p = new InvUnits();

                // setScale(0) with no rounding mode accepts only whole values: a cell read as 3.0
                // gives 3, but 3.5 throws. A null cell becomes the text "null", which BigDecimal
                // rejects.
                p.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
                p.setUnit(String.valueOf(arr[1]));
                p.setFormalName(String.valueOf(arr[2]));
                p.setGstUnit(String.valueOf(arr[3]));
                p.setAltUnit(String.valueOf(arr[4]));
                p.setConversion(new BigDecimal(String.valueOf(arr[5])).setScale(0).doubleValue());
                p.setUnitScale(new BigDecimal(String.valueOf(arr[6])).setScale(0).intValue());
                p.setIsActive(String.valueOf(arr[7]));

                DbUpdater _db = new DbUpdater();
                _db.save(p);

            }

        } catch (Exception ex) {
            // Any failure ends the loop at that row. Rows saved before it stay, and the error is
            // only printed.
            System.out.println("Error: " + getClass().getName() + " : " + ex.toString());
        }
    }

}
