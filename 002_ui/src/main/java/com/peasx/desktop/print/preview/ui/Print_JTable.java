/*
 * Shows a print preview of a Swing table. The table model itself is the report's data source, and
 * its column names are passed in as parameters, so one template can print tables with different
 * headings.
 */
package com.peasx.desktop.print.preview.ui;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.swing.JRViewer;

public class Print_JTable extends JInternalFrame {

    public Print_JTable(String jasperFile, Map params, JTable table) {
        this("PRINT PREVIEW", jasperFile, params, table);
    }

    // rows are the model's COLUMN_n fields; the template's header of column n is parameter COLUMN_n
    public Print_JTable(String title, String jasperFile, Map params, JTable table) {
        super(title, true, true, true, true);
        TableModel model = table.getModel();
        // A copy, so adding the COLUMN_n entries leaves the caller's map unchanged; params must
        // not be null.
        Map map = new HashMap(params);
        // Example: a model with columns "Item" and "Qty" adds COLUMN_0 = Item and COLUMN_1 = Qty.
        for (int i = 0; i < model.getColumnCount(); i++) {
            map.put("COLUMN_" + i, model.getColumnName(i));
        }
        try {
            // The data source reads the model directly, so rows come in model order and ignore any
            // sorting or filtering in the view.
            JasperPrint print = JasperFillManager.fillReport(jasperFile, map, new JRTableModelDataSource(model));
            getContentPane().add(new JRViewer(print));
        } catch (JRException ex) {
            // On failure the frame is still sized and returned, but it is empty.
            JOptionPane.showMessageDialog(null, "Cannot print " + jasperFile + ": " + ex.getMessage());
        }
        setSize(900, 600);
    }
}
