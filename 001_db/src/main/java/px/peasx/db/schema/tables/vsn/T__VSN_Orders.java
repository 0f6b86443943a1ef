/*
 * Names the VSN_ORDER_MASTER columns through constants whose values equal their own names, each
 * tagged with its SQL type text.
 */
package px.peasx.db.schema.tables.vsn;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "VSN_ORDER_MASTER")
public interface T__VSN_Orders {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String SL_NO = "SL_NO";

	@DataType(type = "VARCHAR(20)")
	public final static String FYEAR = "FYEAR";

	@DataType(type = "VARCHAR(20)")
	public final static String PREFIX = "PREFIX";

	/**
	 * Held as a BIGINT rather than a SQL date type, so the code that writes it sets the date
	 * encoding.
	 */
	@DataType(type = "BIGINT")
	public final static String ORDER_DATE = "ORDER_DATE";

	@DataType(type = "VARCHAR(50)")
	public final static String ORDER_NO = "ORDER_NO";

}
