/*
 * Names the INVENTORY_HSN_MASTER columns: an HSN number as text and its description. Unlike the
 * other inventory tables, it has no IS_ACTIVE column.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_HSN_MASTER")
public interface T__InventoryHsn {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(20)")
	public final static String HSN_NO = "HSN_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String HSN_DESCRIPTION = "HSN_DESCRIPTION";

}
