/*
 * Shows the voucher types that share the current bill's group in a combo box, with the bill's
 * present type preselected, and applies the chosen one when CHANGE is pressed. The constructor
 * builds the widgets first and then fills them. The combo items and tList are filled in the same
 * order, so combo index i always names tList.get(i), and change() relies on that. change() hands
 * the chosen type to the observer, keeps the bill's party ledger id across that call, pushes the
 * master update through POS_Components and then closes the window.
 */
package px.peasx.ui.pos.entr.parts;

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
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.focus.CBox;

// F11: another voucher type of the bill's group
public class Change_VchType extends JInternalFrame {

    /**
     * initComponents must run before loadDefault, because loadDefault fills CBox and links it to
     * BtnSave, and both are created there.
     */
    public Change_VchType(POS_Components pos, POSObserver observer) {
        this.pos = pos;
        this.observer = observer;
        initComponents();
        loadDefault();
    }

    private void loadDefault() {
        setBackground(Application.FRAME_TRANSPARENT);
        // The list is fetched for the bill's own group and kept in tList, so change() can map the
        // selected combo index back to a voucher type object.
        tList = VoucherSetup.getList(pos.getMaster().getVchGroup());
        for (InvVoucherType t : tList) {
            CBox.addItem(t.getVoucherName());
            // A matching name selects the item just added. If several types share the bill's type
            // name, the last one wins. If none match, the combo keeps the first item, which Swing
            // selects automatically when the first element goes into an empty model.
            if (t.getVoucherName().equals(pos.getMaster().getVchType())) {
                CBox.setSelectedIndex(CBox.getItemCount() - 1);
            }
        }
        // This is wired only after the items are added. The helper's target is the CHANGE button.
        new CBox(CBox).moveTo(BtnSave);
    }

    /**
     * Builds a single column inside jPanel2: the close label, headline, separator, combo and
     * button at rows 0 to 4. jPanel2 sits inside jPanel1, whose preferred size is fixed at
     * 340x220.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        L_Headline = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        CBox = new JComboBox<>();
        BtnSave = new JButton();

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setPreferredSize(new Dimension(340, 220));
        jPanel1.setLayout(new GridBagLayout());
        jPanel2.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Applies the frame's default close operation, the same way change() ends.
                doDefaultCloseAction();
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        L_Headline.setFont(new Font("Tahoma", Font.PLAIN, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setText("VOUCHER TYPE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        CBox.setFont(new Font("Tahoma", Font.PLAIN, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 30, 0, 30);
        jPanel2.add(CBox, gridBagConstraints);

        BtnSave.setFont(new Font("Tahoma", Font.PLAIN, 16));
        BtnSave.setText("CHANGE");
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 0)));
        BtnSave.setContentAreaFilled(false);
        // The CHANGE button is the only path into change().
        BtnSave.addActionListener(evt -> change());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new Insets(10, 30, 10, 30);
        jPanel2.add(BtnSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);
        getContentPane().add(jPanel1, new GridBagConstraints());
        // Sizes the frame to the preferred sizes set above.
        pack();
    }

    // the window takes the type, the bill keeps its party; a stored bill is saved and posted again
    private void change() {
        // With no voucher types for the group the combo is empty and the index is -1. Returning
        // here keeps tList.get from being called with -1.
        if (CBox.getSelectedIndex() < 0) {
            return;
        }
        // The party id must be read before the observer call and written back after it. Moving the
        // write above the observer call would leave the ledger id to whatever the observer sets.
        long party = pos.getMaster().getLedgerId();
        observer.onVchTypeChange(tList.get(CBox.getSelectedIndex()));
        pos.getMaster().setLedgerId(party);
        // Runs only after the party id is restored, so the update carries the new type together
        // with the original ledger id.
        pos.updateMaster(true, true);
        doDefaultCloseAction();
    }

    POS_Components pos;
    POSObserver observer;
    /**
     * Holds the types in the same order as the combo items.
     */
    ArrayList<InvVoucherType> tList;

    private JButton BtnSave;
    private JComboBox<String> CBox;
    private JLabel L_Headline;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JSeparator jSeparator1;
}
