/*
 * Builds an internal frame that sends document.pdf either as an e-mail attachment or as a message
 * carrying a link to an uploaded copy, with subject and body prefilled from the JSON setup file.
 * The two buttons call the abstract sendEmail and sendSMS. postEmail and postMessage do their
 * network work through inBackground, whose SwingWorker re-enables the buttons and writes the
 * result into l_Message on the event thread. The remoteFile field carries the link from
 * setRemoteFile to postMessage, so a message has a link only if the upload ran and succeeded
 * before it.
 */
package app.http.share;

import app.http.connect.HttpPost;
import app.http.gmail.SendAttachmentEmail;

import com.peasx.desktop.backup.s3.S3FileLocation;
import com.peasx.desktop.backup.s3.S3Upload;
import com.peasx.desktop.conf.Application;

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
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.Callable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.json.JSONException;
import org.json.JSONObject;

import uistyle.tf.TextField;

// Shares document.pdf: by e-mail from the sender in Application.FILE_EMAIL_SETUP, or uploaded to the share
// service with a message carrying its link. A subclass writes the PDF and starts each way.
public abstract class ShareDocument extends JInternalFrame {

    /**
     * setup() rereads the file for each optString call. A missing key, file or parse gives an
     * empty string, which leaves subject and body blank.
     */
    public ShareDocument() {
        initComponents();
        setBackground(Application.FRAME_TRANSPARENT);
        tf_Subject.setText(setup().optString("subject"));
        tf_Body.setText(setup().optString("body"));
    }

    /**
     * Runs on the event dispatch thread from the SEND E-MAIL button's listener.
     */
    public abstract void sendEmail();

    /**
     * Runs on the event dispatch thread from the SEND MESSAGE button's listener.
     */
    public abstract void sendSMS();

    public JTextField getTf_PhoneNo() {
        return tf_PhoneNo;
    }

    /**
     * Starts as a single space and is never changed here; it is exposed for a subclass.
     */
    public JLabel getL_Balance() {
        return L_Balance;
    }

    public void inProgress(boolean inProg) {
        // Queued onto the event thread so a worker thread may call it. True disables both buttons
        // and shows PLEASE WAIT; false only re-enables them and leaves the label for done() to
        // overwrite.
        SwingUtilities.invokeLater(() -> {
            BtnEmail.setEnabled(!inProg);
            BtnMessage.setEnabled(!inProg);
            if (inProg) {
                l_Message.setText("PLEASE WAIT");
            }
        });
    }

    // uploads document.pdf to its place on the share service; no place is kept when the upload fails
    public void setRemoteFile() {
        String file = S3FileLocation.getDocFilePDF();
        // upload reports through the bar and label passed in, and its boolean picks the value. The
        // empty string is what postMessage later treats as no link.
        remoteFile = new S3Upload("document.pdf", file).upload(progressBar, l_Message) ? file : "";
    }

    public void postEmail() {
        // The setup is read again at send time, so the sender's name, address and password come
        // from the file as it is now.
        JSONObject json = setup();
        SendAttachmentEmail sender = new SendAttachmentEmail();
        sender.setSender(json.optString("name"), json.optString("email"), json.optString("pass"));
        // Mixed-case input is sent in lower case.
        sender.setReceiver(tf_Email.getText().toLowerCase());
        sender.setEmail(tf_Subject.getText(), tf_Body.getText());
        sender.setAttachment("document.pdf");
        // Only sendSuccess runs on the worker. An exception it throws reaches done() as the
        // "Failed:" text instead of either of these two.
        inBackground(() -> sender.sendSuccess() ? "Email sent successfully" : "Failed to send email.");
    }

    // the document's JSON with the link of the uploaded PDF, posted to the message service; nothing without a link
    public void postMessage(JSONObject json) {
        // This changes the caller's object. The link is whatever remoteFile holds at this moment.
        json.put("docfile", remoteFile);
        HashMap<String, String> data = new HashMap<>();
        data.put("SHARE_TO", tf_PhoneNo.getText());
        data.put("SHARE_VIA", "SMS");
        data.put("SHARED_BY", "" + Application.COMPANY_ID);
        data.put("DOC_DETAIL", json.toString());
        // shared document stays valid for 30 days
        data.put("VALID_TILL", (System.currentTimeMillis() + (1000L * 60L * 60L * 24L * 30L)) + "");
        HttpPost post = new HttpPost();
        post.setUrl(System.getProperty("peasx.share.url", "") + "share/?url=home/save").setData(data);
        // With no link, || short-circuits and nothing is posted. Otherwise a response containing
        // "SUCCESS":0 counts as failure and any other response as shared.
        inBackground(() -> remoteFile.isEmpty() || post.getResponse().contains("\"SUCCESS\":0")
                ? "Message not sent." : "Document shared.");
    }

    private void inBackground(Callable<String> job) {
        new SwingWorker<String, Void>() {
            @Override
            protected String doInBackground() throws Exception {
                return job.call();
            }

            @Override
            protected void done() {
                inProgress(false);
                try {
                    l_Message.setText(get());
                } catch (Exception ex) {
                    l_Message.setText("Failed: " + ex.getMessage());
                }
            }
        }.execute();
    }

    private JSONObject setup() {
        // The whole file is read as UTF-8 on every call. A missing file, a read error or malformed
        // JSON all yield an empty object rather than throwing.
        try {
            File file = new File(Application.FILE_EMAIL_SETUP);
            return file.exists() ? new JSONObject(Files.readString(file.toPath(), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (IOException | JSONException ex) {
            System.out.println("Cannot read the e-mail setup: " + ex);
            return new JSONObject();
        }
    }

    /**
     * The grid rows are: 0 close, 1 title, 2 to 4 the labelled fields, 5 body, 6 balance, 7
     * progress, 8 status, 9 buttons. The panel sits in the content pane with default constraints.
     */
    private void initComponents() {
        jPanel1 = new JPanel(new GridBagLayout());
        tf_PhoneNo = new TextField().text();
        tf_Email = new TextField().text();
        tf_Subject = new TextField().text();
        tf_Body = new JTextArea(5, 20);
        L_Balance = new JLabel(" ");
        l_Message = new JLabel("::");
        progressBar = new JProgressBar();
        BtnEmail = button("SEND E-MAIL");
        BtnMessage = button("SEND MESSAGE");
        BtnEmail.addActionListener(evt -> sendEmail());
        BtnMessage.addActionListener(evt -> sendSMS());

        getContentPane().setLayout(new GridBagLayout());

        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // This follows whatever default close operation the frame has set.
                doDefaultCloseAction();
            }
        });
        add(close, 1, 0, 1, GridBagConstraints.EAST);
        JLabel title = new JLabel("SHARE DOCUMENT");
        title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        title.setForeground(new Color(0, 102, 102));
        add(title, 0, 1, 2, GridBagConstraints.WEST);

        // Label i goes in column 0 and field i in column 1 of row i+2, so Phone No. lands in row 2
        // and Subject in row 4. Both arrays must keep the same length and order.
        String[] names = {" Phone No.", " Email ID", " Subject"};
        JTextField[] fields = {tf_PhoneNo, tf_Email, tf_Subject};
        for (int i = 0; i < names.length; i++) {
            JLabel l = new JLabel(names[i]);
            l.setFont(new Font("Tahoma", Font.PLAIN, 16));
            l.setBackground(new Color(204, 204, 204));
            l.setOpaque(true);
            l.setPreferredSize(new Dimension(130, 30));
            add(l, 0, i + 2, 1, GridBagConstraints.WEST);
            fields[i].setFont(new Font("Tahoma", Font.PLAIN, 16));
            fields[i].setColumns(22);
            add(fields[i], 1, i + 2, 1, GridBagConstraints.CENTER);
        }
        tf_Body.setFont(new Font("Tahoma", Font.PLAIN, 14));
        tf_Body.setLineWrap(true);
        add(new JScrollPane(tf_Body), 0, 5, 2, GridBagConstraints.CENTER);
        add(L_Balance, 0, 6, 2, GridBagConstraints.WEST);
        add(progressBar, 0, 7, 2, GridBagConstraints.CENTER);
        add(l_Message, 0, 8, 2, GridBagConstraints.WEST);
        add(BtnEmail, 0, 9, 1, GridBagConstraints.WEST);
        add(BtnMessage, 1, 9, 1, GridBagConstraints.EAST);

        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    private JButton button(String text) {
        JButton b = new JButton(text);
        b.setFont(new Font("Tahoma", Font.PLAIN, 14));
        b.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        b.setContentAreaFilled(false);
        b.setPreferredSize(new Dimension(160, 36));
        return b;
    }

    /**
     * CENTER fills both ways, column 1 takes all spare width, only a scroll pane takes spare
     * height, and text fields get 6 px more internal height. For example, a field placed at (1, 2,
     * CENTER) gets fill BOTH, weightx 1.0, weighty 0 and ipady 6.
     */
    private void add(Component c, int x, int y, int width, int anchor) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = x;
        gridBagConstraints.gridy = y;
        gridBagConstraints.gridwidth = width;
        gridBagConstraints.anchor = anchor;
        gridBagConstraints.fill = anchor == GridBagConstraints.CENTER ? GridBagConstraints.BOTH : GridBagConstraints.NONE;
        gridBagConstraints.weightx = x == 1 ? 1.0 : 0;
        gridBagConstraints.weighty = c instanceof JScrollPane ? 1.0 : 0;
        gridBagConstraints.ipady = c instanceof JTextField ? 6 : 0;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        jPanel1.add(c, gridBagConstraints);
    }

    /**
     * These fields are package-private and ShareTest reads them by name through reflection, so
     * renaming one breaks those tests.
     */
    JPanel jPanel1;
    JTextField tf_PhoneNo;
    JTextField tf_Email;
    JTextField tf_Subject;
    JTextArea tf_Body;
    JLabel L_Balance;
    JLabel l_Message;
    JProgressBar progressBar;
    JButton BtnEmail;
    JButton BtnMessage;
    /**
     * Starts empty, so a postMessage with no upload before it reports "Message not sent."
     */
    String remoteFile = "";
}
