/*
 * Declares the PRINT_FORMATS table through annotations: @Table gives the table name, each constant
 * holds one column name, and its @DataType holds that column's SQL type text, with ID as a BIGINT
 * primary key.
 */
package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "PRINT_FORMATS")
public interface T__PrintFormats {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(50)")
	public final static String FILE_TYPE = "FILE_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String FORMAT_NAME = "FORMAT_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String FILE_NAME = "FILE_NAME";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_DEFAULT = "IS_DEFAULT";

	/**
	 * The 'Y' default is part of the column definition, so an insert that leaves IS_ACTIVE out
	 * stores 'Y'.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
