/*
 * Provides an abstract Swing internal frame for editing one inventory item's tax class, supply
 * type, ledger and stock flag. The constructor stores the item id, builds the generated layout,
 * wires focus and autocomplete behaviour, and then calls the subclass's loadData. setData then
 * copies inventory, taxList and ledgerList into the form and preselects the entries whose ids
 * match the item. The Save button calls the subclass's save, and the "[x]" label closes the frame.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.accounts.v3.models.Ledgers;
import px.accounts.v3.models.Statutory;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TextToogle;

import uistyle.tf.TextField;

public abstract class Update_LedgerInfo extends JInternalFrame {

	/**
	 * invId is assigned before loadDef runs, so loadData can read it. loadData runs inside this
	 * superclass constructor, before any subclass field initializers or constructor body, so an
	 * override cannot rely on state set up there.
	 */
	public Update_LedgerInfo(long invId) {
		this.invId = invId;
		initComponents();
		loadDef();

	}

	/**
	 * loadData comes last so that every component, and its Enter-key and autocomplete handling,
	 * already exists when the data arrives.
	 */
	private void loadDef() {
		setBackground(Application.FRAME_TRANSPARENT);
		setActions();
		loadData();
	}

	public abstract void setTitle();

	/**
	 * Called once, from the constructor. setData reads inventory, taxList and ledgerList, so they
	 * must be filled before setData is called; a null inventory fails on its first line.
	 */
	public abstract void loadData();

	/**
	 * Invoked only by the Save button handler; reading the form fields and storing them is left to
	 * the subclass.
	 */
	public abstract void save();

	/**
	 * Items are appended without clearing the boxes first, so a second call would list every type,
	 * tax and ledger twice.
	 */
	public void setData() {
		TF_ItemName.setText(inventory.getItemName());
		for (String str : InvCategory.SupplyTypes.listOfTypes) {
			box_supplyType.addItem(str);
		}
		// Each tax becomes a KeyValue of id and display name, so the box shows the name while the
		// selection loop below matches on the id through getLong.
		taxList.stream().forEach(tax -> {
			box_TaxClass.addItem(new KeyValue(tax.getId(), tax.getTaxName()));
		});
		ledgerList.stream().forEach(ledgers -> {
			box_Ledger.addItem(new KeyValue(ledgers.getId(), ledgers.getLedgerName()));
		});
		System.out.println("Ledger Id: " + inventory.getLedgerId());
		// Supply types are plain strings, so the stored value is selected by string equality with
		// one of the listed types.
		box_supplyType.setSelectedItem(inventory.getSupplyType());
		// This is a linear scan, and the first ledger with a matching id wins. For example, with
		// ledger ids 3, 7, 9 and a stored ledger id of 7, index 1 is selected. If nothing matches,
		// the box keeps the first item, which a default combo model selects automatically when it
		// is added.
		for (int i = 0; i < box_Ledger.getItemCount(); i++) {
			KeyValue kv = (KeyValue) box_Ledger.getItemAt(i);
			if (inventory.getLedgerId() == kv.getLong()) {
				box_Ledger.setSelectedIndex(i);
				break;
			}
		}
		// This works the same way as the ledger scan, but compares the item's tax class with the
		// tax ids.
		for (int i = 0; i < box_TaxClass.getItemCount(); i++) {
			KeyValue kv = (KeyValue) box_TaxClass.getItemAt(i);
			if (inventory.getTaxClass() == kv.getLong()) {
				box_TaxClass.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * Enter moves focus from each field in turn. TF_Stock gets TextToogle's yesNo behaviour and
	 * starts as "NO" from initComponents. The SwingX decorator lets typed text choose a matching
	 * entry in each box.
	 */
	private void setActions() {
		new TField(TF_ItemName).moveToNextOnEnter();
		new TField(TF_Stock).moveToNextOnEnter();
		new CBox(box_TaxClass).moveToNextOnEnter();
		new CBox(box_Ledger).moveToNextOnEnter();
		new CBox(box_supplyType).moveToNextOnEnter();
		new TextToogle(TF_Stock).yesNo();
		AutoCompleteDecorator.decorate(box_TaxClass);
		AutoCompleteDecorator.decorate(box_Ledger);
		AutoCompleteDecorator.decorate(box_supplyType);
	}


    /**
     * Builds the form. jPanel1 is a fixed 600x350 teal backdrop that holds jPanel2. jPanel2 holds
     * the close label at row 0, the title at row 1, the separator at row 2 and the form panel
     * jPanel3 at row 3. jPanel3 rows are: 0 item name, 1 tax class, 2 item type plus the stock
     * flag, 3 ledger, and 6 the message-and-Save bar.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        lTitle = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        box_supplyType = new JComboBox<>();
        jLabel15 = new JLabel();
        TF_Stock = new TextField().text();
        TF_ItemName = new TextField().text();
        jLabel16 = new JLabel();
        box_Ledger = new JComboBox<>();
        jPanel4 = new JPanel();
        L_Message = new JLabel();
        Btn_Save = new JButton();
        jLabel17 = new JLabel();
        box_TaxClass = new JComboBox<>();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(600, 350));
        jPanel1.setPreferredSize(new Dimension(600, 350));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        lTitle.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        lTitle.setForeground(new Color(0, 102, 102));
        lTitle.setText("UPDATE FIXED ASSETS CONFIG");
        // One constraints object is replaced before each add. GridBagLayout keeps its own copy at
        // add time, so a fresh instance keeps settings from leaking between components.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(lTitle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        // Column 1, row 0, anchored EAST with weightx, so the "[x]" label sits at the top right
        // above the title row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Item Name");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Item Type");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        box_supplyType.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(box_supplyType, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Maintain Stock ?");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel15, gridBagConstraints);

        TF_Stock.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // This is the starting value for the stock flag until the user toggles it or a subclass
        // sets it.
        TF_Stock.setText("NO");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_Stock, gridBagConstraints);

        TF_ItemName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The name field spans columns 1 to 3, across the width taken by the item type box, the
        // stock label and the stock field in row 2.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_ItemName, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Ledger Name");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel16, gridBagConstraints);

        box_Ledger.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(box_Ledger, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        L_Message.setBackground(new Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Message.setForeground(new Color(255, 51, 0));
        L_Message.setText("Change item config.");
        gridBagConstraints = new GridBagConstraints();
        // The message spans two rows and takes all spare width, so the Save button is pushed to
        // the right edge of the bar.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel4.add(L_Message, gridBagConstraints);

        Btn_Save.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("Save");
        Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        Btn_Save.setContentAreaFilled(false);
        Btn_Save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 40;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel4.add(Btn_Save, gridBagConstraints);

        // The bar sits at jPanel3 row 6. Rows 4 and 5 hold nothing, so they take no height and the
        // bar follows directly under the ledger row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel3.add(jPanel4, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel17.setText(" Tax Class");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel17, gridBagConstraints);

        box_TaxClass.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(box_TaxClass, gridBagConstraints);

        // weighty is set only here inside jPanel2, so any extra height goes to the form panel
        // rather than to the title or separator rows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 2.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        // There is no fill or weight here, so jPanel1 stays at its 600x350 preferred size and is
        // centred in the content pane.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the internal frame from the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing goes through the frame's configured default close operation rather than disposing of
     * the frame directly.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    private void Btn_SaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        save();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton Btn_Save;
    public JLabel L_Message;
    public JTextField TF_ItemName;
    public JTextField TF_Stock;
    /**
     * These are raw JComboBoxes. box_Ledger and box_TaxClass hold KeyValue items and
     * box_supplyType holds Strings, so callers must cast to match.
     */
    public JComboBox box_Ledger;
    public JComboBox box_TaxClass;
    public JComboBox box_supplyType;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    public JLabel lTitle;
    // End of variables declaration//GEN-END:variables
	long invId = 0;
	/**
	 * This is the item shown by setData; the subclass's loadData is expected to supply it.
	 */
	ViewInventory inventory;
	/**
	 * The list starts empty rather than null, so setData simply adds no ledgers if loadData leaves
	 * it untouched.
	 */
	ArrayList<Ledgers> ledgerList = new ArrayList<>();
	ArrayList<Statutory> taxList = new ArrayList<>();
}
