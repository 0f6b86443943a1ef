/*
 * Names the APP_PREFERENCE columns through constants whose values equal their own names. Each row
 * holds a CATEGORY, a CONFIG_KEY and a CONFIG_VALUE, all text of at most 50 characters, so a
 * longer value does not fit.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "APP_PREFERENCE")
public interface T__AppPreference {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(50)")
	public final static String CATEGORY = "CATEGORY";

	@DataType(type = "VARCHAR(50)")
	public final static String CONFIG_KEY = "CONFIG_KEY";

	@DataType(type = "VARCHAR(50)")
	public final static String CONFIG_VALUE = "CONFIG_VALUE";

}
