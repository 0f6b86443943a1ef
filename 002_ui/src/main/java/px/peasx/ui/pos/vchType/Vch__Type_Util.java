/*
 * Drives a voucher-type editing screen for one voucher group, moving data between Swing widgets
 * and an InvVoucherType record with its VoucherMaster records. Callers hand over the widgets
 * through the two setupUI overloads, fill the ledger combos with LoadLedgers, then call LoadData,
 * which lists the group's voucher types and fills every field through setData. Six long fields
 * hold the chosen ledger ids: setData seeds them from the record and Enter on each ledger combo
 * overwrites them. getVType and getVMaster copy those ids and the text fields back into the loaded
 * objects for saving. setupUI must run before the other methods, because they dereference the
 * widget fields it assigns.
 */
package px.peasx.ui.pos.vchType;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbObjects;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.db.models.xtra.VoucherMaster;

import styles.ComboBoxItem;

import uiAction.focus.CBox;
import uiAction.focus.OnEnter;
import uiAction.focus.TField;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

public class Vch__Type_Util {

  /**
   * Voucher group id: it picks the ledger groups in LoadLedgers, selects the types in LoadData, is
   * the id of the parent VoucherMaster in setData, and is written into the record by getVType.
   */
  int VCH_GROUP = 1;
  /**
   * Each ledger id below is set from the record in setData and replaced only when Enter is pressed
   * on its combo, so a selection made without Enter is not carried into getVType.
   */
  long partyLedgerId = 0L;
  long defaultLedgerId = 0L;
  long taxLedger = 0L;
  long extraLedger = 0L;
  long adjustLedger = 0L;
  long roundOffLedger = 0L;

  /**
   * Master of the selected voucher type, loaded by its voucher id; the parent below is loaded by
   * the group id and only supplies the group name.
   */
  VoucherMaster vMaster;
  VoucherMaster vMasterParent;
  InvVoucherType vType;
  ArrayList<InvVoucherType> vTypeList;

  JInternalFrame frame;

  public Vch__Type_Util(JInternalFrame frame, int VchGroup) {
    this.frame = frame;
    this.VCH_GROUP = VchGroup;

    frame.setBackground(Application.FRAME_TRANSPARENT);
  }

  /**
   * Stores the text fields; call before setData or getVMaster, which read and write them.
   */
  public void setupUI(JTextField TF_VchGroup,
      JTextField TF_Description,
      JTextField TF_AutoNumber,
      JTextField TF_StartNum,
      JTextField TF_VchPrefix,
      JTextField TF_PrintName) {
    this.TF_VchGroup = TF_VchGroup;
    this.TF_Description = TF_Description;
    this.TF_AutoNumber = TF_AutoNumber;
    this.TF_StartNum = TF_StartNum;
    this.TF_VchPrefix = TF_VchPrefix;
    this.TF_PrintName = TF_PrintName;
  }

  /**
   * Stores the combos, message label and save button that LoadLedgers, setData and setupActions
   * use.
   */
  public void setupUI(JComboBox CBox_VchName,
      JComboBox CBox_Party,
      JComboBox CBox_DefaultLedger,
      JComboBox CBox_TaxLedger,
      JComboBox CBox_ExtraCharge,
      JComboBox CBox_Adjustment,
      JComboBox CBox_RoundOff,
      JLabel L_Message,
      JButton BtnSave) {
    this.CBox_VchName = CBox_VchName;
    this.CBox_Party = CBox_Party;
    this.CBox_DefaultLedger = CBox_DefaultLedger;
    this.CBox_TaxLedger = CBox_TaxLedger;
    this.CBox_ExtraCharge = CBox_ExtraCharge;
    this.CBox_Adjustment = CBox_Adjustment;
    this.CBox_RoundOff = CBox_RoundOff;
    this.L_Message = L_Message;
    this.BtnSave = BtnSave;
  }

  /**
   * Fills the six ledger combos by appending items without clearing them, so a second call
   * duplicates every entry.
   */
  public void LoadLedgers() {
    ArrayList<Ledgers> pLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers> dLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers> tLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers> extraLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers> adjustLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers> rLeger = new ArrayList<Ledgers>();

    // Groups 1 and 2 take default ledgers from group 11, extra charges from 6 and adjustments from
    // 5; groups 3 and 5 swap to 10, 5 and 6. For any other group these three lists stay empty.
    if (VCH_GROUP == 1 || VCH_GROUP == 2) {
      dLeger = new LedgerList().getByGroup(11L).get();
      extraLeger = new LedgerList().getByGroup(6L).get();
      adjustLeger = new LedgerList().getByGroup(5L).get();
    }

    if (VCH_GROUP == 3 || VCH_GROUP == 5) {
      dLeger = new LedgerList().getByGroup(10L).get();
      extraLeger = new LedgerList().getByGroup(5L).get();
      adjustLeger = new LedgerList().getByGroup(6L).get();
    }

    pLeger = new LedgerList().getDebtorNCreditor().get();
    tLeger = new LedgerList().getByGroup(18L).get();
    rLeger = new LedgerList().getByGroup(5L).get();

    // CASH carries id 1, so a stored party id of 1 selects it in setData.
    CBox_Party.addItem(new ComboBoxItem(1L, "CASH"));
    for (Ledgers l : pLeger) {
      CBox_Party.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
    }

    for (Ledgers l : dLeger) {
      CBox_DefaultLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
    }

    // The N/A item has id 0, so a record whose ledger id is 0 matches it in setData. The
    // default-ledger combo has no such item.
    CBox_TaxLedger.addItem(new ComboBoxItem(0L, "N/A"));
    for (Ledgers l : tLeger) {
      CBox_TaxLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
    }

    CBox_ExtraCharge.addItem(new ComboBoxItem(0L, "N/A"));
    for (Ledgers l : extraLeger) {
      CBox_ExtraCharge.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
    }

    CBox_Adjustment.addItem(new ComboBoxItem(0L, "N/A"));
    for (Ledgers l : adjustLeger) {
      CBox_Adjustment.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
    }

    CBox_RoundOff.addItem(new ComboBoxItem(0L, "N/A"));
    for (Ledgers l : rLeger) {
      CBox_RoundOff.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
    }
  }

  /**
   * Replaces the group, fetches its voucher types and appends their names in list order, so combo
   * index i matches vTypeList index i, which setData relies on.
   */
  public void LoadData(int vchGroup) {
    this.VCH_GROUP = vchGroup;
    vTypeList = VoucherSetup.getList(VCH_GROUP);

    for (InvVoucherType v : vTypeList) {
      CBox_VchName.addItem(v.getVoucherName());
    }

    // With no voucher types in the group the combo is empty and setSelectedIndex(0) throws
    // IllegalArgumentException.
    CBox_VchName.setSelectedIndex(0);
    setData();
  }

  // Button and label
  JButton BtnSave;
  JLabel L_Message;

  // Texts
  JTextField TF_VchGroup;
  JTextField TF_Description;
  JTextField TF_AutoNumber;
  JTextField TF_StartNum;
  JTextField TF_VchPrefix;
  JTextField TF_PrintName;

  // Combo
  JComboBox CBox_VchName;
  JComboBox CBox_Party;
  JComboBox CBox_DefaultLedger;
  JComboBox CBox_TaxLedger;
  JComboBox CBox_ExtraCharge;
  JComboBox CBox_Adjustment;
  JComboBox CBox_RoundOff;

  /**
   * Loads the record at the combo's selected index, fills the text fields, then selects the first
   * combo item in each ledger combo whose id equals the stored id. For example, a stored tax
   * ledger id of 0 selects N/A at index 0. When no item matches, the combo keeps its current
   * selection while the id field still holds the stored value.
   */
  public void setData() {

    vType = vTypeList.get(CBox_VchName.getSelectedIndex());

    vMasterParent = (VoucherMaster) new DbObjects(VoucherMaster.class).loadById(VCH_GROUP);
    vMaster = (VoucherMaster) new DbObjects(VoucherMaster.class).loadById(vType.getVoucherId());

    TF_VchGroup.setText(vMasterParent.getVoucherName());
    TF_Description.setText(vMaster.getDescription());
    TF_AutoNumber.setText(vType.getAutoNum());
    // Appending to an empty string turns the numeric start number into text.
    TF_StartNum.setText(vType.getStartNum() + "");
    TF_VchPrefix.setText(vType.getVchPrefix());
    TF_PrintName.setText(vType.getPrintName());

    partyLedgerId = vType.getPartyLedgerId();
    defaultLedgerId = vType.getAcLedgerId();
    taxLedger = vType.getTaxLedgerId();
    extraLedger = vType.getExtChargeLedgerId();
    adjustLedger = vType.getAdjustmentLedgerId();
    roundOffLedger = vType.getRoundOffLedgerId();

    for (int i = 0; i < CBox_Party.getItemCount(); i++) {
      ComboBoxItem itm = (ComboBoxItem) CBox_Party.getItemAt(i);
      if (itm.getId() == vType.getPartyLedgerId()) {
        CBox_Party.setSelectedIndex(i);
        System.out.println("party ledger: " + itm.getId());
        break;
      }
    }

    for (int i = 0; i < CBox_DefaultLedger.getItemCount(); i++) {
      ComboBoxItem itm = (ComboBoxItem) CBox_DefaultLedger.getItemAt(i);
      if (itm.getId() == vType.getAcLedgerId()) {
        CBox_DefaultLedger.setSelectedIndex(i);
        break;
      }
    }

    for (int i = 0; i < CBox_TaxLedger.getItemCount(); i++) {
      ComboBoxItem itm = (ComboBoxItem) CBox_TaxLedger.getItemAt(i);
      if (itm.getId() == vType.getTaxLedgerId()) {
        CBox_TaxLedger.setSelectedIndex(i);
        break;
      }
    }

    for (int i = 0; i < CBox_ExtraCharge.getItemCount(); i++) {
      ComboBoxItem itm = (ComboBoxItem) CBox_ExtraCharge.getItemAt(i);
      if (itm.getId() == vType.getExtChargeLedgerId()) {
        CBox_ExtraCharge.setSelectedIndex(i);
        break;
      }
    }

    for (int i = 0; i < CBox_Adjustment.getItemCount(); i++) {
      ComboBoxItem itm = (ComboBoxItem) CBox_Adjustment.getItemAt(i);
      if (itm.getId() == vType.getAdjustmentLedgerId()) {
        CBox_Adjustment.setSelectedIndex(i);
        break;
      }
    }

    for (int i = 0; i < CBox_RoundOff.getItemCount(); i++) {
      ComboBoxItem itm = (ComboBoxItem) CBox_RoundOff.getItemAt(i);
      if (itm.getId() == vType.getRoundOffLedgerId()) {
        CBox_RoundOff.setSelectedIndex(i);
        break;
      }
    }

  }

  /**
   * Mutates and returns the loaded record itself: the name is the selected combo text upper-cased
   * and the ledger ids come from the fields.
   */
  public InvVoucherType getVType() {
    vType.setVoucherName(CBox_VchName.getSelectedItem().toString().toUpperCase());
    vType.setGroupId(VCH_GROUP);
    vType.setPartyLedgerId(partyLedgerId);
    vType.setAcLedgerId(defaultLedgerId);
    vType.setTaxLedgerId(taxLedger);
    vType.setExtChargeLedgerId(extraLedger);
    vType.setAdjustmentLedgerId(adjustLedger);
    vType.setRoundOffLedgerId(roundOffLedger);

    return vType;
  }

  /**
   * Writes the text fields into the loaded master. The start number must parse as an int: an empty
   * or non-numeric field throws NumberFormatException. AddFY is always set to YES, and the auto
   * number and print name are upper-cased. setData fills these fields from the voucher type, but
   * they are saved here onto the master.
   */
  public VoucherMaster getVMaster() {
    vMaster.setDescription(TF_Description.getText());
    vMaster.setAutoNum(TF_AutoNumber.getText().toUpperCase());
    vMaster.setStartNum(Integer.parseInt(TF_StartNum.getText()));
    vMaster.setVchPrefix(TF_VchPrefix.getText());
    vMaster.setAddFY("YES");
    vMaster.setPrintName(TF_PrintName.getText().toUpperCase());
    return vMaster;
  }

  /**
   * Chains Enter-key focus from voucher name through the text fields and the ledger combos to the
   * save button. Each ledger combo's callback records the selected item's id before focus moves
   * on.
   */
  public void setupActions() {

    new CBox(CBox_VchName).moveTo(TF_Description);
    new TField(TF_Description).moveTo(TF_VchPrefix);
    new TField(TF_VchPrefix, TF_Description).moveTo(TF_PrintName);
    new TField(TF_PrintName, TF_VchPrefix).moveTo(CBox_Party);

    new CBox(CBox_Party).moveTo(CBox_DefaultLedger, new OnEnter() {
      @Override
      public void run() {
        // Every item LoadLedgers adds is a ComboBoxItem, so the cast holds. If the combo has no
        // selection, getSelectedItem returns null and getId throws.
        ComboBoxItem item = (ComboBoxItem) CBox_Party.getSelectedItem();
        partyLedgerId = item.getId();
      }
    });

    new CBox(CBox_DefaultLedger).moveTo(CBox_TaxLedger, new OnEnter() {
      @Override
      public void run() {
        ComboBoxItem item = (ComboBoxItem) CBox_DefaultLedger.getSelectedItem();
        defaultLedgerId = item.getId();
      }
    });

    new CBox(CBox_TaxLedger).moveTo(CBox_ExtraCharge, new OnEnter() {
      @Override
      public void run() {
        ComboBoxItem item = (ComboBoxItem) CBox_TaxLedger.getSelectedItem();
        taxLedger = item.getId();
      }
    });

    new CBox(CBox_ExtraCharge).moveTo(CBox_Adjustment, new OnEnter() {
      @Override
      public void run() {
        ComboBoxItem item = (ComboBoxItem) CBox_ExtraCharge.getSelectedItem();
        extraLedger = item.getId();
      }
    });

    new CBox(CBox_Adjustment).moveTo(CBox_RoundOff, new OnEnter() {
      @Override
      public void run() {
        ComboBoxItem item = (ComboBoxItem) CBox_Adjustment.getSelectedItem();
        adjustLedger = item.getId();
      }
    });

    new CBox(CBox_RoundOff).moveTo(BtnSave, new OnEnter() {
      @Override
      public void run() {
        ComboBoxItem item = (ComboBoxItem) CBox_RoundOff.getSelectedItem();
        roundOffLedger = item.getId();
      }
    });

    // Registers the voucher-name combo a second time, with a callback that reloads every field for
    // the chosen name through setData.
    new CBox(CBox_VchName).moveTo(TF_Description, new OnEnter() {
      @Override
      public void run() {
        setData();
      }
    });

    // Adds type-ahead completion to every combo on the screen.
    AutoCompleteDecorator.decorate(CBox_VchName);
    AutoCompleteDecorator.decorate(CBox_Party);
    AutoCompleteDecorator.decorate(CBox_DefaultLedger);
    AutoCompleteDecorator.decorate(CBox_TaxLedger);
    AutoCompleteDecorator.decorate(CBox_ExtraCharge);
    AutoCompleteDecorator.decorate(CBox_Adjustment);
    AutoCompleteDecorator.decorate(CBox_RoundOff);

    // F5 to F8 each open a new Vch_Type_Sale window on the same desktop, for groups 1, 2, 3 and 5,
    // the same groups LoadLedgers handles.
    new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        new WindowOpener().open(frame.getDesktopPane(), new Vch_Type_Sale(1));
      }
    });

    new WinKeys(frame).setKey(KeyEvent.VK_F6, "F6").setAction(new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        new WindowOpener().open(frame.getDesktopPane(), new Vch_Type_Sale(2));
      }
    });

    new WinKeys(frame).setKey(KeyEvent.VK_F7, "F7").setAction(new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        new WindowOpener().open(frame.getDesktopPane(), new Vch_Type_Sale(3));
      }
    });

    new WinKeys(frame).setKey(KeyEvent.VK_F8, "F8").setAction(new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        new WindowOpener().open(frame.getDesktopPane(), new Vch_Type_Sale(5));
      }
    });

  }

}
