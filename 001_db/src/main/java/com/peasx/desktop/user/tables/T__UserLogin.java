/*
 * Declares the USER_LOGIN table, in which every column is BIGINT: ID as primary key plus USER_ID,
 * DEVICE_ID, LOGIN_ON and LOGOUT_ON, each constant naming one column and its @DataType giving the
 * SQL type.
 */
package com.peasx.desktop.user.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "USER_LOGIN")
public interface T__UserLogin {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String USER_ID = "USER_ID";

	@DataType(type = "BIGINT")
	public final static String DEVICE_ID = "DEVICE_ID";

	@DataType(type = "BIGINT")
	public final static String LOGIN_ON = "LOGIN_ON";

	@DataType(type = "BIGINT")
	public final static String LOGOUT_ON = "LOGOUT_ON";

}
