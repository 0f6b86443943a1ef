/*
 * Loads inventory voucher setup rows from sheet 6 of the default data spreadsheet into
 * INV_VOUCHER_SETUP, inserting only the ids not already present. Columns 0 to 8 hold the id,
 * group, voucher and ledger references, and each is parsed as a whole number. Every inserted
 * record is marked active whatever the sheet says.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbModel;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherType;

public class Default_Data__VoucherSetup {

	String TABLE_NAME = "INV_VOUCHER_SETUP";
	String fileName = "info/files/samples/sample_data.xls";
	int sheetNo = 6;
	int readColumn = 10;

	ArrayList<Object[]> list;

	private void load_File() {
		Excel_Reader reader = new Excel_Reader(Default_DataFile.getFile(), sheetNo, readColumn);
		reader.read();
		list = reader.getXLData();

	}

	/**
	 * Every call reads the sheet again; only the id lookup further down keeps a rerun from
	 * inserting the same id twice.
	 */
	public void InsertDefaultData() {
		load_File();
		if (list.isEmpty()) {
			return;
		}

		InvVoucherType p;

		// row 0 holds the column headers
		for (int i = 1; i < list.size(); i++) {
			Object[] arr = list.get(i);
			p = new InvVoucherType();

			p.setId(new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
			// GroupId goes through intValue, so an out-of-range value wraps silently, while the
			// long ids beside it keep their full value.
			p.setGroupId(new BigDecimal(String.valueOf(arr[1])).setScale(0).intValue());
			p.setVoucherId(new BigDecimal(String.valueOf(arr[2])).setScale(0).longValue());
			p.setPartyLedgerId(new BigDecimal(String.valueOf(arr[3])).setScale(0).longValue());

			// A ledger cell such as 12.0 becomes 12; a cell with a fractional part throws
			// ArithmeticException and stops the whole load.
			p.setAcLedgerId(new BigDecimal(String.valueOf(arr[4])).setScale(0).longValue());
			p.setTaxLedgerId(new BigDecimal(String.valueOf(arr[5])).setScale(0).longValue());
			p.setExtChargeLedgerId(new BigDecimal(String.valueOf(arr[6])).setScale(0).longValue());
			p.setAdjustmentLedgerId(new BigDecimal(String.valueOf(arr[7])).setScale(0).longValue());
			p.setRoundOffLedgerId(new BigDecimal(String.valueOf(arr[8])).setScale(0).longValue());

			// The active flag is fixed rather than read from a column, so every seeded setup
			// starts active.
			p.setIsActive("Y");

			// insert only rows that are not in the table yet
			DbModel<InvVoucherType> model = new DbModel<InvVoucherType>(InvVoucherType.class);
			model.setQuery("SELECT ID FROM " + TABLE_NAME + " WHERE ID = " + p.getId());
			long _id = model.getLongValue(1);
			if (_id == 0) {
				DbUpdater updater = new DbUpdater();
				updater.insert(p);
			}

		}
	}

}
