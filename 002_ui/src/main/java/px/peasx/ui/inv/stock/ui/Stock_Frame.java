package px.peasx.ui.inv.stock.ui;

import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePicker;

// The layout the stock windows share: [x], title, a bar of fields, the table, a bar of totals
class Stock_Frame extends JInternalFrame {

    Stock_Frame(String title, String... columns) {
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(24);

        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        lTitle = new JLabel(title);
        lTitle.setFont(new Font("Tahoma", Font.PLAIN, 24));
        lTitle.setForeground(new Color(0, 102, 102));

        setContentPane(new JPanel(new GridBagLayout())); // opaque, so the windows behind do not show through
        put(close, 0, 0, GridBagConstraints.NONE, GridBagConstraints.EAST);
        put(lTitle, 1, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
        put(new JSeparator(), 2, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
        put(top, 3, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
        put(new JScrollPane(table), 4, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        put(bottom, 5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
        setBackground(Application.FRAME_TRANSPARENT);
        setPreferredSize(new Dimension(1050, 600));
    }

    private void put(Component c, int y, double weighty, int fill, int anchor) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = y;
        gbc.weightx = 1.0;
        gbc.weighty = weighty;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.insets = new Insets(y == 0 ? 10 : 2, 10, y == 5 ? 10 : 2, 10);
        getContentPane().add(c, gbc);
    }

    JLabel caption(JPanel bar, String text) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", Font.PLAIN, 14));
        bar.add(l);
        return l;
    }

    JTextField search() {
        caption(top, "SEARCH");
        JTextField tf = new JTextField(18);
        tf.setFont(new Font("Tahoma", Font.PLAIN, 14));
        top.add(tf);
        return tf;
    }

    JXDatePicker date(String text) {
        caption(top, text);
        DatePicker picker = new DatePicker();
        picker.setPreferredSize(new Dimension(150, 25));
        top.add(picker);
        return picker;
    }

    JCheckBox box(String text) {
        JCheckBox box = new JCheckBox(text);
        box.setFont(new Font("Tahoma", Font.PLAIN, 14));
        box.setOpaque(false);
        top.add(box);
        return box;
    }

    // a caption and the label a helper fills
    JLabel total(String text) {
        if (!text.isEmpty()) {
            caption(bottom, text);
        }
        JLabel l = caption(bottom, "");
        l.setFont(new Font("Tahoma", Font.BOLD, 16));
        l.setForeground(new Color(0, 102, 102));
        return l;
    }

    void onCommit(Runnable reload, JXDatePicker... pickers) {
        for (JXDatePicker p : pickers) {
            p.addActionListener(e -> {
                if ("datePickerCommit".equals(e.getActionCommand())) {
                    reload.run();
                }
            });
        }
    }

    final JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 4));
    final JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 4));
    final DefaultTableModel model;
    final JTable table;
    final JLabel lTitle;
}
