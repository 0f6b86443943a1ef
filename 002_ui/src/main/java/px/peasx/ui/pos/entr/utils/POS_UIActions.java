/*
 * Connects the POS entry window's keys, focus changes, mouse clicks and picker callbacks to
 * POS_Components and the item entry layer. Setup runs in this order: setPosComponent,
 * prepareTextField, prepareEntryLayer, prepareGlass and setupUI, then setActions and layerActions.
 * The order matters because later steps read fields that earlier steps store, such as pos,
 * TF_ItemSearch, itemTable, pricePolicy and layerManager. Picking an item either adds it straight
 * to a counter sale or opens the layer for details.
 */
package px.peasx.ui.pos.entr.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerList__POS;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.parts.Change_Godown;
import px.peasx.ui.pos.entr.parts.Change_InvoiceNumber;
import px.peasx.ui.pos.entr.parts.Change_VchType;
import px.peasx.ui.pos.entr.parts.Glass_ItemPicker;
import px.peasx.ui.pos.entr.parts.Glass_LedgerPicker;
import px.peasx.ui.pos.entr.parts.OnItemPicked;
import px.peasx.ui.pos.entr.parts.XtraWin__Purchase;
import px.peasx.ui.pos.entr.parts.XtraWin__Sale;

import uiAction.focus.TField;
import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.LayerManager;
import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_UIActions {

    JInternalFrame frame;
    JTable partyTable;
    POS_Components pos;
    POSObserver observer;
    JPanel partyGlass;
    JPanel itemGlass;
    JPanel layerPanel;
    JTextField TF_LedgerName;
    JTextField TF_Address;
    JTextField TF_PhoneNo;
    JTextField TF_ItemSearch;
    JTextField TF_Code;
    JTextField TF_Qnty;
    JComboBox Box_Batch;
    JButton BtnSave;
    JButton BtnUpdate;
    JLabel L_LayerCloser;
    JLabel L_LedgerBalance;
    JCheckBox pricePolicy;
    Pos_EntryUI itemEntry;
    JTable itemTable;

    public POS_UIActions(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setPosComponent(POS_Components pos, POSObserver observer) {
        this.pos = pos;
        this.observer = observer;
    }

    /**
     * Chains focus moves from ledger name to address to phone to item search. The two-argument
     * TField forms also receive the preceding field, and the search field keeps the phone field
     * through remember.
     */
    public void prepareTextField(JTextField TF_LedgerName, JTextField TF_Address, JTextField TF_PhoneNo, JTextField TF_ItemSearch) {
        this.TF_LedgerName = TF_LedgerName;
        this.TF_Address = TF_Address;
        this.TF_PhoneNo = TF_PhoneNo;
        this.TF_ItemSearch = TF_ItemSearch;

        TField t = new TField(TF_LedgerName);
        t.moveTo(TF_Address);

        t = new TField(TF_Address, TF_LedgerName);
        t.moveTo(TF_PhoneNo);

        t = new TField(TF_PhoneNo, TF_Address);
        t.moveTo(TF_ItemSearch);

        t = new TField(TF_ItemSearch);
        t.remember(TF_PhoneNo);
    }

    public void prepareEntryLayer(Pos_EntryUI itemEntry) {
        this.itemEntry = itemEntry;
        this.layerPanel = itemEntry.getGlassPanel();
        this.TF_Code = itemEntry.getTF_ItemCode();
        this.TF_Qnty = itemEntry.getTF_Qnty();
        this.BtnSave = itemEntry.getSaveButton();
        this.BtnUpdate = itemEntry.getUpdateButton();
        this.L_LayerCloser = itemEntry.getL_LayerCloser();

        // layerManager stays null until this runs, and showLayer, hideLayer and the CTRL_SPACE
        // handler all depend on it.
        layerManager = new LayerManager(frame).build(layerPanel, false);
    }

    public void prepareGlass() {

        Glass_ItemPicker iPicker = new Glass_ItemPicker(TF_ItemSearch, this.frame);
        iPicker.AddAction(new OnItemPicked() {
            @Override
            public void process(ViewInventory vInventory) {
                // Counter sales skip the layer and add the picked item at once, while other sales
                // open the layer for quantity and details.
                if (pos.isCounterSale()) {
                    addToCounter(vInventory);
                } else {
                    showLayer(vInventory);
                }

            }

            @Override
            public void processUi(ViewInventory vInventory) {
                showLayer(vInventory);
            }

        });

        // The picker on the layer's code field reloads the entry form with the newly chosen item
        // in both callbacks.
        Glass_ItemPicker lPicker = new Glass_ItemPicker(TF_Code, this.frame);
        lPicker.AddAction(new OnItemPicked() {
            @Override
            public void process(ViewInventory vInventory) {
                itemEntry.setInventory(vInventory);
                itemEntry.loadItemDetails();
            }

            @Override
            public void processUi(ViewInventory vInventory) {
                itemEntry.setInventory(vInventory);
                itemEntry.loadItemDetails();
            }

        });

        Glass_LedgerPicker ledger = new Glass_LedgerPicker(TF_LedgerName, frame);
        // Fills the party fields and moves focus to the address. The balance lookup runs on its
        // own thread, so the callback returns without waiting for it.
        ledger.AddAction((selectedLedger) -> {
            pos.setLedger(selectedLedger);
            TF_LedgerName.setText(selectedLedger.getLedgerName());
            TF_Address.setText(selectedLedger.getAddress());
            TF_PhoneNo.setText(selectedLedger.getPhoneNo());
            TF_Address.grabFocus();

            new Thread(() -> {
                pos.showBalance();
            }).start();

            // Outside edit mode, the chosen ledger is only stored in pos.
            if (pos.isEditMode) {
                pos.updateMaster(true, true);
            }
        });

    }

    /**
     * Loads the ledger on the calling thread, so the fields are filled before this returns. Only
     * the balance is fetched in the background.
     */
    public void loadLedger(long ledgerId) {

        Ledgers ledger = new LedgerList__POS().LoadDataById(ledgerId);
        TF_LedgerName.setText(ledger.getLedgerName());
        TF_Address.setText(ledger.getAddress());
        TF_PhoneNo.setText(ledger.getPhoneNo());
        pos.setLedger(ledger);

        new Thread(() -> {
            pos.showBalance();
        }).start();

    }

    public void setupUI(JTable itemTable, JCheckBox inclusiveOfTax) {
        this.itemTable = itemTable;
        this.pricePolicy = inclusiveOfTax;
        // When this runs before setActions attaches the listener, as the setup order expects, this
        // initial state does not trigger setInclusiveOfTax or resetConfig.
        pricePolicy.setSelected(pos.isInclusiveOfTax());
    }

    public void setActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_ItemSearch);
        wKey.runOnKey(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", new OnWinKey() {
            @Override
            public void run() {
                // The key is ignored while the entry layer is open or the table is empty, since
                // selecting row 0 of an empty table would throw.
                if (layerManager.isVisible()) {
                    return;
                }
                if (itemTable.getRowCount() == 0) {
                    return;
                }
                itemTable.requestFocus();
                itemTable.grabFocus();
                itemTable.setRowSelectionAllowed(true);
                itemTable.setRowSelectionInterval(0, 0);
                itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
            }
        });

        wKey.setF11(() -> {
            WindowOpener opener = new WindowOpener(frame);
            opener.OpenDown(new Change_VchType(pos, observer));
        });

        wKey.runOnKey(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK, "CTRL_R", new OnWinKey() {
            @Override
            public void run() {
            }
        });

        wKey.setCTRL_M(() -> {
            // The master's voucher group, read at key-press time, decides which extra window
            // openXtra opens.
            final int vchGrp = pos.getMaster().getVchGroup();
            openXtra(vchGrp);
        });

        wKey.setCTRL_U(() -> {
            new WindowOpener(frame).Open(new Change_InvoiceNumber(pos));
        });

        wKey.setCTRL_G(() -> {
            new WindowOpener(frame).OpenDown(new Change_Godown(pos, observer));
        });

        TableKeysAction tKey = new TableKeysAction(itemTable);
        tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {
                showlayerToEdit(itemTable.getSelectedRow());
            }
        });

        // Any answer other than Yes, including No, Cancel or closing the dialog, leaves the item
        // in place.
        tKey.runOnKey(KeyEvent.VK_DELETE, new OnTableKey() {
            @Override
            public void run() {
                int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
                if (ans != JOptionPane.YES_OPTION) {
                    return;
                }
                pos.deleteItem(itemTable.getSelectedRow());
            }
        });

        pricePolicy.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // Keeps pos's tax policy in step with the checkbox, then resets the entry form's
                // configuration.
                if (e.getSource() == pricePolicy) {
                    pos.setInclusiveOfTax(pricePolicy.isSelected());
                    itemEntry.resetConfig();
                    System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));
                }
            }
        });
    }

    // fullscreen 
    public void fullScreen(JPanel partyPanel) {
        KeyStroke CTRL_F = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK, false);
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(CTRL_F, "CTRL_F");
        frame.getActionMap().put("CTRL_F", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // inFullScreen flips on each CTRL+F press. The party panel is hidden while it is
                // true and shown again on the next press, and an open glass pane is closed first.
                inFullScreen = !inFullScreen;
                if (frame.getGlassPane().isVisible()) {
                    frame.getGlassPane().setVisible(false);
                }
                partyPanel.setVisible(!inFullScreen);
                frame.repaint();
                // Revalidating the content pane lets the layout reflow after the party panel's
                // visibility changes.
                frame.getContentPane().repaint();
                frame.getContentPane().revalidate();
            }
        });
    }

    public void setAction(JXDatePicker dt) {

        dt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only a committed pick changes the date. The master is saved at once only when
                // its id is above zero, and a master with id 0 keeps the new date in memory only.
                if ("datePickerCommit".equals(e.getActionCommand())) {
                    pos.getMaster().setLongDate(dt.getDateInMillis());
                    if (pos.getMaster().getId() > 0) {
                        pos.updateMaster(false, true);
                    }
                }
            }
        });

    }


    /**
     * Runs POS_Counter on a new thread but joins it at once, so the caller waits until the item is
     * added and the search field is cleared. An interrupt during the wait is only printed.
     */
    private void addToCounter(ViewInventory inventory) {
        try {

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    new POS_Counter(pos, pos.isInclusiveOfTax())
                            .setInventory(inventory)
                            .addItem();
                    TF_ItemSearch.setText("");
                }
            };

            Thread t = new Thread(r);
            t.start();
            t.join();

        } catch (InterruptedException ex) {
            System.out.println("Thread cannot be joined." + ex.toString());
        }

    }

    /**
     * Hides the layer on any of three triggers: focus entering the search field, a click on the
     * closer label, or Escape pressed anywhere inside the layer panel.
     */
    public void layerActions() {
        TF_ItemSearch.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                hideLayer();
            }
        });

        L_LayerCloser.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                hideLayer();
            }
        });

        layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
        layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hideLayer();
            }
        });

    }

    private void openXtra(final int vchGrp) {
        // Group 1 opens the sale window and groups 2, 3 and 5 open the purchase window. Any other
        // group, such as 4, opens nothing.
        switch (vchGrp) {
            case 1:
                new WindowOpener(frame).Open(new XtraWin__Sale(pos));
                break;

            case 2:
                new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
                break;

            case 3:
                new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
                break;

            case 5:
                new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
                break;

            default:
                break;
        }

    }

    /**
     * Once the layer is shown, loads the item at listIndex, which is the selected table row, into
     * the entry form.
     */
    private void showlayerToEdit(int listIndex) {
        layerManager.showLayer(() -> {
            itemEntry.loadForEdit(listIndex);
        });
    }

    public void showLayer(ViewInventory inventory) {
        layerManager.showLayer(() -> {
            itemEntry.setInventory(inventory);
            itemEntry.loadItemDetails();
        });
    }

    /**
     * After the layer hides, the search field is emptied and focused so the next item can be typed
     * straight away.
     */
    private void hideLayer() {
        layerManager.hideLayer(new LayerManager.OnLayerHide() {
            @Override
            public void run() {
                TF_ItemSearch.setText("");
                TF_ItemSearch.requestFocusInWindow();
                TF_ItemSearch.grabFocus();
            }
        });
    }

    /**
     * Starts false, so the first CTRL+F press hides the party panel.
     */
    boolean inFullScreen = false;
    JPanel p;

    LayerManager layerManager;

}
