/*
 * Loads one voucher master by id in the constructor and shows a single summary line: type and
 * number, date, party name and grand total. delete() removes the bill's items, runs stock
 * reconciliation for the master id, deletes the master row, flags the in-memory master inactive
 * and has POS_Ledger update the ledger. The kind of ledger posting is picked from the voucher
 * group. The window closes after a delete, or earlier through the [x] label.
 */
package px.peasx.ui.pos.entr.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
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
import javax.swing.JSeparator;

import px.peasx.db.db.inv.stock.Stock_Reconciler;
import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.db.pos.vchmaster.VchMaster_Save;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Ledger;

// Deletes a bill of any group: its items, their stock and its ledger lines are taken back
public class Delete extends JInternalFrame {

    /**
     * The master is loaded before the widgets are built, and L_Detail is filled only after
     * initComponents has created it.
     */
    public Delete(long masterId) {
        master = new VchMasterLoader().byId(masterId).get();
        initComponents();
        setBackground(Application.FRAME_TRANSPARENT);
        L_Detail.setText(master.getVchType() + "  " + master.getVchNo() + "  |  "
                + new DateTimes().getStrDate(master.getLongDate()) + "  |  " + master.getLedgerName()
                + "  |  " + Decimals.get2(master.getGrandTotal()));
    }

    private void delete() {
        // A master with id 0 leaves everything untouched and keeps the window open.
        if (master.getId() == 0) {
            return;
        }
        // Items are removed first, reconciliation for the master id follows, and the master row
        // goes last. Keep this order when changing the steps.
        new VchItem_Save().deleteByMaster(master.getId());
        new Stock_Reconciler().reconcileVoucherItems(master.getId());
        new VchMaster_Save(master).delete();
        // Set on the in-memory master before the ledger update, so POS_Ledger receives the bill
        // already marked inactive.
        master.setIsActive("N");
        // Groups 1, 2, 3 and 5 map to sale, sale return, purchase and purchase return. Group 4, or
        // any other group, gets VCH_TYPE__NOT_APPLICABLE; for example, group 3 posts as a
        // purchase.
        new POS_Ledger(master).updateLedger(switch (master.getVchGroup()) {
            case 1 -> POS_Ledger.VCH_TYPE__SALE;
            case 2 -> POS_Ledger.VCH_TYPE__SALE_RETURN;
            case 3 -> POS_Ledger.VCH_TYPE__PURCHASE;
            case 5 -> POS_Ledger.VCH_TYPE__PURCHASE_RETURN;
            default -> POS_Ledger.VCH_TYPE__NOT_APPLICABLE;
        });
        // Closing happens only after a completed delete. The id-0 guard returns before it.
        doDefaultCloseAction();
    }

    /**
     * Stacks the close label, the title, the separator, the summary line and the DELETE button at
     * rows 0 to 4, inside a panel fixed at 620x230.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jSeparator1 = new JSeparator();
        L_Detail = new JLabel();
        BtnDelete = new JButton();

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setPreferredSize(new Dimension(620, 230));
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
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 24));
        jLabel2.setForeground(new Color(204, 51, 0));
        jLabel2.setText("DELETE VOUCHER");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        L_Detail.setFont(new Font("Tahoma", Font.PLAIN, 16));
        L_Detail.setForeground(new Color(0, 102, 102));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(15, 10, 15, 10);
        jPanel1.add(L_Detail, gridBagConstraints);

        BtnDelete.setFont(new Font("Tahoma", Font.PLAIN, 16));
        BtnDelete.setText("DELETE");
        BtnDelete.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 0)));
        BtnDelete.setContentAreaFilled(false);
        // The DELETE button is the only path into delete().
        BtnDelete.addActionListener(evt -> delete());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        jPanel1.add(BtnDelete, gridBagConstraints);

        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    /**
     * Loaded once per window, and used by both the summary text and delete().
     */
    InvVoucherMaster master;

    JButton BtnDelete;
    private JLabel L_Detail;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JSeparator jSeparator1;
}
