/*
 * Loads ledger entries from sheet index 2 of the sample spreadsheet and inserts each row after the
 * first, but only while the ledger account table is empty. Each row maps twelve cells to an entry:
 * ID, serial number, long date, particulars, note, voucher type and number, ledger ID, credit,
 * debit, Cr/Dr flag and balance.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.accounts.v3.models.LedgerAccounts;

public class Default_Data__LedgerAccount {

    String TABLE_NAME = "LEDGER_ACCOUNT";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 2;
    /**
     * Seventeen columns are read, but only arr[0] to arr[11] are mapped below.
     */
    int readColumn = 17;
    ArrayList<Object[]> list;

    private void Load_File() {
        Excel_Reader e = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
        e.read();
        list = e.getXLData();
    }

    public void InsertDefaultData() {
        Default_Data_Exists _exists = new Default_Data_Exists(TABLE_NAME);
        if (_exists.exists()) {
            return;
        }
        // Load_File runs outside the try block, so a failure to read the file escapes to the
        // caller instead of being printed.
        Load_File();

        try {

            if (list.isEmpty()) {
                return;
            }
            for (int i = 1; i < list.size(); i++) {
                Object[] arr = list.get(i);
                LedgerAccounts ac = new LedgerAccounts();

                // The whole-number cells (ID, serial number, long date, ledger ID) go through
                // setScale(0), which throws if a cell has a fractional part.
                ac.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
                ac.setSlNo(new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
                ac.setLongdate(new BigDecimal(String.valueOf(arr[2])).setScale(0).longValue());
                ac.setParticulars(String.valueOf(arr[3]));
                ac.setNote(String.valueOf(arr[4]));
                ac.setVoucherType(String.valueOf(arr[5]));
                ac.setVoucherNo(String.valueOf(arr[6]));
                ac.setLedgerId(new BigDecimal(String.valueOf(arr[7])).setScale(0).longValue());
                // Amounts are fixed at two decimals: 150.5 becomes 150.50, but 150.555 throws
                // ArithmeticException because no rounding mode is given.
                ac.setCredit(new BigDecimal(String.valueOf(arr[8])).setScale(2).doubleValue());
                ac.setDebit(new BigDecimal(String.valueOf(arr[9])).setScale(2).doubleValue());
                ac.setCrDr(String.valueOf(arr[10]));
                ac.setBalance(new BigDecimal(String.valueOf(arr[11])).setScale(2).doubleValue());

                new DbUpdater().insert(ac);

            }

        } catch (Exception ex) {
            // An error on any row stops the remaining rows, and inserts already made are not
            // undone here.
            System.out.println("Error: " + ex.toString());
        }
    }
}
