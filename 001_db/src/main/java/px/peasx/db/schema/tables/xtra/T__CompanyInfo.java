/*
 * Names the COMPANY_INFO columns through constants whose values equal their own names. Apart from
 * the BIGINT ID key, every column is VARCHAR(250).
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "COMPANY_INFO")
public interface T__CompanyInfo {

	/**
	 * ID is the only key, and the type text puts no uniqueness on any other column, so duplicate
	 * values are accepted there.
	 */
	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_NAME = "COMP_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_GSTIN = "COMP_GSTIN";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_PAN = "COMP_PAN";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_SALES_TAX_NO = "COMP_SALES_TAX_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_TIN_NO = "COMP_TIN_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_LICENSE_NO = "COMP_LICENSE_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_FSSAI_NO = "COMP_FSSAI_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String COMP_EXIM_NO = "COMP_EXIM_NO";

}
