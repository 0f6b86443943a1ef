/*
 * Lets the user pick a folder and a file name, then hands the table, headers and column indexes
 * this window was built with to Table_To_Excel. The folder starts at the user's home and the name
 * at "export". The EXPORT button and Enter in the name field both run the same export, and its
 * outcome is shown in a label inside the window, not in a dialog.
 */
package com.peasx.desktop.utils.files;

import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;

import uistyle.fileChooser.DirectoryChooser;

// Window that saves columns of a table, under the given headers, as an .xls file in a chosen folder
public class Table_XLSExport extends JInternalFrame {

    /**
     * The table whose shown rows are exported; it is read only when export runs, so rows changed
     * after the window opened are included.
     */
    JTable table;
    /**
     * headers[i] titles the sheet column filled from model column columns[i]; if there are fewer
     * headers than columns, the extra header cells are left blank.
     */
    String[] headers;
    int[] columns;

    public Table_XLSExport(JTable table, String[] headers, int[] columns) {
        this.table = table;
        this.headers = headers;
        this.columns = columns;
        // The frame background comes from Application.FRAME_TRANSPARENT; the visible box is the
        // teal panel built in initComponents.
        setBackground(Application.FRAME_TRANSPARENT);
        initComponents();
    }

    /**
     * Builds a teal panel holding an inner grid: title and "[x]" on row 0, a separator on row 1,
     * the folder field and "..." button on row 2, the file name on row 3, and the message and
     * EXPORT button on row 4.
     */
    private void initComponents() {

        JPanel jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JLabel jLabel1 = new JLabel();
        JLabel jLabel2 = new JLabel();
        JSeparator jSeparator1 = new JSeparator();
        JLabel jLabel3 = new JLabel();
        JLabel jLabel4 = new JLabel();
        JButton btnFolder = new JButton();
        // The four components assigned to fields here are the ones pickFolder and export read
        // later; the rest stay local because nothing refers to them after layout.
        TF_Folder = new JTextField(System.getProperty("user.home"));
        TF_FileName = new JTextField("export");
        Btn_Export = new JButton();
        L_Message = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        // pack below sizes the window from this fixed preferred size plus the 50-pixel insets, so
        // the box stays 560 by 260 whatever its contents need.
        jPanel1.setPreferredSize(new Dimension(560, 260));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("EXPORT TO EXCEL");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The title spans columns 0 and 1, so the "[x]" sits alone in column 2 at the right.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Closing goes through the frame's default close action, so its close setting and
                // listeners apply just as for the title-bar button.
                doDefaultCloseAction();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Width 3 stretches the separator across all three grid columns.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jLabel3.setFont(new Font("Tahoma", 0, 14));
        jLabel3.setText(" Folder");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel2.add(jLabel3, gridBagConstraints);

        TF_Folder.setFont(new Font("Tahoma", 0, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 6;
        // Only the folder field has horizontal weight, so extra width goes to it and the labels
        // and button keep their size.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel2.add(TF_Folder, gridBagConstraints);

        btnFolder.setFont(new Font("Tahoma", 0, 14));
        btnFolder.setText("...");
        // The button only fills in the folder field; the path is read again when export runs.
        btnFolder.addActionListener((ActionEvent evt) -> pickFolder());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel2.add(btnFolder, gridBagConstraints);

        jLabel4.setFont(new Font("Tahoma", 0, 14));
        jLabel4.setText(" File name");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel2.add(jLabel4, gridBagConstraints);

        TF_FileName.setFont(new Font("Tahoma", 0, 14));
        // Enter in the name field exports, just as the button does.
        TF_FileName.addActionListener((ActionEvent evt) -> export());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel2.add(TF_FileName, gridBagConstraints);

        L_Message.setFont(new Font("Tahoma", 0, 14));
        // A single space keeps the label's height, so the row does not jump when the first message
        // appears.
        L_Message.setText(" ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // The message spans columns 0 and 1, so a long saved path can use the width beside the
        // button.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(L_Message, gridBagConstraints);

        Btn_Export.setFont(new Font("Tahoma", 0, 14));
        Btn_Export.setText("EXPORT");
        Btn_Export.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        Btn_Export.setContentAreaFilled(false);
        Btn_Export.addActionListener((ActionEvent evt) -> export());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(Btn_Export, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // With an anchor, weights and no fill, the box stays its own size and sits centred at the
        // top when the window grows.
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(50, 50, 50, 50);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the layout's preferred size; without it the internal frame would
        // start with zero size.
        pack();
    }

    /**
     * Opens the chooser at the folder currently typed; the field changes only when the user
     * approves a choice.
     */
    private void pickFolder() {
        DirectoryChooser dc = new DirectoryChooser(new File(TF_Folder.getText()));
        if (dc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            TF_Folder.setText(dc.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Builds the target from the folder and name fields and reports the outcome in L_Message
     * instead of a dialog.
     */
    private void export() {
        String name = TF_FileName.getText().trim();
        if (name.isEmpty()) {
            L_Message.setText("Enter a file name.");
            return;
        }
        try {
            // The folder and name are joined into one path, and Table_To_Excel adds ".xls" unless
            // the name already ends with it, e.g. folder "reports" and name "sales" give
            // reports/sales.xls where "/" is the separator.
            File file = new Table_To_Excel()
                    .setTable(table)
                    .setColumnNames(headers)
                    .setColumns(columns)
                    .setFileName(new File(TF_Folder.getText().trim(), name).getPath())
                    .write();
            // The absolute path is shown, so a relative folder text is reported as the real
            // location.
            L_Message.setText("Saved: " + file.getAbsolutePath());
        } catch (IOException ex) {
            // Write errors stay in the window; nothing is printed or thrown.
            L_Message.setText("Not saved: " + ex.getMessage());
        }
    }

    /**
     * Declared after the methods but assigned in initComponents; they stay null until the
     * constructor has run it.
     */
    private JTextField TF_Folder;
    private JTextField TF_FileName;
    private JButton Btn_Export;
    private JLabel L_Message;
}
