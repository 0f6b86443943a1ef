/*
 * Names the INVENTORY_STOCKS columns: quantity and value figures kept per item, pricing row, batch
 * and godown, with audit and active fields.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_STOCKS")
public interface T__InventoryStocks {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	/**
	 * INV_ID, PRICING_ID, BATCH_NO and GODOWN_ID are plain columns with no unique rule, so the
	 * schema itself allows duplicate combinations.
	 */
	@DataType(type = "BIGINT")
	public final static String INV_ID = "INV_ID";

	@DataType(type = "BIGINT")
	public final static String PRICING_ID = "PRICING_ID";

	@DataType(type = "VARCHAR(50)")
	public final static String BATCH_NO = "BATCH_NO";

	@DataType(type = "BIGINT")
	public final static String GODOWN_ID = "GODOWN_ID";

	/**
	 * Quantities are DOUBLE with a default of 0, so fractional stock is allowed and an unset
	 * figure reads 0.
	 */
	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String OPENING_STOCK = "OPENING_STOCK";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String INWARD_STOCK = "INWARD_STOCK";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String OUTWARD_STOCK = "OUTWARD_STOCK";

	/**
	 * Stored as its own column; the table does not derive it from opening, inward and outward.
	 */
	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String CLOSING_STOCK = "CLOSING_STOCK";

	/**
	 * The value columns mirror the four quantity columns and are also DOUBLE with a default of 0.
	 */
	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String OPENING_VALUE = "OPENING_VALUE";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String INWARD_VALUE = "INWARD_VALUE";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String OUTWARD_VALUE = "OUTWARD_VALUE";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String CLOSING_VALUE = "CLOSING_VALUE";

	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public final static String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public final static String MODIFY_BY = "MODIFY_BY";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
