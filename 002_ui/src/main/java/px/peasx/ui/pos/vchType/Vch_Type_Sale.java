/*
 * Edits the voucher setup of one voucher group in a form. initComponents lays the fields out in a
 * two-column grid. Vch__Type_Util is then handed those same fields; it fills the ledger lists and
 * the group's data and wires the actions. Save writes the util's voucher master and voucher type
 * back and then reloads VoucherSetup.
 */
package px.peasx.ui.pos.vchType;

import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import px.peasx.db.db.xtra.vch.VoucherSetup;

import uistyle.tf.TextField;

// The voucher type setup of a group (1 sale, 2 sale return, 3 purchase, 5 purchase return; F5-F8 open the others)
public class Vch_Type_Sale extends JInternalFrame {

    /**
     * The util is built only after initComponents has placed the fields. LoadLedgers runs before
     * LoadData for the group passed in, and setupActions runs before the Save listener is added.
     */
    public Vch_Type_Sale(int vchGroup) {
        initComponents();
        util = new Vch__Type_Util(this, vchGroup);
        util.setupUI(TF_VchGroup, TF_Description, TF_AutoNumber, TF_StartNum, TF_VchPrefix, TF_PrintName);
        util.setupUI(CBox_VchName, CBox_Party, CBox_DefaultLedger, CBox_TaxLedger, CBox_ExtraCharge,
                CBox_Adjustment, CBox_RoundOff, L_Message, BtnSave);
        util.LoadLedgers();
        util.LoadData(vchGroup);
        util.setupActions();
        BtnSave.addActionListener(evt -> save());
    }

    // the voucher master (numbering, print name) and the type's ledgers; the bills read the reloaded setup
    private void save() {
        // The master is written before the type. If either update throws, the handler stops there,
        // so VoucherSetup is not reloaded and "Saved" is not shown.
        new DbUpdater().update(util.getVMaster());
        new DbUpdater().update(util.getVType());
        VoucherSetup.loadAll();
        L_Message.setText("Saved");
    }

    /**
     * Grid rows, with names.length being 13: row 0 holds the title and the close label, row 1 a
     * separator across both columns, rows 2 to 14 the label/field pairs, row 15 the message and
     * Save, and row 16 the key help line.
     */
    private void initComponents() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        JLabel close = label("[x]", Font.PLAIN, 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking [x] runs doDefaultCloseAction, so the frame closes the way its default close
        // operation says.
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        add(p, close, 1, 0, 1, 0, GridBagConstraints.EAST);
        add(p, label("VOUCHER TYPE", Font.PLAIN, 24), 0, 0, 1, 0, GridBagConstraints.WEST);
        add(p, new JSeparator(), 0, 1, 2, 1, GridBagConstraints.WEST);

        TF_VchGroup.setEditable(false);
        String[] names = {"Voucher Group", "Voucher Type", "Description", "Auto Number", "Start Number", "Prefix",
            "Print Name", "Party A/c", "Default Ledger", "Tax Ledger", "Extra Charge", "Adjustment", "Round Off"};
        // Must line up with names index by index. The loop runs over names.length, so a shorter
        // fields array would throw ArrayIndexOutOfBoundsException.
        Component[] fields = {TF_VchGroup, CBox_VchName, TF_Description, TF_AutoNumber, TF_StartNum, TF_VchPrefix,
            TF_PrintName, CBox_Party, CBox_DefaultLedger, CBox_TaxLedger, CBox_ExtraCharge, CBox_Adjustment, CBox_RoundOff};
        for (int i = 0; i < names.length; i++) {
            add(p, label(" " + names[i], Font.PLAIN, 14), 0, i + 2, 1, 0, GridBagConstraints.WEST);
            // Every field gets the same font and a 300x28 preferred size, whatever its type.
            fields[i].setFont(new Font("Tahoma", Font.PLAIN, 14));
            fields[i].setPreferredSize(new Dimension(300, 28));
            add(p, fields[i], 1, i + 2, 1, 1, GridBagConstraints.WEST);
        }

        BtnSave.setFont(new Font("Tahoma", Font.PLAIN, 14));
        L_Message.setFont(new Font("Tahoma", Font.PLAIN, 14));
        add(p, L_Message, 0, names.length + 2, 1, 0, GridBagConstraints.WEST);
        add(p, BtnSave, 1, names.length + 2, 1, 0, GridBagConstraints.EAST);
        add(p, label("F5 = SALE  F6 = SALE RETURN  F7 = PURCHASE  F8 = PURCHASE RETURN", Font.PLAIN, 12),
                0, names.length + 3, 2, 1, GridBagConstraints.WEST);

        getContentPane().add(p);
        pack();
    }

    private void add(JPanel p, Component c, int x, int y, int w, double wx, int anchor) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        // Only a cell given extra width stretches its component. Weight 1 fills horizontally and
        // weight 0 keeps the preferred size, so the fields grow with the frame while the labels do
        // not.
        g.fill = wx > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        g.anchor = anchor;
        g.weightx = wx;
        g.ipadx = 5;
        g.ipady = 5;
        g.insets = new Insets(2, 2, 2, 2);
        p.add(c, g);
    }

    private JLabel label(String text, int style, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", style, size));
        l.setForeground(new Color(0, 102, 102));
        return l;
    }

    Vch__Type_Util util;

    /**
     * Field initialisers run before the constructor body, so these components exist when
     * initComponents lays them out.
     */
    JTextField TF_VchGroup = new TextField().text();
    JTextField TF_Description = new TextField().text();
    JTextField TF_AutoNumber = new TextField().text();
    JTextField TF_StartNum = new TextField().text();
    JTextField TF_VchPrefix = new TextField().text();
    JTextField TF_PrintName = new TextField().text();
    JComboBox CBox_VchName = new JComboBox();
    JComboBox CBox_Party = new JComboBox();
    JComboBox CBox_DefaultLedger = new JComboBox();
    JComboBox CBox_TaxLedger = new JComboBox();
    JComboBox CBox_ExtraCharge = new JComboBox();
    JComboBox CBox_Adjustment = new JComboBox();
    JComboBox CBox_RoundOff = new JComboBox();
    JLabel L_Message = new JLabel(" ");
    JButton BtnSave = new JButton("SAVE");
}
