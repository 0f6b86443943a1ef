/*
 * Names the STATUTORY_MASTER columns: a tax's type, name, nature and taxability, with its rate
 * parts and a total.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "STATUTORY_MASTER")
public interface T__Statutory {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(20)")
	public final static String TAX_TYPE = "TAX_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String TAX_NAME = "TAX_NAME";

	@DataType(type = "VARCHAR(50)")
	public final static String TAX_NATURE = "TAX_NATURE";

	@DataType(type = "VARCHAR(50)")
	public final static String TAXABILITY = "TAXABILITY";

	/**
	 * The rate parts are DOUBLE with no default, so an unset part is NULL rather than 0.
	 */
	@DataType(type = "DOUBLE")
	public final static String INTEGRATED_TAX = "INTEGRATED_TAX";

	@DataType(type = "DOUBLE")
	public final static String STATE_TAX = "STATE_TAX";

	@DataType(type = "DOUBLE")
	public final static String CENTRAL_TAX = "CENTRAL_TAX";

	@DataType(type = "DOUBLE")
	public final static String CESS = "CESS";

	@DataType(type = "DOUBLE")
	public final static String VAT = "VAT";

	/**
	 * Stored as its own column; the schema does not derive it from the parts above.
	 */
	@DataType(type = "DOUBLE")
	public final static String TOTAL_TAX = "TOTAL_TAX";

}
