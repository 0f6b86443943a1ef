package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.db.ReportFill;

import java.util.Map;

import javax.swing.JInternalFrame;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

public class PrintPreview extends JInternalFrame {

    public PrintPreview(String jasperName, Map params) {
        this("", jasperName, params, false);
    }

    // jasperName is a file under info/print/; withDb fills over the database so the template reads its own rows
    public PrintPreview(String fileType, String jasperName, Map params, boolean withDb) {
        super(("PRINT PREVIEW " + fileType.toUpperCase()).trim(), true, true, true, true);
        JasperPrint print = ReportFill.fill("info/print/" + jasperName, params, withDb);
        if (print != null) {
            getContentPane().add(new JRViewer(print));
        }
        setSize(900, 600);
    }
}
