/*
 * Lets the user edit the sender settings that ShareDocument reads back. The constructor builds the
 * form, then fills it from the settings file, and the SAVE button writes the whole form out again
 * as one JSON object through FileRW. Loading has to come after initComponents, because it writes
 * into fields that initComponents creates. Every control sits on one inner panel under
 * GridBagLayout, placed through the local add helper, which derives fill and weights from the
 * column, the anchor and weighty.
 */
package app.http.crm.settings.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.files.FileRW;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.json.JSONException;
import org.json.JSONObject;

import uistyle.tf.TextField;

// the sender of shared documents, kept as JSON in Application.FILE_EMAIL_SETUP (name, email, pass, subject, body)
public class Setup_Email extends JInternalFrame {

    public Setup_Email() {
        initComponents();
        loadSetting();
    }

    private void loadSetting() {
        // The background is set before the existence check, so it applies even when there is no
        // file and the method returns early.
        setBackground(Application.FRAME_TRANSPARENT);
        File file = new File(Application.FILE_EMAIL_SETUP);
        // With no file, every field keeps its empty initial text.
        if (!file.exists()) {
            return;
        }
        try {
            // The whole file is read as UTF-8 and parsed at once. optString gives an empty string
            // for a missing key, so a file lacking some keys leaves those fields blank.
            JSONObject json = new JSONObject(Files.readString(file.toPath(), StandardCharsets.UTF_8));
            tf_Name.setText(json.optString("name"));
            tf_Email.setText(json.optString("email"));
            tf_Pass.setText(json.optString("pass"));
            tf_Subject.setText(json.optString("subject"));
            tf_Body.setText(json.optString("body"));
        } catch (IOException | JSONException ex) {
            // Both a read error and a parse error are thrown before any field is set, so the form
            // stays empty and only l_Message reports the problem.
            l_Message.setText("Cannot read the setup: " + ex.getMessage());
        }
    }

    private void save() {
        JSONObject json = new JSONObject();
        json.put("name", tf_Name.getText());
        // Only the e-mail address is trimmed; the name, subject and body are stored exactly as
        // typed, spaces included.
        json.put("email", tf_Email.getText().trim());
        // getPassword returns a char array, which is turned into a String so it can be stored as a
        // JSON string.
        json.put("pass", new String(tf_Pass.getPassword()));
        json.put("subject", tf_Subject.getText());
        json.put("body", tf_Body.getText());
        new FileRW(Application.FILE_EMAIL_SETUP).write(json.toString());
        l_Message.setText("Saved.");
    }

    private void initComponents() {
        jPanel1 = new JPanel(new GridBagLayout());
        tf_Name = new TextField().text();
        tf_Email = new TextField().text();
        tf_Pass = new JPasswordField();
        tf_Subject = new TextField().text();
        tf_Body = new JTextArea(5, 20);
        l_Message = new JLabel(" ");
        BtnSave = new JButton("SAVE");

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setPreferredSize(new Dimension(480, 420));

        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        add(close, 1, 0, 1, GridBagConstraints.EAST, 0);
        JLabel title = new JLabel("E-MAIL SETUP");
        title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        title.setForeground(new Color(0, 102, 102));
        add(title, 0, 1, 2, GridBagConstraints.WEST, 0);

        // Labels and fields are paired by index, so the two arrays must keep the same length and
        // order. Row i+2 places the four pairs on rows 2 to 5, leaving row 6 for the body caption.
        String[] names = {" Sender Name", " Sender E-mail", " Password", " Subject"};
        Component[] fields = {tf_Name, tf_Email, tf_Pass, tf_Subject};
        for (int i = 0; i < names.length; i++) {
            JLabel l = new JLabel(names[i]);
            l.setFont(new Font("Tahoma", Font.PLAIN, 16));
            l.setBackground(new Color(204, 204, 204));
            l.setOpaque(true);
            l.setPreferredSize(new Dimension(150, 30));
            add(l, 0, i + 2, 1, GridBagConstraints.WEST, 0);
            fields[i].setFont(new Font("Tahoma", Font.PLAIN, 16));
            add(fields[i], 1, i + 2, 1, GridBagConstraints.WEST, 0);
        }
        tf_Body.setFont(new Font("Tahoma", Font.PLAIN, 14));
        tf_Body.setLineWrap(true);
        add(new JLabel("Email Content"), 0, 6, 2, GridBagConstraints.WEST, 0);
        // weighty 1 makes the body's scroll pane the only component that takes extra height, and
        // the helper gives it fill BOTH.
        add(new JScrollPane(tf_Body), 0, 7, 2, GridBagConstraints.CENTER, 1);
        add(l_Message, 0, 8, 1, GridBagConstraints.WEST, 0);

        BtnSave.setFont(new Font("Tahoma", Font.PLAIN, 16));
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnSave.setContentAreaFilled(false);
        BtnSave.setPreferredSize(new Dimension(120, 36));
        BtnSave.addActionListener(evt -> save());
        add(BtnSave, 1, 8, 1, GridBagConstraints.EAST, 0);

        // The inner panel is added with default constraints, so it keeps its preferred size of 480
        // by 420 and stays centred in the frame.
        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    /**
     * Chooses fill from the arguments: BOTH when weighty is positive, HORIZONTAL for column-1
     * components anchored WEST, and NONE otherwise. So the text fields stretch with the column
     * while the close label and the SAVE button (EAST) keep their size. Column 1 takes all extra
     * width. Any JTextField, including the JPasswordField subclass, gets 6 extra pixels of height.
     * Example: tf_Pass at (1, 4, width 1, WEST, 0) gets HORIZONTAL fill, weightx 1 and ipady 6.
     */
    private void add(Component c, int x, int y, int width, int anchor, double weighty) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = x;
        gridBagConstraints.gridy = y;
        gridBagConstraints.gridwidth = width;
        gridBagConstraints.anchor = anchor;
        gridBagConstraints.fill = weighty > 0 ? GridBagConstraints.BOTH
                : x == 1 && anchor == GridBagConstraints.WEST ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        gridBagConstraints.weightx = x == 1 ? 1.0 : 0;
        gridBagConstraints.weighty = weighty;
        gridBagConstraints.ipady = c instanceof JTextField ? 6 : 0;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        jPanel1.add(c, gridBagConstraints);
    }

    JPanel jPanel1;
    JTextField tf_Name;
    JTextField tf_Email;
    JPasswordField tf_Pass;
    JTextField tf_Subject;
    JTextArea tf_Body;
    JLabel l_Message;
    JButton BtnSave;
}
