/*
 * A callback handed a JDBC ResultSet; one method, so a lambda fits.
 */
package com.peasx.desktop.db2.query;

import java.sql.ResultSet;

public interface OnLoad {

    void result(ResultSet rs);
}
