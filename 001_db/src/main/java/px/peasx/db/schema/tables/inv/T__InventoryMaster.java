/*
 * Names the INVENTORY_MASTER columns for an item: identity and grouping ids, HSN code, packing,
 * units and their conversion, supply type, stock, batch and tax flags, a status code, a ledger id,
 * reorder levels and audit fields.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_MASTER")
public interface T__InventoryMaster {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String COMPANY_ID = "COMPANY_ID";

	@DataType(type = "VARCHAR(50)")
	public final static String ITEM_CODE = "ITEM_CODE";

	@DataType(type = "VARCHAR(250)")
	public final static String ITEM_NAME = "ITEM_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String PART_NO = "PART_NO";

	@DataType(type = "BIGINT")
	public final static String GROUP_ID = "GROUP_ID";

	@DataType(type = "BIGINT")
	public final static String CATEGORY_ID = "CATEGORY_ID";

	@DataType(type = "VARCHAR(20)")
	public final static String HSN_CODE = "HSN_CODE";

	/**
	 * Packing is a DOUBLE amount with its own unit text, separate from the PKGING_UNIT column
	 * further down.
	 */
	@DataType(type = "DOUBLE")
	public final static String PACKING = "PACKING";

	@DataType(type = "VARCHAR(20)")
	public final static String PACKING_UNIT = "PACKING_UNIT";

	@DataType(type = "VARCHAR(50)")
	public final static String RACK_NO = "RACK_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String DESCRIPTION = "DESCRIPTION";

	@DataType(type = "VARCHAR(10)")
	public final static String UNIT = "UNIT";

	@DataType(type = "VARCHAR(10)")
	public final static String ALT_UNIT = "ALT_UNIT";

	@DataType(type = "VARCHAR(10)")
	public final static String PKGING_UNIT = "PKGING_UNIT";

	/**
	 * Defaults to 1, so a row saved without a conversion reads as 1 rather than NULL, which leaves
	 * a quantity unchanged if it is multiplied by it.
	 */
	@DataType(type = "DOUBLE DEFAULT 1")
	public final static String UNIT_CONVERSION = "UNIT_CONVERSION";

	/**
	 * INTEGER with no default, so an unset scale is NULL.
	 */
	@DataType(type = "INTEGER")
	public final static String UNIT_DECIMAL_SCALE = "UNIT_DECIMAL_SCALE";

	@DataType(type = "INTEGER")
	public final static String UNIT_IS_SIMPLE = "UNIT_IS_SIMPLE";

	@DataType(type = "VARCHAR(10)")
	public final static String DEFAULT_SALE_UNIT = "DEFAULT_SALE_UNIT";

	@DataType(type = "VARCHAR(10)")
	public final static String DEFAULT_PURCHASE_UNIT = "DEFAULT_PURCHASE_UNIT";

	@DataType(type = "VARCHAR(20)")
	public final static String SUPPLY_TYPE = "SUPPLY_TYPE";

	/**
	 * VARCHAR(3) flags with no default; a row saved without them holds NULL.
	 */
	@DataType(type = "VARCHAR(3)")
	public final static String MAINTAIN_STOCK = "MAINTAIN_STOCK";

	@DataType(type = "VARCHAR(3)")
	public final static String MAINTAIN_BATCH = "MAINTAIN_BATCH";

	@DataType(type = "VARCHAR(3)")
	public final static String ENABLE_TAX = "ENABLE_TAX";

	@DataType(type = "INTEGER")
	public final static String INV_STATUS = "INV_STATUS";

	/**
	 * A BIGINT ledger id with no default; the schema does not check it against LEDGER_MASTER.
	 */
	@DataType(type = "BIGINT")
	public final static String LEDGER_ID = "LEDGER_ID";

	@DataType(type = "VARCHAR(3)")
	public final static String BILL_SUNDRY_IS_INCOME = "BILL_SUNDRY_IS_INCOME";

	/**
	 * Reorder quantities are INTEGER, so they hold only whole numbers, while INVENTORY_STOCKS
	 * keeps stock as DOUBLE.
	 */
	@DataType(type = "INTEGER")
	public final static String ROL_MIN_QNTY = "ROL_MIN_QNTY";

	@DataType(type = "INTEGER")
	public final static String ROL_MAX_QNTY = "ROL_MAX_QNTY";

	/**
	 * A BIGINT number, like the other time columns here.
	 */
	@DataType(type = "BIGINT")
	public final static String ROL_MIN_TIME = "ROL_MIN_TIME";

	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public final static String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public final static String MODIFY_BY = "MODIFY_BY";

	/**
	 * Defaults to 'Y' when an insert leaves it out.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
