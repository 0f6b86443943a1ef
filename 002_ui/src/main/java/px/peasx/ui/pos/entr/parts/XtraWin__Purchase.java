/*
 * Edits parts of the current bill's master in two tabs. The first tab holds the extra charge head,
 * the charge and the adjustment. The second tab holds a reference number and date, which the sale
 * flag points either at the order fields or at the supplier bill fields. loadData copies the
 * master's values into the fields; save writes them back, recalculates, pushes the update and
 * closes. A SHARE button opens a ShareInvoice window for the same POS_Components.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;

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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

import styles.TF;

import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;
import uiAction.win.WindowOpener;

// CTRL+M: the bill's charges (page 1) and the supplier's invoice (page 2)
public class XtraWin__Purchase extends JInternalFrame {

    /**
     * Opens on the first tab.
     */
    public XtraWin__Purchase(POS_Components pos) {
        this(pos, 1);
    }

    public XtraWin__Purchase(POS_Components pos, int page) {
        this(pos, page, false);
    }

    // sale: page 2 holds the buyer's order instead
    XtraWin__Purchase(POS_Components pos, int page, boolean sale) {
        this.pos = pos;
        this.sale = sale;
        initComponents();
        loadData();
        tabs.setSelectedIndex(page == 2 ? 1 : 0);
    }

    private void loadData() {
        setBackground(Application.FRAME_TRANSPARENT);
        InvVoucherMaster m = pos.getMaster();
        TF_ChargeHead.setText(m.getExtraChargeHead());
        // Amounts are shown with two decimals.
        TF_Charge.setText(Decimals.get2(m.getExtraCharge()));
        TF_Adjustment.setText(Decimals.get2(m.getAdjustment()));
        // The same two fields serve both meanings, so one layout works for sales and purchases.
        TF_RefNo.setText(sale ? m.getOrderNo() : m.getBillNo());
        TF_RefDate.setText(sale ? m.getOrderDate() : m.getBillDate());
        // Chains the charges tab's fields, and on the following lines the reference tab's fields,
        // toward BtnSave in visual order, using the TField helper.
        new TField(TF_ChargeHead).moveTo(TF_Charge);
        new TField(TF_Charge).moveTo(TF_Adjustment);
        new TField(TF_Adjustment).moveTo(BtnSave);
        new TField(TF_RefNo).moveTo(TF_RefDate);
        new TField(TF_RefDate).moveTo(BtnSave);
    }

    // the totals are worked out again; a stored bill is saved and posted again
    private void save() {
        InvVoucherMaster m = pos.getMaster();
        m.setExtraChargeHead(TF_ChargeHead.getText());
        m.setExtraCharge(TFieldValue.getDouble(TF_Charge));
        m.setAdjustment(TFieldValue.getDouble(TF_Adjustment));
        // Only the pair matching the sale flag is written, so the master's other reference pair
        // stays as loaded.
        if (sale) {
            m.setOrderNo(TF_RefNo.getText());
            m.setOrderDate(TF_RefDate.getText());
        } else {
            m.setBillNo(TF_RefNo.getText());
            m.setBillDate(TF_RefDate.getText());
        }
        // The recalculation must come before the update, so the stored totals include the new
        // charge and adjustment.
        pos.calculateMaster();
        pos.updateMaster(true, true);
        doDefaultCloseAction();
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        tabs = new JTabbedPane();
        TF_ChargeHead = new TF().TF2();
        TF_Charge = new TF().AMOUNT();
        TF_Adjustment = new TF().AMOUNT();
        TF_RefNo = new TF().TF2();
        TF_RefDate = new TF().TF2();
        BtnSave = new JButton();

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setPreferredSize(new Dimension(460, 330));
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        // At x 0 the add helper neither stretches nor widens these header labels.
        add(jPanel1, jLabel1, 0, 0, GridBagConstraints.EAST);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("MORE OPTIONS");
        add(jPanel1, jLabel2, 0, 1, GridBagConstraints.WEST);

        // Labels go in column 0 and fields in column 1. The add helper lets only column 1 stretch.
        JPanel charges = new JPanel(new GridBagLayout());
        add(charges, label(" Charge Head"), 0, 0, GridBagConstraints.WEST);
        add(charges, TF_ChargeHead, 1, 0, GridBagConstraints.WEST);
        add(charges, label(" Other Charge"), 0, 1, GridBagConstraints.WEST);
        add(charges, TF_Charge, 1, 1, GridBagConstraints.WEST);
        add(charges, label(" Adjustment"), 0, 2, GridBagConstraints.WEST);
        add(charges, TF_Adjustment, 1, 2, GridBagConstraints.WEST);
        tabs.addTab("CHARGES", charges);

        JPanel ref = new JPanel(new GridBagLayout());
        // Label and tab text follow the sale flag, set before this method runs.
        add(ref, label(sale ? " Order No." : " Suppl. Inv No."), 0, 0, GridBagConstraints.WEST);
        add(ref, TF_RefNo, 1, 0, GridBagConstraints.WEST);
        add(ref, label(sale ? " Order Date" : " Suppl. Inv Date"), 0, 1, GridBagConstraints.WEST);
        add(ref, TF_RefDate, 1, 1, GridBagConstraints.WEST);
        tabs.addTab(sale ? "ORDER DETAIL" : "VENDOR DETAIL", ref);
        tabs.setFont(new Font("Tahoma", Font.PLAIN, 14));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel1.add(tabs, gridBagConstraints);

        BtnSave.setFont(new Font("Tahoma", Font.PLAIN, 16));
        BtnSave.setText("SAVE");
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnSave.setContentAreaFilled(false);
        BtnSave.addActionListener(evt -> save());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // The ipad values give the button its size, since no fill is set.
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        jPanel1.add(BtnSave, gridBagConstraints);

        // the stored bill by e-mail or message
        JButton btnShare = new JButton("SHARE");
        btnShare.setFont(new Font("Tahoma", Font.PLAIN, 16));
        btnShare.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnShare.setContentAreaFilled(false);
        btnShare.addActionListener(evt -> new WindowOpener(this).OpenDown(new ShareInvoice(pos)));
        // The constraints object used for BtnSave is reused here with only the anchor changed.
        // GridBagLayout copies constraints when a component is added, so BtnSave keeps its own.
        // Both buttons share row 3: BtnSave is centred and SHARE sits at the east edge.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        jPanel1.add(btnShare, gridBagConstraints);

        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    /**
     * Builds the grey, opaque 160x30 labels used in the left column of both tabs.
     */
    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", Font.PLAIN, 16));
        l.setBackground(new Color(204, 204, 204));
        l.setOpaque(true);
        l.setPreferredSize(new Dimension(160, 30));
        return l;
    }

    private void add(JPanel p, Component c, int x, int y, int anchor) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = x;
        gridBagConstraints.gridy = y;
        gridBagConstraints.anchor = anchor;
        // Column 1 fills horizontally and takes all extra width (weightx 1). Every other column
        // keeps its preferred size.
        gridBagConstraints.fill = x == 1 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        gridBagConstraints.weightx = x == 1 ? 1.0 : 0;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        p.add(c, gridBagConstraints);
    }

    POS_Components pos;
    /**
     * Fixed at construction. loadData, save and initComponents all branch on it.
     */
    boolean sale;

    JTabbedPane tabs;
    JTextField TF_ChargeHead;
    JTextField TF_Charge;
    JTextField TF_Adjustment;
    JTextField TF_RefNo;
    JTextField TF_RefDate;
    JButton BtnSave;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
}
