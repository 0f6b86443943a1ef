/*
 * Extends ReportFrame for the stock windows: a fixed preferred size, a stored table model, a check
 * box in the top bar, and a reload when a date picker commits.
 */
package px.peasx.ui.inv.stock.ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.common.ReportFrame;

// The report window as the stock windows use it: plus a check box, and a reload on a committed date
class Stock_Frame extends ReportFrame {

    Stock_Frame(String title, String... columns) {
        super(title, columns);
        // Read once here and kept final, so subclasses can add rows to it directly.
        model = getModel();
        setPreferredSize(new Dimension(1050, 600));
    }

    /**
     * No callback is passed; the stock windows wire their own search through a row filter or their
     * helper.
     */
    JTextField search() {
        return search(null);
    }

    JXDatePicker date(String text) {
        return date(text, null);
    }

    JCheckBox box(String text) {
        JCheckBox box = new JCheckBox(text);
        box.setFont(new Font("Tahoma", Font.PLAIN, 14));
        // Not opaque, so the top bar's background shows through behind the box.
        box.setOpaque(false);
        top.add(box);
        return box;
    }

    void onCommit(Runnable reload, JXDatePicker... pickers) {
        for (JXDatePicker p : pickers) {
            p.addActionListener(e -> {
                // Only a commit reloads; other picker action commands, such as a cancel, are
                // ignored. With no pickers passed, nothing is wired.
                if ("datePickerCommit".equals(e.getActionCommand())) {
                    reload.run();
                }
            });
        }
    }

    final DefaultTableModel model;
}
