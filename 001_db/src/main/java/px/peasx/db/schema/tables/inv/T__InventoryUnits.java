/*
 * Names the INVENTORY_UNITS columns: a unit code, its formal name, an alternate unit, a GST unit
 * name, a conversion, a decimal scale and an active flag.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_UNITS")
public interface T__InventoryUnits {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(10)")
	public final static String UNIT = "UNIT";

	@DataType(type = "VARCHAR(50)")
	public final static String FORMAL_NAME = "FORMAL_NAME";

	@DataType(type = "VARCHAR(10)")
	public final static String ALT_UNIT = "ALT_UNIT";

	@DataType(type = "VARCHAR(10)")
	public final static String GST_UNIT_NAME = "GST_UNIT_NAME";

	/**
	 * Has no default here, unlike INVENTORY_MASTER.UNIT_CONVERSION, which defaults to 1.
	 */
	@DataType(type = "DOUBLE")
	public final static String CONVERSION = "CONVERSION";

	@DataType(type = "INTEGER")
	public final static String DECIMAL_SCALE = "DECIMAL_SCALE";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
