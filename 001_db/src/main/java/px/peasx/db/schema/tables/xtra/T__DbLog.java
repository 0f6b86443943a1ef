/*
 * Names the DB_LOG columns through constants whose values equal their own names, each carrying its
 * SQL type in a DataType annotation. The database, not the caller, numbers each row.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "DB_LOG")
public interface T__DbLog {

	/**
	 * GENERATED ALWAYS means the database assigns ID, counting 1, 2, 3 and so on, and an insert
	 * must not supply its own value.
	 */
	@DataType(type = "BIGINT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String COMPANY_ID = "COMPANY_ID";

	@DataType(type = "VARCHAR(20)")
	public final static String FYEAR = "FYEAR";

	@DataType(type = "BIGINT")
	public final static String GEN_ID = "GEN_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String TABLE_NAME = "TABLE_NAME";

	@DataType(type = "INTEGER")
	public final static String LOG_KEY = "LOG_KEY";

	/**
	 * The widest column in these tables; a value longer than 32672 characters does not fit.
	 */
	@DataType(type = "VARCHAR(32672)")
	public final static String LOG_VAL = "LOG_VAL";

	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "INTEGER")
	public final static String STATUS = "STATUS";

	@DataType(type = "INTEGER")
	public final static String SAVED_LOCAL = "SAVED_LOCAL";

	@DataType(type = "INTEGER")
	public final static String SAVED_SERVER = "SAVED_SERVER";

}
