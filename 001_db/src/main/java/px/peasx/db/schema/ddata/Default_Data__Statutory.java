/*
 * Seeds the statutory tax master table from the default data spreadsheet, but only on the first
 * run. InsertDefaultData returns at once when Default_Data_Exists reports that STATUTORY_MASTER
 * already has data. Otherwise Load_File fills the shared list, and every row after the header
 * becomes a Statutory record, with a whole-number id and two-decimal tax figures, which DbUpdater
 * inserts.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.accounts.v3.models.Statutory;

public class Default_Data__Statutory {

	String TABLE_NAME = "STATUTORY_MASTER";
	String fileName = "info/files/samples/sample_data.xls";
	int sheetNo = 3;
	int readColumn = 16;

	ArrayList<Object[]> list;

	/**
	 * Reads sheet 3, up to 16 columns, from the file given by Default_DataFile.getFile(); the
	 * fileName field plays no part in this read.
	 */
	private void Load_File() {
		Excel_Reader reader = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
		reader.read();
		list = reader.getXLData();

	}

	public void InsertDefaultData() {

		Default_Data_Exists obj = new Default_Data_Exists(TABLE_NAME);
		boolean exists = obj.exists();
		if (exists) {
			return;
		}

		Load_File();
		if (list.isEmpty()) {
			return;
		}

		Statutory p;

		// row 0 holds the column headers
		for (int i = 1; i < list.size(); i++) {
			Object[] arr = list.get(i);
			p = new Statutory();

			// Cell text such as 3.0 parses to 3.0, and setScale(0) gives 3; a fractional id such
			// as 3.5 throws ArithmeticException because no rounding mode is given.
			p.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
			p.setTaxType(String.valueOf(arr[1]));
			p.setTaxName(String.valueOf(arr[2]));
			p.setTaxNature(String.valueOf(arr[3]));
			p.setTaxability(String.valueOf(arr[4]));
			// A cell reading 18.0 becomes 18.00 and then 18.0; a value with a nonzero third
			// decimal, such as 0.125, throws ArithmeticException.
			p.setIntegratedTax(new BigDecimal(String.valueOf(arr[5])).setScale(2).doubleValue());
			p.setStateTax(new BigDecimal(String.valueOf(arr[6])).setScale(2).doubleValue());
			p.setCentralTax(new BigDecimal(String.valueOf(arr[7])).setScale(2).doubleValue());
			p.setCess(new BigDecimal(String.valueOf(arr[8])).setScale(2).doubleValue());
			p.setVat(new BigDecimal(String.valueOf(arr[9])).setScale(2).doubleValue());
			p.setTotalTax(new BigDecimal(String.valueOf(arr[10])).setScale(2).doubleValue());
			DbUpdater updater = new DbUpdater();
			updater.insert(p);

		}
	}

}
