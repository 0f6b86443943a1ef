/*
 * Shows an internal frame for editing the prefix, financial year and serial number of the voucher
 * held by POS_Components, with a preview of the resulting number. The constructor copies the
 * voucher master out of posComponent, builds the form, then fills the fields from that master.
 * Pressing CHANGE starts a background thread that disables the button and calls Change. Change
 * asks Savable to reject a zero or empty serial, or a number already taken by another voucher of
 * the same type. On success the edited master is handed back to posComponent, updateMaster is
 * called, and the frame closes.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import px.peasx.db.db.pos.vchmaster.VchMaster;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

import styles.TF;

import uiAction.focus.TField;

public class Change_InvoiceNumber extends JInternalFrame 
{
    private JLabel L_Message;
    private JLabel L_Preview;
    private JTextField TF_FYear;
    private JTextField TF_Prefix;
    private JTextField TF_SLNo;
    private JButton btnChange;
    private JLabel jLabel1;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    
    /**
     * The voucher being edited. Change modifies this same object and then passes it back to
     * posComponent.
     */
    InvVoucherMaster vchMaster;
    POS_Components posComponent;

    public Change_InvoiceNumber(POS_Components posComponent) 
    {
        this.posComponent = posComponent;
        // Taken first because Load_VchDetail reads every value it shows from this object.
        vchMaster = posComponent.getMaster();
        
        setBackground(Application.FRAME_TRANSPARENT);
        
        initComponents();
        
        Load_VchDetail();
        
    }

    /**
     * Runs after initComponents because it writes into the text fields that method creates. The
     * voucher fields it sets are declared at the end of the class. Java runs field initializers
     * before the constructor body, so these assignments replace the defaults rather than being
     * replaced by them.
     */
    private void Load_VchDetail()
    {
        
        SERIAL_NO = vchMaster.getSlNo();
        VOUCHER_TYPE = vchMaster.getVchType();
        VOUCHER_NO = vchMaster.getVchNo();
        VOUCHER_NO_OLD = vchMaster.getVchNo();
        
        TF_Prefix.setText(vchMaster.getPrefix());
        TF_FYear.setText(vchMaster.getfYear());
        TF_SLNo.setText(""+vchMaster.getSlNo());
        
        // The first preview joins the stored prefix with the saved voucher number. For prefix INV
        // and number Y1/7 it reads INV/Y1/7, the same shape showPreview later builds from the
        // fields.
        L_Preview.setText(TF_Prefix.getText() + "/" + VOUCHER_NO);
        
        // Focus helpers chain the prefix field to the serial field and the serial field to the
        // CHANGE button. The year field is not part of this chain.
        new TField(TF_Prefix).moveTo(TF_SLNo);
        new TField(TF_SLNo).moveTo(btnChange);     
        
    }
    
    /**
     * Builds prefix/year/serial and uppercases only the prefix, so inv, Y1 and 8 show as INV/Y1/8.
     * It is called only from the serial field's key-release handler. Edits to the prefix or year
     * therefore appear once a key is released in the serial field.
     */
    private void showPreview()
    {
        L_Preview.setText(TF_Prefix.getText().toUpperCase() 
                + "/" + TF_FYear.getText() + "/" + TF_SLNo.getText());
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() 
    {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator1 = new JSeparator();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        // The year and prefix fields come from the TF style factory's TF2 method, and the serial
        // field from its INTEGERONLY method.
        TF_FYear = new TF().TF2();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        TF_SLNo = new TF().INTEGERONLY();
        L_Preview = new JLabel();
        jPanel4 = new JPanel();
        jSeparator2 = new JSeparator();
        btnChange = new JButton();
        L_Message = new JLabel();
        jLabel20 = new JLabel();
        TF_Prefix = new TF().TF2();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(450, 300));
        jPanel1.setPreferredSize(new Dimension(450, 300));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 2;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("CHANGE INVOICE NUMBER");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        // Cursor type 12 is the hand cursor, which marks the [x] label as clickable.
        jLabel1.setCursor(new Cursor(12));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // anchor 13 is GridBagConstraints.EAST, which pins the [x] label to the right of its row.
        gridBagConstraints.anchor = 13;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        TF_FYear.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_FYear, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16));
        jLabel18.setText(" Sl. No.");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16));
        jLabel19.setText(" F. Year");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        TF_SLNo.setFont(new Font("Tahoma", 0, 16));
        TF_SLNo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                TF_SLNoKeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_SLNo, gridBagConstraints);

        L_Preview.setFont(new Font("Tahoma", 0, 18));
        // Placeholder text only. Load_VchDetail replaces it during construction.
        L_Preview.setText("2018-19/100");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // gridwidth 4 spans all four columns of the year/serial row, so the preview sits under
        // both label/field pairs.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(L_Preview, gridBagConstraints);

        jPanel4.setBackground(new Color(255, 255, 204));
        jPanel4.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 2;
        jPanel4.add(jSeparator2, gridBagConstraints);

        btnChange.setFont(new Font("Tahoma", 0, 14));
        btnChange.setMnemonic('I');
        btnChange.setText("CHANGE");
        btnChange.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        btnChange.setContentAreaFilled(false);
        btnChange.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnChangeActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(btnChange, gridBagConstraints);

        L_Message.setFont(new Font("Tahoma", 0, 14));
        L_Message.setForeground(new Color(255, 51, 0));
        // Initial text only. Savable overwrites it with the reason whenever it rejects the input.
        L_Message.setText("Decreasing serial number is not allowed.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(L_Message, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16));
        jLabel20.setText(" Invoice Prefix");
        jLabel20.setOpaque(true);
        // The prefix label and field each span two columns, so row 0 lines up with the four-column
        // year/serial row below.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(15, 10, 1, 1);
        jPanel3.add(jLabel20, gridBagConstraints);

        TF_Prefix.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(15, 1, 1, 10);
        jPanel3.add(TF_Prefix, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // anchor 11 is GridBagConstraints.NORTH, which holds the panel at the top of the content
        // pane.
        gridBagConstraints.anchor = 11;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(50, 50, 50, 50);
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * Closes without touching vchMaster or posComponent.
     */
    private void jLabel1MouseClicked(MouseEvent evt) 
    {
        doDefaultCloseAction();
    }

    private void btnChangeActionPerformed(ActionEvent evt) 
    {
    	// The button is disabled and relabelled inside the new thread before Change runs. It shows
    	// PLEASE WAIT while Savable queries for a clashing number, until Change either closes the
    	// frame or restores the button.
    	new Thread(new Runnable() {
			@Override
			public void run() {

		    	btnChange.setEnabled(false);
		    	btnChange.setText("PLEASE WAIT");
		    	Change();
				
			}
		}).start();

    }

    /**
     * Runs on key release, after the typed character is already in the field, so the preview
     * includes it.
     */
    private void TF_SLNoKeyReleased(KeyEvent evt) {
        
        showPreview();
        
    }

    /**
     * Nothing is written to vchMaster until Savable passes, so rejected input leaves the voucher
     * unchanged.
     */
    private void Change()
    {

        if(!Savable())
        {
        	// Restores the button so the user can correct the input. The reason is already in
        	// L_Message.
        	btnChange.setText("CHANGE");
          	btnChange.setEnabled(true);
            return;
        }

        // The prefix is stored uppercased, matching the preview. The voucher number is rebuilt as
        // year/serial without the prefix, so year Y1 and serial 8 store Y1/8.
        vchMaster.setPrefix(TF_Prefix.getText().toUpperCase());
        vchMaster.setfYear(TF_FYear.getText());
        // Savable has already turned away an empty serial field, so parseInt never receives empty
        // text here.
        vchMaster.setSlNo(Integer.parseInt(TF_SLNo.getText()));
        vchMaster.setVchNo(TF_FYear.getText()+"/"+TF_SLNo.getText().trim());
        
        // The same edited object is handed back before updateMaster is called with both flags set.
        posComponent.setMaster(vchMaster);
        posComponent.updateMaster(true, true);
        
        doDefaultCloseAction();
        
               
    }

    // Rejects an empty or zero serial number and a voucher number already used by another voucher
    private boolean Savable()
    {
        boolean ok = true;
        if(!TF_SLNo.getText().isEmpty() && !TF_SLNo.getText().equals("0"))
        {
            // The lookup uses the voucher type captured in Load_VchDetail and the candidate
            // year/serial number, in the same format Change stores.
            InvVoucherMaster checkVch = new VchMaster().byVchNo(VOUCHER_TYPE, TF_FYear.getText()+"/"+TF_SLNo.getText().trim());
            
            // A match whose id equals the edited voucher's own id is accepted, so saving an
            // unchanged number passes. An id of zero or less counts as no match.
            if(checkVch.getId()>0 && checkVch.getId() !=vchMaster.getId())
            {
                L_Message.setText("Invoice number already in use ");
                return false;
            }
            return ok;
        }
        
        // Reached for both an empty field and the text 0, so both get this message.
        L_Message.setText("Serial Number cannot be zero");
        return false;
        
    }
    
    /**
     * Defaults only, since Load_VchDetail replaces all four from the master during construction.
     * VOUCHER_TYPE scopes the duplicate check in Savable.
     */
    int SERIAL_NO = 0;
    String VOUCHER_TYPE = "SALE";
    String VOUCHER_NO = "";
    String VOUCHER_NO_OLD = "";
    
           
                 
}
