/*
 * Subclasses get a table that cannot be edited and fill the two bars through date, search, total
 * and totalField, each of which adds captioned components in call order. Flow layouts place items
 * left to right in the top bar and right-aligned in the bottom bar. Labels from total refit the
 * window whenever their text changes, and the public fields let subclasses reach the title, bars
 * and table directly.
 */
package px.peasx.ui.common;

import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePicker;
import uistyle.tf.TextField;

// A report window: title and "[x]" on top, a bar for dates and search, the table, a bar of totals
public class ReportFrame extends JInternalFrame {

    /**
     * Shared accent colour for the title and the total values.
     */
    public static final Color TEAL = new Color(0, 102, 102);

    public final JLabel lTitle = new JLabel();
    public final JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
    public final JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 4));
    public final JTable table;

    public ReportFrame(String title, String... columns) {
        // The model starts with no rows and never allows cell edits; rows are added through
        // getModel.
        table = new JTable(new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(24);
        setBackground(Application.FRAME_TRANSPARENT);
        setContentPane(new JPanel(new GridBagLayout())); // opaque, so the windows behind do not show through

        lTitle.setText(title);
        lTitle.setFont(new Font("Tahoma", Font.PLAIN, 22));
        lTitle.setForeground(TEAL);
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });

        // Title and "[x]" share row 0; the top bar, table and bottom bar fill rows 1 to 3 across
        // both columns. Only the table has vertical weight, so it takes all extra height.
        place(lTitle, 0, 0, 1, 0);
        place(close, 1, 0, 0, 0);
        place(top, 0, 1, 1, 0);
        place(new JScrollPane(table), 0, 2, 1, 1);
        place(bottom, 0, 3, 1, 0);
        setSize(1000, 600);
    }

    /**
     * A cell in column 0 below row 0 spans both columns; row 0 gets a 10-pixel top gap, row 3 a
     * 10-pixel bottom gap, and the other gaps are 2.
     */
    private void place(Component c, int x, int y, double wx, double wy) {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = x;
        gc.gridy = y;
        gc.gridwidth = x == 0 && y > 0 ? 2 : 1;
        gc.weightx = wx;
        gc.weighty = wy;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(y == 0 ? 10 : 2, 10, y == 3 ? 10 : 2, 10);
        getContentPane().add(c, gc);
    }

    /**
     * Adds a 14-point label to the given bar and returns it so callers can restyle it.
     */
    protected JLabel caption(JPanel bar, String text) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", Font.PLAIN, 14));
        bar.add(l);
        return l;
    }

    // a date picker in the top bar; a committed date runs onCommit (null: nothing)
    public JXDatePicker date(String text, Runnable onCommit) {
        caption(top, text);
        JXDatePicker picker = new DatePicker();
        // Only the commit action runs onCommit, so other picker actions, such as a cancel, are
        // ignored.
        picker.addActionListener(e -> {
            if (onCommit != null && "datePickerCommit".equals(e.getActionCommand())) {
                onCommit.run();
            }
        });
        top.add(picker);
        return picker;
    }

    // a search field in the top bar; each typed key runs onType (null: nothing)
    public JTextField search(Runnable onType) {
        caption(top, "Search");
        JTextField field = new TextField().text();
        field.setColumns(18);
        if (onType != null) {
            // keyReleased fires after the character is in the field, so onType sees the new text;
            // non-text keys such as arrows also trigger it.
            field.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    onType.run();
                }
            });
        }
        top.add(field);
        return field;
    }

    // a caption and its value label in the bottom bar
    public JLabel total(String text) {
        caption(bottom, text).setForeground(Color.GRAY);
        // The value starts as "0", and the returned label is the one callers update.
        JLabel value = caption(bottom, "0");
        value.setFont(new Font("Tahoma", Font.BOLD, 14));
        value.setForeground(TEAL);
        // Each text change refits the window, so a longer total can widen it.
        value.addPropertyChangeListener("text", e -> fit());
        return value;
    }

    // a read-only field in the bottom bar, for helpers that show totals in text fields
    public JTextField totalField(String text) {
        caption(bottom, text).setForeground(Color.GRAY);
        JTextField field = new TextField().text();
        field.setColumns(6);
        field.setEditable(false);
        bottom.add(field);
        // Fitted once when added; unlike total, later text changes do not refit the window.
        fit();
        return field;
    }

    // widens the window, within its desktop, when the bottom bar outgrows it
    private void fit() {
        // Example: a bar that prefers 1100 pixels gives w = 1140; in a desktop 1200 wide the frame
        // becomes 1140 wide and x moves to at most 60.
        int w = bottom.getPreferredSize().width + 40;
        if (w > getWidth()) {
            // Before the frame is on a desktop there is no parent, so the limit is w itself.
            int max = getParent() == null ? w : getParent().getWidth();
            // x is pulled left so the widened frame stays inside the desktop, but never below 0,
            // and the width never exceeds the desktop's width.
            setBounds(Math.max(0, Math.min(getX(), max - w)), getY(), Math.min(w, max), getHeight());
        }
    }

    public JTable getTable() {
        return table;
    }

    /**
     * The cast holds while the table keeps the DefaultTableModel set in the constructor; replacing
     * the model through the public table field would break it.
     */
    public DefaultTableModel getModel() {
        return (DefaultTableModel) table.getModel();
    }
}
