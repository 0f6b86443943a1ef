/*
 * Provides an internal-frame form for entering a new party ledger: name, address, phone, city,
 * state, GSTIN and an opening balance marked Dr or Cr. The constructor stores the ledger group and
 * the observer, builds the Swing layout, then derives the parent group and nature from the group
 * and links keyboard movement between fields. Pressing SAVE checks the name and GSTIN, fills a
 * Ledgers record with a signed opening balance, and writes it through LedgerSave. When at least
 * one row is written, it records the opening amounts through AcOpener, tells the observer the new
 * ledger id and closes the frame. The chosen state name and code are cached in fields shared by
 * the state box's focus callback and save.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.db2.query.AutoIncrement;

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

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.accounts.v3.db.account.AcOpener;
import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.models.Ledgers;
import px.peasx.ui.pos.entr.utils.POSObserver;

import styles.TF;

import uiAction.focus.CBox;
import uiAction.focus.TField;

import uistyle.cbox.GSTStates;

/**
 * An internal frame that takes two things from its caller: the ledger group id the new ledger is
 * filed under, and a POSObserver that is told the new id after a successful save.
 */
public class Add_Party extends javax.swing.JInternalFrame {

    /**
     * Creates new form Add_Party
     */
    public Add_Party(long ledgerGroup, POSObserver obersver) {
        // Both fields must be set before LoadDefault runs, because it derives ledgerGroupParent
        // and nature from ledgerGroup.
        this.ledgerGroup = ledgerGroup;
        this.observer = obersver;
        // Components are created before LoadDefault because it hands Cbox_State to GSTStates and
        // links focus between fields; reversing these calls would give it null components.
        initComponents();
        LoadDefault();
    }

    private void LoadDefault() {
        // Light grey with alpha 100, so the frame background is partly transparent.
        setBackground(new Color(240, 240, 240, 100));
        // group 26 goes under parent group 2 as an asset, all others under 4 as a liability
        ledgerGroupParent = ledgerGroup == 26 ? 2 : 4;
        // Uses the same group-26 test as the line above, so parent group and nature always agree:
        // 26 gives 2 and ASSET, while 31 gives 4 and LIABILITY.
        nature = (ledgerGroup == 26) ? "ASSET" : "LIABILITY";
        // GSTStates works on Cbox_State directly: loadStates fills it, setMyState is applied next,
        // and later getState and getStateCode read the chosen entry back.
        gstStates = new GSTStates(Cbox_State);
        gstStates.loadStates();
        gstStates.setMyState();
        focus();
    }

    private void focus() {

        // Entry order is ledger name, address, phone, city, state, GSTN, opening balance, Dr/Cr
        // and finally the SAVE button; each TField or CBox links one component to the next.
        new TField(TF_LedgerName).moveTo(TF_Address);
        new TField(TF_Address).moveTo(TF_Phone);
        new TField(TF_Phone).moveTo(TF_City);
        new TField(TF_City).moveTo(Cbox_State);
        new TField(TF_Gstn).moveTo(TF_OpeningBalance);
        new TField(TF_OpeningBalance).moveTo(cboxDrCr);
        new CBox(cboxDrCr).moveTo(btnSave);
        // Leaving the state box for GSTN also runs this callback, which caches the chosen state
        // name and code. save reads them again anyway, so a state changed afterwards is still
        // picked up.
        new CBox(Cbox_State).moveTo(
                TF_Gstn,
                () -> {
                    stateCode = gstStates.getStateCode();
                    state = gstStates.getState();
                }
        );

        // SwingX autocompletion on the Dr/Cr box lets a typed C or D select Cr or Dr, matching the
        // hint label placed beside it.
        AutoCompleteDecorator.decorate(cboxDrCr);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds nested panels: jPanel1 is the fixed 650x380 teal backdrop, and jPanel2 holds the
        // close label, title, separator and form. jPanel3 is the etched form grid, and jPanel4 is
        // the message and SAVE row inside it.
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        // TF().TF2() and TF().AMOUNT() supply pre-styled text fields from the styles package; only
        // the opening balance uses the AMOUNT variant.
        TF_LedgerName = new TF().TF2();
        jLabel15 = new JLabel();
        TF_Phone = new TF().TF2();
        jLabel17 = new JLabel();
        TF_Gstn = new TF().TF2();
        TF_OpeningBalance = new TF().AMOUNT();
        jLabel21 = new JLabel();
        jPanel4 = new JPanel();
        L_Message = new JLabel();
        btnSave = new JButton();
        jLabel20 = new JLabel();
        TF_City = new TF().TF2();
        jLabel22 = new JLabel();
        Cbox_State = new JComboBox<>();
        jLabel14 = new JLabel();
        TF_Address = new TF().TF2();
        jLabel23 = new JLabel();
        cboxDrCr = new JComboBox<>();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(650, 380));
        jPanel1.setPreferredSize(new Dimension(650, 380));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("ADD PARTY | LEDGER A/c");
        // The one GridBagConstraints variable is reassigned to a fresh object before every add, so
        // no setting carries over from one component to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame, standing in for a title bar close button.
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
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        // Form grid: rows 1 and 2 hold name and address, each spanning columns 1 to 3; row 3 holds
        // phone and city, and row 4 state and GSTN. Row 5 has the opening balance, Dr/Cr and the
        // hint, and row 6 the message and button panel across all four columns.
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Ledger A/c");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        TF_LedgerName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel3.add(TF_LedgerName, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16));
        jLabel15.setText(" Phone");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel15, gridBagConstraints);

        TF_Phone.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_Phone, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16));
        jLabel17.setText(" State");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel17, gridBagConstraints);

        TF_Gstn.setFont(new Font("Tahoma", 0, 16));
        // Matching minimum and preferred sizes keep the GSTN box at 150 by 26 pixels before
        // padding.
        TF_Gstn.setMinimumSize(new Dimension(150, 26));
        TF_Gstn.setPreferredSize(new Dimension(150, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_Gstn, gridBagConstraints);

        TF_OpeningBalance.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_OpeningBalance, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16));
        jLabel21.setText(" Opening Balance");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel21, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        L_Message.setBackground(new Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", 0, 16));
        // Starts with a neutral prompt; saveable overwrites it with a red error message when
        // validation fails.
        L_Message.setText("Creating Ledger");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(L_Message, gridBagConstraints);

        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 51)));
        btnSave.setContentAreaFilled(false);
        // The button is the only way into save(); it is also the last stop of the keyboard focus
        // chain.
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(btnSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel3.add(jPanel4, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16));
        jLabel20.setText(" City");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel20, gridBagConstraints);

        TF_City.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_City, gridBagConstraints);

        jLabel22.setBackground(new Color(204, 204, 204));
        jLabel22.setFont(new Font("Tahoma", 0, 16));
        jLabel22.setText(" GSTN");
        jLabel22.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel22, gridBagConstraints);

        Cbox_State.setFont(new Font("Tahoma", 0, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(Cbox_State, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Address");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        TF_Address.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_Address, gridBagConstraints);

        jLabel23.setBackground(new Color(204, 204, 204));
        jLabel23.setFont(new Font("Tahoma", 0, 16));
        jLabel23.setText(" Press C or D");
        jLabel23.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(jLabel23, gridBagConstraints);

        cboxDrCr.setFont(new Font("Tahoma", 0, 16));
        // Only two choices exist. save and openAccount compare the selected text with "Dr" and
        // treat anything else as credit.
        cboxDrCr.setModel(new DefaultComboBoxModel<>(new String[]{"Dr", "Cr"}));
        cboxDrCr.setMinimumSize(new Dimension(80, 26));
        cboxDrCr.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cboxDrCr, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The content pane holds only jPanel1, with no fill, so pack sizes the frame around that
        // fixed 650x380 panel.
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    private void jLabel1MouseClicked(MouseEvent evt) {
        // doDefaultCloseAction follows the frame's configured default close operation, the same
        // path a title bar close button takes.
        doDefaultCloseAction();
    }

    private void btnSaveActionPerformed(ActionEvent evt) {

        save();

    }

    private void save() {
        // Validation runs first and leaves its own red message; nothing is read from the other
        // fields until it passes.
        if (!saveable()) {
            return;
        }
        // Resets the message colour that saveable switched to red.
        L_Message.setForeground(Color.BLACK);
        // An empty balance becomes "0" in the field itself. The parseDouble calls below and the
        // later ones in openAccount all read that same text.
        if (TF_OpeningBalance.getText().isEmpty()) {
            TF_OpeningBalance.setText("0");
        }

        // State is read again here rather than taken from the focus callback, which only runs when
        // focus leaves the state box.
        stateCode = gstStates.getStateCode();
        state = gstStates.getState();

        ledger = new Ledgers();

        // The id is taken from AutoIncrement before the insert. It is reused for AcOpener and for
        // the observer after the insert succeeds.
        ledger.setId(AutoIncrement.get().getId());
        // Names are stored upper-cased, so "abc traders" is saved as "ABC TRADERS".
        ledger.setLedgerName(TF_LedgerName.getText().toUpperCase());
        ledger.setParentGroupId(ledgerGroupParent);
        ledger.setChildGroupId(ledgerGroup);
        ledger.setNature(nature);
        ledger.setInventoryValue("NO");
        ledger.setCostCenter("NO");
        ledger.setTaxRate(0.0);
        ledger.setInterestRate(0.0);
        ledger.setCrdr(cboxDrCr.getSelectedItem().toString());
        ledger.setShowInSale("YES");
        ledger.setAddress(TF_Address.getText());
        ledger.setCity(TF_City.getText());
        ledger.setState(state);
        ledger.setStateCode(stateCode);
        ledger.setPhoneNo(TF_Phone.getText());
        ledger.setGstn(TF_Gstn.getText());
        // Any non-empty GSTIN has already matched the pattern in saveable, so only an empty field
        // yields Unregistered.
        ledger.setGstRegType(TF_Gstn.getText().isEmpty() ? "Unregistered" : "Regular");

        // Opening and balance are stored signed: Dr keeps the amount and Cr negates it. With 500
        // entered, Dr saves 500 and Cr saves -500, and the debit and credit totals start at 0
        // either way.
        if (cboxDrCr.getSelectedItem().toString().equals("Dr")) {
            // Double.parseDouble throws NumberFormatException for text it cannot parse, which ends
            // save before a LedgerSave is built.
            ledger.setOpening(Double.parseDouble(TF_OpeningBalance.getText()));
            ledger.setDebit(0.0);
            ledger.setCredit(0.0);
            ledger.setBalance(Double.parseDouble(TF_OpeningBalance.getText()));
        } else {
            ledger.setOpening(Double.parseDouble(TF_OpeningBalance.getText()) * -1);
            ledger.setCredit(0.0);
            ledger.setDebit(0.0);
            ledger.setBalance(Double.parseDouble(TF_OpeningBalance.getText()) * -1);
        }

        LedgerSave save = new LedgerSave(ledger);

        // create returns a count of rows written; only a positive count leads on to the follow-up
        // steps.
        int rows = save.create();

        // When no row is written, none of the steps below run and the frame stays open.
        if (rows > 0) {

            // Opening amounts are recorded for the new id first, then the observer is told, then
            // the frame closes. The observer therefore hears of the id only after both creation
            // calls have run.
            openAccount(ledger.getId());

            observer.onLedgerChange(ledger.getId());

            doDefaultCloseAction();
        }

    }

    /**
     * Unlike the ledger record, the amounts passed to AcOpener are unsigned: 500 Cr gives debit 0
     * and credit 500. The method reads the current form fields, so it needs parseable balance
     * text, which save ensures by writing "0" into an empty field first.
     */
    public void openAccount(long id) {
        double debit = 0;
        double credit = 0;

        if (cboxDrCr.getSelectedItem().toString().equals("Dr")) {
            debit = Double.parseDouble(TF_OpeningBalance.getText());
            credit = 0;
        } else {
            credit = Double.parseDouble(TF_OpeningBalance.getText());
            debit = 0;
        }

        new AcOpener(id).create(debit, credit);

    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows. An empty name
     * is checked first, then a GSTIN that is present but does not match the pattern; an empty
     * GSTIN passes.
     */
    private boolean saveable() {
        boolean ok = true;
        // The colour is set to red before any check; on success, save sets it back to black.
        L_Message.setForeground(Color.red);
        if (TF_LedgerName.getText().isEmpty()) {
            L_Message.setText("Ledger name cannot be empty.");
            return false;
        } else {
            String gstin = TF_Gstn.getText();
            if (!gstin.isEmpty()) {
                // The pattern requires exactly 15 characters: two digits, five capitals, four
                // digits, one capital, a digit 1-9 or capital, a literal Z, then one digit or
                // capital. Lower-case letters fail the match.
                if (!gstin.matches(
                        "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$")) {
                    L_Message.setText("Invalid GSTIN.");
                    return false;
                }
            }
        }

        // ok is never changed, so reaching this line always returns true.
        return ok;
    }

    /**
     * Declared as a raw JComboBox; it is filled and read only through gstStates.
     */
    private JComboBox Cbox_State;
    private JLabel L_Message;
    private JTextField TF_Address;
    private JTextField TF_City;
    private JTextField TF_Gstn;
    private JTextField TF_LedgerName;
    private JTextField TF_OpeningBalance;
    private JTextField TF_Phone;
    private JButton btnSave;
    private JComboBox<String> cboxDrCr;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    /**
     * Group id of the new ledger, set once by the constructor; LoadDefault derives
     * ledgerGroupParent and nature from it.
     */
    long ledgerGroup = 0;
    long ledgerGroupParent = 0;
    String nature = "";
    /**
     * Starting state values, replaced from the state box when focus leaves it and again on every
     * save.
     */
    int stateCode = 18;
    String state = "ASSAM";
    GSTStates gstStates = null;
    /**
     * Replaced with a fresh record on each save; after a successful save it holds the ledger just
     * written.
     */
    Ledgers ledger = new Ledgers();
    /**
     * Receives onLedgerChange with the new id, only on the success path of save.
     */
    POSObserver observer;
}
