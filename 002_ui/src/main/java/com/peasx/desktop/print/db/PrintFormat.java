/*
 * Reads and sets which template file is the default for a print type, using Y/N flags in the
 * PRINT_FORMATS table. getDefaultFormat reads the active default row. setDefaultFormat first
 * clears every default flag of the type, then flags the chosen file, and adds a row for it when no
 * row matched.
 */
package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.sql.SQLException;

public class PrintFormat {

    // file name of the default template of a print type, "" when none is set
    public static String getDefaultFormat(String fileType) {
        // A one-element array, because the lambda below may only assign through an effectively
        // final variable; it keeps "" when no row matches or the read fails.
        String[] fileName = { "" };
        new DbLoader()
                .setQuery("SELECT FILE_NAME FROM PRINT_FORMATS WHERE FILE_TYPE = ? AND IS_DEFAULT = 'Y' AND IS_ACTIVE = 'Y'")
                .bindParam(fileType)
                .load(rs -> {
                    try {
                        // Only the first matching row is read, so when several rows are flagged
                        // the result depends on row order.
                        if (rs.next()) {
                            fileName[0] = rs.getString("FILE_NAME");
                        }
                    } catch (SQLException ex) {
                        System.err.println(ex.getMessage());
                    }
                });
        return fileName[0];
    }

    public static void setDefaultFormat(String fileType, String fileName) {
        // Clearing the type first leaves only the chosen file's rows flagged once the next update
        // runs.
        new DbUpdater().setQuery("UPDATE PRINT_FORMATS SET IS_DEFAULT = 'N' WHERE FILE_TYPE = ?").bindParam(fileType).execute();
        int updated = new DbUpdater()
                .setQuery("UPDATE PRINT_FORMATS SET IS_DEFAULT = 'Y', IS_ACTIVE = 'Y' WHERE FILE_TYPE = ? AND FILE_NAME = ?")
                .bindParam(fileType).bindParam(fileName).execute();
        // Zero rows updated means the file has no row yet; the insert names the format after the
        // file without ".jasper", e.g. "bill.jasper" gives "bill".
        if (updated == 0) {
            new DbUpdater()
                    .setQuery("INSERT INTO PRINT_FORMATS (ID, FILE_TYPE, FORMAT_NAME, FILE_NAME, IS_DEFAULT) VALUES (?, ?, ?, ?, 'Y')")
                    .bindParam(AutoIncrement.get().getId()).bindParam(fileType)
                    .bindParam(fileName.replace(".jasper", "")).bindParam(fileName).execute();
        }
    }
}
