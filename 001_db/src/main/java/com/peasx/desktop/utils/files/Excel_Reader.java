/*
 * Reads a workbook with Apache POI's HSSF classes into a list of string arrays: the constructor
 * fixes the file, sheet index and column count, read() fills the list, and getXLData() hands it
 * out, so read() must run first.
 */
package com.peasx.desktop.utils.files;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

// reads one sheet of an .xls file: each row as readColumn cell texts, row 0 being the header
public class Excel_Reader {

    String file;
    int sheetNo;
    int readColumn;
    /**
     * Replaced at the start of each read(), so a second read does not append to the first; before
     * any read it is empty.
     */
    ArrayList<Object[]> list = new ArrayList<>();

    public Excel_Reader(String file, int sheetNo, int readColumn) {
        this.file = file;
        this.sheetNo = sheetNo;
        this.readColumn = readColumn;
    }

    public void read() {
        list = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheetAt(sheetNo);
            // getLastRowNum is the last index, hence <=; getRow gives null for a row with no
            // record, and such rows are skipped.
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // Each array has exactly readColumn entries: columns past it are ignored and
                // absent cells become "".
                Object[] arr = new Object[readColumn];
                boolean empty = true;
                for (int c = 0; c < readColumn; c++) {
                    arr[c] = getText(row.getCell(c));
                    // A row is kept only if at least one of its cells has text, so blank lines
                    // drop out while row 0, the header, stays.
                    empty = empty && arr[c].toString().isEmpty();
                }
                if (!empty) {
                    list.add(arr);
                }
            }
        } catch (Exception ex) {
            // On failure, such as an unreadable file or a sheet index out of range, the error is
            // printed and the list keeps the rows added before it.
            System.out.println("Error: " + getClass().getName() + " : " + ex.toString());
        }
    }

    private String getText(Cell cell) {
        if (cell == null) {
            return "";
        }
        // A formula cell is read by the type of its cached result, so its last computed value is
        // returned rather than the formula.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case NUMERIC:
                // stripTrailingZeros and toPlainString give plain digits: 3.0 becomes "3" and
                // 1000000.0 becomes "1000000" rather than "1E+6".
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case STRING:
                return cell.getStringCellValue().trim();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            // Blank and error cells, and any other type, read as "".
            default:
                return "";
        }
    }

    public ArrayList<Object[]> getXLData() {
        return list;
    }
}
