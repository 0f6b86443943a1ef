/*
 * Builds the sale entry frame and wires it to the POS helpers that do the bill's work. Each
 * constructor lays out the components in initComponents, then LoadDefault fills a new
 * InvVoucherMaster with defaults and fresh ids. LoadDefault also hands the table, fields and
 * master to POS_Components, POS_UIActions, the item entry layer and POS_Print. The frame passes
 * itself to POS_Components as the POSObserver, whose callbacks keep VchMaster, posComponent's
 * master and the labels in step. Subclasses call setVoucher after super() to turn the bill into
 * another kind.
 */
package px.peasx.ui.pos.entr.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.utils.xtra.Decimals;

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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.ui.pos.entr.parts.Add_Party;
import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;
import px.peasx.ui.pos.entr.parts.POS_Tax_Detail;
import px.peasx.ui.pos.entr.parts.XtraWin__Sale;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Print;
import px.peasx.ui.pos.entr.utils.POS_UI;
import px.peasx.ui.pos.entr.utils.POS_UIActions;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.win.AdminAccess;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;
import uistyle.tf.TextField;

// The sale bill: Purchase's sibling for voucher group 1, the party debited, stock going out
public class Entr_Sale extends JInternalFrame implements POSObserver {

    /**
     * A new bill: the layout must exist before LoadDefault hands the fields and table to the
     * helpers, and masterId stays 0.
     */
    public Entr_Sale() {
        initComponents();
        LoadDefault();
    }

    /**
     * Opening a stored bill: it is set up as a new one first, then after 500 ms, on the
     * scheduler's own thread, the stored master is loaded and the entry fields go behind admin
     * access.
     */
    public Entr_Sale(long masterId) {
        this.masterId = masterId;
        initComponents();
        LoadDefault();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> {
            Load_for_Edit();
            setAdminAccess();
        }, 500, TimeUnit.MILLISECONDS);
        // shutdown takes no new tasks but still runs the one already scheduled, after which its
        // thread ends.
        scheduler.shutdown();
    }

    private void LoadDefault() {
        // The master gets its defaults before setMaster hands it to posComponent.
        setMasterDefault();
        posComponent.setupUI(item_table);
        posComponent.setMaster(VchMaster);
        // Ledger voucher type 1 and group VOUCHER_GROUP, which is still 1 here because setVoucher
        // has not run yet.
        posComponent.setLedgerVchType(1);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setIsEditMode(false);
        posComponent.setLoadSalePrice(true);
        // Each flag is on only when its preference value is exactly YES; setMasterDefault reads
        // the same preference 2011, so the master and the checkbox agree.
        posComponent.setInclusiveOfTax(Preference.getValue(2011).equals("YES"));
        posComponent.setCounterSale(Preference.getValue(2010).equals("YES"));
        posComponent.setGodowns();
        // The item entry layer is created from the configured posComponent, and uiAction is
        // prepared with it before its other setup calls.
        itemEntry = new Layer_ItemEntry_Sale(posComponent, this);
        uiAction.prepareEntryLayer(itemEntry);
        uiAction.setPosComponent(posComponent, this);
        uiAction.prepareTextField(TF_LedgerName, TF_Address, TF_Phone, TF_ItemSearch);
        uiAction.setupUI(item_table, ChkPricePolicy);
        uiAction.prepareGlass();
        uiAction.layerActions();
        uiAction.setActions();
        uiAction.setAction(inv_date);
        // Prints as TAX_INVOICE by default; setVoucher replaces posPrint for other bill kinds.
        posPrint = new POS_Print(this, posComponent);
        posPrint.printWithShortcut(POS_Print.TAX_INVOICE);
    }

    // a bill of the sale's kind: its group, stock direction and ledger posting, the print its PRINT button calls
    // (as Sale() does here) and its title in place of SALE
    void setVoucher(int group, String io, int ledgerVchType, String printType, String title,
            BiConsumer<POS_Print, Boolean> print) {
        // Runs after LoadDefault, so the group, stock direction and ledger type set there are
        // overwritten here, and counter sale is off whatever the preference says.
        VOUCHER_GROUP = group;
        IO_TYPE = io;
        VchMaster.setInventoryIO(IO_TYPE);
        posComponent.setLedgerVchType(ledgerVchType);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setCounterSale(false);
        // The override sends the PRINT button's Sale(true) to the given method on this same
        // POS_Print; Entr_Challan passes POS_Print::Challan, so Sale(true) runs Challan(true).
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Sale(boolean showPreview) {
                print.accept(this, showPreview);
            }
        };
        posPrint.printWithShortcut(printType);
        SaleR.retitle(getRootPane(), "SALE", title);
    }

    private void initComponents() {
        // Builds the frame top to bottom in jPanel1: close link, title, separator, the party row
        // at gridy 3, and the item area at gridy 4, which takes all the spare height.
        getContentPane().setLayout(new GridBagLayout());
        JPanel jPanel1 = new JPanel(new GridBagLayout());

        JLabel close = label("[x]", Font.PLAIN, 14, null);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.setHorizontalAlignment(SwingConstants.RIGHT);
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        add(jPanel1, close, 0, 0, 1, GridBagConstraints.HORIZONTAL, 1, 0, new Insets(10, 10, 10, 10));
        add(jPanel1, label("SALE", Font.PLAIN, 24, TEAL), 0, 1, 1, GridBagConstraints.HORIZONTAL, 1, 0, new Insets(0, 10, 5, 10));
        add(jPanel1, new JSeparator(), 0, 2, 1, GridBagConstraints.HORIZONTAL, 0, 0, new Insets(0, 0, 0, 0));

        // party, invoice number and grand total
        JPanel Panel_Party = new JPanel(new GridBagLayout());
        JPanel jPanel4 = box();
        add(jPanel4, label("Ledger A/c", Font.BOLD, 16, TEAL), 0, 0, 2, GridBagConstraints.BOTH, 1, 0, new Insets(10, 10, 1, 1));
        L_AcBalance = label("A/c Balance: 0.00 Dr", Font.BOLD, 14, TEAL);
        L_AcBalance.setHorizontalAlignment(SwingConstants.RIGHT);
        // The balance spans three columns to the right of the two-column heading, and
        // onLedgerBalanceChange rewrites it.
        add(jPanel4, L_AcBalance, 2, 0, 3, GridBagConstraints.BOTH, 0, 0, new Insets(10, 1, 1, 10));
        add(jPanel4, grey(" Ledger Name/Party"), 0, 1, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 10, 1, 1));
        add(jPanel4, TF_LedgerName, 1, 1, 1, GridBagConstraints.BOTH, 1, 0, new Insets(1, 1, 1, 1));
        JButton btnAdd = button("Add", "add", new Color(153, 153, 153));
        btnAdd.setMnemonic('A');
        btnAdd.addActionListener(evt -> new WindowOpener().openDown(getDesktopPane(), new Add_Party(26L, this)));
        add(jPanel4, btnAdd, 2, 1, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 1, 1, 1));
        add(jPanel4, grey(" Date"), 3, 1, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 1, 1, 1));
        inv_date.setFont(new Font("Tahoma", Font.PLAIN, 14));
        inv_date.setPreferredSize(new Dimension(150, 25));
        // The picker shows and parses dates in Application.DATE_FORMAT.
        inv_date.setFormats(new String[]{Application.DATE_FORMAT});
        add(jPanel4, inv_date, 4, 1, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 1, 1, 10));
        add(jPanel4, grey(" Address"), 0, 2, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 10, 10, 1));
        add(jPanel4, TF_Address, 1, 2, 2, GridBagConstraints.BOTH, 1, 0, new Insets(1, 1, 10, 1));
        add(jPanel4, grey(" Phone No"), 3, 2, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 1, 10, 1));
        add(jPanel4, TF_Phone, 4, 2, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 1, 10, 10));
        add(Panel_Party, jPanel4, 0, 0, 1, GridBagConstraints.BOTH, 1, 1, new Insets(5, 10, 0, 5));

        JPanel jPanel6 = box();
        add(jPanel6, label("Invoice No.", Font.PLAIN, 20, TEAL), 0, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(10, 10, 0, 0));
        L_InvoiceNo = label("1", Font.PLAIN, 18, TEAL);
        add(jPanel6, L_InvoiceNo, 1, 0, 1, GridBagConstraints.BOTH, 1, 0, new Insets(10, 1, 1, 10));
        add(jPanel6, grey(" Order No."), 0, 2, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 10, 1, 1));
        add(jPanel6, TF_OrderNo, 1, 2, 1, GridBagConstraints.BOTH, 1, 0, new Insets(1, 1, 1, 10));
        add(jPanel6, grey(" Order Date"), 0, 3, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 10, 10, 1));
        add(jPanel6, TF_OrderDate, 1, 3, 1, GridBagConstraints.BOTH, 1, 0, new Insets(1, 1, 10, 10));
        // Order number and date cannot take focus, so the keyboard skips them; they only show
        // values set through the POS_UI that updateUI hands them to.
        TF_OrderNo.setFocusable(false);
        TF_OrderDate.setFocusable(false);
        TF_LedgerName.setColumns(14);
        TF_OrderNo.setColumns(10);
        TF_OrderDate.setColumns(10);
        add(Panel_Party, jPanel6, 1, 0, 1, GridBagConstraints.BOTH, 0, 1, new Insets(5, 5, 0, 5));

        JPanel jPanel5 = box();
        jPanel5.setPreferredSize(new Dimension(200, 127));
        JLabel gt = label("Grand Total", Font.BOLD, 16, TEAL);
        gt.setHorizontalAlignment(SwingConstants.CENTER);
        add(jPanel5, gt, 0, 0, 1, GridBagConstraints.BOTH, 1, 1, new Insets(10, 10, 0, 10));
        L_GrandTotal = label("0.00", Font.PLAIN, 20, TEAL);
        L_GrandTotal.setHorizontalAlignment(SwingConstants.CENTER);
        add(jPanel5, L_GrandTotal, 0, 1, 1, GridBagConstraints.BOTH, 1, 1, new Insets(0, 10, 10, 10));
        L_RoundOff = label("0.00", Font.BOLD, 12, TEAL);
        L_RoundOff.setHorizontalAlignment(SwingConstants.RIGHT);
        add(jPanel5, L_RoundOff, 0, 2, 1, GridBagConstraints.HORIZONTAL, 1, 0, new Insets(2, 2, 5, 5));
        add(Panel_Party, jPanel5, 2, 0, 1, GridBagConstraints.BOTH, 0, 1, new Insets(5, 5, 0, 10));
        add(jPanel1, Panel_Party, 0, 3, 1, GridBagConstraints.BOTH, 1, 0, new Insets(0, 0, 0, 0));

        // item search, item table, totals and keys
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        JPanel jPanel7 = box();
        jPanel7.setBackground(new Color(255, 255, 204));
        add(jPanel7, label("Add Item", Font.BOLD, 16, TEAL), 0, 0, 2, GridBagConstraints.BOTH, 1, 0, new Insets(10, 10, 1, 1));
        add(jPanel7, grey(" Search Here"), 0, 1, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 10, 10, 1));
        add(jPanel7, TF_ItemSearch, 1, 1, 1, GridBagConstraints.BOTH, 1, 0, new Insets(1, 1, 10, 1));
        ChkPricePolicy.setBackground(new Color(255, 204, 102));
        ChkPricePolicy.setFont(new Font("Tahoma", Font.PLAIN, 14));
        ChkPricePolicy.setMnemonic('T');
        ChkPricePolicy.setText("Price is inclusive of taxes");
        add(jPanel7, ChkPricePolicy, 3, 1, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 1, 10, 10));
        add(jPanel3, jPanel7, 0, 0, 1, GridBagConstraints.BOTH, 1, 0, new Insets(0, 10, 0, 10));

        item_table.setFont(new Font("Tahoma", Font.PLAIN, 16));
        // Every cell is read-only; the footer lists ENTER and DELETE for editing and deleting
        // items.
        item_table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{
            "SL NO.", "ITEM CODE", "ITEM / DESCRIPTION", "PRICE", "QUANTITY", "UNIT", "DISC%", "TAX%", "TOTAL AMOUNT"}) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        item_table.setFillsViewportHeight(true);
        item_table.setRowHeight(30);
        // Width 0 leaves column 2 unfixed, so the description takes the spare width; every other
        // column has its min and max pinned, for example SL NO. at exactly 60 px.
        int[] widths = {60, 120, 0, 100, 80, 100, 80, 80, 120};
        for (int i = 0; i < widths.length; i++) {
            if (widths[i] > 0) {
                item_table.getColumnModel().getColumn(i).setMinWidth(widths[i]);
                item_table.getColumnModel().getColumn(i).setMaxWidth(widths[i]);
            }
        }
        JScrollPane jScrollPane1 = new JScrollPane(item_table);
        jScrollPane1.setPreferredSize(new Dimension(1000, 200));
        add(jPanel3, jScrollPane1, 0, 1, 1, GridBagConstraints.BOTH, 1, 1, new Insets(4, 10, 0, 10));

        JPanel jPanel9 = new JPanel(new GridBagLayout());
        add(jPanel9, label("Total items", Font.BOLD, 16, TEAL), 0, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(5, 0, 5, 5));
        L_TotalItems = label("0", Font.BOLD, 16, TEAL);
        add(jPanel9, L_TotalItems, 1, 0, 1, GridBagConstraints.BOTH, 1, 0, new Insets(5, 5, 5, 5));
        btnMoreOption = button("MORE OPTIONS", "more", TEAL);
        btnMoreOption.addActionListener(evt -> {
            // New bills always get a nonzero AutoIncrement id in setMasterDefault, so this check
            // only matters for a master set later by Load_for_Edit or onMasterUpdate.
            if (posComponent.getMaster().getId() != 0) {
                new WindowOpener(this).OpenDown(new XtraWin__Sale(posComponent));
            }
        });
        add(jPanel9, btnMoreOption, 2, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(5, 0, 5, 5));
        JButton btnTax = button("TAX DETAIL", "more", new Color(153, 153, 153));
        btnTax.addActionListener(evt -> new WindowOpener(this).OpenDown(new POS_Tax_Detail(posComponent)));
        add(jPanel9, btnTax, 3, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(5, 0, 5, 5));
        JButton btnImport = button("IMPORT", "more", new Color(153, 153, 153));
        btnImport.addActionListener(evt -> new WindowOpener(this).OpenDown(new XL_Import(posComponent)));
        add(jPanel9, btnImport, 4, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(5, 0, 5, 5));
        JButton btnPrint = button("PRINT", "print", TEAL);
        // The listener reads posPrint at click time, so a replacement made by setVoucher takes
        // effect.
        btnPrint.addActionListener(evt -> posPrint.Sale(true));
        add(jPanel9, btnPrint, 5, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(5, 0, 5, 5));

        JPanel jPanel10 = new JPanel(new GridBagLayout());
        // Names and values are parallel arrays: entry i puts its name at grid column i*2 and its
        // value at i*2+1, so Tax Amount sits at 4 and its label at 5. Only the first name is left
        // aligned with no weight; later names take the spare width and align right, against their
        // values.
        String[] names = {"Total Amount", "Shipped Amount", "Tax Amount", "Discounted Amount", "Adjustment", "Other Charge"};
        JLabel[] values = {L_TotalAmount, L_ShippedAmount, L_TaxAmount, L_DiscountAmount, L_Adjustment, L_ChargedAmount};
        for (int i = 0; i < names.length; i++) {
            JLabel name = label(names[i], Font.PLAIN, 14, null);
            name.setHorizontalAlignment(i == 0 ? SwingConstants.LEFT : SwingConstants.RIGHT);
            add(jPanel10, name, i * 2, 0, 1, GridBagConstraints.BOTH, i == 0 ? 0 : 1, 0, new Insets(1, 10, 1, 1));
            values[i].setText("0.00");
            values[i].setFont(new Font("Tahoma", Font.PLAIN, 14));
            add(jPanel10, values[i], i * 2 + 1, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(1, 10, 1, 1));
        }

        JPanel jPanel11 = new JPanel(new GridBagLayout());
        jPanel11.setBackground(new Color(204, 204, 204));
        // Even entries are keys drawn in red and odd ones their actions in teal; weightx i % 2
        // gives the spare width to the actions.
        String[] keys = {"ENTER =", "EDIT ITEM", "DELETE =", "DELETE ITEM", "CTRL+SPACE=", "SELECT ITEM", "CTRL+P =", "PRINT"};
        for (int i = 0; i < keys.length; i++) {
            add(jPanel11, label(keys[i], Font.BOLD, 16, i % 2 == 0 ? new Color(204, 51, 0) : TEAL), i, 1, 1,
                    GridBagConstraints.HORIZONTAL, i % 2, 0, new Insets(5, 10, 5, 0));
        }

        JPanel jPanel8 = new JPanel(new GridBagLayout());
        add(jPanel8, jPanel9, 0, 0, 1, GridBagConstraints.BOTH, 1, 0, new Insets(0, 10, 0, 10));
        add(jPanel8, jPanel10, 0, 1, 1, GridBagConstraints.BOTH, 1, 1, new Insets(0, 0, 0, 0));
        add(jPanel8, jPanel11, 0, 2, 1, GridBagConstraints.BOTH, 1, 0, new Insets(0, 0, 0, 0));
        add(jPanel3, jPanel8, 0, 2, 1, GridBagConstraints.BOTH, 1, 0, new Insets(0, 0, 0, 0));
        add(jPanel1, jPanel3, 0, 4, 1, GridBagConstraints.BOTH, 1, 1, new Insets(5, 0, 0, 0));
        add((JPanel) getContentPane(), jPanel1, 0, 0, 1, GridBagConstraints.BOTH, 1, 1, new Insets(0, 0, 0, 0));
        pack();
    }

    /**
     * One GridBagConstraints per component, with the given cell, span, fill, weights and insets,
     * plus 5 px of internal padding each way.
     */
    private void add(JPanel p, Component c, int x, int y, int w, int fill, double wx, double wy, Insets in) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = x;
        gridBagConstraints.gridy = y;
        gridBagConstraints.gridwidth = w;
        gridBagConstraints.fill = fill;
        gridBagConstraints.weightx = wx;
        gridBagConstraints.weighty = wy;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = in;
        p.add(c, gridBagConstraints);
    }

    private JLabel label(String text, int style, int size, Color fg) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", style, size));
        // A null colour keeps the look-and-feel's default foreground.
        if (fg != null) {
            l.setForeground(fg);
        }
        return l;
    }

    private JLabel grey(String text) {
        JLabel l = label(text, Font.PLAIN, 16, null);
        l.setBackground(new Color(204, 204, 204));
        // A JLabel paints its background only when it is opaque.
        l.setOpaque(true);
        return l;
    }

    private JPanel box() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEtchedBorder());
        return p;
    }

    private JButton button(String text, String icon, Color border) {
        // The icon comes from /px/peasx/ui/imgs/<icon>.png on the classpath; if it is not there,
        // getResource returns null and the ImageIcon constructor throws.
        JButton b = new JButton(text, new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/" + icon + ".png")));
        b.setFont(new Font("Tahoma", Font.PLAIN, 14));
        b.setBorder(BorderFactory.createLineBorder(border));
        // Only the line border, text and icon are drawn, with no filled button face.
        b.setContentAreaFilled(false);
        return b;
    }

    /**
     * Takes a POS_UI argument, so it overloads rather than overrides Swing's no-argument updateUI.
     * It hands POS_UI the frame's labels and fields to fill, then freezes the price-policy
     * checkbox at the master's setting.
     */
    @Override
    public void updateUI(POS_UI pui) {
        pui.setItemCount(L_TotalItems);
        pui.setInvoiceNo(L_InvoiceNo);
        pui.setOrderNo(TF_OrderNo);
        pui.setOrderDate(TF_OrderDate);
        pui.setTotalBilled(L_TotalAmount);
        pui.setTotalShipped(L_ShippedAmount);
        pui.setTaxAmount(L_TaxAmount);
        pui.setDiscountAmount(L_DiscountAmount);
        pui.setAdjustment(L_Adjustment);
        pui.setChargedAmount(L_ChargedAmount);
        pui.setRoundOff(L_RoundOff);
        pui.setGrandTotal(L_GrandTotal);

        ChkPricePolicy.setEnabled(false);
        ChkPricePolicy.setSelected(VchMaster.getIsInclusiveOfTax().equals("YES"));
    }

    private void Load_for_Edit() {
        // The stored bill replaces the default master, and posComponent points at it before
        // reloadItems, so the items come from that bill; tax inclusion then follows the stored
        // bill, not the preference.
        VchMaster = new VchMasterLoader().byId(masterId).get();
        posComponent.setMaster(VchMaster);
        posComponent.setIsEditMode(true);
        posComponent.reloadItems();
        posComponent.setInclusiveOfTax(VchMaster.getIsInclusiveOfTax().equals("YES"));
        posComponent.getPosUI().setInvoiceDate(inv_date);
        // The party ledger loads last, after the date picker is set from the stored bill.
        uiAction.loadLedger(VchMaster.getLedgerId());
    }

    private void setAdminAccess() {
        // Only the edit path calls this; the ledger field, item search, MORE OPTIONS button and
        // item table go behind admin access.
        AdminAccess access = new AdminAccess();
        access.requires(TF_LedgerName);
        access.requires(TF_ItemSearch);
        access.requires(btnMoreOption);
        access.requires(item_table);
    }

    @Override
    public void onVchTypeChange(InvVoucherType type) {
        posComponent.setInvVoucherType(type);
    }

    @Override
    public void onLedgerBalanceChange(double balance, double creditLimit) {
        // Positive is debit: a balance of -250.5 shows as 250.5, formatted by Decimals.get2,
        // followed by Cr.
        String strBalance = balance < 0 ? Decimals.get2(balance * -1) + " Cr" : Decimals.get2(balance) + " Dr";
        L_AcBalance.setText("A/c Balance: " + strBalance);
        // A credit limit of 0 means none; otherwise the warning shows once the balance reaches the
        // limit, for example limit 1000 with balance 1000 or more.
        if (creditLimit != 0 && creditLimit <= balance) {
            L_AcBalance.setText("A/c Balance: " + strBalance + " | Credit limit exeeded");
            L_AcBalance.setForeground(Color.red);
        }
    }

    @Override
    public void onMasterUpdate(InvVoucherMaster vch) {
        // Keeps the frame's VchMaster and posComponent's master the same object.
        VchMaster = vch;
        posComponent.setMaster(VchMaster);
    }

    @Override
    public void onLedgerChange(long ledgerId) {
        // Writes the ledger into posComponent's master, which is VchMaster while the two are kept
        // in step, reloads the party, then moves focus to item search.
        posComponent.getMaster().setLedgerId(ledgerId);
        uiAction.loadLedger(ledgerId);
        TF_ItemSearch.grabFocus();
    }

    /**
     * A date change needs no work in this frame.
     */
    @Override
    public void onDateChange(long millis) {
    }

    private void setMasterDefault() {
        // Defaults for a new bill: cash party, the picker's date as both bill and due date, and
        // the current fiscal year. Group and stock direction are still 1 and O here, because
        // setVoucher runs only after the constructor.
        VchMaster.setLedgerName("CASH");
        VchMaster.setVchGroup(VOUCHER_GROUP);
        VchMaster.setLongDate(inv_date.getDateInMillis());
        VchMaster.setPrintName("TAX INVOICE");
        VchMaster.setInventoryIO(IO_TYPE);
        VchMaster.setTaxIO(TAX_IO);
        // Each AutoIncrement call gives a new id: at M milliseconds on device 3 the first is
        // M*1000+3, and a second call in the same millisecond adds 1 to last, giving M*1000+103,
        // so the master and its six ledger-line ids all differ.
        VchMaster.setId(AutoIncrement.get().getId());
        VchMaster.setfYear(Application.FISCAL_YEAR);
        VchMaster.setIsInterstate("NO");
        VchMaster.setDueDate(inv_date.getDateInMillis());
        VchMaster.setIsGSTRegistered("NO");
        VchMaster.setAcidParty(AutoIncrement.get().getId());
        VchMaster.setAcidAccount(AutoIncrement.get().getId());
        VchMaster.setAcidTax(AutoIncrement.get().getId());
        VchMaster.setAcidExtCharge(AutoIncrement.get().getId());
        VchMaster.setAcidAdjustment(AutoIncrement.get().getId());
        VchMaster.setAcidRoff(AutoIncrement.get().getId());
        // The raw preference value is stored; the checkbox is ticked only when it is exactly YES.
        VchMaster.setIsInclusiveOfTax(Preference.getValue(2011));
        ChkPricePolicy.setSelected(VchMaster.getIsInclusiveOfTax().equals("YES"));
    }

    static final Color TEAL = new Color(0, 102, 102);

    /**
     * masterId 0 marks a new bill; VOUCHER_GROUP and IO_TYPE are package fields that setVoucher
     * rewrites for other bill kinds.
     */
    long masterId = 0;
    int VOUCHER_GROUP = 1;
    String IO_TYPE = "O";
    String TAX_IO = "I";

    /**
     * Shared bill state: Load_for_Edit and onMasterUpdate replace it, and each passes the new one
     * to posComponent.
     */
    InvVoucherMaster VchMaster = new InvVoucherMaster();
    /**
     * Built in a field initializer, so it receives this frame twice before any constructor body
     * runs.
     */
    POS_Components posComponent = new POS_Components(this, this);
    POS_UIActions uiAction = new POS_UIActions(this);
    Pos_EntryUI itemEntry;
    POS_Print posPrint;

    private JCheckBox ChkPricePolicy = new JCheckBox();
    /**
     * Labels without an initializer are created inside initComponents and are null before it runs.
     */
    private JLabel L_AcBalance;
    private JLabel L_Adjustment = new JLabel();
    private JLabel L_ChargedAmount = new JLabel();
    private JLabel L_DiscountAmount = new JLabel();
    private JLabel L_GrandTotal;
    private JLabel L_InvoiceNo;
    private JLabel L_RoundOff;
    private JLabel L_ShippedAmount = new JLabel();
    private JLabel L_TaxAmount = new JLabel();
    private JLabel L_TotalAmount = new JLabel();
    private JLabel L_TotalItems;
    private JTextField TF_Address = new TextField().text();
    private JTextField TF_ItemSearch = new TextField().text();
    private JTextField TF_LedgerName = new TextField().text();
    private JTextField TF_Phone = new TextField().text();
    private JTextField TF_OrderNo = new TextField().text();
    private JTextField TF_OrderDate = new TextField().text();
    private JButton btnMoreOption;
    private JXDatePicker inv_date = new DatePicker();
    private JTable item_table = new JTable();
}
