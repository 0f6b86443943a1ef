/*
 * Exercises the report toolkit on a three-row in-memory table. A Nagative__Stock report is wired
 * to the table and search field, then its export and search filter are driven directly. A monthly
 * sale summary's fiscal-year ranges are checked against the seeded database. A letter key bound
 * through TableKeys must open a window without its typed character landing there. JUnit creates a
 * new instance for each test, so the fields here and the rows added by fill() start fresh every
 * time.
 */
package px.peasx.test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.peasx.ui.inv.stock.utils.Nagative__Stock;
import px.peasx.ui.pos.sale.ui.Sale_MonthlySummary;

import uiAction.table.TableKeys;
import uiAction.win.WindowOpener;

/** The toolkit as first-commit reports use it: export to .xls, the search filter, the fiscal year's month ranges, letter keys on a table. */
class ToolkitTest {

    JDesktopPane desktop = new JDesktopPane();
    JInternalFrame frame = new JInternalFrame();
    /**
     * Six columns: the ID, the item name and four amounts stored as strings.
     */
    JTable table = new JTable(new DefaultTableModel(new Object[]{"ID", "ITEM", "OPENING", "INWARD", "OUTWARD", "CLOSING"}, 0));
    JTextField search = new JTextField();
    Nagative__Stock report = new Nagative__Stock(frame);

    @BeforeEach
    void fill() {
        desktop.add(frame);
        // setupUI must come before setTableFilter so the filter is built on this table and search
        // field.
        report.setupUI(table, search);
        report.setTableFilter();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Only LIME SOAP has a negative closing stock. The other two rows test the filter and the
        // export row count.
        model.addRow(new Object[]{1L, "LIME SOAP", "10.00", "5.00", "20.00", "-5.00"});
        model.addRow(new Object[]{2L, "ROSE SOAP", "0", "0", "0", "0"});
        model.addRow(new Object[]{3L, "TEA", "2", "0", "1", "1"});
    }

    /**
     * Depth-first search that lists each parent before its children, in component order. The
     * export test relies on that order when it takes the first two text fields as the folder and
     * file name.
     */
    static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    @Test
    void exportWritesTheTableRows() throws Exception {
        File folder = Files.createTempDirectory("export").toFile();
        // The export window opens into the desktop that holds frame, so it is the desktop's first
        // frame.
        report.exportToXL();
        JInternalFrame export = desktop.getAllFrames()[0];
        List<JTextField> fields = find(export.getContentPane(), JTextField.class);
        fields.get(0).setText(folder.getPath());
        fields.get(1).setText("negative");
        find(export.getContentPane(), JButton.class).stream().filter(b -> b.getText().equals("EXPORT")).findFirst().get().doClick();

        File[] written = folder.listFiles();
        // Exactly one file must be written to the empty temp folder.
        assertEquals(1, written.length);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(written[0]))) {
            Sheet sheet = book.getSheetAt(0);
            // Column 0 must be ITEM NAME, so the ID column is not exported. A last row index of 3
            // means a header plus three rows. LIME SOAP's closing "-5.00" text must land in cell 4
            // as the number -5.
            assertEquals("ITEM NAME", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals(3, sheet.getLastRowNum());
            assertEquals("LIME SOAP", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(-5, sheet.getRow(1).getCell(4).getNumericCellValue(), 0.001);
        }
    }

    @Test
    void searchKeepsOnlyMatchingRows() {
        search.setText("soap");
        // type() calls the key listeners directly. Matching is case-insensitive, so "soap" must
        // keep both soap rows, and clearing the text must bring all three back.
        type(KeyEvent.VK_P);
        assertEquals(2, table.getRowCount());
        search.setText("");
        type(KeyEvent.VK_BACK_SPACE);
        assertEquals(3, table.getRowCount());
    }

    @Test
    void monthlyRangesCoverWholeMonthsOfTheFiscalYear() {
        // The summary needs the database for the fiscal year. day.clear() zeroes the time fields,
        // so each set() below gives midnight.
        TestDb.start();
        Sale_MonthlySummary summary = new Sale_MonthlySummary();
        summary.getTable().setRowSelectionInterval(0, 0);
        long[] april = summary.getDuration();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2026, Calendar.APRIL, 1);
        assertEquals(day.getTimeInMillis(), april[0]);
        day.set(2026, Calendar.MAY, 1);
        // Row 0 must span from midnight on the first month's first day to one millisecond before
        // the next month's first day.
        assertEquals(day.getTimeInMillis() - 1, april[1]);
        summary.getTable().setRowSelectionInterval(12, 12);
        day.set(2027, Calendar.APRIL, 1);
        // Row 12 must span the whole year: from row 0's start to one millisecond before the same
        // month a year later.
        assertArrayEquals(new long[]{april[0], day.getTimeInMillis() - 1}, summary.getDuration());
    }

    // the letter's character comes after its key press, as it can reach the window the key opened
    @Test
    void aLetterKeyOpensItsWindowWithoutTypingTheLetterThere() throws Exception {
        JTextField company = new JTextField("PEASX DEMO STORE");
        JInternalFrame barcode = new JInternalFrame();
        barcode.add(company);
        JFrame main = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            main.setContentPane(desktop);
            main.setSize(800, 600);
            frame.add(table);
            frame.setBounds(0, 0, 400, 300);
            frame.setVisible(true);
            main.setVisible(true);
            // Binds B on the table. The action opens the barcode frame through WindowOpener and
            // moves focus to its text field.
            new TableKeys(table).setKey(KeyEvent.VK_B, "B").setAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    new WindowOpener(frame).OpenDown(barcode);
                    company.requestFocusInWindow();
                }
            });
        });
        // Focus arrives asynchronously, so the request is repeated every 100 ms for up to 5 s
        // until the table owns focus.
        for (int i = 0; i < 50 && !table.isFocusOwner(); i++) {
            SwingUtilities.invokeAndWait(() -> table.requestFocusInWindow());
            Thread.sleep(100);
        }
        long when = System.currentTimeMillis();
        EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        // Press, typed and release events are posted in order with rising times, as real typing
        // produces them. The typed 'b' is handled after the press has already opened the window
        // and moved focus.
        queue.postEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, when, 0, KeyEvent.VK_B, 'b'));
        queue.postEvent(new KeyEvent(table, KeyEvent.KEY_TYPED, when + 1, 0, KeyEvent.VK_UNDEFINED, 'b'));
        queue.postEvent(new KeyEvent(table, KeyEvent.KEY_RELEASED, when + 2, 0, KeyEvent.VK_B, 'b'));
        // After company gains focus, the empty invokeAndWait lets the event thread catch up on the
        // queued key events before the checks run.
        for (int i = 0; i < 50 && !company.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> { });
        main.dispose();
        assertTrue(barcode.isVisible());
        // The field's text must be unchanged, which shows the typed letter did not reach the newly
        // opened window.
        assertEquals("PEASX DEMO STORE", company.getText());
    }

    void type(int key) {
        // Builds a KEY_RELEASED event for the search field and calls each listener directly,
        // bypassing the event queue so the filter runs before type() returns.
        KeyEvent event = new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : search.getKeyListeners()) {
            listener.keyReleased(event);
        }
    }
}
