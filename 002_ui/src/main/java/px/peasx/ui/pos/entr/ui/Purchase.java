/*
 * Builds and drives a Swing internal frame for entering a purchase voucher, or for reopening a
 * saved one by id, with party details, invoice number, an item table and running totals. The
 * constructors lay out the widgets, then LoadDefault fills a default InvVoucherMaster and wires it
 * into a shared POS_Components instance, the purchase item-entry layer, POS_UIActions and
 * POS_Print. The edit constructor also schedules a delayed load that swaps in the saved master and
 * its items. The frame passes itself as the POSObserver, so updateUI and the on... callbacks push
 * label targets, ledger balance and master replacements back into this frame. VchMaster and the
 * master held by posComponent are kept pointing at the same object through setMaster.
 */
package px.peasx.ui.pos.entr.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.utils.xtra.Decimals;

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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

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
import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Purchase;
import px.peasx.ui.pos.entr.parts.POS_Tax_Detail;
import px.peasx.ui.pos.entr.parts.XtraWin__Purchase;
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

/**
 * Serves as both the visible purchase window and the POSObserver that POS_Components and
 * POS_UIActions report back to. Its field initializers (VchMaster, posComponent, uiAction,
 * load_to_edit) run before either constructor body, so all of them exist by the time
 * initComponents and LoadDefault use them.
 */
public class Purchase extends JInternalFrame implements POSObserver {

    /**
     * Opens an empty purchase voucher. masterId keeps its default of 0, and no load or
     * admin-access step is scheduled.
     */
    public Purchase() {
        // Must come before LoadDefault: setMasterDefault reads inv_date and ChkPricePolicy, and
        // LoadDefault passes item_table and the text fields to its helpers. All of these are null
        // until initComponents creates them.
        initComponents();
        LoadDefault();
    }

    /**
     * Opens an existing voucher for editing. The frame is first built exactly like a new voucher,
     * and the saved data replaces the defaults 500 ms later.
     */
    public Purchase(long masterId) {
        // Set before anything else so that load_to_edit, which reads masterId when it fires, sees
        // the requested id.
        this.masterId = masterId;
        initComponents();
        // Still builds a default master and a full UI wiring. Load_for_Edit later replaces that
        // master with the saved one instead of rebuilding the wiring.
        LoadDefault();
        // A single-thread scheduler runs load_to_edit once, 500 ms after construction.
        // Load_for_Edit and setAdminAccess therefore run on the scheduler's worker thread, not the
        // Swing event thread.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(load_to_edit, 500, TimeUnit.MILLISECONDS);
        // shutdown does not cancel the pending task, because a ScheduledThreadPoolExecutor by
        // default still runs delayed tasks already queued. Its worker thread ends once
        // load_to_edit has finished.
        scheduler.shutdown();
        System.out.println("class"+getClass().getName());
    }

    /**
     * Configures the shared POS_Components and the helper objects for a purchase, in dependency
     * order: the master defaults first, then posComponent's settings, then the entry layer and UI
     * actions that use posComponent, and finally the printer.
     */
    private void LoadDefault() {
        // Fills VchMaster before the next lines hand it to posComponent, so posComponent never
        // holds a half-filled master.
        setMasterDefault();
        posComponent.setupUI(item_table);
        posComponent.setMaster(VchMaster);
        // Passes fixed codes for the ledger voucher type and the voucher group. VOUCHER_GROUP is
        // the same value stored into the master by setMasterDefault.
        posComponent.setLedgerVchType(2);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        // New vouchers start outside edit mode. Load_for_Edit switches this to true once a saved
        // voucher has been loaded.
        posComponent.setIsEditMode(false);
        posComponent.setLoadSalePrice(false);
        // Reads the same preference as setMasterDefault and compares it with "YES". equals is
        // called on the returned value, so the preference lookup must not return null.
        posComponent.setInclusiveOfTax(Preference.getValue(3010).equals("YES"));
        posComponent.setCounterSale(false);
        posComponent.setGodowns();
        // The entry layer is created only after posComponent has been configured, and it receives
        // both posComponent and this frame. It is then handed to uiAction on the next line.
        itemEntry = new Layer_ItemEntry_Purchase(posComponent, this);
        uiAction.prepareEntryLayer(itemEntry);
        // Gives uiAction the shared posComponent and this frame as observer before the text
        // fields, table and date picker are attached. The later calls on the following lines rely
        // on that link.
        uiAction.setPosComponent(posComponent, this);
        uiAction.prepareTextField(TF_LedgerName, TF_Address, TF_Phone, TF_ItemSearch);
        uiAction.setupUI(item_table, ChkPricePolicy);
        uiAction.prepareGlass();
        uiAction.layerActions();
        uiAction.setActions();
        uiAction.setAction(inv_date);
        // The printer is created last. Its shortcut registration takes the purchase invoice layout
        // constant, and the PRINT button uses the same posPrint instance.
        posPrint = new POS_Print(this, posComponent);
        posPrint.printWithShortcut(POS_Print.PURCHASE_INVOICE);
    }

    /**
     * Declared as a field, so the Runnable exists before either constructor runs. Only the
     * masterId constructor ever schedules it.
     */
    Runnable load_to_edit = new Runnable() {
        @Override
        public void run() {
            // The saved voucher is loaded first. setAdminAccess then protects the ledger, search,
            // options and table controls of that loaded voucher.
            Load_for_Edit();
            setAdminAccess();
        }
    };

    /**
     * Creates and lays out every widget with GridBagLayout. The content pane holds jPanel1 in a
     * single cell. In jPanel1, rows 0 to 4 are the close label, the title, a separator, the
     * party/invoice/total strip, and the item area.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jSeparator1 = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        Panel_Party = new JPanel();
        jPanel4 = new JPanel();
        jLabel40 = new JLabel();
        jLabel13 = new JLabel();
        // The project's TextField helper supplies a styled component through text(). The field is
        // declared and used as a JTextField.
        TF_LedgerName = new TextField().text();
        jButton8 = new JButton();
        jLabel14 = new JLabel();
        TF_Address = new TextField().text();
        jLabel15 = new JLabel();
        TF_Phone = new TextField().text();
        // A project DatePicker stored in a JXDatePicker field. Its date in millis seeds the
        // master's date and due date in setMasterDefault.
        inv_date = new DatePicker();
        jLabel16 = new JLabel();
        L_AcBalance = new JLabel();
        jPanel6 = new JPanel();
        jLabel43 = new JLabel();
        L_InvoiceNo = new JLabel();
        jLabel17 = new JLabel();
        TF_SupplInvNo = new TextField().text();
        TF_SupplInvDate = new TextField().text();
        jLabel18 = new JLabel();
        jPanel5 = new JPanel();
        jLabel41 = new JLabel();
        L_GrandTotal = new JLabel();
        L_RoundOff = new JLabel();
        jPanel3 = new JPanel();
        jPanel7 = new JPanel();
        jLabel45 = new JLabel();
        jLabel19 = new JLabel();
        TF_ItemSearch = new TextField().text();
        ChkPricePolicy = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        item_table = new JTable();
        jPanel8 = new JPanel();
        jPanel9 = new JPanel();
        jLabel46 = new JLabel();
        L_TotalItems = new JLabel();
        btnMoreOption = new JButton();
        jButton12 = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jPanel10 = new JPanel();
        L_TotalAmount = new JLabel();
        jLabel50 = new JLabel();
        L_TaxAmount = new JLabel();
        jLabel52 = new JLabel();
        L_DiscountAmount = new JLabel();
        jLabel54 = new JLabel();
        L_Adjustment = new JLabel();
        jLabel56 = new JLabel();
        L_ChargedAmount = new JLabel();
        jLabel49 = new JLabel();
        L_ShippedAmount = new JLabel();
        jLabel51 = new JLabel();
        jPanel11 = new JPanel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        // A clickable "[x]" label acts as the close control. Its mouse listener routes to
        // jLabel1MouseClicked, and the hand cursor marks it as clickable.
        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PURCHASE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        // Panel_Party places the ledger block, the invoice block and the grand-total block in
        // columns 0, 1 and 2 of a single row.
        Panel_Party.setLayout(new GridBagLayout());

        // The ledger block uses a five-column grid. Row 0 holds the heading and the balance, row 1
        // the ledger name, Add button and date, and row 2 the address and phone.
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Ledger A/c");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel40, gridBagConstraints);

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel13.setText(" Ledger Name/Party");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        TF_LedgerName.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_LedgerName, gridBagConstraints);

        // The Add button opens the Add_Party window, and its mnemonic 'A' gives a keyboard
        // shortcut.
        jButton8.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jButton8.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/add.png"))); // NOI18N
        jButton8.setMnemonic('A');
        jButton8.setText("Add");
        jButton8.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton8.setContentAreaFilled(false);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jButton8, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel14.setText(" Address");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        TF_Address.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel4.add(TF_Address, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel15.setText(" Phone No");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        TF_Phone.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel4.add(TF_Phone, gridBagConstraints);

        // Minimum, maximum and preferred sizes are all set to 150 by 25, so the picker keeps that
        // size whatever the grid does.
        inv_date.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        inv_date.setMaximumSize(new Dimension(150, 25));
        inv_date.setMinimumSize(new Dimension(150, 25));
        inv_date.setPreferredSize(new Dimension(150, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(inv_date, gridBagConstraints);
        // Sets the date pattern the picker uses to show and parse dates, taken from the
        // application-wide Application.DATE_FORMAT.
        inv_date.setFormats(new String[]{Application.DATE_FORMAT});

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel16.setText(" Date");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel16, gridBagConstraints);

        // Placeholder text only. onLedgerBalanceChange rewrites it, and may turn it red, once a
        // ledger's balance is known.
        L_AcBalance.setBackground(new Color(204, 204, 204));
        L_AcBalance.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        L_AcBalance.setForeground(new Color(0, 102, 102));
        L_AcBalance.setHorizontalAlignment(SwingConstants.RIGHT);
        L_AcBalance.setText("A/c Balance: 0.00 Dr");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel4.add(L_AcBalance, gridBagConstraints);

        // Only the ledger block gets weightx 1.0 in Panel_Party, so extra width goes to it while
        // the invoice and total blocks keep their preferred widths.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 5);
        Panel_Party.add(jPanel4, gridBagConstraints);

        // The invoice block has a preferred width of 270 and a preferred height of 0. Its weighty
        // and BOTH fill let the Panel_Party row decide its height, with the minimum size as a
        // floor.
        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        jPanel6.setMinimumSize(new Dimension(250, 127));
        jPanel6.setPreferredSize(new Dimension(270, 0));
        jPanel6.setLayout(new GridBagLayout());

        jLabel43.setBackground(new Color(204, 204, 204));
        jLabel43.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        jLabel43.setForeground(new Color(0, 102, 102));
        jLabel43.setText("Invoice No.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel6.add(jLabel43, gridBagConstraints);

        // Shows "1" until updateUI hands this label to POS_UI through setInvoiceNo.
        L_InvoiceNo.setBackground(new Color(204, 204, 204));
        L_InvoiceNo.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        L_InvoiceNo.setForeground(new Color(0, 102, 102));
        L_InvoiceNo.setText("1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel6.add(L_InvoiceNo, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel17.setText(" Suppl. Inv No.");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel6.add(jLabel17, gridBagConstraints);

        // The supplier bill number and date fields are not focusable and not opaque, so they act
        // as read-only displays. updateUI passes them to POS_UI through setBillNo and setBillDate.
        TF_SupplInvNo.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        TF_SupplInvNo.setFocusable(false);
        TF_SupplInvNo.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel6.add(TF_SupplInvNo, gridBagConstraints);

        TF_SupplInvDate.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        TF_SupplInvDate.setFocusable(false);
        TF_SupplInvDate.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel6.add(TF_SupplInvDate, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel18.setText(" Suppl. Inv Date");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel6.add(jLabel18, gridBagConstraints);

        // Row 1 of the invoice block holds nothing, and GridBagLayout gives an empty row zero
        // height. The supplier rows at y=2 and y=3 therefore sit directly under the invoice
        // number.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        Panel_Party.add(jPanel6, gridBagConstraints);

        // The grand-total block is fixed at 200 by 127 preferred and minimum size. It stacks the
        // caption, the total and the round-off amount in rows 0 to 2.
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setMinimumSize(new Dimension(200, 127));
        jPanel5.setPreferredSize(new Dimension(200, 127));
        jPanel5.setLayout(new GridBagLayout());

        jLabel41.setBackground(new Color(204, 204, 204));
        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel41.setForeground(new Color(0, 102, 102));
        jLabel41.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel41.setText("Grand Total");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel5.add(jLabel41, gridBagConstraints);

        L_GrandTotal.setBackground(new Color(204, 204, 204));
        L_GrandTotal.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        L_GrandTotal.setForeground(new Color(0, 102, 102));
        L_GrandTotal.setHorizontalAlignment(SwingConstants.CENTER);
        L_GrandTotal.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel5.add(L_GrandTotal, gridBagConstraints);

        // Round-off is right-aligned under the grand total and stretches only horizontally.
        // updateUI passes it to POS_UI through setRoundOff.
        L_RoundOff.setBackground(new Color(204, 204, 204));
        L_RoundOff.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        L_RoundOff.setForeground(new Color(0, 102, 102));
        L_RoundOff.setHorizontalAlignment(SwingConstants.RIGHT);
        L_RoundOff.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 5, 5);
        jPanel5.add(L_RoundOff, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 10);
        Panel_Party.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(Panel_Party, gridBagConstraints);

        // jPanel3 stacks the item-search bar at row 0, the table at row 1 and the totals and
        // shortcut strip at row 2. Only the table row has weighty, so it takes the extra height.
        jPanel3.setLayout(new GridBagLayout());

        jPanel7.setBackground(new Color(255, 255, 204));
        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(new GridBagLayout());

        jLabel45.setBackground(new Color(204, 204, 204));
        jLabel45.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel45.setForeground(new Color(0, 102, 102));
        jLabel45.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel45.setText("Add Item");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel7.add(jLabel45, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel19.setText(" Search Here");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel7.add(jLabel19, gridBagConstraints);

        TF_ItemSearch.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 1);
        jPanel7.add(TF_ItemSearch, gridBagConstraints);

        // Reflects whether prices include tax. setMasterDefault selects it from the preference,
        // and updateUI disables it and sets it from the master's flag.
        ChkPricePolicy.setBackground(new Color(255, 204, 102));
        ChkPricePolicy.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        ChkPricePolicy.setMnemonic('T');
        ChkPricePolicy.setText("Price is inclusive of taxes");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel7.add(ChkPricePolicy, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jPanel7, gridBagConstraints);

        item_table.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        // A nine-column model with no starting rows. The rows come from the helpers that setupUI
        // receives, not from this frame.
        item_table.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "SL NO.", "ITEM CODE", "ITEM / DESCRIPTION", "PRICE", "QUANTITY", "UNIT", "DISC%", "TAX%",
                        "TOTAL AMOUNT"
                }) {
            // Holds one flag per column, nine in all and each false, so no cell can be edited in
            // place. Adding a column to the header without extending this array would make
            // isCellEditable index past its end for that column.
            boolean[] canEdit = new boolean[]{
                    false, false, false, false, false, false, false, false, false
            };

            // Looks up only the column index, so editability is decided per column and never per
            // row.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Lets the table paint its background down the whole scroll viewport even when it has few
        // or no rows.
        item_table.setFillsViewportHeight(true);
        item_table.setRowHeight(30);
        jScrollPane1.setViewportView(item_table);
        // Always true here because the model defines nine columns. Min, preferred and max widths
        // are fixed for every column except 2, ITEM / DESCRIPTION, which is left free to absorb
        // the remaining width.
        if (item_table.getColumnModel().getColumnCount() > 0) {
            item_table.getColumnModel().getColumn(0).setMinWidth(60);
            item_table.getColumnModel().getColumn(0).setPreferredWidth(60);
            item_table.getColumnModel().getColumn(0).setMaxWidth(60);
            item_table.getColumnModel().getColumn(1).setMinWidth(120);
            item_table.getColumnModel().getColumn(1).setPreferredWidth(120);
            item_table.getColumnModel().getColumn(1).setMaxWidth(120);
            item_table.getColumnModel().getColumn(3).setMinWidth(100);
            item_table.getColumnModel().getColumn(3).setPreferredWidth(100);
            item_table.getColumnModel().getColumn(3).setMaxWidth(100);
            item_table.getColumnModel().getColumn(4).setMinWidth(80);
            item_table.getColumnModel().getColumn(4).setPreferredWidth(80);
            item_table.getColumnModel().getColumn(4).setMaxWidth(80);
            item_table.getColumnModel().getColumn(5).setMinWidth(100);
            item_table.getColumnModel().getColumn(5).setPreferredWidth(100);
            item_table.getColumnModel().getColumn(5).setMaxWidth(100);
            item_table.getColumnModel().getColumn(6).setMinWidth(80);
            item_table.getColumnModel().getColumn(6).setPreferredWidth(80);
            item_table.getColumnModel().getColumn(6).setMaxWidth(80);
            item_table.getColumnModel().getColumn(7).setMinWidth(80);
            item_table.getColumnModel().getColumn(7).setPreferredWidth(80);
            item_table.getColumnModel().getColumn(7).setMaxWidth(80);
            item_table.getColumnModel().getColumn(8).setMinWidth(120);
            item_table.getColumnModel().getColumn(8).setPreferredWidth(120);
            item_table.getColumnModel().getColumn(8).setMaxWidth(120);
        }

        // The scroll pane is the only row in jPanel3 with weighty 1.0, so resizing the frame grows
        // the item list and not the other strips.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 10, 0, 10);
        jPanel3.add(jScrollPane1, gridBagConstraints);

        // jPanel8 stacks the buttons row, the totals row and the shortcut hints in rows 0, 1 and
        // 2.
        jPanel8.setLayout(new GridBagLayout());

        jPanel9.setLayout(new GridBagLayout());

        jLabel46.setBackground(new Color(204, 204, 204));
        jLabel46.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel46.setForeground(new Color(0, 102, 102));
        jLabel46.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel46.setText("Total items");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jLabel46, gridBagConstraints);

        // The item count label is the only cell in the button row with weightx. It pushes the
        // buttons to the right, and they appear left to right as MORE OPTIONS, VENDOR DETAIL, TAX
        // DETAIL, IMPORT and PRINT by their gridx.
        L_TotalItems.setBackground(new Color(204, 204, 204));
        L_TotalItems.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        L_TotalItems.setForeground(new Color(0, 102, 102));
        L_TotalItems.setHorizontalAlignment(SwingConstants.LEFT);
        L_TotalItems.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel9.add(L_TotalItems, gridBagConstraints);

        // Opens the extra purchase options window. Its handler does nothing while the master's id
        // is 0.
        btnMoreOption.setFont(new Font("Tahoma", Font.PLAIN, 14));
        btnMoreOption.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/more.png"))); // NOI18N
        btnMoreOption.setText("MORE OPTIONS");
        btnMoreOption.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnMoreOption.setContentAreaFilled(false);
        btnMoreOption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMoreOptionActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(btnMoreOption, gridBagConstraints);

        // Sits at gridx 6, the rightmost button, even though it is declared before TAX DETAIL,
        // VENDOR DETAIL and IMPORT.
        jButton12.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jButton12.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/print.png"))); // NOI18N
        jButton12.setText("PRINT");
        jButton12.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton12.setContentAreaFilled(false);
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jButton12, gridBagConstraints);

        jButton14.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jButton14.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/more.png"))); // NOI18N
        jButton14.setText("TAX DETAIL");
        jButton14.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton14.setContentAreaFilled(false);
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jButton14, gridBagConstraints);

        jButton15.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jButton15.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/more.png"))); // NOI18N
        jButton15.setText("VENDOR DETAIL");
        jButton15.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton15.setContentAreaFilled(false);
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jButton15, gridBagConstraints);

        jButton16.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jButton16.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/more.png"))); // NOI18N
        jButton16.setText("IMPORT");
        jButton16.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton16.setContentAreaFilled(false);
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        jPanel9.add(jButton16, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel8.add(jPanel9, gridBagConstraints);

        // The totals row places caption and value pairs across gridx 0 to 11 in this order: Total,
        // Shipped, Tax, Discounted, Adjustment and Other Charge. Each value label is handed to
        // POS_UI in updateUI.
        jPanel10.setLayout(new GridBagLayout());

        L_TotalAmount.setBackground(new Color(204, 204, 204));
        L_TotalAmount.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        L_TotalAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_TotalAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_TotalAmount, gridBagConstraints);

        jLabel50.setBackground(new Color(204, 204, 204));
        jLabel50.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel50.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel50.setText("Tax Amount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel50, gridBagConstraints);

        L_TaxAmount.setBackground(new Color(204, 204, 204));
        L_TaxAmount.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        L_TaxAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_TaxAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_TaxAmount, gridBagConstraints);

        jLabel52.setBackground(new Color(204, 204, 204));
        jLabel52.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel52.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel52.setText("Discounted Amount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel52, gridBagConstraints);

        L_DiscountAmount.setBackground(new Color(204, 204, 204));
        L_DiscountAmount.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        L_DiscountAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_DiscountAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_DiscountAmount, gridBagConstraints);

        jLabel54.setBackground(new Color(204, 204, 204));
        jLabel54.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel54.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel54.setText("Adjustment");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel54, gridBagConstraints);

        L_Adjustment.setBackground(new Color(204, 204, 204));
        L_Adjustment.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        L_Adjustment.setHorizontalAlignment(SwingConstants.LEFT);
        L_Adjustment.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_Adjustment, gridBagConstraints);

        jLabel56.setBackground(new Color(204, 204, 204));
        jLabel56.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel56.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel56.setText("Other Charge");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel56, gridBagConstraints);

        L_ChargedAmount.setBackground(new Color(204, 204, 204));
        L_ChargedAmount.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        L_ChargedAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_ChargedAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel10.add(L_ChargedAmount, gridBagConstraints);

        jLabel49.setBackground(new Color(204, 204, 204));
        jLabel49.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel49.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel49.setText("Total Amount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel49, gridBagConstraints);

        L_ShippedAmount.setBackground(new Color(204, 204, 204));
        L_ShippedAmount.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        L_ShippedAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_ShippedAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(L_ShippedAmount, gridBagConstraints);

        jLabel51.setBackground(new Color(204, 204, 204));
        jLabel51.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel51.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel51.setText("Shipped Amount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel51, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel8.add(jPanel10, gridBagConstraints);

        // A grey strip of key hints. Pairs at gridx 0 to 7 read ENTER, DELETE, CTRL+SPACE and
        // CTRL+P, each followed by what it does. The key bindings themselves are set elsewhere, by
        // uiAction and posPrint.
        jPanel11.setBackground(new Color(204, 204, 204));
        jPanel11.setLayout(new GridBagLayout());

        jLabel7.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("EDIT ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(L_ViewCategories, gridBagConstraints);

        jLabel20.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel20.setForeground(new Color(204, 51, 0));
        jLabel20.setText("CTRL+SPACE=");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel20, gridBagConstraints);

        jLabel21.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel21.setForeground(new Color(0, 102, 102));
        jLabel21.setText("SELECT ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel21, gridBagConstraints);

        jLabel22.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel22.setForeground(new Color(204, 51, 0));
        jLabel22.setText("CTRL+P =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel22, gridBagConstraints);

        jLabel23.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel23.setForeground(new Color(0, 102, 102));
        jLabel23.setText("PRINT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel23, gridBagConstraints);

        jLabel24.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel24.setForeground(new Color(204, 51, 0));
        jLabel24.setText("DELETE =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel24, gridBagConstraints);

        jLabel25.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        jLabel25.setForeground(new Color(0, 102, 102));
        jLabel25.setText("DELETE ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel25, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jPanel11, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel8, gridBagConstraints);

        // The item area takes row 4 of jPanel1 with weighty 1.0, so rows 0 to 3 keep their
        // preferred heights.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel1.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // Sizes the frame to its preferred layout size. The frame is not shown here.
        pack();
    }

    /**
     * Runs the internal frame's standard close sequence, which fires the closing event and then
     * applies its configured default close operation.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * The options window is only opened once the master has a non-zero id. With id 0 the click is
     * ignored.
     */
    private void btnMoreOptionActionPerformed(ActionEvent evt) {
        if (posComponent.getMaster().getId() == 0) {
            return;
        }
        // Passes the shared posComponent to XtraWin__Purchase, so edits made there act on the same
        // master and items as this frame.
        new WindowOpener(this).OpenDown(new XtraWin__Purchase(posComponent));
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        // Prints the current purchase through the same POS_Print instance that handles the
        // keyboard shortcut.
        posPrint.Purchase(true);
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        // Unlike the other buttons, this opens Add_Party on the frame's desktop pane. It passes
        // this frame as well as the number 25.
        new WindowOpener().openDown(getDesktopPane(), new Add_Party(25L, this));
    }

    private void jButton14ActionPerformed(ActionEvent evt) {
        // Shows the tax breakdown for the shared posComponent.
        new WindowOpener(this).OpenDown(new POS_Tax_Detail(posComponent));
    }

    private void jButton15ActionPerformed(ActionEvent evt) {
        // Opens the same class as MORE OPTIONS through its two-argument constructor with the value
        // 2, and it has no id check.
        new WindowOpener(this).OpenDown(new XtraWin__Purchase(posComponent, 2));
    }

    private void jButton16ActionPerformed(ActionEvent evt) {
        // Opens XL_Import against the shared posComponent, so imported lines go into this
        // voucher's item set.
        new WindowOpener(this).OpenDown(new XL_Import(posComponent));
    }

    /**
     * Callback that gives POS_UI the exact labels and fields to write totals, counts and invoice
     * numbers into. This frame does not compute any of those values itself.
     */
    @Override
    public void updateUI(POS_UI pui) {

        pui.setItemCount(L_TotalItems);
        pui.setInvoiceNo(L_InvoiceNo);
        pui.setBillNo(TF_SupplInvNo);
        pui.setBillDate(TF_SupplInvDate);
        pui.setTotalBilled(L_TotalAmount);
        pui.setTotalShipped(L_ShippedAmount);
        pui.setTaxAmount(L_TaxAmount);
        pui.setDiscountAmount(L_DiscountAmount);
        pui.setAdjustment(L_Adjustment);
        pui.setChargedAmount(L_ChargedAmount);
        pui.setRoundOff(L_RoundOff);
        pui.setGrandTotal(L_GrandTotal);

        // Once the UI is refreshed, the tax-inclusive checkbox is locked and set from the master's
        // own flag. A later preference change does not alter a voucher already in progress.
        ChkPricePolicy.setEnabled(false);
        ChkPricePolicy.setSelected(VchMaster.getIsInclusiveOfTax().equals("YES"));

    }

    /**
     * Replaces the default voucher with the saved one for masterId and puts posComponent into edit
     * mode. It is called only from load_to_edit.
     */
    private void Load_for_Edit() {
        System.out.println("Loading id: " + masterId);
        // The loaded master replaces the default object built by setMasterDefault. From here on,
        // the callbacks and updateUI read the saved values.
        VchMaster = new VchMasterLoader().byId(masterId).get();
        posComponent.setMaster(VchMaster);
        posComponent.setIsEditMode(true);
        // Items are reloaded only after the loaded master and edit mode are set, so the reload
        // works against the saved voucher and not the default one.
        posComponent.reloadItems();
        // In edit mode the tax-inclusive setting comes from the saved voucher's "YES" flag, not
        // from the preference read in LoadDefault.
        posComponent.setInclusiveOfTax(VchMaster.getIsInclusiveOfTax().equals("YES"));
        posComponent.getPosUI().setInvoiceDate(inv_date);
        // Loads the saved voucher's ledger through the same uiAction path that onLedgerChange uses
        // for a newly chosen ledger.
        uiAction.loadLedger(VchMaster.getLedgerId());
    }

    /**
     * Registers the ledger field, item search, MORE OPTIONS button and item table with
     * AdminAccess. It runs only after an existing voucher has been loaded, never for a new one.
     */
    private void setAdminAccess() {
        AdminAccess access = new AdminAccess();
        access.requires(TF_LedgerName);
        access.requires(TF_ItemSearch);
        access.requires(btnMoreOption);
        access.requires(item_table);
    }

    /**
     * Forwards the newly chosen voucher type to posComponent, the only holder of that setting
     * here.
     */
    @Override
    public void onVchTypeChange(InvVoucherType type) {
        posComponent.setInvVoucherType(type);
    }

    /**
     * Formats the ledger balance with a debit/credit suffix and adds a warning when a non-zero
     * credit limit has been reached.
     */
    @Override
    public void onLedgerBalanceChange(double balance, double creditLimit) {

        // A negative balance is shown as its absolute value with "Cr", and zero or positive as
        // "Dr". For example, -1250.5 becomes Decimals.get2(1250.5)+" Cr", while 300 becomes
        // Decimals.get2(300)+" Dr".
        String strBalance = balance < 0 ? Decimals.get2(balance * -1)+" Cr" :
                Decimals.get2(balance)+" Dr";

        L_AcBalance.setText("A/c Balance: "+strBalance);

        // A credit limit of 0 means no limit is checked, so the plain balance text stays.
        if (creditLimit == 0) return;

        // The warning fires when the balance reaches or passes the limit. With limit 5000, a
        // balance of 5000 or 5200 shows "Credit limit exeeded" in red. Any credit (negative)
        // balance stays below a positive limit and never triggers it.
        if (creditLimit <= balance) {
            L_AcBalance.setText("A/c Balance: "+strBalance+" | Credit limit exeeded");
            L_AcBalance.setForeground(Color.red);
        }

    }

    /**
     * Keeps this frame's VchMaster and posComponent's master as the same object after another
     * component supplies a new one. updateUI and setMasterDefault-derived reads depend on
     * VchMaster.
     */
    @Override
    public void onMasterUpdate(InvVoucherMaster vch) {
        VchMaster = vch;
        posComponent.setMaster(VchMaster);
    }

    /**
     * Stores the chosen ledger id on posComponent's current master, loads that ledger's details,
     * then moves the cursor to item search for the next step of entry.
     */
    @Override
    public void onLedgerChange(long ledgerId) {
        posComponent.getMaster().setLedgerId(ledgerId);
        uiAction.loadLedger(ledgerId);
        TF_ItemSearch.grabFocus();
    }

    /**
     * Date changes are accepted but nothing is updated here.
     */
    @Override
    public void onDateChange(long millis) {
    }

    /**
     * Seeds the default master for a new purchase: the ledger name "CASH", this frame's group and
     * I/O codes, and today's picker date as both voucher and due date.
     */
    private void setMasterDefault() {
        VchMaster.setLedgerName("CASH");
        VchMaster.setVchGroup(VOUCHER_GROUP);
        // inv_date has already been created by initComponents at this point, so its current date
        // in millis is used for the voucher date.
        VchMaster.setLongDate(inv_date.getDateInMillis());
        VchMaster.setPrintName("TAX INVOICE");
        VchMaster.setInventoryIO(IO_TYPE);
        VchMaster.setTaxIO(TAX_IO);
        // The voucher id and the six acid fields each come from a separate
        // AutoIncrement.get().getId() call.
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
        // Stores the raw preference string on the master. The next line selects the checkbox only
        // when that string equals "YES".
        VchMaster.setIsInclusiveOfTax(Preference.getValue(3010));
        ChkPricePolicy.setSelected(VchMaster.getIsInclusiveOfTax().equals("YES"));

    }

    /**
     * The id of the voucher to edit. It stays 0 for the no-argument constructor.
     */
    long masterId = 0;
    /**
     * Group code passed both to setVchGroup on the master and to posComponent.setInvVoucherType in
     * LoadDefault.
     */
    int VOUCHER_GROUP = 3;
    String VOUCHER_NO = "";
    /**
     * Inventory and tax direction codes written into the master by setMasterDefault.
     */
    String IO_TYPE = "I";
    String TAX_IO = "O";

    /**
     * The voucher currently shown. It starts as a fresh object and is replaced in Load_for_Edit
     * and onMasterUpdate, each time also handed to posComponent.
     */
    InvVoucherMaster VchMaster = new InvVoucherMaster();
    /**
     * Receives this frame twice, as its window and as its POSObserver, so its events come back
     * through the on... and updateUI methods here.
     */
    POS_Components posComponent = new POS_Components(this, this);
    /**
     * Created with this frame. LoadDefault later gives it posComponent and the widgets, and it
     * loads ledgers for Load_for_Edit and onLedgerChange.
     */
    POS_UIActions uiAction = new POS_UIActions(this);
    /**
     * Set in LoadDefault to the purchase item-entry layer built on posComponent.
     */
    Pos_EntryUI itemEntry;
    /**
     * Created at the end of LoadDefault. Both the PRINT button and the registered print shortcut
     * use it.
     */
    POS_Print posPrint;


    /**
     * Widget fields created in initComponents. Only the named ones (L_..., TF_..., ChkPricePolicy,
     * inv_date, item_table, btnMoreOption) are read after layout.
     */
    private JCheckBox ChkPricePolicy;
    private JLabel L_AcBalance;
    private JLabel L_Adjustment;
    private JLabel L_ChargedAmount;
    private JLabel L_DiscountAmount;
    private JLabel L_GrandTotal;
    private JLabel L_InvoiceNo;
    private JLabel L_RoundOff;
    private JLabel L_ShippedAmount;
    private JLabel L_TaxAmount;
    private JLabel L_TotalAmount;
    private JLabel L_TotalItems;
    private JLabel L_ViewCategories;
    private JPanel Panel_Party;
    private JTextField TF_Address;
    private JTextField TF_ItemSearch;
    private JTextField TF_LedgerName;
    private JTextField TF_Phone;
    private JTextField TF_SupplInvDate;
    private JTextField TF_SupplInvNo;
    private JButton btnMoreOption;
    private JXDatePicker inv_date;
    private JTable item_table;
    private JButton jButton12;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton8;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel43;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel49;
    private JLabel jLabel50;
    private JLabel jLabel51;
    private JLabel jLabel52;
    private JLabel jLabel54;
    private JLabel jLabel56;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;

}
