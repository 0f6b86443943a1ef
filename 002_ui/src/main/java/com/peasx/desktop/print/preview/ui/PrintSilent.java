/*
 * Fills a report through ReportFill and sends it to the printer. A failed fill returns early,
 * because ReportFill has already reported it.
 */
package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.db.ReportFill;

import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

public class PrintSilent {

    // prints to the default printer without a dialog
    public void print(String jasperFile, Map params, boolean withDb) {
        JasperPrint print = ReportFill.fill(jasperFile, params, withDb);
        if (print == null) {
            return;
        }
        try {
            JasperPrintManager.printReport(print, false);
        } catch (JRException ex) {
            // Printer errors only show a message, so the caller cannot tell whether printing
            // happened.
            JOptionPane.showMessageDialog(null, "Cannot print: " + ex.getMessage());
        }
    }
}
