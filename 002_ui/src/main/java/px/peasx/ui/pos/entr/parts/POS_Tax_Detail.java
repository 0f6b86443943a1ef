/*
 * Builds a read-only table that sums the current bill's items by tax percentage. loadData adds
 * each item's taxable value, tax and cess into a TreeMap bucket keyed by its rate, and into a
 * running total. addRow then writes one formatted row per bucket, plus a closing TOTAL row. The
 * master's interstate flag, read once, decides which tax columns each row fills.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uistyle.table.style.TableStyle;

// The bill's tax by rate: central and state halves within the state, integrated tax across states
public class POS_Tax_Detail extends JInternalFrame {

    /**
     * initComponents must run first, because loadData styles and fills the table created there.
     */
    public POS_Tax_Detail(POS_Components pos) {
        this.pos = pos;
        initComponents();
        loadData();
    }

    private void loadData() {
        setBackground(Application.FRAME_TRANSPARENT);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // All seven columns are right-aligned, matching the seven headers set in initComponents.
        for (int i = 0; i < 7; i++) {
            ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
        }

        // rate -> taxable, tax, cess
        TreeMap<Double, double[]> rates = new TreeMap<>();
        // Uses the same index order as each bucket: 0 taxable, 1 tax, 2 cess.
        double[] total = new double[3];
        for (InvVoucher vch : pos.getPosItems().getItemList()) {
            // Each distinct rate value gets one bucket. For example, items at 5% (100 taxable, 5
            // tax), 12% (200, 24) and 5% again (50, 2.5) give a 5% bucket of 150 and 7.5 and a 12%
            // bucket of 200 and 24. The total becomes 350 and 31.5.
            double[] r = rates.computeIfAbsent(vch.getTaxPercentage(), k -> new double[3]);
            double[] v = {vch.getItemTotalExclTax(), vch.getTotalTaxAmount(), vch.getTotalCessAmount()};
            for (int i = 0; i < 3; i++) {
                r[i] += v[i];
                total[i] += v[i];
            }
        }
        // Only the exact value "Y" counts as interstate. Any other value splits the tax into
        // halves.
        boolean igst = pos.getMaster().getIsInterstate().equals("Y");
        for (Map.Entry<Double, double[]> e : rates.entrySet()) {
            // TreeMap iteration is ascending, so rows run from the lowest rate to the highest.
            addRow(Decimals.get2(e.getKey()), e.getValue(), igst);
        }
        // The TOTAL row is added last, after all rate rows, and uses the same split rule.
        addRow("TOTAL", total, igst);
    }

    private void addRow(String rate, double[] v, boolean igst) {
        // Intrastate tax of 7.5 shows as 3.75 in each half column and 0 as integrated tax.
        // Interstate, the halves are 0 and all 7.5 goes to the integrated column. The last column
        // is always tax plus cess.
        double half = igst ? 0 : v[1] / 2;
        ((DefaultTableModel) table.getModel()).addRow(new Object[]{
            rate, Decimals.get2(v[0]), Decimals.get2(half), Decimals.get2(half),
            Decimals.get2(igst ? v[1] : 0), Decimals.get2(v[2]), Decimals.get2(v[1] + v[2])
        });
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jSeparator1 = new JSeparator();
        jScrollPane1 = new JScrollPane();
        table = new JTable();

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setPreferredSize(new Dimension(720, 320));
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
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("TAX DETAIL");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(26);
        // The column order here must match the array built in addRow. Overriding isCellEditable
        // makes every cell read-only.
        table.setModel(new DefaultTableModel(new Object[][]{},
                new String[]{"TAX %", "TAXABLE", "CGST", "SGST", "IGST", "CESS", "TOTAL TAX"}) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jScrollPane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);
        pack();
    }

    POS_Components pos;

    /**
     * Package-visible, unlike the other widgets.
     */
    JTable table;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
}
