/*
 * Builds an .xls workbook from a JTable through chained setters followed by export or write.
 * Column indexes refer to the table model, while rows follow the view, so the table's sorting and
 * filtering carry over to the sheet. setTable must be called before writing; the other settings
 * default to no columns and the name "export".
 */
package com.peasx.desktop.utils.files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

// Writes chosen model columns of a table's shown rows to an .xls file
public class Table_To_Excel {

    JTable table;
    String[] columnNames = {};
    int[] columns = {};
    String fileName = "export";

    public Table_To_Excel setTable(JTable table) {
        this.table = table;
        return this;
    }

    public Table_To_Excel setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
        return this;
    }

    public Table_To_Excel setColumns(int[] columns) {
        this.columns = columns;
        return this;
    }

    // without extension; ".xls" is added
    public Table_To_Excel setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Prints where the file went or why it failed; unlike write, it never passes the exception to
     * the caller.
     */
    public void export() {
        try {
            System.out.println("Exported to " + write());
        } catch (IOException ex) {
            System.out.println("Export failed: " + ex);
        }
    }

    /**
     * Returns the written file so callers can show its path; an existing file with that name is
     * overwritten.
     */
    File write() throws IOException {
        // The extension check ignores case, so "Sales.XLS" stays as given and "sales" becomes
        // "sales.xls".
        File file = new File(fileName.toLowerCase().endsWith(".xls") ? fileName : fileName + ".xls");
        TableModel model = table.getModel();
        // try-with-resources closes both the workbook and the stream, even when writing fails.
        try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet("Sheet1");
            CellStyle bold = book.createCellStyle();
            Font font = book.createFont();
            font.setBold(true);
            bold.setFont(font);

            // one cell per column; a header beyond the columns is left out
            Row header = sheet.createRow(0);
            for (int i = 0; i < columns.length; i++) {
                // A column without a header name gets an empty cell, e.g. three columns and two
                // names leave the third header blank.
                header.createCell(i).setCellValue(i < columnNames.length ? columnNames[i] : "");
                header.getCell(i).setCellStyle(bold);
            }
            for (int r = 0; r < table.getRowCount(); r++) {
                // View row r is mapped to its model row, because values are read from the model
                // with model indexes.
                int m = table.convertRowIndexToModel(r);
                // Row 0 holds the headers, so data starts one row down.
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < columns.length; i++) {
                    // A column index past the model's column count gives an empty cell instead of
                    // an exception.
                    Object value = columns[i] < model.getColumnCount() ? model.getValueAt(m, columns[i]) : null;
                    if (value instanceof Number) {
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    } else if (value != null && value.toString().matches("-?\\d+\\.\\d+")) {
                        row.createCell(i).setCellValue(Double.parseDouble(value.toString()));
                    } else {
                        row.createCell(i).setCellValue(value == null ? "" : value.toString());
                    }
                }
            }
            for (int i = 0; i < columns.length; i++) {
                // POI measures width in 1/256ths of a character, so each column is 20 characters
                // wide.
                sheet.setColumnWidth(i, 20 * 256);
            }
            book.write(out);
        }
        return file;
    }
}
