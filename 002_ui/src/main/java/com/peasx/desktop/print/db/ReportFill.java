/*
 * Fills a compiled JasperReports file into a printable document for the preview, export and print
 * classes, either with no data rows or over the program's database connection.
 */
package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.query.DbConnection;

import java.sql.SQLException;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

public class ReportFill {

    // fills a compiled report; withDb runs the report's own query over the program's connection
    public static JasperPrint fill(String jasperFile, Map params, boolean withDb) {
        try {
            if (!withDb) {
                // JREmptyDataSource with no count gives one empty record, so the template prints
                // its parameters once.
                return JasperFillManager.fillReport(jasperFile, params, new JREmptyDataSource());
            }
            // The fill runs the report's own query on the shared connection, so DbConnection.LOCK
            // is held for the whole fill.
            synchronized (DbConnection.LOCK) {
                return JasperFillManager.fillReport(jasperFile, params, DbConnection.get());
            }
        } catch (JRException | SQLException ex) {
            // Failures are shown to the user and turned into null, which the callers here check
            // before using the result.
            JOptionPane.showMessageDialog(null, "Cannot print " + jasperFile + ": " + ex.getMessage());
            return null;
        }
    }
}
