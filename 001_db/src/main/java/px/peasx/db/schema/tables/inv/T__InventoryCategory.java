/*
 * Names the INVENTORY_CATEGORY columns: a category name with its supply type, a stock flag, an
 * active flag and a P_ID link.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_CATEGORY")
public interface T__InventoryCategory {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String P_ID = "P_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String CATEGORY_NAME = "CATEGORY_NAME";

	@DataType(type = "VARCHAR(20)")
	public final static String SUPPLY_TYPE = "SUPPLY_TYPE";

	/**
	 * A three-character flag; IS_ACTIVE below defaults to 'Y'.
	 */
	@DataType(type = "VARCHAR(3)")
	public final static String MAINTAIN_STOCK = "MAINTAIN_STOCK";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
