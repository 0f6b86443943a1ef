/*
 * Names the INV_VOUCHER_ITEM columns: one line of an inventory voucher, tied to its voucher by
 * MASTER_ID. Each line holds item, pricing, stock, ledger, batch and godown ids, plus quantities,
 * prices, discounts, taxes, totals and flags. An item's ID is also the ID of its bill-sundry
 * LEDGER_ACCOUNT line, which lets VchLedger switch those lines off by selecting ID from this table
 * for a given MASTER_ID.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INV_VOUCHER_ITEM")
public interface T__InvVoucherItem {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	/**
	 * The voucher id; VchLedger.UpdateLedger selects by it when it must switch off an inactive
	 * voucher's item-keyed ledger lines.
	 */
	@DataType(type = "BIGINT")
	public final static String MASTER_ID = "MASTER_ID";

	@DataType(type = "BIGINT")
	public final static String ITEM_ID = "ITEM_ID";

	@DataType(type = "BIGINT")
	public final static String PRICING_ID = "PRICING_ID";

	@DataType(type = "BIGINT")
	public final static String STOCK_ID = "STOCK_ID";

	/**
	 * When the item ledger id is above zero, Update_BillSundry posts the line's total excluding
	 * tax to that ledger; zero or below posts nothing.
	 */
	@DataType(type = "BIGINT")
	public final static String ITEM_LEDGER_ID = "ITEM_LEDGER_ID";

	@DataType(type = "VARCHAR(50)")
	public final static String BATCH_NO = "BATCH_NO";

	@DataType(type = "BIGINT")
	public final static String GODOWN_ID = "GODOWN_ID";

	@DataType(type = "VARCHAR(250)")
	public final static String DESCRIPTION = "DESCRIPTION";

	/**
	 * Stored as text here, VARCHAR(50), whereas INVENTORY_PRICING keeps EXP_DATE as a BIGINT.
	 */
	@DataType(type = "VARCHAR(50)")
	public final static String EXP_DATE = "EXP_DATE";

	/**
	 * Billed, shipped and unbilled quantities are DOUBLE. Each has a VARCHAR(50) QNTY_STR_ twin
	 * below that holds a text form, and the schema does not keep the two in step.
	 */
	@DataType(type = "DOUBLE")
	public final static String QNTY_BILLED = "QNTY_BILLED";

	@DataType(type = "DOUBLE")
	public final static String QNTY_SHIPPED = "QNTY_SHIPPED";

	@DataType(type = "DOUBLE")
	public final static String QNTY_UNBILLED = "QNTY_UNBILLED";

	@DataType(type = "VARCHAR(50)")
	public final static String QNTY_STR_BILLED = "QNTY_STR_BILLED";

	@DataType(type = "VARCHAR(50)")
	public final static String QNTY_STR_SHIPPED = "QNTY_STR_SHIPPED";

	@DataType(type = "VARCHAR(50)")
	public final static String QNTY_STR_UNBILLED = "QNTY_STR_UNBILLED";

	/**
	 * The packing quantity follows the same pattern: a DOUBLE, its unit text and a string form.
	 */
	@DataType(type = "DOUBLE")
	public final static String PKGING_QNTY = "PKGING_QNTY";

	@DataType(type = "VARCHAR(10)")
	public final static String PKGING_UNIT = "PKGING_UNIT";

	@DataType(type = "VARCHAR(50)")
	public final static String PKGING_STR_QNTY = "PKGING_STR_QNTY";

	@DataType(type = "VARCHAR(10)")
	public final static String UNIT = "UNIT";

	/**
	 * Price columns are DOUBLE with no default, so an unset value is NULL, not 0 as in
	 * LEDGER_ACCOUNT.DEBIT.
	 */
	@DataType(type = "DOUBLE")
	public final static String MRP = "MRP";

	@DataType(type = "DOUBLE")
	public final static String PRICE = "PRICE";

	@DataType(type = "DOUBLE")
	public final static String PRICE_EXCL_TAX = "PRICE_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String PRICE_INCL_TAX = "PRICE_INCL_TAX";

	/**
	 * The TREAD_DISC percentage and amount are both stored; the schema does not derive one from
	 * the other.
	 */
	@DataType(type = "DOUBLE")
	public final static String TREAD_DISC_PERCENTAGE = "TREAD_DISC_PERCENTAGE";

	@DataType(type = "DOUBLE")
	public final static String TREAD_DISC_AMOUNT = "TREAD_DISC_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TREAD_DISCOUNTED_PRICE = "TREAD_DISCOUNTED_PRICE";

	@DataType(type = "DOUBLE")
	public final static String TREAD_DISCOUNTED_PRICE_INCL_TAX = "TREAD_DISCOUNTED_PRICE_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TREAD_DISCOUNTED_PRICE_EXCL_TAX = "TREAD_DISCOUNTED_PRICE_EXCL_TAX";

	/**
	 * The cash discount follows the same pattern, with percentage and amount both stored.
	 */
	@DataType(type = "DOUBLE")
	public final static String CASH_DISC_PERCENTAGE = "CASH_DISC_PERCENTAGE";

	@DataType(type = "DOUBLE")
	public final static String CASH_DISC_AMOUNT = "CASH_DISC_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String DISCOUNTED_PRICE = "DISCOUNTED_PRICE";

	@DataType(type = "DOUBLE")
	public final static String DISC_PRICE_INCL_TAX = "DISC_PRICE_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String DISC_PRICE_EXCL_TAX = "DISC_PRICE_EXCL_TAX";

	/**
	 * TAX_CLASS is a BIGINT id and TAX_TYPE is free text, matching INVENTORY_PRICING.
	 */
	@DataType(type = "BIGINT")
	public final static String TAX_CLASS = "TAX_CLASS";

	@DataType(type = "VARCHAR(20)")
	public final static String TAX_TYPE = "TAX_TYPE";

	@DataType(type = "DOUBLE")
	public final static String TAX_PERCENTAGE = "TAX_PERCENTAGE";

	@DataType(type = "DOUBLE")
	public final static String TAX_AMOUNT = "TAX_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String CESS_PERCENTAGE = "CESS_PERCENTAGE";

	@DataType(type = "DOUBLE")
	public final static String CESS_AMOUNT = "CESS_AMOUNT";

	/**
	 * A one-character flag with no default, so an unset value is NULL.
	 */
	@DataType(type = "VARCHAR(1)")
	public final static String IS_GST_RCM = "IS_GST_RCM";

	/**
	 * Line totals are stored values, DOUBLE with no default; the table does not compute them from
	 * quantities and prices.
	 */
	@DataType(type = "DOUBLE")
	public final static String MRP_TOTAL = "MRP_TOTAL";

	@DataType(type = "DOUBLE")
	public final static String BILLED_AMOUNT = "BILLED_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String SHIPPED_AMOUNT = "SHIPPED_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String UNBILLED_AMOUNT = "UNBILLED_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String BILLED_AMOUNT_EXCL_TAX = "BILLED_AMOUNT_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String SHIPPED_AMOUNT_EXCL_TAX = "SHIPPED_AMOUNT_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String UNBILLED_AMOUNT_EXCL_TAX = "UNBILLED_AMOUNT_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_TREAD_DISC = "TOTAL_TREAD_DISC";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_TREAD_DISC_INCL_TAX = "TOTAL_TREAD_DISC_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_TREAD_DISC_EXCL_TAX = "TOTAL_TREAD_DISC_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_CASH_DISC = "TOTAL_CASH_DISC";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_CASH_DISC_INCL_TAX = "TOTAL_CASH_DISC_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_CASH_DISC_EXCL_TAX = "TOTAL_CASH_DISC_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_DISC_AMOUNT_INCL_TAX = "TOTAL_DISC_AMOUNT_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_DISC_AMOUNT_EXCL_TAX = "TOTAL_DISC_AMOUNT_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String ITEM_TOTAL = "ITEM_TOTAL";

	@DataType(type = "DOUBLE")
	public final static String ITEM_TOTAL_INCL_TAX = "ITEM_TOTAL_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String ITEM_TOTAL_EXCL_TAX = "ITEM_TOTAL_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_TAX = "TOTAL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_TAX_AMOUNT = "TOTAL_TAX_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_CESS_AMOUNT = "TOTAL_CESS_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_AMOUNT = "TOTAL_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_AMOUNT_EXCL_TAX = "TOTAL_AMOUNT_EXCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_AMOUNT_INCL_TAX = "TOTAL_AMOUNT_INCL_TAX";

	/**
	 * One-character flags with no default.
	 */
	@DataType(type = "VARCHAR(1)")
	public final static String IS_STOCK_RECONCILED = "IS_STOCK_RECONCILED";

	@DataType(type = "VARCHAR(1)")
	public final static String IS_TREAD_DISC_IN_P = "IS_TREAD_DISC_IN_P";

	@DataType(type = "VARCHAR(1)")
	public final static String IS_CASH_DISC_IN_P = "IS_CASH_DISC_IN_P";

	/**
	 * Audit times and user ids are BIGINT numbers.
	 */
	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public final static String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public final static String MODIFY_BY = "MODIFY_BY";

	/**
	 * Defaults to 'Y'. The LEDGER_ACCOUNT lines keyed by this row's ID have their own IS_ACTIVE,
	 * which VchLedger switches off separately.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

	/**
	 * GST_UQC is VARCHAR(10); PRICE_WT and the two ACTUAL_ columns are DOUBLE with no default.
	 */
	@DataType(type = "VARCHAR(10)")
	public final static String GST_UQC = "GST_UQC";

	@DataType(type = "DOUBLE")
	public final static String PRICE_WT = "PRICE_WT";

	/**
	 * ACTUAL_TAXABLE and ACTUAL_TAX_AMOUNT are stored beside TAX_AMOUNT and TOTAL_TAX_AMOUNT; the
	 * schema links none of them.
	 */
	@DataType(type = "DOUBLE")
	public final static String ACTUAL_TAXABLE = "ACTUAL_TAXABLE";

	@DataType(type = "DOUBLE")
	public final static String ACTUAL_TAX_AMOUNT = "ACTUAL_TAX_AMOUNT";

}
