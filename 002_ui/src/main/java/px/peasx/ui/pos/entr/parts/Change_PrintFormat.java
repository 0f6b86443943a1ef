/*
 * A small internal frame for picking a print format for one print type. It lists the .jasper files
 * in the info/print folder in a combo box. SET saves the chosen file as that type's default, opens
 * a print preview of the current voucher with it, and closes the frame. The [x] label closes it
 * without saving.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.db.PrintFormat;
import com.peasx.desktop.print.preview.ui.PrintPreview;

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
import java.io.File;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_PrintMap;

import uiAction.focus.CBox;
import uiAction.win.WindowOpener;

// chooses the default print format of a print type, then shows the preview with it
public class Change_PrintFormat extends JInternalFrame
{
    private JButton BtnSave;
    private JComboBox<String> CBox;
    private JLabel L_Headline;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JSeparator jSeparator1;

    /**
     * Gives access to the current voucher's master record, whose id builds the preview's print
     * map.
     */
    POS_Components pos;
    /**
     * The print type whose default format is set; it is also passed to the preview.
     */
    String fileType;

    public Change_PrintFormat(POS_Components pos, String fileType) {

        this.pos = pos;
        this.fileType = fileType;

        // Components must exist before loadDefault fills the combo box.
        initComponents();
        loadDefault();
    }

    private void loadDefault()
    {
        setBackground(Application.FRAME_TRANSPARENT);
        // Lists the folder relative to the working directory. File.list returns null if it is not
        // a directory or cannot be read, and the combo box then stays empty.
        String[] files = new File("info/print").list((dir, name) -> name.endsWith(".jasper"));
        if (files != null) {
            // Sorted by String order, which is case-sensitive, so upper-case names come before
            // lower-case ones.
            Arrays.sort(files);
            for (String f : files) {
                CBox.addItem(f);
            }
        }
        // The first CBox is the focus helper class and the argument is this frame's combo box
        // field of the same name; the helper links the combo box to the SET button.
        new CBox(CBox).moveTo(BtnSave);
    }

    /**
     * Lays out a fixed 300 by 220 teal panel holding a white inner panel: a close label at top
     * right, the headline, a separator, then a bordered panel with the combo box above the SET
     * button.
     */
    private void initComponents()
    {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        L_Headline = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        CBox = new JComboBox<>();
        BtnSave = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(300, 220));
        jPanel1.setPreferredSize(new Dimension(300, 220));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        L_Headline.setFont(new Font("Tahoma", 0, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setHorizontalAlignment(0);
        L_Headline.setText("PRINT FORMAT");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Fill 2 is GridBagConstraints.HORIZONTAL. The 0 passed for the font style is Font.PLAIN,
        // and horizontal alignment 0 is CENTER.
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        // Cursor type 12 is the hand cursor, showing that the label can be clicked.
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
        // Anchor 13 is GridBagConstraints.EAST, which pushes the close label to the right edge.
        gridBagConstraints.anchor = 13;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 2;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        CBox.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Fill 1 is GridBagConstraints.BOTH.
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 30, 0, 30);
        jPanel3.add(CBox, gridBagConstraints);

        BtnSave.setFont(new Font("Tahoma", 0, 16));
        BtnSave.setText("SET");
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 0)));
        BtnSave.setContentAreaFilled(false);
        BtnSave.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                BtnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new Insets(10, 30, 10, 30);
        jPanel3.add(BtnSave, gridBagConstraints);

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
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    private void jLabel1MouseClicked(MouseEvent evt) {
        // Closes through the frame's default close action, the same path as the title-bar close.
        doDefaultCloseAction();
    }

    private void BtnSaveActionPerformed(ActionEvent evt) {

        // With an empty list nothing is selected, so SET does nothing.
        if (CBox.getSelectedItem() == null) {
            return;
        }

        String fileName = CBox.getSelectedItem().toString();
        // The default is saved before the preview opens, so the preview and later prints use the
        // same format.
        PrintFormat.setDefaultFormat(fileType, fileName);
        // The print map is built from the current master record's id. Passing true is a setting of
        // PrintPreview.
        new WindowOpener(this).OpenDown(new PrintPreview(fileType, fileName, new POS_PrintMap(pos.getMaster().getId()).getMap(), true));
        // The frame closes only after the preview has been opened.
        doDefaultCloseAction();
    }
}
