/*
 * Builds a modal-looking filter card for choosing a godown and hands the chosen id back to its
 * owner. The constructor keeps a GodownFilter callback, lays out the nested panels, then fills the
 * combo box from Godowns.getList() with KeyValue entries that pair each id with its name. Pressing
 * Enter in the key field moves focus to the combo box. The "Load Data" button reads the selected
 * entry and passes its id to the callback. The "[x]" label only hides the panel, so the same
 * instance keeps its loaded list and selection if it is shown again.
 */
package px.peasx.ui.inv.stock.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.inv.godown.Godowns;
import px.peasx.db.models.inv.InvGodown;

import styles.TF;

import uiAction.focus.CBox;

public class Godown_Filter extends javax.swing.JPanel {

    private javax.swing.JButton Btn_Load;
    private javax.swing.JComboBox CBox_Godown;
    private javax.swing.JTextField TF_Key;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;

    /**
     * Receiver of the selected godown id; set once in the constructor and called only from the
     * Load button handler.
     */
    GodownFilter filter;

    /**
     * Godowns returned by the most recent loadGodowns call, kept after their id/name pairs are
     * copied into the combo box.
     */
    ArrayList<InvGodown> gList;

    /**
     * The callback must be stored before initComponents, and the components must exist before
     * loadDefault fills and decorates them, so these three steps cannot be reordered.
     */
    public Godown_Filter(GodownFilter filter) {
        this.filter = filter;
        initComponents();
        loadDefault();
    }

    /**
     * Runs after the components are built; it makes this panel transparent so only jPanel1's frame
     * colour and the teal card show through.
     */
    private void loadDefault() {
        setOpaque(false);
        jPanel1.setBackground(Application.FRAME_TRANSPARENT);
        // The combo box is filled before AutoCompleteDecorator is attached, so the decorator
        // starts with the full godown list in place.
        loadGodowns();
        // Passes the combo box and the Load button to the CBox helper from uiAction.focus.
        new CBox(CBox_Godown).moveTo(Btn_Load);

        AutoCompleteDecorator.decorate(CBox_Godown);
    }

    /**
     * Clearing the combo box first means a repeated call replaces the entries instead of appending
     * duplicates. Each entry is a KeyValue of the godown's id and name, which is the type the Load
     * handler casts the selection back to.
     */
    private void loadGodowns() {
        gList = Godowns.getList();

        CBox_Godown.removeAllItems();
        if (gList.size() > 0) {
            for (InvGodown item : gList) {
                CBox_Godown.addItem(new KeyValue(item.getId(), item.getGodownName()));
            }
        }
    }

    /**
     * Nests four panels: this panel holds jPanel1, which holds the fixed 450x250 teal card
     * jPanel2, anchored north with 100 px insets. Inside the card, jPanel3 has a title row with
     * "FILTER" and "[x]", and below it the etched jPanel4 form. jPanel4 has the "Filter By" row
     * with the key field, the "Name" row with the combo box, and the Load button.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel14 = new javax.swing.JLabel();
        // The key field comes from the TF helper's TF2 factory rather than a plain JTextField
        // constructor; the font, text and size set below are then applied on top of it.
        TF_Key = new TF().TF2();
        jLabel15 = new javax.swing.JLabel();
        CBox_Godown = new javax.swing.JComboBox<>();
        Btn_Load = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBackground(new java.awt.Color(0, 102, 102));
        jPanel2.setMinimumSize(new java.awt.Dimension(450, 250));
        jPanel2.setPreferredSize(new java.awt.Dimension(450, 250));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 102, 102));
        jLabel2.setText("FILTER");
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jLabel14.setBackground(new java.awt.Color(204, 204, 204));
        jLabel14.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel14.setText(" Filter By");
        jLabel14.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(20, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        TF_Key.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        // The field starts with the fixed text "GODOWN/LOCATION"; nothing in this class reads that
        // text back.
        TF_Key.setText("GODOWN/LOCATION");
        TF_Key.setMinimumSize(new java.awt.Dimension(130, 26));
        TF_Key.setPreferredSize(new java.awt.Dimension(130, 26));
        TF_Key.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TF_KeyActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(20, 1, 1, 10);
        jPanel4.add(TF_Key, gridBagConstraints);

        jLabel15.setBackground(new java.awt.Color(204, 204, 204));
        jLabel15.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel15.setText(" Name");
        jLabel15.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        CBox_Godown.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Spanning two columns with weightx 1.0 lets the combo box take the remaining width of the
        // form, while the key field above gets weight 0.5.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(CBox_Godown, gridBagConstraints);

        Btn_Load.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        Btn_Load.setText("Load Data");
        Btn_Load.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 51, 0)));
        Btn_Load.setContentAreaFilled(false);
        Btn_Load.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_LoadActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Nothing is placed in row 2 of jPanel4. GridBagLayout gives an empty row no height, so
        // the button sits directly under the Name row, centred across all three columns.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new java.awt.Insets(10, 20, 20, 20);
        jPanel4.add(Btn_Load, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        // jPanel4 sits at gridy 2 of jPanel3, below the title row, and spans both title columns.
        // Its weighty of 1.0 makes it absorb all spare vertical space in the card.
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 15, 15, 15);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 100 px insets on every side keep the 450x250 card away from the edges of jPanel1.
        // NORTH anchoring keeps the card at the top when the panel is taller than needed.
        gridBagConstraints.insets = new java.awt.Insets(100, 100, 100, 100);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }

    /**
     * Only hides the panel; nothing is disposed, and the callback is not called.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        setVisible(false);
    }

    /**
     * Enter in the key field moves focus to the combo box, so keyboard users move field to field.
     */
    private void TF_KeyActionPerformed(java.awt.event.ActionEvent evt) {
        CBox_Godown.grabFocus();
    }

    /**
     * Expects the selection to be one of the KeyValue entries added by loadGodowns. Its getLong()
     * value is the godown id stored there, and that id is forwarded unchanged to the callback.
     */
    private void Btn_LoadActionPerformed(java.awt.event.ActionEvent evt) {
        KeyValue keyVal = (KeyValue) CBox_Godown.getSelectedItem();
        long godownId = keyVal.getLong();
        filter.loadGodownData(godownId);
    }

    public JButton getBtn_Load() {
        return Btn_Load;
    }

    /**
     * Returns the godown combo box itself, so a caller can read or change its live items and
     * selection.
     */
    public JComboBox getCBox_Groups() {
        return CBox_Godown;
    }

    public JTextField getTF_Key() {
        return TF_Key;
    }

}
