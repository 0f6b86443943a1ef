/*
 * Names the INVENTORY_GODOWN columns: a godown's name, a description, and an IS_ACTIVE flag that
 * defaults to 'Y' when an insert leaves it out.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_GODOWN")
public interface T__InventoryGodown {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(100)")
	public final static String GODOWN_NAME = "GODOWN_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String DESCRIPTION = "DESCRIPTION";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
