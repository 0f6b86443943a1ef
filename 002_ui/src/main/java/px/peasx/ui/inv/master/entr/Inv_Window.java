/*
 * Lays out every item window on one GridBagLayout panel. Rows 0 to 2 hold the close link, the
 * title and a separator; field(), row(), table() and button() then place components from row 3
 * down, in call order, through the shared counter n. Fields fill the grid left to right, with a
 * given number of label-field pairs per row, while row() moves to a fresh line for full-width
 * parts. Static helpers build buttons, react to text edits and read numbers from fields.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

import uiAction.focus.TField;

// The frame of the item windows: a title, [x], labelled fields (columns to a row), a table, a message and a button
public class Inv_Window extends JInternalFrame {

    /**
     * The column count is the number of label-field pairs per row, so headers span twice that many
     * grid cells.
     */
    public Inv_Window(String title, int columns) {
        this.columns = columns;
        setBackground(Application.FRAME_TRANSPARENT);
        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setLayout(new GridBagLayout());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));

        lTitle.setFont(new Font("Tahoma", Font.PLAIN, 24));
        lTitle.setForeground(new Color(0, 102, 102));
        lTitle.setText(title);
        put(lTitle, 0, 1, columns * 2, 1.0);

        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.setHorizontalAlignment(JLabel.RIGHT);
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Runs the frame's configured close behaviour, as a title-bar close button would.
                doDefaultCloseAction();
            }
        });
        put(close, 0, 0, columns * 2, 1.0);
        put(new JSeparator(), 0, 2, columns * 2, 1.0);

        L_Message.setFont(new Font("Tahoma", Font.PLAIN, 16));
        L_Message.setForeground(new Color(255, 51, 0));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);
    }

    // a label and its field in the next free place
    public <T extends JComponent> T field(String name, T field) {
        JLabel label = new JLabel(" " + name);
        label.setFont(new Font("Tahoma", Font.PLAIN, 16));
        label.setBackground(new Color(204, 204, 204));
        label.setOpaque(true);
        field.setFont(new Font("Tahoma", Font.PLAIN, 16));
        // Text fields get 12 columns, which callers may widen afterwards, and ENTER moves focus to
        // the next field.
        if (field instanceof JTextField) {
            ((JTextField) field).setColumns(12);
            new TField((JTextField) field).moveToNextOnEnter();
        }
        // Pair n sits at column n % columns * 2 and row n / columns + 3. With 2 columns, pair 3
        // puts its label at x 2 and its field at x 3 on row 4; only the field stretches sideways.
        put(label, n % columns * 2, n / columns + 3, 1, 0);
        put(field, n % columns * 2 + 1, n / columns + 3, 1, 1.0);
        n++;
        return field;
    }

    // a component over the full width, on a row of its own
    public <T extends JComponent> T row(T c, double weighty) {
        // Rounds n up to the start of the next line. With 2 columns and n at 3 this gives 4, so
        // the component lands on row 5 and n becomes 6, which keeps later fields below it.
        n = (n + columns - 1) / columns * columns;
        put(c, 0, n / columns + 3, columns * 2, 1.0, weighty);
        n += columns;
        return c;
    }

    public JTable table(String... columnNames) {
        JTable table = new JTable(new DefaultTableModel(columnNames, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(24);
        // A vertical weight of 1.0 lets the table's row take the window's spare height.
        JScrollPane scroll = row(new JScrollPane(table), 1.0);
        scroll.setPreferredSize(new Dimension(980, 420));
        return table;
    }

    // the message and the window's button that runs the action
    public JButton button(String text, Runnable action) {
        // Btn_Save holds the last button made here, and the message label to its left takes the
        // spare width.
        JButton btn = Btn_Save = btn(text, action);
        JPanel bar = new JPanel(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();
        g.fill = GridBagConstraints.HORIZONTAL;
        g.weightx = 1.0;
        bar.add(L_Message, g);
        bar.add(btn, new GridBagConstraints());
        row(bar, 0).setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        return btn;
    }

    public static JButton btn(String text, Runnable action) {
        JButton btn = new JButton(text);
        btn.setFont(new Font("Tahoma", Font.PLAIN, 14));
        btn.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        btn.setContentAreaFilled(false);
        btn.setPreferredSize(new Dimension(130, 36));
        btn.addActionListener(evt -> action.run());
        return btn;
    }

    // runs the load with the field's text on every change
    public static void onInput(JTextField field, Consumer<String> load) {
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                // Both inserts and removals reload, so typing, pasting and deleting all refresh
                // with the whole text after the edit.
                load.accept(field.getText());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                load.accept(field.getText());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * An exactly empty field returns the given default. Any other text goes to Double.parseDouble,
     * which throws NumberFormatException when it is not a number; "12.5" gives 12.5.
     */
    public static double num(JTextField field, double empty) {
        return field.getText().isEmpty() ? empty : Double.parseDouble(field.getText());
    }

    private void put(JComponent c, int x, int y, int width, double weightx) {
        put(c, x, y, width, weightx, 0);
    }

    /**
     * Every cell fills its area, gains 6 pixels of height and keeps a 1-pixel gap on each side.
     */
    private void put(JComponent c, int x, int y, int width, double weightx, double weighty) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = width;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = weightx;
        g.weighty = weighty;
        g.ipady = 6;
        g.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(c, g);
    }

    int columns;
    /**
     * Grid places used so far, counted in label-field pairs; field() and row() both advance it.
     */
    int n = 0;
    public JButton Btn_Save;
    public JLabel lTitle = new JLabel();
    public JLabel L_Message = new JLabel(" ");
    JPanel jPanel1 = new JPanel();
}
