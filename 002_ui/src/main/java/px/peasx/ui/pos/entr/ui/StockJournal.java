/*
 * Builds a stock journal as two side-by-side bill editors, each driven by its own POS_Components:
 * the consumed side writes a voucher with IO "O" and the produced side one with IO "I". The
 * constructor lays out the window, then loads or creates each side's master, and one date picker
 * keeps the date of both masters the same. Picking an item in a side's search field and pressing
 * Enter in its quantity field adds a line through that side's component. The frame is also the
 * observer of both components, routing each side's number and total labels to the right half.
 * Ctrl+P and the PRINT button both print by the shared parent id.
 */
package px.peasx.ui.pos.entr.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;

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
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.ui.pos.entr.parts.Glass_ItemPicker;
import px.peasx.ui.pos.entr.parts.OnItemPicked;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_InvVoucher;
import px.peasx.ui.pos.entr.utils.POS_Print_StockIO;
import px.peasx.ui.pos.entr.utils.POS_UI;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePicker;
import uistyle.tf.TextField;

// A stock journal: the consumed items go out on a voucher of group 13, the produced items come in on one of group 14,
// both vouchers sharing the journal's parent id
public class StockJournal extends JInternalFrame implements POSObserver {

    /**
     * A new journal; zero makes the other constructor draw a fresh parent id.
     */
    public StockJournal() {
        this(0);
    }

    public StockJournal(long parentId) {
        // A parentId above zero reopens that journal, while zero or a negative value draws a new
        // id from AutoIncrement.
        this.parentId = parentId > 0 ? parentId : AutoIncrement.get().getId();
        // Layout runs before load, so each table already carries its nine-column model when load
        // passes it to setupUI.
        initComponents();
        load(out, 13, "O", outTable, TF_OutSearch, TF_OutQnty);
        load(in, 14, "I", inTable, TF_InSearch, TF_InQnty);
        // Both masters take the picker's date. Because load moves the picker to each stored
        // master's date in turn, out first and then in, a reopened journal with both halves stored
        // stamps both with the produced voucher's date.
        out.getMaster().setLongDate(jDate.getDateInMillis());
        in.getMaster().setLongDate(jDate.getDateInMillis());
        jDate.addActionListener(e -> {
            // Only the picker's commit action changes the dates, and both halves are updated in
            // the same pass so they keep one date.
            if ("datePickerCommit".equals(e.getActionCommand())) {
                for (POS_Components p : new POS_Components[]{out, in}) {
                    p.getMaster().setLongDate(jDate.getDateInMillis());
                    p.updateMaster(false, false);
                }
            }
        });
        new WinKeysAction(this).setCTRL_P(() -> print());
    }

    // one half of the journal: its stored voucher, or a new one of the group's first voucher type
    private void load(POS_Components p, int group, String io, JTable table, JTextField search, JTextField qnty) {
        // Finds this journal's voucher for the given IO; a master with id zero is taken to mean
        // none is stored yet.
        InvVoucherMaster m = new VchMasterLoader().byParent(parentId, io).get();
        p.setMaster(m);
        p.setupUI(table);
        p.setGodowns();
        // A new master is filled only in memory here: its id, its link to the parent, its IO and
        // the fiscal year, then the group's voucher type.
        if (m.getId() == 0) {
            m.setId(AutoIncrement.get().getId());
            m.setParentId(parentId);
            m.setInventoryIO(io);
            m.setfYear(Application.FISCAL_YEAR);
            p.setInvVoucherType(group, 0);
        } else {
            // A stored voucher moves the picker to its date and brings its lines back into the
            // table.
            jDate.setDateInMillis(m.getLongDate());
            p.reloadItems();
        }

        // A one-slot array, so the picker callback can hand the chosen item to the quantity
        // listener; a captured local variable could not be reassigned.
        ViewInventory[] picked = {null};
        Glass_ItemPicker picker = new Glass_ItemPicker(search, this);
        picker.AddAction(new OnItemPicked() {
            @Override
            public void process(ViewInventory inv) {
                // Picking only remembers the item, shows its name and moves focus to the quantity
                // field; no line is added yet.
                picked[0] = inv;
                search.setText(inv.getItemName());
                qnty.grabFocus();
            }

            @Override
            public void processUi(ViewInventory inv) {
                // Both picker paths behave the same.
                process(inv);
            }
        });
        qnty.addActionListener(e -> {
            // Enter adds a line only when an item has been picked and the quantity is not blank.
            // For example, picking an item and entering "5" adds a 5-unit line, then both fields
            // are cleared and focus returns to the search field.
            if (picked[0] != null && !qnty.getText().trim().isEmpty()) {
                addLine(p, picked[0], qnty.getText().trim());
                // Clearing the pick means a second Enter without a new pick adds nothing.
                picked[0] = null;
                search.setText("");
                qnty.setText("");
                search.grabFocus();
            }
        });
    }

    // a line valued at the item's cost, without tax or discount
    void addLine(POS_Components p, ViewInventory inv, String qnty) {
        // The line is priced at the item's cost without tax, with the MRP passed alongside. Free
        // quantity is "0", all four discounts are zero and both taxes are zero.
        POS_InvVoucher line = new POS_InvVoucher().setPOS(p).setInv(inv)
                .setQnty(qnty, "0", inv.getUnit())
                .setPrice(new BigDecimal(inv.getMRP()), new BigDecimal(inv.getCostWithoutTax()), false)
                .setDiscPolicy(true, true)
                .setDiscounts(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
                .setTaxes(BigDecimal.ZERO, BigDecimal.ZERO);
        line.calculate();
        p.addItem(line.getInvVoucher());
    }

    private void print() {
        // Printing is keyed on the shared parent id rather than on either voucher's id.
        new POS_Print_StockIO(this, parentId).loadData();
    }

    private void initComponents() {
        JPanel main = new JPanel(new GridBagLayout());
        JLabel close = label("[x]", Font.PLAIN, 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        // Row 0 holds only the close label, in column 3. Row 1 holds the title, the date label and
        // the picker. Row 2 holds a separator across all four columns.
        add(main, close, 3, 0, 1, 0, 0, NONE, new Insets(10, 10, 5, 10));
        add(main, label("STOCK JOURNAL", Font.PLAIN, 24), 0, 1, 1, 1, 0, HORIZONTAL, new Insets(0, 10, 5, 10));
        add(main, label(" Date", Font.PLAIN, 16), 1, 1, 1, 0, 0, HORIZONTAL, new Insets(0, 10, 5, 1));
        jDate.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jDate.setPreferredSize(new Dimension(150, 25));
        jDate.setFormats(new String[]{Application.DATE_FORMAT});
        add(main, jDate, 2, 1, 1, 0, 0, HORIZONTAL, new Insets(0, 1, 5, 10));
        add(main, new JSeparator(), 0, 2, 4, 1, 0, HORIZONTAL, new Insets(0, 0, 5, 0));

        JPanel sides = new JPanel(new GridBagLayout());
        // Both halves have equal weights, so the consumed and produced panels share the spare
        // space equally.
        add(sides, side("CONSUMED (OUT)", L_OutNo, TF_OutSearch, TF_OutQnty, outTable, L_OutTotal), 0, 0, 1, 1, 1, BOTH, new Insets(0, 10, 0, 5));
        add(sides, side("PRODUCED (IN)", L_InNo, TF_InSearch, TF_InQnty, inTable, L_InTotal), 1, 0, 1, 1, 1, BOTH, new Insets(0, 5, 0, 10));
        add(main, sides, 0, 3, 4, 1, 1, BOTH, new Insets(0, 0, 0, 0));

        JButton btnPrint = new JButton("PRINT");
        btnPrint.setFont(new Font("Tahoma", Font.PLAIN, 14));
        btnPrint.setBorder(BorderFactory.createLineBorder(TEAL));
        btnPrint.setContentAreaFilled(false);
        btnPrint.addActionListener(evt -> print());
        // Row 4 puts PRINT in the last column, under the date picker.
        add(main, btnPrint, 3, 4, 1, 0, 0, NONE, new Insets(5, 10, 10, 10));

        // This preferred size fixes the window's size when pack runs.
        main.setPreferredSize(new Dimension(1100, 560));
        getContentPane().setLayout(new GridBagLayout());
        // The content pane gets its own GridBagLayout so the main panel fills it in both
        // directions.
        add((JPanel) getContentPane(), main, 0, 0, 1, 1, 1, BOTH, new Insets(0, 0, 0, 0));
        pack();
    }

    /**
     * One half of the window: a title with a voucher-number label, an item search field and a
     * quantity field, the line table, and a right-aligned total.
     */
    private JPanel side(String title, JLabel no, JTextField search, JTextField qnty, JTable table, JLabel total) {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEtchedBorder());
        add(p, label(title, Font.BOLD, 16), 0, 0, 2, 1, 0, HORIZONTAL, new Insets(10, 10, 5, 1));
        add(p, no, 2, 0, 2, 0, 0, HORIZONTAL, new Insets(10, 1, 5, 10));
        add(p, label(" Item", Font.PLAIN, 16), 0, 1, 1, 0, 0, HORIZONTAL, new Insets(1, 10, 5, 1));
        add(p, search, 1, 1, 1, 1, 0, HORIZONTAL, new Insets(1, 1, 5, 1));
        add(p, label(" Qnty", Font.PLAIN, 16), 2, 1, 1, 0, 0, HORIZONTAL, new Insets(1, 1, 5, 1));
        qnty.setPreferredSize(new Dimension(80, 25));
        qnty.setMinimumSize(new Dimension(80, 25));
        add(p, qnty, 3, 1, 1, 0, 0, HORIZONTAL, new Insets(1, 1, 5, 10));
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(26);
        table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{
            "SL NO.", "ITEM CODE", "ITEM / DESCRIPTION", "PRICE", "QUANTITY", "UNIT", "DISC%", "TAX%", "TOTAL AMOUNT"}) {
            // Cells cannot be edited in place; lines arrive only from the search and quantity
            // fields.
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        // DISC% and TAX% (columns 6 and 7) are shrunk to zero width, since journal lines carry no
        // discount or tax.
        for (int col : new int[]{6, 7}) {
            table.getColumnModel().getColumn(col).setMinWidth(0);
            table.getColumnModel().getColumn(col).setMaxWidth(0);
        }
        add(p, new JScrollPane(table), 0, 2, 4, 1, 1, BOTH, new Insets(0, 10, 5, 10));
        total.setHorizontalAlignment(JLabel.RIGHT);
        add(p, total, 0, 3, 4, 1, 0, HORIZONTAL, new Insets(0, 10, 10, 10));
        return p;
    }

    /**
     * Every component is anchored east with 5 pixels of internal padding, and each takes a single
     * grid row.
     */
    private void add(JPanel p, Component comp, int x, int y, int w, double wx, double wy, int fill, Insets in) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.fill = fill;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = wx;
        c.weighty = wy;
        c.ipadx = 5;
        c.ipady = 5;
        c.insets = in;
        p.add(comp, c);
    }

    /**
     * Tahoma text in the teal used throughout the window.
     */
    private JLabel label(String text, int style, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", style, size));
        l.setForeground(TEAL);
        return l;
    }

    @Override
    public void updateUI(POS_UI pui) {
        // The halves are told apart by comparing identity with out's POS_UI; any other POS_UI is
        // treated as the produced side.
        boolean isOut = pui == out.getPosUI();
        pui.setInvoiceNo(isOut ? L_OutNo : L_InNo);
        pui.setItemTotal(isOut ? L_OutTotal : L_InTotal);
    }

    /**
     * These callbacks are empty, so the journal reacts only through updateUI.
     */
    @Override
    public void onVchTypeChange(InvVoucherType type) {
    }

    @Override
    public void onLedgerBalanceChange(double balance, double creditLimit) {
    }

    @Override
    public void onMasterUpdate(InvVoucherMaster vch) {
    }

    @Override
    public void onLedgerChange(long ledgerId) {
    }

    @Override
    public void onDateChange(long millis) {
    }

    /**
     * The same teal colours the labels and the PRINT button's border.
     */
    static final Color TEAL = new Color(0, 102, 102);
    static final int NONE = GridBagConstraints.NONE, HORIZONTAL = GridBagConstraints.HORIZONTAL, BOTH = GridBagConstraints.BOTH;

    /**
     * The parent id stamped on both masters, used to find them again and to print.
     */
    long parentId;
    /**
     * Both halves receive this frame for both constructor arguments; updateUI tells their
     * callbacks apart.
     */
    POS_Components out = new POS_Components(this, this);
    POS_Components in = new POS_Components(this, this);

    /**
     * Field initializers run before the constructor body, so these widgets exist when
     * initComponents places them.
     */
    private JXDatePicker jDate = new DatePicker();
    private JTable outTable = new JTable();
    private JTable inTable = new JTable();
    private JTextField TF_OutSearch = new TextField().text();
    private JTextField TF_OutQnty = new TextField().text();
    private JTextField TF_InSearch = new TextField().text();
    private JTextField TF_InQnty = new TextField().text();
    /**
     * The label helper can run during field initialization because TEAL is static and already set.
     */
    private JLabel L_OutNo = label("", Font.PLAIN, 16);
    private JLabel L_InNo = label("", Font.PLAIN, 16);
    private JLabel L_OutTotal = label("0.00", Font.BOLD, 16);
    private JLabel L_InTotal = label("0.00", Font.BOLD, 16);
}
