/*
 * Declares the PRINT_PREFERENCE table with CONFIG_GROUP, CONFIG_KEY and CONFIG_VALUE columns, each
 * constant naming a column whose SQL type text sits in its @DataType.
 */
package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "PRINT_PREFERENCE")
public interface T__PrintPref {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(50)")
	public final static String CONFIG_GROUP = "CONFIG_GROUP";

	@DataType(type = "VARCHAR(50)")
	public final static String CONFIG_KEY = "CONFIG_KEY";

	/**
	 * The value column takes up to 32672 characters.
	 */
	@DataType(type = "VARCHAR(32672)")
	public final static String CONFIG_VALUE = "CONFIG_VALUE";

}
