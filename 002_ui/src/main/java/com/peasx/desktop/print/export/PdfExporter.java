/*
 * Writes a report to a PDF file. The template and target path are fixed at construction, and each
 * export call fills the report through ReportFill and then writes the result.
 */
package com.peasx.desktop.print.export;

import com.peasx.desktop.print.db.ReportFill;

import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public class PdfExporter {

    String jasperFile;
    String pdfFile;

    public PdfExporter(String jasperFile, String pdfFile) {
        this.jasperFile = jasperFile;
        this.pdfFile = pdfFile;
    }

    public void export(Map params, boolean withDb) {
        JasperPrint print = ReportFill.fill(jasperFile, params, withDb);
        // A null print means the fill failed and ReportFill has already shown a message, so
        // nothing is written.
        if (print == null) {
            return;
        }
        try {
            JasperExportManager.exportReportToPdfFile(print, pdfFile);
        } catch (JRException ex) {
            JOptionPane.showMessageDialog(null, "Cannot write " + pdfFile + ": " + ex.getMessage());
        }
    }
}
