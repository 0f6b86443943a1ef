/*
 * Names the columns of the COMPANY table through constants whose values equal their own names,
 * each tagged with the SQL type text for that column. Identifiers and counts are BIGINT or
 * INTEGER, and names, numbers, locations and URLs are VARCHAR columns. Date-like fields are BIGINT
 * rather than SQL date types.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "COMPANY")
public interface T__Company {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String USER_ID = "USER_ID";

	@DataType(type = "BIGINT")
	public final static String PARENT_ID = "PARENT_ID";

	/**
	 * PIN_NO is an INTEGER, so it holds only whole numbers in the 32-bit range, while ZIP below is
	 * free text of up to 20 characters.
	 */
	@DataType(type = "INTEGER")
	public final static String PIN_NO = "PIN_NO";

	@DataType(type = "BIGINT")
	public final static String PLAN_ID = "PLAN_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String APP_NAME = "APP_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String COMPANY_NAME = "COMPANY_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String TAG_LINE = "TAG_LINE";

	@DataType(type = "VARCHAR(100)")
	public final static String EMAIL = "EMAIL";

	@DataType(type = "VARCHAR(100)")
	public final static String PHONE_NO = "PHONE_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String GSTN = "GSTN";

	@DataType(type = "VARCHAR(50)")
	public final static String GSTN_REG_TYPE = "GSTN_REG_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String PAN_NO = "PAN_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String TIN_NO = "TIN_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String CST_NO = "CST_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String FSSAI_NO = "FSSAI_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String LICENSE_NO = "LICENSE_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String LICENSE_NO2 = "LICENSE_NO2";

	@DataType(type = "VARCHAR(100)")
	public final static String SERVICE_TAX_NO = "SERVICE_TAX_NO";

	@DataType(type = "VARCHAR(250)")
	public final static String ADDRESS = "ADDRESS";

	@DataType(type = "VARCHAR(100)")
	public final static String CITY = "CITY";

	@DataType(type = "VARCHAR(50)")
	public final static String STATE = "STATE";

	@DataType(type = "VARCHAR(20)")
	public final static String ZIP = "ZIP";

	@DataType(type = "VARCHAR(100)")
	public final static String JURISDICTION = "JURISDICTION";

	@DataType(type = "VARCHAR(100)")
	public final static String WEBSITE = "WEBSITE";

	/**
	 * At most 20 characters, the same width as FYEAR in VSN_ORDER_MASTER and DB_LOG.
	 */
	@DataType(type = "VARCHAR(20)")
	public final static String CURRENT_FYEAR = "CURRENT_FYEAR";

	/**
	 * SYNC_URL, BACKUP_URL and ONLINE_ACCESS_URL are each limited to 100 characters, so a longer
	 * address does not fit.
	 */
	@DataType(type = "VARCHAR(100)")
	public final static String SYNC_URL = "SYNC_URL";

	@DataType(type = "VARCHAR(100)")
	public final static String BACKUP_URL = "BACKUP_URL";
	
	@DataType(type = "VARCHAR(100)")
	public final static String ONLINE_ACCESS_URL = "ONLINE_ACCESS_URL";

	@DataType(type = "VARCHAR(100)")
	public final static String REGISTRANT_NAME = "REGISTRANT_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String REGISTRANT_TYPE = "REGISTRANT_TYPE";

	/**
	 * REGISTER_ON, VALID_TILL, LICENCED_DATE, LAST_BACKUP and LAST_ACTIVE are BIGINT, not SQL date
	 * types, so the code that writes them sets their encoding and the database compares them as
	 * numbers.
	 */
	@DataType(type = "BIGINT")
	public final static String REGISTER_ON = "REGISTER_ON";

	@DataType(type = "BIGINT")
	public final static String VALID_TILL = "VALID_TILL";

	/**
	 * SMS_BALANCE and TOTAL_USAGE are BIGINT while TOTAL_USERS is INTEGER, so only the first two
	 * can take values past the 32-bit range.
	 */
	@DataType(type = "BIGINT")
	public final static String SMS_BALANCE = "SMS_BALANCE";

	@DataType(type = "VARCHAR(100)")
	public final static String ACTIVATION_CODE = "ACTIVATION_CODE";

	@DataType(type = "BIGINT")
	public final static String TOTAL_USAGE = "TOTAL_USAGE";

	@DataType(type = "INTEGER")
	public final static String TOTAL_USERS = "TOTAL_USERS";

	@DataType(type = "VARCHAR(100)")
	public final static String SERVER_NAME = "SERVER_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String OS = "OS";

	@DataType(type = "BIGINT")
	public final static String PARTNER_ID = "PARTNER_ID";

	@DataType(type = "BIGINT")
	public final static String SOLD_BY = "SOLD_BY";

	@DataType(type = "BIGINT")
	public final static String CONSULTANT_ID = "CONSULTANT_ID";

	/**
	 * VARCHAR(3) with no default and no NOT NULL, so the column accepts NULL.
	 */
	@DataType(type = "VARCHAR(3)")
	public final static String IS_LICENCED = "IS_LICENCED";

	@DataType(type = "BIGINT")
	public final static String LICENCED_DATE = "LICENCED_DATE";

	@DataType(type = "BIGINT")
	public final static String LAST_BACKUP = "LAST_BACKUP";

	@DataType(type = "BIGINT")
	public final static String LAST_ACTIVE = "LAST_ACTIVE";

	/**
	 * Unlike IS_ACTIVE in VOUCHER_MASTER and VSN_MASTERS, this column is VARCHAR(3) with no
	 * default. An insert that omits it stores NULL, not 'Y'.
	 */
	@DataType(type = "VARCHAR(3)")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
