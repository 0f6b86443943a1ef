/*
 * Declares the USERS table, each constant naming a column and its @DataType giving that column's
 * SQL type text; ID is a BIGINT primary key and the name, pass and access columns are VARCHAR.
 */
package com.peasx.desktop.user.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "USERS")
public interface T__Users {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(100)")
	public final static String USER_NAME = "USER_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String USER_PASS = "USER_PASS";

	@DataType(type = "VARCHAR(20)")
	public final static String USER_ACCESS = "USER_ACCESS";

	/**
	 * An insert that leaves IS_ACTIVE out gets 'Y' from the column default.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
