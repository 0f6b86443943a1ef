/*
 * Runs a point-of-sale entry panel in which the operator fills in or changes one inventory line:
 * item, godown, billed and extra shipped quantity, unit, price, discounts and the resulting
 * amounts. A subclass supplies loadConfig, setPrice and loadUnits, while this class builds the
 * widgets, wires keyboard flow and validates before saving. The host calls setInventory and then
 * loadItemDetails to start a new line, or loadForEdit to pull an existing row back into the form.
 * Key releases in quantity, price or discount fields rerun calculator(), which stores its result
 * in invVch. Save or Edit then passes that voucher to POS_Components and clears the form.
 * Preference updates arriving through the RxJava subscription rerun loadConfig.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.data.PrefObserver;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.xtra.AppPreference;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_InvVoucher;
import px.peasx.ui.pos.entr.utils.POS_ItemCalculator;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.labls.LabelValue;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.cbox.StyledBox;
import uistyle.tf.TextField;

/**
 * Abstract entry layer that is both the Pos_EntryUI the POS host drives and an RxJava Observer of
 * preference lists published by PrefObserver. Its state is the current inventory, the voucher last
 * computed from the fields, the row being edited and a set of feature flags that the subclass's
 * loadConfig fills in.
 */
public abstract class Layer_Item_Entry extends JPanel implements Pos_EntryUI, Observer<ArrayList<AppPreference>>, PreferenceNos {

    /**
     * Order matters here: initComponents must create every widget before loadDefault writes the
     * headline, runs loadConfig, fills godowns and attaches listeners. loadConfig runs during this
     * superclass constructor, before any subclass field initializers have run, so a subclass
     * override can only rely on state set up here. Subscribing last means onNext, which also calls
     * loadConfig, acts on a fully built panel.
     */
    public Layer_Item_Entry(POS_Components pos, POSObserver observer) {
        posComponent = pos;
        this.observer = observer;
        initComponents();
        loadDefault();
        PrefObserver.get().getPub().subscribe(this);
    }

    /**
     * Database id of the voucher row taken by loadForEdit; 0 until a row is loaded, and
     * resetFields does not change it.
     */
    long id = 0;
    /**
     * Index into posComponent's item list of the row being edited; -1 marks new-entry mode and is
     * restored by resetFields, while edit() passes it to updateItem.
     */
    int editIndex = -1;
    POS_Components posComponent;
    POSObserver observer;
    /**
     * Item currently shown in the form, set by setInventory or reloaded by loadForEdit through
     * InventoryLoader. setItem, calculator, getInvVoucher and isSavable read it with no null
     * check, so it must be set before any of them run.
     */
    ViewInventory inventory;
    /**
     * Voucher line produced by the latest calculator() run and nulled by resetFields. save() does
     * nothing while it is null, so at least one key release in quantity, price or a discount field
     * is needed after loading an item before Save has an effect.
     */
    InvVoucher invVch;
    /**
     * Assigned only by the nested key adapters, each of which builds a new instance; isSavable
     * reads its shipped quantity for the out-of-stock check.
     */
    POS_ItemCalculator calculator;

    int windowHeight = 450;

    boolean iAmAdmin = false;
    /**
     * Two-decimal pattern used when loadForEdit and the nested adapters write prices and amounts
     * back into fields, e.g. 12.5 is shown as 12.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    // Configuration
    boolean inclTax = true;
    /**
     * These flags hold defaults until the subclass's loadConfig assigns them. inclTax is also
     * refreshed from posComponent in setItem and resetConfig. The Enter handlers in setActions
     * read the flags when a key is pressed, so preference changes affect navigation at once; the
     * godown box's enabled state is reapplied only by loadGodowns and resetFields.
     */
    boolean discountAllowed = true;
    boolean discountInPercentage = true;
    /**
     * When true, Enter in the billed quantity field moves to the extra shipped quantity before the
     * unit, packaging or price fields.
     */
    boolean different_billed_and_shipped = true;
    /**
     * When false, isSavable rejects an item whose id is already in the item list and highlights
     * the existing row.
     */
    boolean allow_duplicate_entry = true;
    /**
     * When false, outgoing vouchers, whose master reports inventory IO "O", are checked against
     * the item's current stock before saving.
     */
    boolean allow_negative_billing = true;
    boolean default_price_in_sale = true;
    /**
     * Decides whether the godown box is enabled and whether loadItemDetails starts focus there
     * instead of on quantity.
     */
    boolean multipleGodowns = false;
    boolean enableBatch = false;
    boolean salesInAltUnit = false;
    boolean enableItemDescr = false;
    /**
     * When true, Enter from the quantity fields may go to the packaging quantity field before
     * price.
     */
    boolean enable3rdUnit = false;

    /**
     * Sets keyboard flow and live recalculation. Enter moves focus along a chain whose shape
     * depends on flags and on how many units the box holds, and key releases in quantity, price
     * and both discount fields rebuild invVch through calculator(). Runs once, from loadDefault.
     */
    public void setActions() {

        // Enter in billed quantity goes to extra shipped if that flag is on, else to the unit box
        // only when there are at least two units to pick, else to packaging quantity if enabled,
        // else to price. With the shipped flag off, one unit and no third unit, focus goes
        // straight to price.
        new TFieldKeys(TF_Qnty).setENTER(() -> {
           
            if(different_billed_and_shipped){
                TF_QntyExtraShipped.grabFocus();
            } else if (Box_Unit.getItemCount() > 1) {
                Box_Unit.grabFocus();
            } else if (enable3rdUnit) {
                tf_3rdQnty.grabFocus();
            } else {
                TF_Price.grabFocus();
            }
        });

        // Same chain from the extra shipped field, starting at the unit step because the shipped
        // field itself has been passed.
        new TFieldKeys(TF_QntyExtraShipped).setENTER(() -> {
            if (Box_Unit.getItemCount() > 1) {
                Box_Unit.grabFocus();                
            } else if (enable3rdUnit) {
                tf_3rdQnty.grabFocus();
            } else {
                TF_Price.grabFocus();
            }
        });

        // Links each combo box to the field that follows it in the chain: unit to price, godown to
        // quantity, which fits loadItemDetails starting on the godown when several godowns exist.
        new CBox(Box_Unit).moveTo(TF_Price);
        new CBox(Box_Godown).moveTo(TF_Qnty);

        // Fields with no special routing move to the next component on Enter.
        new TField(TF_Price).moveToNextOnEnter();
        new TField(tf_DiscP).moveToNextOnEnter();
        new TField(tf_DiscA).moveToNextOnEnter();
        new TField(TF_BilledAmount).moveToNextOnEnter();
        new TField(tf_Descr).moveToNextOnEnter();
        new TField(tf_3rdQnty).moveToNextOnEnter();

        // setPrice runs each time the price field gains focus, not only when an item is loaded, so
        // returning to the field reruns the subclass's pricing.
        new TFieldFocus(TF_Price).onGain(() -> setPrice());

        // calculator() reads inventory and the selected unit, so these handlers assume an item has
        // been loaded and the unit box has a selection.
        new TFieldKeys(TF_Qnty).onKeyRelease(() -> calculator());
        new TFieldKeys(TF_Price).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_DiscP).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_DiscA).onKeyRelease(() -> calculator());
        // The billed amount field uses FromAmount instead, which derives a unit price from the
        // amount typed.
        TF_BilledAmount.addKeyListener(new FromAmount());
        
        // Lets the operator type a unit name and have the box complete it from its entries.
        AutoCompleteDecorator.decorate(Box_Unit);

    }

    /**
     * Transparent so only the holder panel's own background is painted. The headline takes the
     * voucher type from the master. loadConfig must run before loadGodowns and setActions, since
     * the godown box's enabled state comes from multipleGodowns.
     */
    private void loadDefault() {
        setOpaque(false);
        L_Headline.setText(posComponent.getMaster().getVchType());
        loadConfig();
        loadGodowns();
        setActions();

    }

    /**
     * Starts a new line for the inventory given through setInventory: resetFields clears invVch
     * and editIndex and puts focus on item code, setItem refills item data, and the buttons switch
     * to add mode. The focus branch then replaces resetFields' choice.
     */
    @Override
    public void loadItemDetails() {
        resetFields();
        setItem();
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);

        if (multipleGodowns) {
            Box_Godown.grabFocus();
        } else {
            TF_Qnty.grabFocus();
        }
    }

    /**
     * Copies item code, name, batch and the master's cash discount into the form, then lets the
     * subclass fill units and price. loadUnits runs before setPrice so the unit box is already
     * filled when setPrice runs.
     */
    public void setItem() {

        posComponent.isLoadSalePrice();
        // Tax mode is read from the POS component per item, so a mode change applies from the next
        // item loaded or edited.
        inclTax = posComponent.isInclusiveOfTax();

        TF_ItemCode.setText(inventory.getItemCode());
        TF_ItemName.setText(inventory.getItemName());
        TF_BatchNo.setText(inventory.getBatchNo());
        tf_CashDiscP.setText(Decimals.get2(posComponent.getMaster().getCashDiscPercentage()));
        // The leading space matches the label's padded default text so the unit name does not
        // touch the label edge.
        l_3rdMOU.setText(" " + inventory.getPkgingUnit());

        loadUnits();
        setPrice();

        System.out.println("Item id: " + inventory.getItemId());

    }

    /**
     * Subclass hook that reads preferences into the flag fields; called from the constructor
     * through loadDefault and again on each preference update in onNext.
     */
    public abstract void loadConfig();

    /**
     * Subclass hook that fills the price for the current inventory; called from setItem and each
     * time the price field gains focus.
     */
    public abstract void setPrice();

    /**
     * Subclass hook that fills the unit box for the current inventory. getInvVoucher and isSavable
     * treat box index 0 as the unit whose quantities are multiplied by the item's unit conversion
     * factor.
     */
    public abstract void loadUnits();

    /**
     * Names are added in the order of posComponent.getGodowns(), so a box index equals the list
     * index; calculator relies on this when it asks getGodownId for the selected index, and
     * loadForEdit when it selects by id.
     */
    private void loadGodowns() {
        for (InvGodown godown : posComponent.getGodowns()) {
            Box_Godown.addItem(godown.getGodownName());
        }
        // The box stays disabled, showing the first godown, unless multiple godowns are enabled.
        Box_Godown.setEnabled(multipleGodowns);
        AutoCompleteDecorator.decorate(Box_Godown);
    }

    /**
     * Brings row index of the item list back into the form for changing. The inventory is reloaded
     * by item, godown and batch so price and stock come from current data; setItem then refills
     * the fields, and the stored values are written after it so they replace whatever setPrice and
     * loadUnits chose. An index outside the list throws from get.
     */
    @Override
    public void loadForEdit(int index) {
        editIndex = index;
        InvVoucher vch = posComponent.getPosItems().getItemList().get(editIndex);

        id = vch.getId();

        System.out.println("Loaded id is: " + id + " " + vch.getItemId() + " " + vch.getGodownId());

        TF_Qnty.grabFocus();
        // Quantities are shown as the stored strings, so the text matches what was originally
        // entered, including any unit text the voucher keeps there.
        TF_Qnty.setText("" + vch.getQntyStrBilled());
        TF_QntyExtraShipped.setText("" + vch.getQntyStrUnbilled());
        inventory = new InventoryLoader().getInventory(vch.getItemId(), vch.getGodownId(), vch.getBatchNo());

        setItem();
        // The stored unit is selected only after setItem, because loadUnits inside it refills the
        // box.
        Box_Unit.setSelectedItem(vch.getUnit());

        // The price shown follows the current tax mode: the tax-inclusive stored price when
        // inclTax is on, the net price otherwise, both to two decimals.
        TF_Price.setText(inclTax ? df.format(vch.getPriceInclTax()) : df.format(vch.getPrice()));
        tf_DiscP.setText("" + vch.getTreadDiscPercent());
        tf_DiscA.setText(df.format(vch.getTreadDiscAmount()));
        TF_BilledAmount.setText(df.format(vch.getBilledAmount()));
        tf_3rdQnty.setText(String.valueOf(vch.getPkgingQnty()));
        l_3rdMOU.setText(" "+vch.getPkgingUnit());

        // Linear search turns the stored godown id into a box index; with no match the earlier
        // selection stays, and if several godowns share the id the last one wins.
        for (int i = 0; i < posComponent.getGodowns().size(); i++) {
            if (posComponent.getGodowns().get(i).getId() == vch.getGodownId()) {
                Box_Godown.setSelectedIndex(i);
            }
        }

        // Godown is locked while editing so the row keeps its godown; resetFields re-enables it
        // according to multipleGodowns.
        Box_Godown.setEnabled(false);

        // Only Edit stays active, so the next click replaces the row at editIndex instead of
        // adding a new one.
        Btn_Save.setEnabled(false);
        Btn_Edit.setEnabled(true);

    }

    /**
     * Builds the widget tree: pnl_Holder holds jPanel2, which stacks the close label, headline,
     * separator, the entry grid jPanel3 and the summary grid jPanel4. jPanel3 rows run code and
     * add button, name, godown and batch, quantity with extra shipped and unit, packaging
     * quantity, price with discounts, billed and shipped amounts, item note, then the message and
     * button row. jPanel4 shows prices with and without tax, tax rate, taxable value, tax amount
     * and stock.
     */
    private void initComponents() {

        pnl_Holder = new JPanel();
        jPanel2 = new JPanel();
        jSeparator1 = new JSeparator();
        L_Headline = new JLabel();
        L_Close = new JLabel();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        // Price, discount and amount fields use the decimal variant of the styled text field;
        // code, name and quantity fields use the text variant.
        TF_Price = new TextField().decimal();
        jLabel14 = new JLabel();
        TF_Qnty = new TextField().text();
        Box_Unit = new StyledBox();
        tf_DiscP = new TextField().decimal();
        l_DiscAmount = new JLabel();
        tf_DiscA = new TextField().decimal();
        jLabel17 = new JLabel();
        TF_BilledAmount = new TextField().decimal();
        l_Godown = new JLabel();
        Box_Godown = new javax.swing.JComboBox<>();
        l_ShippedQnty = new JLabel();
        TF_QntyExtraShipped = new TextField().text();
        jLabel20 = new JLabel();
        TF_ShippedAmount = new TextField().decimal();
        L_DiscPercentage1 = new JLabel();
        TF_ItemCode = new TextField().text();
        l_3rdUnit = new JLabel();
        TF_ItemName = new TextField().text();
        Btn_Save2 = new JButton();
        l_BatchNo = new JLabel();
        TF_BatchNo = new TextField().text();
        l_Descr = new JLabel();
        tf_Descr = new TextField().text();
        jLabel16 = new JLabel();
        tf_3rdQnty = new TextField().text();
        l_3rdMOU = new JLabel();
        tf_CashDiscP = new TextField().decimal();
        jPanel1 = new JPanel();
        L_Message = new JLabel();
        Btn_Save = new JButton();
        Btn_Edit = new JButton();
        jPanel4 = new JPanel();
        jLabel48 = new JLabel();
        L_Price_With_Tax = new JLabel();
        jLabel50 = new JLabel();
        L_Price_Without_Tax = new JLabel();
        jLabel52 = new JLabel();
        L_Stock = new JLabel();
        jLabel49 = new JLabel();
        L_TaxPercentage = new JLabel();
        jLabel51 = new JLabel();
        L_TaxableValue = new JLabel();
        jLabel53 = new JLabel();
        L_TaxAmount = new JLabel();

        // Only ancestorAdded acts: each time the panel is attached to a shown hierarchy, focus
        // goes to the quantity field.
        addAncestorListener(new AncestorListener() {
            @Override
            public void ancestorMoved(AncestorEvent evt) {
            }
            @Override
            public void ancestorAdded(AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            @Override
            public void ancestorRemoved(AncestorEvent evt) {
            }
        });
        setLayout(new GridBagLayout());

        // The holder has a fixed minimum and preferred size of 720 by 480, and its outer
        // constraints have no weight or fill, so the GridBagLayout centres it without stretching
        // when this panel grows.
        pnl_Holder.setBackground(new Color(0, 102, 102));
        pnl_Holder.setMinimumSize(new Dimension(720, 480));
        pnl_Holder.setPreferredSize(new Dimension(720, 480));
        pnl_Holder.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        L_Headline.setFont(new Font("Tahoma", 0, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        // Placeholder only; loadDefault replaces it with the master's voucher type.
        L_Headline.setText("SALE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 3, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        L_Close.setFont(new Font("Tahoma", 0, 14));
        // No listener is attached here; getL_LayerCloser hands this label to the caller.
        L_Close.setText("[x]");
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(L_Close, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Price");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        TF_Price.setFont(new Font("Tahoma", 0, 16));
        // Numeric fields start with "0" text so readers that parse them get a number before
        // anything is typed.
        TF_Price.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_Price, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Qnty.");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        TF_Qnty.setFont(new Font("Tahoma", 0, 16));
        TF_Qnty.setMinimumSize(new Dimension(100, 26));
        TF_Qnty.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_Qnty, gridBagConstraints);

        Box_Unit.setFont(new Font("Tahoma", 0, 16));
        Box_Unit.setMinimumSize(new Dimension(60, 26));
        Box_Unit.setPreferredSize(new Dimension(60, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(Box_Unit, gridBagConstraints);

        tf_DiscP.setFont(new Font("Tahoma", 0, 16));
        tf_DiscP.setText("0");
        tf_DiscP.setMinimumSize(new Dimension(60, 26));
        tf_DiscP.setPreferredSize(new Dimension(60, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(tf_DiscP, gridBagConstraints);

        l_DiscAmount.setBackground(new Color(204, 204, 204));
        l_DiscAmount.setFont(new Font("Tahoma", 0, 16));
        l_DiscAmount.setText(" Disc (%)");
        l_DiscAmount.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(l_DiscAmount, gridBagConstraints);

        tf_DiscA.setFont(new Font("Tahoma", 0, 16));
        tf_DiscA.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_DiscA, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16));
        jLabel17.setText(" Billed Amount");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel17, gridBagConstraints);

        TF_BilledAmount.setFont(new Font("Tahoma", 0, 16));
        TF_BilledAmount.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_BilledAmount, gridBagConstraints);

        l_Godown.setBackground(new Color(204, 204, 204));
        l_Godown.setFont(new Font("Tahoma", 0, 16));
        l_Godown.setText(" Godown");
        l_Godown.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(l_Godown, gridBagConstraints);

        Box_Godown.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(Box_Godown, gridBagConstraints);

        l_ShippedQnty.setBackground(new Color(204, 204, 204));
        l_ShippedQnty.setFont(new Font("Tahoma", 0, 16));
        l_ShippedQnty.setText(" + Shipped Qnty.");
        l_ShippedQnty.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(l_ShippedQnty, gridBagConstraints);

        TF_QntyExtraShipped.setFont(new Font("Tahoma", 0, 16));
        TF_QntyExtraShipped.setText("0");
        TF_QntyExtraShipped.setMinimumSize(new Dimension(100, 26));
        TF_QntyExtraShipped.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_QntyExtraShipped, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16));
        jLabel20.setText(" Shipped Amount");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel20, gridBagConstraints);

        TF_ShippedAmount.setFont(new Font("Tahoma", 0, 16));
        TF_ShippedAmount.setText("0");
        // Display only; the key adapters write the shipped amount here.
        TF_ShippedAmount.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_ShippedAmount, gridBagConstraints);

        L_DiscPercentage1.setBackground(new Color(204, 204, 204));
        L_DiscPercentage1.setFont(new Font("Tahoma", 0, 16));
        L_DiscPercentage1.setText(" Code/Name");
        L_DiscPercentage1.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(L_DiscPercentage1, gridBagConstraints);

        TF_ItemCode.setFont(new Font("Tahoma", 0, 16));
        TF_ItemCode.setMinimumSize(new Dimension(60, 26));
        TF_ItemCode.setPreferredSize(new Dimension(60, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_ItemCode, gridBagConstraints);

        l_3rdUnit.setBackground(new Color(204, 204, 204));
        l_3rdUnit.setFont(new Font("Tahoma", 0, 16));
        l_3rdUnit.setText(" 3rd Unit");
        l_3rdUnit.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(l_3rdUnit, gridBagConstraints);

        TF_ItemName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_ItemName, gridBagConstraints);

        Btn_Save2.setFont(new Font("Tahoma", 0, 14));
        Btn_Save2.setText("ADD [CTRL+N]");
        // The button is public, and its text names a keyboard shortcut; no listener for it is
        // added in this class.
        Btn_Save2.setBorder(BorderFactory.createLineBorder(new Color(255, 102, 0)));
        Btn_Save2.setContentAreaFilled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.ipady = 15;
        gridBagConstraints.insets = new Insets(0, 1, 1, 10);
        jPanel3.add(Btn_Save2, gridBagConstraints);

        l_BatchNo.setBackground(new Color(204, 204, 204));
        l_BatchNo.setFont(new Font("Tahoma", 0, 16));
        l_BatchNo.setText(" Batch No.");
        l_BatchNo.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(l_BatchNo, gridBagConstraints);

        TF_BatchNo.setFont(new Font("Tahoma", 0, 16));
        TF_BatchNo.setMinimumSize(new Dimension(60, 26));
        TF_BatchNo.setPreferredSize(new Dimension(60, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_BatchNo, gridBagConstraints);

        l_Descr.setBackground(new Color(204, 204, 204));
        l_Descr.setFont(new Font("Tahoma", 0, 16));
        l_Descr.setText(" Item Note");
        l_Descr.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(l_Descr, gridBagConstraints);

        tf_Descr.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_Descr, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16));
        jLabel16.setText(" Item Name");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel16, gridBagConstraints);

        tf_3rdQnty.setFont(new Font("Tahoma", 0, 16));
        tf_3rdQnty.setMinimumSize(new Dimension(100, 26));
        tf_3rdQnty.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(tf_3rdQnty, gridBagConstraints);

        l_3rdMOU.setBackground(new Color(204, 204, 204));
        l_3rdMOU.setFont(new Font("Tahoma", 0, 16));
        l_3rdMOU.setText(" KGS");
        // Placeholder unit text; setItem and loadForEdit overwrite it with the item's packaging
        // unit.
        l_3rdMOU.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(l_3rdMOU, gridBagConstraints);

        tf_CashDiscP.setFont(new Font("Tahoma", 0, 16));
        tf_CashDiscP.setText("0");
        // Display only: setItem copies the master's cash discount here, while calculations read
        // the master value directly, not this field.
        tf_CashDiscP.setEnabled(false);
        tf_CashDiscP.setMinimumSize(new Dimension(60, 26));
        tf_CashDiscP.setPreferredSize(new Dimension(60, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(tf_CashDiscP, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());

        L_Message.setBackground(new Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", 0, 14));
        L_Message.setHorizontalAlignment(SwingConstants.LEFT);
        // Default hint text; isSavable replaces it with a red error message when a check fails.
        L_Message.setText("Always use ENTER to move from field to field.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(L_Message, gridBagConstraints);

        Btn_Save.setFont(new Font("Tahoma", 0, 14));
        Btn_Save.setText("SAVE");
        Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        Btn_Save.setContentAreaFilled(false);
        // Save routes to save(), which validates and adds a new line.
        Btn_Save.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel1.add(Btn_Save, gridBagConstraints);

        Btn_Edit.setFont(new Font("Tahoma", 0, 14));
        Btn_Edit.setText("EDIT");
        Btn_Edit.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        Btn_Edit.setContentAreaFilled(false);
        // Edit routes to edit(), which recomputes and replaces the row at editIndex.
        Btn_Edit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                Btn_EditActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel1.add(Btn_Edit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        // The button row spans all six columns of the entry grid so the message can stretch across
        // while the buttons sit at columns 3 and 5.
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The entry grid is the only child of jPanel2 with vertical weight, so it takes any extra
        // height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        jLabel48.setBackground(new Color(204, 204, 204));
        jLabel48.setFont(new Font("Tahoma", 0, 14));
        jLabel48.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel48.setText("Price (with tax)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel48, gridBagConstraints);

        L_Price_With_Tax.setBackground(new Color(204, 204, 204));
        L_Price_With_Tax.setFont(new Font("Tahoma", 0, 14));
        L_Price_With_Tax.setHorizontalAlignment(SwingConstants.LEFT);
        L_Price_With_Tax.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(L_Price_With_Tax, gridBagConstraints);

        jLabel50.setBackground(new Color(204, 204, 204));
        jLabel50.setFont(new Font("Tahoma", 0, 14));
        jLabel50.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel50.setText("Price (without tax)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel50, gridBagConstraints);

        L_Price_Without_Tax.setBackground(new Color(204, 204, 204));
        L_Price_Without_Tax.setFont(new Font("Tahoma", 0, 14));
        L_Price_Without_Tax.setHorizontalAlignment(SwingConstants.LEFT);
        L_Price_Without_Tax.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(L_Price_Without_Tax, gridBagConstraints);

        jLabel52.setBackground(new Color(204, 204, 204));
        jLabel52.setFont(new Font("Tahoma", 0, 14));
        jLabel52.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel52.setText("Stock");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel52, gridBagConstraints);

        L_Stock.setBackground(new Color(204, 204, 204));
        L_Stock.setFont(new Font("Tahoma", 0, 14));
        L_Stock.setHorizontalAlignment(SwingConstants.LEFT);
        L_Stock.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel4.add(L_Stock, gridBagConstraints);

        jLabel49.setBackground(new Color(204, 204, 204));
        jLabel49.setFont(new Font("Tahoma", 0, 14));
        jLabel49.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel49.setText("Tax(%)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel49, gridBagConstraints);

        L_TaxPercentage.setBackground(new Color(204, 204, 204));
        L_TaxPercentage.setFont(new Font("Tahoma", 0, 14));
        L_TaxPercentage.setHorizontalAlignment(SwingConstants.LEFT);
        L_TaxPercentage.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel4.add(L_TaxPercentage, gridBagConstraints);

        jLabel51.setBackground(new Color(204, 204, 204));
        jLabel51.setFont(new Font("Tahoma", 0, 14));
        jLabel51.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel51.setText("Taxable Value");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel51, gridBagConstraints);

        L_TaxableValue.setBackground(new Color(204, 204, 204));
        L_TaxableValue.setFont(new Font("Tahoma", 0, 14));
        L_TaxableValue.setHorizontalAlignment(SwingConstants.LEFT);
        L_TaxableValue.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(L_TaxableValue, gridBagConstraints);

        jLabel53.setBackground(new Color(204, 204, 204));
        jLabel53.setFont(new Font("Tahoma", 0, 14));
        jLabel53.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel53.setText("Tax Amount");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel53, gridBagConstraints);

        L_TaxAmount.setBackground(new Color(204, 204, 204));
        L_TaxAmount.setFont(new Font("Tahoma", 0, 14));
        L_TaxAmount.setHorizontalAlignment(SwingConstants.LEFT);
        L_TaxAmount.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel4.add(L_TaxAmount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // A 15-pixel margin leaves a border of the holder background around the form.
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        pnl_Holder.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(pnl_Holder, gridBagConstraints);

    }

    /**
     * Runs whenever the panel is attached to a shown ancestor, so reopening the layer puts the
     * cursor back on quantity.
     */
    private void formAncestorAdded(AncestorEvent evt) {
        TF_Qnty.grabFocus();
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        save();
    }

    private void Btn_EditActionPerformed(ActionEvent evt) {
        edit();
    }


    /**
     * Adds a line only when validation passes and a voucher has been computed. Clearing the form
     * afterwards also nulls invVch, so a second click before the next key release adds nothing.
     */
    private void save() {
        if (!isSavable() || invVch == null) {
            return;
        }
        posComponent.addItem(getInvVoucher());
        resetFields();
    }

    /**
     * Recomputes from the current fields before replacing the row at editIndex, so values changed
     * without a triggering key release, such as a new unit choice, still reach the list.
     */
    private void edit() {
        calculator();
        posComponent.updateItem(getInvVoucher(), editIndex);
        resetFields();
    }

    /**
     * Reads the form and the item, hands them to POS_InvVoucher and keeps the result in invVch,
     * then writes the derived billed amount and the other discount form back. MRP, tax, cess and
     * cash discount go through new BigDecimal(double), which keeps the double's exact binary
     * value, e.g. 0.1 becomes 0.1000000000000000055511151231257827. Non-numeric quantity text
     * reaches POS_InvVoucher unchanged.
     */
    private void calculator() {

        BigDecimal mrp = new BigDecimal(inventory.getMRP());
        BigDecimal price = TFieldValue.getBigDecimal(TF_Price);
        BigDecimal igst = new BigDecimal(inventory.getTaxPercentage());
        BigDecimal cess = new BigDecimal(inventory.getCessPercentage());
        BigDecimal discP = TFieldValue.getBigDecimal(tf_DiscP);
        BigDecimal discA = TFieldValue.getBigDecimal(tf_DiscA);
        BigDecimal cashDisc = new BigDecimal(posComponent.getMaster().getCashDiscPercentage());

        // Quantities go in as raw strings with the selected unit name, price with MRP and tax
        // mode, the discount policy with discountInPercentage and a fixed true, and the four
        // discount inputs with zero in the last place.
        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(posComponent)
                .setInv(inventory)
                .setQnty(
                        TF_Qnty.getText(),
                        TF_QntyExtraShipped.getText(),
                        Box_Unit.getSelectedItem().toString()
                )
                .setPrice(mrp, price, inclTax)
                .setDiscPolicy(discountInPercentage, true)
                .setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO)
                .setTaxes(igst, cess);
        posInv.calculate();
        invVch = posInv.getInvVoucher();
        // Box index becomes a godown id through posComponent; this holds because loadGodowns
        // filled the box in list order.
        invVch.setGodownId(posComponent.getGodownId(Box_Godown.getSelectedIndex()));
        invVch.setDescription(tf_Descr.getText());

        // Packaging quantity is stored as a number and as text with the unit, e.g. text 3 and unit
        // BAG give "3 BAG". An empty field gives the text " BAG".
        invVch.setPkgingQnty(TFieldValue.getDouble(tf_3rdQnty));
        invVch.setPkgingStrQnty( tf_3rdQnty.getText() + " " + inventory.getPkgingUnit());

        // The billed amount follows the tax mode: tax-inclusive total when inclTax is on,
        // exclusive total otherwise, both to two decimals.
        if (inclTax) {
            TF_BilledAmount.setText(Decimals.get2(invVch.getTotalAmountInclTax()));
        } else {
            TF_BilledAmount.setText(Decimals.get2(invVch.getTotalAmountExclTax()));
        }

        // The discount form that is not the input is derived: in percentage mode the amount field
        // is rewritten, otherwise the percent field, so the field being typed in is not
        // overwritten under the cursor.
        if (discountInPercentage) {
            tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));
        } else {
            tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
        }

    }

    /**
     * Returns invVch, the voucher built by the latest calculator() run; save and edit pass it on
     * to POS_Components.
     */
    public InvVoucher getInvVoucher() {

        InvVoucher v = new InvVoucher();
        v.setMrp(inventory.getMRP());
        v.setUnit(Box_Unit.getSelectedItem().toString());

        // An empty quantity counts as one and an empty extra shipped as zero; shipped is their
        // sum. Non-numeric text makes new BigDecimal throw NumberFormatException.
        BigDecimal Qnty = TF_Qnty.getText().isEmpty() ? BigDecimal.ONE : new BigDecimal(TF_Qnty.getText());
        BigDecimal Unbilled = TF_QntyExtraShipped.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(TF_QntyExtraShipped.getText());
        BigDecimal Shipped = Unbilled.add(Qnty);

        // With unit index 0 each quantity is multiplied by the item's unit conversion and rounded
        // half-even to its unit scale, e.g. 2.5 with factor 12 and scale 0 gives 30. Other units
        // are only rounded, e.g. 2.5 at scale 0 gives 2 and 3.5 gives 4.
        if (Box_Unit.getSelectedIndex() == 0) {

            BigDecimal qB = Qnty.multiply(new BigDecimal(inventory.getUnitConversion())).setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);
            BigDecimal qS = Shipped.multiply(new BigDecimal(inventory.getUnitConversion())).setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);
            BigDecimal qU = Unbilled.multiply(new BigDecimal(inventory.getUnitConversion())).setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);

            v.setQntyBilledd(qB.doubleValue());
            v.setQntyShipped(qS.doubleValue());
            v.setQntyUnbilled(qU.doubleValue());

        } else {

            BigDecimal qB = Qnty.setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);
            BigDecimal qS = Shipped.setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);
            BigDecimal qU = Unbilled.setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);

            v.setQntyBilledd(qB.doubleValue());
            v.setQntyShipped(qS.doubleValue());
            v.setQntyUnbilled(qU.doubleValue());
        }

        return invVch;
    }

    /**
     * Runs its checks in a fixed order; the first failure writes a red message, may move focus or
     * highlight a row, and returns false, so later checks are skipped.
     */
    public boolean isSavable() {

        L_Message.setForeground(Color.RED);
        // Item id 0 marks that no item has been chosen.
        if (inventory.getItemId() == 0) {
            L_Message.setText("Item cannot be empty");
            return false;
        }

        if (TF_ItemCode.getText().isEmpty() || TF_ItemName.getText().isEmpty()) {
            L_Message.setText("Item name or code cannot be empty");
            return false;
        }

        // Stock is checked only for outgoing vouchers when negative billing is off. Shipped
        // quantity, billed plus extra, is converted to sub-units when unit index 0 is selected: 2
        // shipped with conversion 12 gives 24, which fails against a stock of 20 while 1 shipped,
        // 12, passes.
        if (!allow_negative_billing && posComponent.getMaster().getInventoryIO().equals("O")) {

            double ioQnty_SubUnit = (Box_Unit.getSelectedIndex() == 0)
                    ? calculator.getQntyS().doubleValue() * inventory.getUnitConversion()
                    : calculator.getQntyS().doubleValue();

            if (ioQnty_SubUnit > inventory.getCurrentStock()) {
                L_Message.setText("Item out of stock!");
                return false;
            }

        }

        // alreadyAdded returns a row index, or -1 when the item id is not in the list; on a hit
        // that row is shown selected so the operator sees the existing line.
        if (!allow_duplicate_entry) {
            int row = posComponent.getPosItems().alreadyAdded(inventory.getItemId());
            if (row > -1) {
                L_Message.setText("Item already added");
                posComponent.getPosUI().showRowSelected(row);
                return false;
            }
        }

        // Blocks an expired item only when an expiry is recorded as a positive epoch-millisecond
        // value, that moment has passed, and the POS is loading sale prices.
        if (inventory.getExpDate() > 0 && inventory.getExpDate() < System.currentTimeMillis() && posComponent.isLoadSalePrice()) {
            L_Message.setText("Item expired on : " + new DateTimes().getStrDate(inventory.getExpDate()) + ". Not allowed");
            return false;
        }

        // Users without ADMIN access may not enter a price below the reference shown in the
        // summary labels. The label used follows the POS tax mode: in inclusive mode with 118.00
        // shown, typing 110 fails and 120 passes.
        if (!Application.ACCESS.equals("ADMIN")) {

            double priceWTax = LabelValue.getDouble(L_Price_With_Tax);
            double priceWOTax = LabelValue.getDouble(L_Price_Without_Tax);
            double price = TFieldValue.getDouble(TF_Price);

            if (posComponent.isInclusiveOfTax() && (price < priceWTax)) {
                L_Message.setText("Decreasing the price is not allowed.");
                TF_Price.grabFocus();
                return false;
            } else if (!posComponent.isInclusiveOfTax() && (price < priceWOTax)) {
                L_Message.setText("Decreasing the price is not allowed.");
                TF_Price.grabFocus();
                return false;
            }

        }

        return true;

    }

    /**
     * Returns the form to add mode: clears item and entry fields, resets price and discounts to
     * "0", nulls invVch and sets editIndex to -1. Quantity becomes empty, which the quantity
     * readers take as one. The amount fields, summary labels and id keep their values until the
     * next calculation or load.
     */
    public void resetFields() {
        invVch = null;
        TF_ItemCode.setText("");
        TF_ItemName.setText("");
        TF_BatchNo.setText("");
        TF_Qnty.setText("");
        TF_QntyExtraShipped.setText("0");
        tf_Descr.setText("");
        tf_3rdQnty.setText("");
        TF_Price.setText("0");
        tf_DiscP.setText("0");
        tf_DiscA.setText("0");
        TF_ItemCode.grabFocus();
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);
        Box_Godown.setEnabled(multipleGodowns);
        editIndex = -1;
    }

    /**
     * These accessors expose the live widgets so subclasses and the POS host can fill the summary
     * labels, show or hide optional rows and read fields directly.
     */
    public javax.swing.JTextField gettf_ItemCode() {
        return TF_ItemCode;
    }

    public javax.swing.JTextField gettf_ItemName() {
        return TF_ItemName;
    }

    public javax.swing.JTextField gettf_BatchNo() {
        return TF_BatchNo;
    }

    public javax.swing.JTextField gettf_Qnty() {
        return TF_Qnty;
    }

    public javax.swing.JTextField gettf_QntyShipped() {
        return TF_QntyExtraShipped;
    }

    public javax.swing.JTextField gettf_Price() {
        return TF_Price;
    }

    public javax.swing.JTextField gettf_DiscP() {
        return tf_DiscP;
    }

    public javax.swing.JTextField gettf_DiscA() {
        return tf_DiscA;
    }

    public javax.swing.JTextField gettf_BilledAmount() {
        return TF_BilledAmount;
    }

    public javax.swing.JTextField gettf_ShippedAmount() {
        return TF_ShippedAmount;
    }

    public javax.swing.JComboBox getcbox_Godown() {
        return Box_Godown;
    }

    public javax.swing.JComboBox getcbox_Unit() {
        return Box_Unit;
    }

    public javax.swing.JLabel getl_Godown() {
        return l_Godown;
    }

    public javax.swing.JLabel getl_BatchNo() {
        return l_BatchNo;
    }

    public javax.swing.JLabel getl_ShippedQnty() {
        return l_ShippedQnty;
    }

    public javax.swing.JLabel getl_DiscAmount() {
        return l_DiscAmount;
    }

    public javax.swing.JLabel getl_Price_With_Tax() {
        return L_Price_With_Tax;
    }

    public javax.swing.JLabel getl_Price_Without_Tax() {
        return L_Price_Without_Tax;
    }

    public javax.swing.JLabel getl_TaxPercentage() {
        return L_TaxPercentage;
    }

    public javax.swing.JLabel getl_TaxableValue() {
        return L_TaxableValue;
    }

    public javax.swing.JLabel getl_TaxAmount() {
        return L_TaxAmount;
    }

    public javax.swing.JLabel getl_Stock() {
        return L_Stock;
    }

    public JPanel getHolder() {
        return pnl_Holder;
    }

    public javax.swing.JLabel getL_Descr() {
        return l_Descr;
    }

    public javax.swing.JTextField getTf_Descr() {
        return tf_Descr;
    }

    public javax.swing.JTextField getTf_3rdQnty() {
        return tf_3rdQnty;
    }

    public javax.swing.JLabel getL_3rdUnit() {
        return l_3rdUnit;
    }

    public javax.swing.JLabel getL_3rdMOU() {
        return l_3rdMOU;
    }

    /**
     * The panel itself is the layer the host shows over the POS screen.
     */
    @Override
    public JPanel getGlassPanel() {
        return this;
    }

    @Override
    public javax.swing.JButton getSaveButton() {
        return Btn_Save;
    }

    @Override
    public javax.swing.JButton getUpdateButton() {
        return Btn_Edit;
    }

    @Override
    public javax.swing.JTextField getTF_ItemCode() {
        return TF_ItemCode;
    }

    @Override
    public javax.swing.JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    /**
     * The host attaches the close behaviour to this label.
     */
    @Override
    public javax.swing.JLabel getL_LayerCloser() {
        return L_Close;
    }

    public javax.swing.JLabel getL_Message() {
        return L_Message;
    }

    /**
     * Only stores the reference; nothing is displayed until loadItemDetails runs.
     */
    @Override
    public void setInventory(ViewInventory inv) {
        this.inventory = inv;
    }

    /**
     * Refreshes only the tax mode; other flags change only through loadConfig.
     */
    @Override
    public void resetConfig() {
        inclTax = posComponent.isInclusiveOfTax();
    }

    private javax.swing.JComboBox Box_Godown;
    /**
     * Index 0 is the unit whose quantities are scaled by the item's unit conversion in
     * getInvVoucher and isSavable.
     */
    private javax.swing.JComboBox Box_Unit;
    public javax.swing.JButton Btn_Edit;
    public javax.swing.JButton Btn_Save;
    public javax.swing.JButton Btn_Save2;
    private javax.swing.JLabel L_Close;
    private javax.swing.JLabel L_DiscPercentage1;
    private javax.swing.JLabel L_Headline;
    private javax.swing.JLabel L_Message;
    private javax.swing.JLabel L_Price_With_Tax;
    private javax.swing.JLabel L_Price_Without_Tax;
    private javax.swing.JLabel L_Stock;
    private javax.swing.JLabel L_TaxAmount;
    private javax.swing.JLabel L_TaxPercentage;
    private javax.swing.JLabel L_TaxableValue;
    private javax.swing.JTextField TF_BatchNo;
    private javax.swing.JTextField TF_BilledAmount;
    private javax.swing.JTextField TF_ItemCode;
    private javax.swing.JTextField TF_ItemName;
    private javax.swing.JTextField TF_Price;
    private javax.swing.JTextField TF_Qnty;
    private javax.swing.JTextField TF_QntyExtraShipped;
    private javax.swing.JTextField TF_ShippedAmount;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel l_3rdMOU;
    private javax.swing.JLabel l_3rdUnit;
    private javax.swing.JLabel l_BatchNo;
    private javax.swing.JLabel l_Descr;
    private javax.swing.JLabel l_DiscAmount;
    private javax.swing.JLabel l_Godown;
    private javax.swing.JLabel l_ShippedQnty;
    private javax.swing.JPanel pnl_Holder;

    private javax.swing.JTextField tf_3rdQnty;
    private javax.swing.JTextField tf_CashDiscP;
    private javax.swing.JTextField tf_Descr;
    private javax.swing.JTextField tf_DiscA;
    private javax.swing.JTextField tf_DiscP;

    /**
     * Recomputes amounts from quantities, price and discount percentage through POS_ItemCalculator
     * and writes the discount amount, billed and shipped amounts and the tax summary. The
     * calculator it builds replaces the shared field that isSavable reads.
     */
    class Calcul extends KeyAdapter {

        @Override
        public void keyReleased(KeyEvent e) {

            // Quantities are rounded half-even to the item's unit scale before use, e.g. at scale
            // 2 the text 1.005 becomes 1.00 and 1.015 becomes 1.02; empty quantity counts as one
            // and empty extra as zero.
            BigDecimal Qnty = TF_Qnty.getText().isEmpty() ? BigDecimal.ONE
                    : new BigDecimal(TF_Qnty.getText()).setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);
            BigDecimal Unbilled = TF_QntyExtraShipped.getText().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(TF_QntyExtraShipped.getText()).setScale(inventory.getUnitDecimalScale(), RoundingMode.HALF_EVEN);
            BigDecimal Shipped = Unbilled.add(Qnty);

            BigDecimal MRP = new BigDecimal(inventory.getMRP());
            BigDecimal Price = TF_Price.getText().isEmpty() ? new BigDecimal("0") : new BigDecimal(TF_Price.getText());
            BigDecimal Disc = tf_DiscP.getText().isEmpty() ? new BigDecimal("0") : new BigDecimal(tf_DiscP.getText());
            BigDecimal TaxPercentage = new BigDecimal(inventory.getTaxPercentage());
            BigDecimal CessPercentage = new BigDecimal(inventory.getCessPercentage());

            // A new calculator per key release, so no earlier input carries over.
            calculator = new POS_ItemCalculator(inclTax);
            calculator.setMrp(MRP);
            calculator.setInputPrice(Price);
            calculator.setQntyB(Qnty);
            calculator.setQntyS(Shipped);
            calculator.setQntyU(Unbilled);
            calculator.setItemDisPercentage(Disc);
            calculator.setCashDiscP(new BigDecimal(posComponent.getMaster().getCashDiscPercentage()));
            calculator.setTaxPercentage(TaxPercentage);
            calculator.setCessPercentage(CessPercentage);
            calculator.calculate();

            // Here the discount amount is derived from the percentage, the opposite of
            // DiscountRate.
            tf_DiscA.setText(df.format(calculator.getItemDisAmount()));
            TF_BilledAmount.setText(df.format(calculator.getBilledAmount()));
            TF_ShippedAmount.setText(df.format(calculator.getShippedAmount()));

            L_TaxableValue.setText(df.format(calculator.getActualTaxable()));
            L_TaxAmount.setText(df.format(calculator.getTaxAmount().doubleValue()));

        }

    }

    /**
     * Inverse of Calcul for the discount: the amount is typed and the percentage is derived as
     * amount divided by price times 100, at six decimals. Quantities are used as typed, without
     * rounding to the unit scale.
     */
    class DiscountRate extends KeyAdapter {

        @Override
        public void keyReleased(KeyEvent e) {
            BigDecimal Qnty = TF_Qnty.getText().isEmpty() ? BigDecimal.ONE : new BigDecimal(TF_Qnty.getText());
            BigDecimal Unbilled = TF_QntyExtraShipped.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(TF_QntyExtraShipped.getText());
            BigDecimal Shipped = Unbilled.add(Qnty);

            BigDecimal MRP = new BigDecimal(inventory.getMRP());
            BigDecimal Price = TF_Price.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(TF_Price.getText());
            BigDecimal DiscA = tf_DiscA.getText().isEmpty() ? new BigDecimal("0") : new BigDecimal(tf_DiscA.getText());
            BigDecimal TaxPercentage = new BigDecimal(inventory.getTaxPercentage());
            BigDecimal CessPercentage = new BigDecimal(inventory.getCessPercentage());

            // E.g. discount 5 on price 50 gives 0.100000 times 100, 10.0000000, shown as 10.00. A
            // zero or empty price makes divide throw ArithmeticException.
            BigDecimal Disc = DiscA.divide(Price, 6, RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"));

            calculator = new POS_ItemCalculator(inclTax);
            calculator.setMrp(MRP);
            calculator.setInputPrice(Price);
            calculator.setQntyB(Qnty);
            calculator.setQntyS(Shipped);
            calculator.setQntyU(Unbilled);
            calculator.setItemDisPercentage(Disc);
            calculator.setCashDiscP(new BigDecimal(posComponent.getMaster().getCashDiscPercentage()));
            calculator.setTaxPercentage(TaxPercentage);
            calculator.setCessPercentage(CessPercentage);
            calculator.calculate();

            // The derived percentage replaces the percent field, while the amount field keeps what
            // the operator typed.
            tf_DiscP.setText(df.format(Disc.doubleValue()));
            TF_BilledAmount.setText(df.format(calculator.getBilledAmount()));
            TF_ShippedAmount.setText(df.format(calculator.getShippedAmount()));

            L_TaxableValue.setText(df.format(calculator.getActualTaxable()));
            L_TaxAmount.setText(df.format(calculator.getTaxAmount().doubleValue()));

        }

    }

    /**
     * Works back from a typed billed amount to a unit price: the amount is grossed up by the
     * discount percentage and divided by quantity, then the other amounts are recomputed from that
     * price.
     */
    class FromAmount extends KeyAdapter {

        @Override
        public void keyReleased(KeyEvent e) {

            char input = e.getKeyChar();

            // The pattern is tested on the single character of the released key, so only digit
            // keys go on; dot, backspace and other keys return without recalculating.
            if (!String.valueOf(input).matches("^[0-9]\\d*(\\.\\d+)?$")) {
                return;
            }

            BigDecimal HUNDRED = new BigDecimal("100");

            // setScale(2) without a rounding mode throws ArithmeticException for more than two
            // decimals, e.g. 10.505, while 10.5 becomes 10.50.
            BigDecimal amount = TF_BilledAmount.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(TF_BilledAmount.getText()).setScale(2);
            BigDecimal Qnty = TF_Qnty.getText().isEmpty() ? BigDecimal.ONE : new BigDecimal(TF_Qnty.getText());
            BigDecimal discP = tf_DiscP.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(tf_DiscP.getText());
            // E.g. amount 90, discount 10, quantity 3: 90 times 100 divided by 90 gives
            // 100.000000, divided by 3 gives 33.333333, shown as 33.33. A discount of 100 makes
            // the divisor zero and divide throws ArithmeticException.
            BigDecimal totalPrice = amount.multiply(HUNDRED).divide(HUNDRED.subtract(discP), 6, RoundingMode.HALF_EVEN);
            BigDecimal Price = totalPrice.divide(Qnty, 6, RoundingMode.HALF_EVEN);

            TF_Price.setText(df.format(Price.doubleValue()));

            BigDecimal Unbilled = TF_QntyExtraShipped.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(TF_QntyExtraShipped.getText());
            BigDecimal Shipped = Unbilled.add(Qnty);

            BigDecimal Disc = tf_DiscP.getText().isEmpty() ? new BigDecimal("0") : new BigDecimal(tf_DiscP.getText());
            BigDecimal TaxPercentage = new BigDecimal(inventory.getTaxPercentage());
            BigDecimal CessPercentage = new BigDecimal(inventory.getCessPercentage());
            calculator = new POS_ItemCalculator(inclTax);
            calculator.setInputPrice(Price);
            calculator.setQntyB(Qnty);
            calculator.setQntyS(Shipped);
            calculator.setQntyU(Unbilled);
            calculator.setItemDisPercentage(Disc);
            calculator.setCashDiscP(new BigDecimal(posComponent.getMaster().getCashDiscPercentage()));
            calculator.setTaxPercentage(TaxPercentage);
            calculator.setCessPercentage(CessPercentage);
            calculator.calculate();

            // The billed amount field is not rewritten here, so the amount being typed stays as
            // entered.
            TF_ShippedAmount.setText(df.format(calculator.getShippedAmount()));

            L_TaxableValue.setText(df.format(calculator.getActualTaxable()));
            L_TaxAmount.setText(df.format(calculator.getTaxAmount().doubleValue()));

            tf_DiscA.setText(df.format(calculator.getItemDisAmount().doubleValue()));
        }

    }

    /**
     * The Disposable is not stored, so this panel keeps no handle with which to cancel the
     * subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Any publication of the preference list reruns loadConfig; the list itself is not read here.
     */
    @Override
    public void onNext(ArrayList<AppPreference> t) {
        System.out.println("Preference reloaded.. in Layer Item Entry...");
        loadConfig();
    }

    /**
     * Errors are ignored; under the RxJava Observer contract no onNext follows onError, so
     * configuration stops refreshing after one.
     */
    @Override
    public void onError(Throwable e) {
    }

    /**
     * Nothing to release when the preference stream ends; flags keep their last values.
     */
    @Override
    public void onComplete() {
    }

}
