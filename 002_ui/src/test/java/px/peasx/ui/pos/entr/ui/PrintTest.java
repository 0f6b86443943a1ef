/*
 * Tests printing as the windows do it, on a visible JFrame whose content pane is the JDesktopPane
 * every window opens on. Setup stores two items and one sale bill. Each test opens a register or
 * the saved sale, triggers CTRL+P or a POS_Print call inside ReportBills.run, then finds the
 * resulting frame on the desktop. printed reads the JasperPrint behind that frame's JRViewer and
 * flattens every text element into a "|"-separated string, so assertions can look for whole cell
 * values. The last test clears the sale's default format itself and expects PURCHASE_INVOICE to
 * have none.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.print.db.PrintFormat;
import com.peasx.desktop.print.preview.ui.PrintPreview;
import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.test.TestDb;
import px.peasx.ui.pos.entr.parts.Change_PrintFormat;
import px.peasx.ui.pos.entr.utils.POS_Print;
import px.peasx.ui.pos.proforma.ui.Prof_Datewise;
import px.peasx.ui.pos.purchase.ui.Purchase_Datewise;
import px.peasx.ui.pos.purchaseO.ui.PO_Datewise;
import px.peasx.ui.pos.purchaseR.ui.PurchaseR_Datewise;
import px.peasx.ui.pos.quotation.ui.Quot_Datewise;
import px.peasx.ui.pos.sale.ui.Sale_Datewise;
import px.peasx.ui.pos.saleO.ui.SaleO_Datewise;
import px.peasx.ui.pos.saleR.ui.SaleR_Datewise;

import uiAction.win.WindowOpener;

// Printing as the windows do it: a report's CTRL+P preview, a saved bill's PDF, and the choice of a bill's print format
class PrintTest {

    /**
     * a and b come from one AutoIncrement id with the prefixes P and Q, so the two item names
     * always differ.
     */
    static String a, b;
    static InvVoucherMaster bill;
    static JDesktopPane desktop;

    @BeforeAll
    static void setUp() throws Exception {
        TestDb.start();
        long id = AutoIncrement.get().getId();
        a = "P" + id;
        b = "Q" + id;
        ReportBills.item(a, 1, 2, 18, 40);
        ReportBills.item(b, 1, 2, 5, 100);
        bill = ReportBills.bill(1, ReportBills.party("PRINT PARTY"), System.currentTimeMillis(), a, "3", b, "2");
        desktop = ReportBills.run(() -> {
            JFrame f = new JFrame();
            f.setContentPane(new JDesktopPane());
            f.setSize(1200, 800);
            // The frame is shown because all() collects only visible components.
            f.setVisible(true);
            return (JDesktopPane) f.getContentPane();
        });
    }

    @Test
    void aReportsPrintHoldsItsRows() throws Exception {
        Sale_Datewise w = open(() -> new Sale_Datewise(0, 0));
        JTable t = ReportBills.table(w.getContentPane());
        assertEquals(1, t.getRowCount());
        ReportBills.run(() -> {
            // The root pane's CTRL_P action is invoked directly with a null event.
            w.getRootPane().getActionMap().get("CTRL_P").actionPerformed(null);
            return null;
        });
        String text = printed(Print_JTable.class);
        // Column 0 is skipped. Every other cell of the row must appear as one whole text element
        // between bars.
        for (int col = 1; col < t.getColumnCount(); col++) {
            assertTrue(text.contains("|" + t.getValueAt(0, col) + "|"), t.getColumnName(col));
        }
    }

    // CTRL+P on a register's table previews it, as it does with the focus elsewhere in the window
    @Test
    void ctrlPOnARegistersTablePreviewsIt() throws Exception {
        long party = ReportBills.party("REGISTER PARTY");
        for (int group : new int[]{2, 9, 25, 8, 3, 5, 10}) {
            // Seven bills for one party, one per group number, all dated now.
            ReportBills.bill(group, party, System.currentTimeMillis(), a, "1");
        }
        List<Callable<JInternalFrame>> registers = List.of(() -> new Sale_Datewise(0, 0), () -> new SaleR_Datewise(0, 0),
                () -> new SaleO_Datewise(0, 0), () -> new Quot_Datewise(0, 0), () -> new Prof_Datewise(0, 0),
                () -> new Purchase_Datewise(0, 0), () -> new PurchaseR_Datewise(0, 0), PO_Datewise::new);
        for (Callable<JInternalFrame> register : registers) {
            JInternalFrame w = open(register);
            JTable t = ReportBills.table(w.getContentPane());
            int shown = ReportBills.run(() -> {
                // Previews are closed before and after, so the count holds only what this
                // keystroke opened. The binding is looked up in the table's own focused input map
                // rather than the window's.
                all(desktop, Print_JTable.class).forEach(JInternalFrame::dispose);
                t.getActionMap().get(t.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK)))
                        .actionPerformed(null);
                List<Print_JTable> previews = all(desktop, Print_JTable.class);
                previews.forEach(JInternalFrame::dispose);
                return previews.size();
            });
            // The failure message names the register that did not show exactly one preview.
            assertEquals(1, shown, w.getClass().getSimpleName());
        }
    }

    // the quotation and proforma registers print the charges, discounts and adjustments of their bills
    @Test
    void quotationAndProformaRegistersPrintTheirCharges() throws Exception {
        // The fixed day at noon serves as both ends of each register's date range.
        long party = ReportBills.party("CHARGED PARTY"), day = new GregorianCalendar(2026, 0, 2, 12, 0).getTimeInMillis();
        for (int group : new int[]{25, 8}) {
            // The charges are written straight into each bill's row after it has been saved.
            new DbUpdater().runQuery("UPDATE INV_VOUCHER_MASTER SET EXTRA_CHARGE = 15, TOTAL_DISC_AMOUNT = 4, ADJUSTMENT = 1"
                    + " WHERE ID = " + ReportBills.bill(group, party, day, a, "1").getId());
        }
        for (Callable<JInternalFrame> register : List.<Callable<JInternalFrame>>of(() -> new Quot_Datewise(day, day),
                () -> new Prof_Datewise(day, day))) {
            JInternalFrame w = open(register);
            ReportBills.run(() -> {
                all(desktop, Print_JTable.class).forEach(JInternalFrame::dispose);
                w.getRootPane().getActionMap().get("CTRL_P").actionPerformed(null);
                return null;
            });
            String text = printed(Print_JTable.class);
            // Each label and amount is expected inside one text element that ends in a newline.
            for (String total : new String[]{"CHARGED AMOUNT: 15\n", "DISCOUNT AMOUNT: 4\n", "ADJUSTMENT AMOUNT: 1\n"}) {
                assertTrue(text.contains(total), w.getTitle() + text);
            }
        }
    }

    @Test
    void aSavedSaleExportsItsPdf() throws Exception {
        PrintFormat.setDefaultFormat(POS_Print.TAX_INVOICE, "invoice.jasper");
        // The PDF is expected to show this prefix before the voucher number.
        new DbUpdater().runQuery("UPDATE INV_VOUCHER_MASTER SET PREFIX = 'MS/' WHERE ID = " + bill.getId());
        Entr_Sale w = saved();
        // savePDF writes document.pdf, which is read back by that relative name from the working
        // directory.
        w.posPrint.savePDF();
        String text = new PdfTextExtractor(new PdfReader("document.pdf")).getTextFromPage(1);
        assertTrue(text.contains("ITEM " + a) && text.contains("ITEM " + b), text);
        assertTrue(text.contains("NO: MS/" + bill.getVchNo()), text);
        // %.2f renders a grand total such as 123.4 as "123.40".
        assertTrue(text.contains("GRAND TOTAL: " + String.format("%.2f", bill.getGrandTotal())), text);
    }

    // the first start sets no default format (purchases keep none here); the sale's is cleared of the PDF test's
    @Test
    void withoutADefaultFormatThePreviewAsksForOneThenUsesIt() throws Exception {
        assertEquals("", PrintFormat.getDefaultFormat(POS_Print.PURCHASE_INVOICE));
        // This clears every sale invoice default, including the one aSavedSaleExportsItsPdf set.
        new DbUpdater().setQuery("UPDATE PRINT_FORMATS SET IS_DEFAULT = 'N' WHERE FILE_TYPE = 'invoice'").execute();
        Entr_Sale w = saved();
        ReportBills.run(() -> {
            // With no default format, Sale(true) is expected to open Change_PrintFormat and no
            // preview.
            w.posPrint.Sale(true);
            return null;
        });
        Change_PrintFormat c = frame(Change_PrintFormat.class);
        assertEquals(List.of(), all(desktop, PrintPreview.class));
        ReportBills.run(() -> {
            all(c, JComboBox.class).get(0).setSelectedItem("invoice.jasper");
            // This picks invoice.jasper and clicks SET, which is expected to store it as the
            // TAX_INVOICE default.
            all(c, JButton.class).stream().filter(x -> x.getText().equals("SET")).findFirst().get().doClick();
            return null;
        });
        assertEquals("invoice.jasper", PrintFormat.getDefaultFormat(POS_Print.TAX_INVOICE));
        ReportBills.run(() -> {
            all(desktop, PrintPreview.class).forEach(JInternalFrame::dispose);
            // Now that a default exists, the same call must go straight to a preview without the
            // chooser.
            w.posPrint.Sale(true);
            return null;
        });
        assertEquals(List.of(), all(desktop, Change_PrintFormat.class));
        assertTrue(printed(PrintPreview.class).contains("|ITEM " + b + "|"));
    }

    // the saved bill as the register opens it, on the desktop
    static Entr_Sale saved() throws Exception {
        Entr_Sale w = open(() -> new Entr_Sale(bill.getId()));
        // The test waits until both of the bill's items have loaded.
        ReportBills.await(() -> w.posComponent.getPosItems().getItemCount() == 2);
        return w;
    }

    static <T extends JInternalFrame> T open(Callable<T> window) throws Exception {
        return ReportBills.run(() -> {
            T w = window.call();
            new WindowOpener().open(desktop, w);
            return w;
        });
    }

    static <T extends JInternalFrame> T frame(Class<T> kind) throws Exception {
        // It waits until exactly one visible frame of that kind is on the desktop, then returns
        // it.
        ReportBills.await(() -> all(desktop, kind).size() == 1);
        return all(desktop, kind).get(0);
    }

    // the texts of the report shown in the window's viewer, each followed by "|"
    static String printed(Class<? extends JInternalFrame> kind) throws Exception {
        // The viewer's JasperPrint is reached through the private viewerContext field.
        Field f = JRViewer.class.getDeclaredField("viewerContext");
        f.setAccessible(true);
        JasperPrint p = ((JRViewerController) f.get(all(frame(kind), JRViewer.class).get(0))).getJasperPrint();
        StringBuilder s = new StringBuilder("|");
        for (JRPrintPage page : p.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                // Only text elements count. For example, cells "ITEM P5" and "3" append "ITEM
                // P5|3|" after the leading "|".
                if (e instanceof JRPrintText) {
                    s.append(((JRPrintText) e).getFullText()).append('|');
                }
            }
        }
        return s.toString();
    }

    // the showing components of a kind inside c
    static <T> List<T> all(Container c, Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Component x : c.getComponents()) {
            // A visible match is added without searching inside it. A non-matching or hidden
            // container is searched, and only the match's own visibility is checked, not that of
            // its parents.
            if (kind.isInstance(x) && x.isVisible()) {
                out.add(kind.cast(x));
            } else if (x instanceof Container) {
                out.addAll(all((Container) x, kind));
            }
        }
        return out;
    }
}
