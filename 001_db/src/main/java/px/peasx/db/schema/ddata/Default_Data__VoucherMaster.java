/*
 * Loads voucher type rows from sheet 5 of the default data spreadsheet and inserts those whose id
 * is not yet in VOUCHER_MASTER. The check is per row, not per table, so a rerun adds only the ids
 * that are missing and leaves existing rows untouched.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbModel;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.db.models.xtra.VoucherMaster;

public class Default_Data__VoucherMaster {

	String TABLE_NAME = "VOUCHER_MASTER";
	String fileName = "info/files/samples/sample_data.xls";
	int sheetNo = 5;
	int readColumn = 11;

	ArrayList<Object[]> list;

	private void load_File() {
		Excel_Reader reader = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
		reader.read();
		list = reader.getXLData();

	}

	/**
	 * There is no table-level early return here, so every call reads the sheet and runs one id
	 * lookup for each data row.
	 */
	public void InsertDefaultData() {
		load_File();
		if (list.isEmpty()) {
			return;
		}

		VoucherMaster p;

		// row 0 holds the column headers
		for (int i = 1; i < list.size(); i++) {
			Object[] arr = list.get(i);
			p = new VoucherMaster();

			p.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
			// ParentId uses the same whole-number parse as the id: 2.0 gives 2, and 2.5 throws
			// ArithmeticException.
			p.setParentId(new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
			p.setParentType(String.valueOf(arr[2]));
			p.setVoucherName(String.valueOf(arr[3]));
			p.setAffectLedger(String.valueOf(arr[4]));
			p.setAffectStock(String.valueOf(arr[5]));
			p.setPrintName(String.valueOf(arr[6]));
			p.setAutoNum(String.valueOf(arr[7]));
			// StartNum is narrowed with intValue, so 1.0 becomes 1; a fraction throws, and a
			// number beyond the int range wraps without an error.
			p.setStartNum(new BigDecimal(String.valueOf(arr[8])).setScale(0).intValue());
			p.setIsDefault(String.valueOf(arr[9]));
			p.setIsActive(String.valueOf(arr[10]));

			// insert only rows that are not in the table yet
			DbModel<VoucherMaster> model = new DbModel<VoucherMaster>(VoucherMaster.class);
			// The query text is rebuilt for each row because the row's id is concatenated into it.
			model.setQuery("SELECT ID FROM " + TABLE_NAME + " WHERE ID = " + p.getId());
			long _id = model.getLongValue(1);
			if (_id == 0) {
				DbUpdater updater = new DbUpdater();
				updater.insert(p);
			}

		}
	}

}
