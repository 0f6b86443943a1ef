/*
 * Shows a window for bringing spreadsheet rows into a bill. The constructor builds the layout,
 * then hands the preview table, message label, progress bar, file field and both buttons to a
 * POS_Excel_Import bound to the given POS_Components, which drives the import. The frame keeps no
 * state beyond its widgets.
 */
package px.peasx.ui.pos.entr.ui;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Excel_Import;

import uistyle.tf.TextField;

// Bill items from an .xls sheet: CODE, NAME, HSN, TAX, P.PRICE, STOCK (quantity), UNIT
public class XL_Import extends JInternalFrame {

    /**
     * pos is the bill the rows are meant for; this frame only passes it on to POS_Excel_Import.
     */
    public XL_Import(POS_Components pos) {
        // initComponents must run first, because it creates every widget the setup calls below
        // receive; until then those fields are null.
        initComponents();
        setBackground(Application.FRAME_TRANSPARENT);
        POS_Excel_Import xl = new POS_Excel_Import(this, pos);
        xl.setupUI(table);
        xl.setupUI(L_Message, pBar);
        // CHOOSE FILE, the path field and SAVE are wired together in a single call.
        xl.setAction(BtnImport, TF_File, BtnSave);
    }

    /**
     * The panel has two columns: the wide left one holds the path, table, message and progress
     * bar, and the right one holds the close label and the two buttons.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        TF_File = new TextField().text();
        BtnImport = new JButton();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        L_Message = new JLabel();
        pBar = new JProgressBar();
        BtnSave = new JButton();

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setPreferredSize(new Dimension(860, 520));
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
        // Row 0 puts the close label at the right and the title at the left.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("IMPORT ITEMS");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        // The path cannot be typed in; the field is given to setAction together with the buttons.
        TF_File.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The extra vertical padding makes the path field closer in height to the CHOOSE FILE
        // button beside it.
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        jPanel1.add(TF_File, gridBagConstraints);

        BtnImport.setFont(new Font("Tahoma", Font.PLAIN, 14));
        BtnImport.setText("CHOOSE FILE");
        BtnImport.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnImport.setContentAreaFilled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.insets = new Insets(5, 0, 5, 10);
        jPanel1.add(BtnImport, gridBagConstraints);

        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(26);
        // The headers follow the sheet's column order, and the preview cells are read-only.
        table.setModel(new DefaultTableModel(new Object[][]{},
                new String[]{"CODE", "NAME", "HSN", "TAX", "P.PRICE", "STOCK", "UNIT"}) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The table spans both columns and, with weighty 1, takes all the spare height.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel1.add(jScrollPane1, gridBagConstraints);

        L_Message.setFont(new Font("Tahoma", Font.PLAIN, 14));
        // A single space keeps the label's row height before any message is shown; an empty label
        // would collapse.
        L_Message.setText(" ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel1.add(L_Message, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel1.add(pBar, gridBagConstraints);

        BtnSave.setFont(new Font("Tahoma", Font.PLAIN, 16));
        BtnSave.setText("SAVE");
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 0)));
        BtnSave.setContentAreaFilled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        // SAVE spans rows 3 and 4, standing beside both the message and the progress bar.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.insets = new Insets(5, 0, 10, 10);
        jPanel1.add(BtnSave, gridBagConstraints);

        // Default constraints centre the panel at its preferred size of 860 by 520 within the
        // content pane.
        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    /**
     * These fields are assigned only in initComponents.
     */
    private JButton BtnImport;
    private JButton BtnSave;
    private JLabel L_Message;
    private JTextField TF_File;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JProgressBar pBar;
    private JTable table;
}
