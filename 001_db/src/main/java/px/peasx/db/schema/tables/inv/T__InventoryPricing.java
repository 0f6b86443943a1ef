/*
 * Names the INVENTORY_PRICING columns: a price set tied to an item by INV_ID. It holds batch and
 * dates, tax settings, MRP, cost and price columns each in a plain and an _SU form, purchase and
 * sale history, discounts, margin, currency and an APPLY_FROM time.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_PRICING")
public interface T__InventoryPricing {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	/**
	 * Nothing here stops several pricing rows from existing for one item.
	 */
	@DataType(type = "BIGINT")
	public final static String INV_ID = "INV_ID";

	@DataType(type = "VARCHAR(50)")
	public final static String BATCH_NO = "BATCH_NO";

	/**
	 * MFG_DATE and EXP_DATE are BIGINT numbers, whereas INV_VOUCHER_ITEM keeps EXP_DATE as
	 * VARCHAR(50).
	 */
	@DataType(type = "BIGINT")
	public final static String MFG_DATE = "MFG_DATE";

	@DataType(type = "BIGINT")
	public final static String EXP_DATE = "EXP_DATE";

	/**
	 * TAX_CLASS is a BIGINT id and TAX_TYPE is free text; the schema does not tie them together.
	 */
	@DataType(type = "BIGINT")
	public final static String TAX_CLASS = "TAX_CLASS";

	@DataType(type = "VARCHAR(20)")
	public final static String TAX_TYPE = "TAX_TYPE";

	@DataType(type = "DOUBLE")
	public final static String TAX_PERCENTAGE = "TAX_PERCENTAGE";

	@DataType(type = "DOUBLE")
	public final static String CESS_PERCENTAGE = "CESS_PERCENTAGE";

	/**
	 * A one-character flag with no default.
	 */
	@DataType(type = "VARCHAR(1)")
	public final static String IS_GST_RCM = "IS_GST_RCM";

	/**
	 * Each price column has an _SU twin; both are DOUBLE with no default, so unset values are
	 * NULL, not 0.
	 */
	@DataType(type = "DOUBLE")
	public final static String MRP = "MRP";

	@DataType(type = "DOUBLE")
	public final static String MRP_SU = "MRP_SU";

	@DataType(type = "DOUBLE")
	public final static String COST_WITH_TAX = "COST_WITH_TAX";

	@DataType(type = "DOUBLE")
	public final static String COST_WITH_TAX_SU = "COST_WITH_TAX_SU";

	@DataType(type = "DOUBLE")
	public final static String COST_WITHOUT_TAX = "COST_WITHOUT_TAX";

	@DataType(type = "DOUBLE")
	public final static String COST_WITHOUT_TAX_SU = "COST_WITHOUT_TAX_SU";

	@DataType(type = "DOUBLE")
	public final static String PRICE_WITH_TAX = "PRICE_WITH_TAX";

	@DataType(type = "DOUBLE")
	public final static String PRICE_WITH_TAX_SU = "PRICE_WITH_TAX_SU";

	@DataType(type = "DOUBLE")
	public final static String PRICE_WITHOUT_TAX = "PRICE_WITHOUT_TAX";

	@DataType(type = "DOUBLE")
	public final static String PRICE_WITHOUT_TAX_SU = "PRICE_WITHOUT_TAX_SU";

	/**
	 * Last and average prices are stored values; the table does not compute them.
	 */
	@DataType(type = "DOUBLE")
	public final static String LAST_PURCHASE_PRICE = "LAST_PURCHASE_PRICE";

	@DataType(type = "DOUBLE")
	public final static String AVG_PURCHASE_PRICE = "AVG_PURCHASE_PRICE";

	@DataType(type = "DOUBLE")
	public final static String LAST_SALE_PRICE = "LAST_SALE_PRICE";

	@DataType(type = "DOUBLE")
	public final static String AVG_SALE_PRICE = "AVG_SALE_PRICE";

	@DataType(type = "DOUBLE")
	public final static String DEFAULT_PURCHASE_DISCOUNT = "DEFAULT_PURCHASE_DISCOUNT";

	@DataType(type = "DOUBLE")
	public final static String DEFAULT_SALE_DISCOUNT = "DEFAULT_SALE_DISCOUNT";

	@DataType(type = "DOUBLE")
	public final static String MAX_SALE_DISCOUNT = "MAX_SALE_DISCOUNT";

	@DataType(type = "DOUBLE")
	public final static String MIN_MARGIN_P = "MIN_MARGIN_P";

	@DataType(type = "VARCHAR(10)")
	public final static String CURRENCY = "CURRENCY";

	/**
	 * A BIGINT number, like the dates and audit times.
	 */
	@DataType(type = "BIGINT")
	public final static String APPLY_FROM = "APPLY_FROM";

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
