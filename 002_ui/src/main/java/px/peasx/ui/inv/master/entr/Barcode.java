/*
 * Builds a window that shows one inventory item's company name, code, name, price, packing and
 * manufacture and expiry dates in editable text fields, then prints a barcode label from them. The
 * one-argument constructor lays out the components and fills the fields from the item master. The
 * two-argument constructor then overwrites price and dates with the chosen batch's values.
 * Pressing the print button reads the fields as they stand, so edits typed before printing reach
 * the label. It renders the code as a Code 128 PNG into tfiles/barcode.png and opens a preview of
 * "barcode.jasper" with the field texts as parameters.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.conf.Application;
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
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.krysalis.barcode4j.HumanReadablePlacement;
import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.price.PriceLoader;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.ViewInventory;

import styles.TF;

import uiAction.win.WindowOpener;

public class Barcode extends JInternalFrame {
    
    /**
     * initComponents must run before Load, because Load writes into the text fields that
     * initComponents creates. Field initializers such as sdf run before this body, so the date
     * formatter is ready when Load uses it.
     */
    public Barcode(long itemId) {
        this.itemId = itemId;
        initComponents();
        Load();
    }

    /**
     * Delegating to this(itemId) first fills every field from the item master. The batch lookup
     * then replaces only price, manufacture date and expiry date, while company, code, name and
     * packing keep their master values.
     */
    public Barcode(long itemId, String batchNo) {
        this(itemId);
        InvPrice price = new PriceLoader().getPrice(itemId, batchNo);
        // The "0.00" pattern gives exactly two decimals, so an MRP of 12.5 shows as "12.50" and 7
        // shows as "7.00".
        TF_Price.setText(new DecimalFormat("0.00").format(price.getMrp()));
        TF_Mnf.setText(sdf.format(price.getMfgDate()));
        TF_Exp.setText(sdf.format(price.getExpDate()));
    }
    
    /**
     * Fills the fields from the master record of itemId and from the application's company, then
     * makes sure the output folder for the barcode image exists.
     */
    private void Load() {
        // An alpha of 100 out of 255 makes the frame background a translucent light grey.
        setBackground(new Color(240, 240, 240, 100));
        ViewInventory master = new InventoryLoader().getInventory(itemId);
        TF_CompanyName.setText(Application.getCompany().getCompanyName());
        TF_ItemName.setText(master.getItemName());
        TF_Code.setText(master.getItemCode());
        TF_Price.setText(new DecimalFormat("0.00").format(master.getMRP()));
        TF_Packing.setText(master.getPacking());
        TF_Mnf.setText(sdf.format(master.getMfgDate()));
        TF_Exp.setText(sdf.format(master.getExpDate()));
        // "tfiles" is resolved against the process working directory. The print handler writes
        // tfiles/barcode.png there, and opening that stream fails with an IOException if the
        // folder is absent. mkdir creates only this single level and its result is not checked.
        File tfile = new File("tfiles");
        if (!tfile.exists()) {
            tfile.mkdir();
        }
    }
    
    /**
     * Builds the nested panels: jPanel3 holds the close marker and title, and jPanel4 holds the
     * label/field grid and the print button. jPanel2 stacks those two, and jPanel1 is the coloured
     * outer frame placed in the content pane.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        TF_Code = new TF().TF2();
        jLabel14 = new JLabel();
        TF_ItemName = new TF().TF2();
        jLabel15 = new JLabel();
        TF_Price = new TF().TF2();
        jButton1 = new JButton();
        jLabel16 = new JLabel();
        TF_CompanyName = new TF().TF2();
        jLabel17 = new JLabel();
        TF_Exp = new TF().TF2();
        jLabel18 = new JLabel();
        TF_Mnf = new TF().TF2();
        jLabel19 = new JLabel();
        TF_Packing = new TF().TF2();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        // The preferred 500x350 size is what pack() uses, while the 253x350 minimum is the
        // smallest the layout shrinks the outer panel to.
        jPanel1.setMinimumSize(new Dimension(253, 350));
        jPanel1.setPreferredSize(new Dimension(500, 350));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PRINT BARCODE");
        // The title sits in row 1 of jPanel3, under the close marker in row 0. Fill 2 is
        // HORIZONTAL, so the title stretches across the width.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the "[x]" label runs the frame's default close action through
        // jLabel1MouseClicked.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Anchor 13 is EAST, which pushes the close marker to the right edge of its row.
        gridBagConstraints.anchor = 13;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        // In jPanel4, column 0 holds captions and columns 1 to 3 hold fields. Rows 0 to 2
        // (company, code, name) give their field gridwidth 3. Row 3 pairs price with packing and
        // row 4 pairs MNF with EXP. Row 5 is the print button spanning all four columns.
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Item Code");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Fill 1 is BOTH, so the grey caption fills its whole cell in width and height.
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        TF_Code.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Code, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Item Name");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        TF_ItemName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_ItemName, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Price");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        TF_Price.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        // The price field has no right inset of 10, because the packing caption in column 2 of the
        // same row sits directly after it.
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Price, gridBagConstraints);

        jButton1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton1.setText("PRINT NOW");
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton1.setContentAreaFilled(false);
        // The print button is the only trigger for rendering the barcode and opening the print
        // preview.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = 1;
        // ipadx of 100 and ipady of 12 add 100 and 12 pixels to the button's preferred width and
        // height.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel4.add(jButton1, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Company Name");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel16, gridBagConstraints);

        TF_CompanyName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_CompanyName, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel17.setText(" EXP");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        // The EXP caption starts at column 2, so row 4 reads MNF caption, MNF field, EXP caption,
        // EXP field, matching the price/packing row above.
        jPanel4.add(jLabel17, gridBagConstraints);

        TF_Exp.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Exp, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" MNF");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel18, gridBagConstraints);

        TF_Mnf.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Mnf, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Packing");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel19, gridBagConstraints);

        TF_Packing.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Packing, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel4, gridBagConstraints);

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
        // Anchor 11 is NORTH. With the top inset of 80, the panel stays near the top of the frame
        // instead of centering vertically.
        gridBagConstraints.anchor = 11;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(80, 10, 10, 10);
        getContentPane().add(jPanel1, gridBagConstraints);

        // Sizes the internal frame to the preferred sizes computed from the layout above.
        pack();
    }

    // </editor-fold>//GEN-END:initComponents

    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        // Uses the frame's configured default close operation rather than disposing it directly.
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Renders the item code to a PNG file and then opens a print preview fed by the current field
     * texts.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        try {
            Code128Bean code128 = new Code128Bean();
            // Barcode4j measures in millimetres, so bars are 8 mm tall with a narrowest bar of 0.3
            // mm. At 350 dpi, 8 mm is about 110 pixels high.
            code128.setHeight(8.0);
            code128.setModuleWidth(0.3);
            // The quiet-zone margins are turned off and no human-readable text is drawn under the
            // bars. The code text goes to the preview separately as ITEM_CODE.
            code128.doQuietZone(false);
            code128.setMsgPosition(HumanReadablePlacement.HRP_NONE);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The arguments are 350 dpi, one-bit black-and-white pixels, no antialiasing and
            // orientation 0, so the bars come out as unrotated, hard-edged pixels.
            BitmapCanvasProvider canvas = new BitmapCanvasProvider(baos, "image/x-png", 350, BufferedImage.TYPE_BYTE_BINARY, false, 0);
            // The barcode encodes whatever TF_Code contains at click time, not the code loaded
            // from the master.
            code128.generateBarcode(canvas, TF_Code.getText());
            // finish() completes the PNG encoding into baos. Reading the bytes before this call
            // would give an incomplete image.
            canvas.finish();
            // The same path is overwritten on every print, so only the most recent barcode image
            // is kept on disk.
            FileOutputStream fos = new FileOutputStream("tfiles/barcode.png");
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            
            // The keys are the parameter names handed to the report, and every value is the raw
            // field text. Price stays the formatted string, such as "12.50", and dates keep their
            // sdf format.
            HashMap map = new HashMap();
            map.put("COMPANY_NAME", TF_CompanyName.getText());
            map.put("ITEM_CODE", TF_Code.getText());
            map.put("ITEM_NAME", TF_ItemName.getText());
            map.put("PRICE", TF_Price.getText());
            map.put("PACKING", TF_Packing.getText());
            map.put("MNF", TF_Mnf.getText());
            map.put("EXP", TF_Exp.getText());
            
            // The preview is built from the report name and the parameter map. It is opened
            // relative to this frame through WindowOpener.
            PrintPreview preview = new PrintPreview("barcode.jasper", map);
            new WindowOpener(this).OpenDown(preview);
        } catch (IOException ex) {
            // A failure to write the image is only logged, and the preview is then not opened.
            Logger.getLogger(Barcode.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton1ActionPerformed
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
    private JTextField TF_Code;
    private JTextField TF_CompanyName;
    private JTextField TF_Exp;
    private JTextField TF_ItemName;
    private JTextField TF_Mnf;
    private JTextField TF_Packing;
    private JTextField TF_Price;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    // End of variables declaration//GEN-END:variables
    long itemId = 0;
    /**
     * The shared formatter for manufacture and expiry dates, in the application-wide date format.
     * Both constructors use it.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
}
