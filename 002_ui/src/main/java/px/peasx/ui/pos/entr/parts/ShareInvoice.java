/*
 * Builds a small internal window that sends the current POS invoice to a customer, either by
 * e-mail with the invoice PDF attached or, for the SMS and WHATSAPP-API choices, by uploading that
 * PDF to S3 and posting the voucher details to a share endpoint. The constructor lays out the
 * widgets and then fills them from a JSON settings file and from the voucher held by the
 * POS_Components it is given. The Via combo box picks both the visible card and the path the SEND
 * button runs. Both paths first write the PDF, then do their network work in a SwingWorker and
 * re-enable the button when it finishes. The sender account and the last used subject and body
 * live in the settings file: the Setup button edits it and reloads it here, and a successful
 * e-mail writes the edited subject and body back.
 */
package px.peasx.ui.pos.entr.parts;

import app.http.connect.HttpPost;
import app.http.crm.settings.ui.Setup_Email;
import app.http.gmail.SendAttachmentEmail;

import com.peasx.desktop.backup.s3.S3FileLocation;
import com.peasx.desktop.backup.s3.S3Upload;
import com.peasx.desktop.company.localdb.Company_Loader;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.files.FileRW;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Print;

import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

/**
 * Each window serves the voucher held by one POS_Components for its whole life; sender details are
 * re-read from disk whenever loadSetting runs.
 */
public class ShareInvoice extends JInternalFrame {

    public ShareInvoice(POS_Components posComp) {
        // posComp is assigned before initComponents and loadDef because loadSetting calls
        // posComp.getMaster() to fill the phone field and message text. initComponents must come
        // before loadDef because loadSetting writes into text fields created there.
        this.posComp=posComp;
        initComponents();
        loadDef();
    }

    /**
     * Runs once at construction. loadSetting is also rerun when the setup window closes, but the
     * background is set only here.
     */
    private void loadDef() {
        setBackground(Application.FRAME_TRANSPARENT);
        loadSetting();
    }

    /**
     * Creates and places every widget. The suppressed unchecked warning comes from giving the
     * raw-typed boxVia field a generic DefaultComboBoxModel.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator2 = new JSeparator();
        l_Headline = new JLabel();
        jLabel2 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        boxVia = new JComboBox<>();
        btn_Setup = new JButton();
        pnlCardHolder = new JPanel();
        pnl_Whatsapp = new JPanel();
        jLabel22 = new JLabel();
        tf_PhoneNo = new TextField().text();
        jLabel26 = new JLabel();
        jScrollPane2 = new JScrollPane();
        tf_wa_Body = new javax.swing.JTextArea();
        pnl_Email = new JPanel();
        jLabel19 = new JLabel();
        tf_Email = new TextField().text();
        jLabel21 = new JLabel();
        tf_Subject = new TextField().text();
        jScrollPane1 = new JScrollPane();
        tf_body = new javax.swing.JTextArea();
        jLabel25 = new JLabel();
        jPanel5 = new JPanel();
        jPanel7 = new JPanel();
        l_Message = new JLabel();
        btn_Send = new JButton();
        progressBar = new JProgressBar();

        getContentPane().setLayout(new GridBagLayout());

        // The outer panel is fixed at 400 by 550 pixels as both minimum and preferred size, and
        // the pack() call at the end sizes the frame around it.
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(400, 550));
        jPanel1.setPreferredSize(new Dimension(400, 550));
        jPanel1.setLayout(new GridBagLayout());

        // Rows of this panel from the top: close label at column 1 of row 0, headline in row 1,
        // separator in row 2, and the content panel jPanel3 in row 3.
        jPanel2.setLayout(new GridBagLayout());

        jSeparator2.setForeground(new Color(255, 0, 0));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.insets = new Insets(4, 0, 0, 0);
        jPanel2.add(jSeparator2, gridBagConstraints);

        l_Headline.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        l_Headline.setForeground(new Color(0, 102, 102));
        l_Headline.setText("SHARE INVOICE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(2, 10, 0, 10);
        jPanel2.add(l_Headline, gridBagConstraints);

        jLabel2.setText("[X]");
        // The label acts as a close button; doDefaultCloseAction lets the frame's default close
        // operation decide whether it is hidden or disposed.
        jLabel2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jPanel4.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Share Via");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        boxVia.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Item order matters: btn_SendActionPerformed and boxViaItemStateChanged switch on the
        // selected index, with 2 meaning EMAIL and 0 or 1 the phone card. postSms sends the item
        // text itself as SHARE_VIA, so renaming or reordering items changes both the dispatch and
        // the posted value.
        boxVia.setModel(new DefaultComboBoxModel<>(new String[] { "SMS", "WHATSAPP-API", "EMAIL" }));
        boxVia.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                boxViaItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel4.add(boxVia, gridBagConstraints);

        btn_Setup.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The icon comes from the classpath; if the resource is absent, getResource yields null
        // and creating the ImageIcon throws, so the window cannot be built.
        btn_Setup.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/settings.png"))); // NOI18N
        btn_Setup.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btn_Setup.setContentAreaFilled(false);
        btn_Setup.setOpaque(true);
        btn_Setup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_SetupActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel4.add(btn_Setup, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints);

        // CardLayout shows the first card added, so pnl_Whatsapp is visible at start, which
        // matches SMS at index 0. The names given to add below are the keys boxViaItemStateChanged
        // passes to show.
        pnlCardHolder.setLayout(new CardLayout());

        pnl_Whatsapp.setBorder(BorderFactory.createEtchedBorder());
        pnl_Whatsapp.setLayout(new GridBagLayout());

        jLabel22.setBackground(new Color(204, 204, 204));
        jLabel22.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel22.setText(" Phone No.");
        jLabel22.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        pnl_Whatsapp.add(jLabel22, gridBagConstraints);

        tf_PhoneNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        pnl_Whatsapp.add(tf_PhoneNo, gridBagConstraints);

        jLabel26.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel26.setText("Message Body");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        pnl_Whatsapp.add(jLabel26, gridBagConstraints);

        tf_wa_Body.setColumns(20);
        tf_wa_Body.setLineWrap(true);
        tf_wa_Body.setRows(5);
        jScrollPane2.setViewportView(tf_wa_Body);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the scroll pane has a vertical weight, so extra height in the card goes to the
        // message text area.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        pnl_Whatsapp.add(jScrollPane2, gridBagConstraints);

        pnlCardHolder.add(pnl_Whatsapp, "pnl_Whatsapp");

        pnl_Email.setBorder(BorderFactory.createEtchedBorder());
        pnl_Email.setLayout(new GridBagLayout());

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Email ID");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        pnl_Email.add(jLabel19, gridBagConstraints);

        tf_Email.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        pnl_Email.add(tf_Email, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel21.setText(" Subject");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        pnl_Email.add(jLabel21, gridBagConstraints);

        tf_Subject.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        pnl_Email.add(tf_Subject, gridBagConstraints);

        tf_body.setColumns(20);
        tf_body.setLineWrap(true);
        tf_body.setRows(5);
        jScrollPane1.setViewportView(tf_body);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        pnl_Email.add(jScrollPane1, gridBagConstraints);

        jLabel25.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel25.setText("Email Content");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        pnl_Email.add(jLabel25, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pnl_Email.add(jPanel5, gridBagConstraints);

        // This key must match the "pnlEmail" string in boxViaItemStateChanged, or choosing EMAIL
        // would leave the phone card showing.
        pnlCardHolder.add(pnl_Email, "pnlEmail");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(pnlCardHolder, gridBagConstraints);

        // Footer layout: the progress bar spans both columns in row 0, and the status label and
        // SEND button share row 1. sendSMS hands progressBar and l_Message to S3Upload so it can
        // report upload progress in them.
        jPanel7.setLayout(new GridBagLayout());

        l_Message.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        l_Message.setText("::");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 3, 10);
        jPanel7.add(l_Message, gridBagConstraints);

        btn_Send.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btn_Send.setText("SEND");
        btn_Send.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btn_Send.setContentAreaFilled(false);
        btn_Send.setOpaque(true);
        btn_Send.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(2, 2, 2, 10);
        jPanel7.add(btn_Send, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel7.add(progressBar, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel7, gridBagConstraints);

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
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    private void jLabel2MouseClicked(MouseEvent evt) {
        // Same close path as the frame's own close control, so listeners registered on this frame
        // see an ordinary internal-frame close.
        doDefaultCloseAction();
    }

    /**
     * Only index 2 sends e-mail; SMS and WHATSAPP-API both go to sendSMS, which tells them apart
     * only through the SHARE_VIA value. Each click starts a new worker.
     */
    private void btn_SendActionPerformed(ActionEvent evt) {        
        if(boxVia.getSelectedIndex()==2)
            sendEmail();
        else
            sendSMS();
    }

    private void btn_SetupActionPerformed(ActionEvent evt) {        
        // Setup_Email edits the same settings file this window reads.
        Setup_Email setup = new Setup_Email();
        // the sender saved there is the one this window sends with
        setup.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent e) {
                // Reloading on close applies new sender details without reopening this window. It
                // also refills subject, body, phone and message text, replacing anything typed
                // here.
                loadSetting();
            }
        });
        new WindowOpener(this).OpenDown(setup);
    }

    /**
     * An ItemListener on a combo box fires for both the deselected and the selected item. Each
     * call just shows the card for the current index, so the second call is harmless.
     */
    private void boxViaItemStateChanged(ItemEvent evt) {        
        CardLayout layout=(CardLayout) pnlCardHolder.getLayout();
        switch(boxVia.getSelectedIndex()){
            case 0:
            case 1: layout.show(pnlCardHolder, "pnl_Whatsapp");
            break;
            case 2: layout.show(pnlCardHolder, "pnlEmail");
            break;
        }
    }
    
    /**
     * On failure the dialog is raised inside doInBackground, and done() reacts only to success. A
     * failed send therefore shows one message and leaves the settings file untouched.
     */
    private void sendEmail() {
        SwingWorker<Boolean, Boolean> worker=new SwingWorker<Boolean, Boolean>() {

            @Override
            protected Boolean doInBackground() throws Exception {
                // doInBackground runs off the event thread, so inProgress queues the button change
                // instead of touching Swing directly.
                inProgress(true);
                // The PDF is written before sending, and the attachment below refers to it by the
                // relative name "document.pdf", the same name sendSMS uploads, which resolves
                // against the working directory.
                savePDFFile();
                SendAttachmentEmail sender = new SendAttachmentEmail();
                // These credentials are whatever the last loadSetting read; with no settings file
                // they are all empty strings.
                sender.setSender(senderName, senderEmail, senderPass);
                // The address is lowercased but otherwise passed as typed, so an empty field
                // reaches the sender as an empty string.
                sender.setReceiver(tf_Email.getText().toLowerCase());
                sender.setEmail(tf_Subject.getText(), tf_body.getText());
                sender.setAttachment("document.pdf");
                boolean success=sender.sendSuccess();
                if (!success) {
                    JOptionPane.showMessageDialog(null, "Failed to send email.");
                }
                return success;
            }

            @Override
            protected void done() {
                // The button is restored first, whatever the outcome, including when
                // doInBackground threw.
                inProgress(false);
                try {
                    // get() rethrows any exception from doInBackground wrapped in
                    // ExecutionException. That lands in the catch and is only logged, so the user
                    // sees no dialog in that case.
                    boolean success=get();
                    if(success){
                        // Saving only after success means the next window opens with the subject
                        // and body just used.
                        reSaveSetting();
                        JOptionPane.showMessageDialog(null, "Email sent successfully");                        
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    Logger.getLogger(ShareInvoice.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };  worker.execute();
    }
    private void savePDFFile(){
        // Called on the worker thread by both send paths, with this frame and the shared posComp.
        POS_Print print=new POS_Print(this, posComp);
        print.savePDF();
    }

    /**
     * Always goes through invokeLater, so calls from the worker thread and from done() are applied
     * on the event thread in the order they were made.
     */
    private void inProgress(boolean inProg) {
        SwingUtilities.invokeLater(()->{
            if (inProg) {
                btn_Send.setEnabled(false);
                btn_Send.setText("PLEASE WAIT");
            } else {
                btn_Send.setEnabled(true);
                btn_Send.setText("SEND");
            }
        });  
    }

    private void loadSetting() {
        try {
            // A missing file is read as "{}", so every key falls back to an empty string. For
            // example, a file holding only name and email leaves senderPass, subject and body as
            // "".
            setupFile = new File(Application.FILE_EMAIL_SETUP);
            String str = setupFile.exists() ? FileUtils.readFileToString(setupFile) : "{}";
            JSONObject json = new JSONObject(str);
            senderName = json.has("name") ? json.getString("name") : "";
            senderEmail = json.has("email") ? json.getString("email") : "";
            senderPass = json.has("pass") ? json.getString("pass") : "";
            subject = json.has("subject") ? json.getString("subject") : "";
            body = json.has("body") ? json.getString("body") : "";

            tf_Subject.setText(subject);
            tf_body.setText(body);

        } catch (IOException | JSONException ex) {
            Logger.getLogger(Setup_Email.class.getName()).log(Level.SEVERE, null, ex);
        }
        // This part is outside the try, so the phone and message text are rebuilt from the voucher
        // on every call, even when the settings file could not be read.
        InvVoucherMaster master=posComp.getMaster();
        tf_PhoneNo.setText(master.getPhoneNo());
        // With ledger L, grand total T and company C, the text becomes "Hi, L An invoice is
        // generated with an amount of Rs.T  Regards,  C" on a single line.
        String whatsappBody="Hi, "+master.getLedgerName()+" ";
               whatsappBody+="An invoice is generated with an amount of Rs."+master.getGrandTotal()+"  ";
               whatsappBody+="Regards,  ";
               whatsappBody+=Application.COMPANY.getCompanyName()+"";
               tf_wa_Body.setText(whatsappBody);
    }

    /**
     * Builds a fresh object with only these five keys. The sender values come from memory as last
     * loaded, while subject and body come from the edited text fields rather than the loaded
     * subject and body fields.
     */
    private void reSaveSetting() {
        JSONObject json = new JSONObject();
        json.put("name", senderName);
        json.put("email", senderEmail);
        json.put("pass", senderPass);
        json.put("subject", tf_Subject.getText());
        json.put("body", tf_body.getText());

        FileRW wr = new FileRW(Application.FILE_EMAIL_SETUP);
        wr.write(json.toString());
    }

    private JButton btn_Send;
    private JButton btn_Setup;
    private JComboBox boxVia;
    private JLabel jLabel13;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator2;
    private JLabel l_Headline;
    private JLabel l_Message;
    private JPanel pnlCardHolder;
    private JPanel pnl_Email;
    private JPanel pnl_Whatsapp;
    private JProgressBar progressBar;
    private JTextField tf_Email;
    /**
     * Sent unchanged as SHARE_TO by postSms; nothing here normalises the number.
     */
    private JTextField tf_PhoneNo;
    private JTextField tf_Subject;
    private JTextArea tf_body;
    private JTextArea tf_wa_Body;
    
    File setupFile;

    /**
     * Same worker pattern as sendEmail, but progress and the result are reported in l_Message
     * instead of dialogs.
     */
    private void sendSMS() {
        SwingWorker<Boolean, Boolean> worker=new SwingWorker<Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground() throws Exception {
                inProgress(true);
                savePDFFile();
                // postSms posts the same getDocFilePDF() value as docfile, so the upload target
                // and the posted reference must agree. It is fetched again there rather than
                // stored.
                String s3LocalFile="document.pdf";
                String s3RemoteFile=S3FileLocation.getDocFilePDF();
                // The && short-circuits, so postSms runs only after the upload returned true; a
                // failed upload skips the HTTP post and reports "Message not sent.".
                return new S3Upload(s3LocalFile, s3RemoteFile)
                        .upload(progressBar, l_Message) && postSms();
            }

            @Override
            protected void done() {
                // Re-enables SEND before the result is read, so the button is usable again even
                // when get() throws.
                inProgress(false);
                try {
                    boolean success=get();
                    if(success){
                        inProgress(false);
                        l_Message.setText("Document shared.");
                    } else {
                        l_Message.setText("Message not sent.");
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    Logger.getLogger(ShareInvoice.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };  worker.execute();
    }    

    private boolean postSms() {
        // getMaster() is called at send time, so the ledger id and voucher id are those of the
        // voucher posComp holds when SEND is pressed. Items are loaded by the voucher id.
        JSONObject jLedger=new LedgerLoader().getJLedger(posComp.getMaster().getLedgerId());
        JSONObject jMaster=new VchMasterLoader().getJVchMaster(posComp.getMaster().getId());
        JSONArray jItems=new VchItemLoader().byJMasterId(posComp.getMaster().getId());
        JSONObject jCompany=new Company_Loader().getJCompany();
        
        // The four loader results are nested under fixed keys; the server side reads the whole
        // object from the DOC_DETAIL field.
        JSONObject json=new JSONObject();
        json.put("master", jMaster);
        json.put("items", jItems);
        json.put("ledger", jLedger);
        json.put("company", jCompany);
        json.put("docfile", S3FileLocation.getDocFilePDF());
        
        // Every form value is a String, so the company id and the expiry time are concatenated
        // with "" to convert them.
        HashMap<String, String> data=new HashMap<>();
        data.put("SHARE_TO", tf_PhoneNo.getText());
        data.put("SHARE_VIA", boxVia.getSelectedItem().toString());
        data.put("SHARED_BY", ""+Application.COMPANY_ID);
        data.put("DOC_DETAIL", json.toString());
        // shared document stays valid for 30 days
        data.put("VALID_TILL", (System.currentTimeMillis()+(1000L*60L*60L*24L*30L))+"");
        
        System.out.println(json.toString());
        
        HttpPost post=new HttpPost();
        // The base comes from the peasx.share.url system property, and no slash is inserted, so
        // the base must end with one: a base of B/ gives B/share/?url=home/save. With the property
        // unset, the URL is just the relative path.
        post.setUrl(System.getProperty("peasx.share.url", "") + "share/?url=home/save").setData(data);
        // Returns false only when the response contains the exact text "SUCCESS":0 with no space.
        // Any other response, including an empty one, counts as sent.
        return !post.getResponse().contains("\"SUCCESS\":0");
    }

        /**
         * The sender fields are filled by loadSetting and read by sendEmail and reSaveSetting.
         * Their "" initialisers run before the constructor body, so they are empty strings even
         * when the settings file cannot be read.
         */
        String senderName = "";
        String senderEmail = "";
        String senderPass = "";
        /**
         * subject and body hold only the loaded values. sending and resaving read the text fields,
         * so edits made in the window are what gets used.
         */
        String subject = "";
        String body = "";
        
    /**
     * Set once in the constructor; loadSetting, savePDFFile and postSms all read the voucher
     * through it.
     */
    POS_Components posComp;
    
}
