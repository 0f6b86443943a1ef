/*
 * Builds one two-column form for both creating and editing an item. With id 0 it adds tax, MRP,
 * cost, price and opening-stock fields; otherwise it loads the InvMaster into the shared fields
 * and offers a tax and ledger window instead. Utils__Inv_Master fills and tracks the type, group,
 * category, unit and tax combos. The Inv__Masters callbacks let Add_InvCategory refresh the form
 * and select a new group or category. Saving creates the item, its price and its stock together,
 * or updates the item alone.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbObjects;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.models.Statutory;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;

import styles.TF;

import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

// Creates an item with its price and opening stock; with an item id it edits the item (Inventory_Updater)
public class Inv_Master extends Inv_Window implements Inv__Masters {

    public Inv_Master() {
        this(0);
    }

    protected Inv_Master(long invId) {
        super(invId == 0 ? "CREATE ITEM" : "UPDATE ITEM", 2);
        TF_ItemCode = field("Item Code", new TextField().text());
        chk_AutoCode = field("Auto Code", new JCheckBox("Generate"));
        TF_ItemName = field("Item Name", new TextField().text());
        box_ItemType = field("Item Type", new JComboBox());
        box_Group = field("Group", new JComboBox());
        box_Category = field("Category", new JComboBox());
        box_Unit = field("Unit", new JComboBox());
        box_AltUnit = field("Alt Unit", new JComboBox());
        TF_Conversion = field("Conversion", new TF().AMOUNT());
        TF_Hsn = field("HSN Code", new TextField().text());
        // The tax combo is built and loaded in both modes but placed on the form only when
        // creating, since editing changes tax through Update_ItemLedger.
        box_Tax = new JComboBox();
        TF_Conversion.setText("1");

        // A full-width row of extra buttons under the fields; edit mode appends a third button to
        // it.
        JPanel adds = row(new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0)), 0);
        adds.add(btn("ADD GROUP", () -> addCategory(true)));
        adds.add(btn("ADD CATEGORY", () -> addCategory(false)));

        utils = new Utils__Inv_Master(this, this);
        utils.setCBox(box_ItemType, box_Group, box_Category);
        utils.setCBox(box_Tax);
        utils.loadItemsTypes();
        utils.setUnits(box_Unit, box_AltUnit);
        utils.loadGroupNCategory();
        utils.LoadGroups();
        utils.loadTaxes();
        new Inv__Master().autoCodeGenerator(TF_ItemCode, chk_AutoCode);

        // TF_Mrp, TF_Cost, TF_Price and TF_Opening exist only in create mode. In edit mode they
        // stay null, and save reads them only on the create path.
        if (invId == 0) {
            field("Tax Class", box_Tax);
            TF_Mrp = field("MRP", new TF().AMOUNT());
            TF_Cost = field("Cost With Tax", new TF().AMOUNT());
            TF_Price = field("Price With Tax", new TF().AMOUNT());
            TF_Opening = field("Opening Stock", new TF().AMOUNT());
        } else {
            // Edit mode keeps the loaded record in master, and save checks master for null to
            // choose between create and update.
            master = new DbObjects<>(InvMaster.class).loadById(invId);
            utils.isEditMode(true);
            TF_ItemCode.setText(master.getItemCode());
            TF_ItemName.setText(master.getItemName());
            box_ItemType.setSelectedItem(master.getSupplyType());
            utils.setSelectedGroup(master.getGroupId());
            utils.setSelectedCategory(master.getCategoryId());
            box_Unit.setSelectedItem(master.getUnit());
            box_AltUnit.setSelectedItem(master.getAltUnit());
            TF_Conversion.setText(String.valueOf(master.getUnitConversion()));
            TF_Hsn.setText(master.getHsnCode());
            adds.add(btn("TAX & LEDGER",
                    () -> new WindowOpener(this).OpenDown(new Update_ItemLedger(invId))));
        }
        button("Save", this::save);
        pack();
    }

    void save() {
        // Only an exactly empty name is rejected; the message shows in the window and nothing is
        // written.
        if (TF_ItemName.getText().isEmpty()) {
            L_Message.setText("Item name cannot be empty.");
            return;
        }
        boolean create = master == null;
        InvMaster item = create ? new InvMaster() : master;
        long now = System.currentTimeMillis();
        if (create) {
            // The id comes from AutoIncrement, and company, creation time and creator are set
            // once, so an update keeps the stored values.
            item.setId(AutoIncrement.get().getId());
            item.setCompanyId(Application.COMPANY_ID);
            item.setCreateOn(now);
            item.setCreateBy(Application.PEASX_USER_ID);
        }
        item.setItemCode(TF_ItemCode.getText());
        item.setItemName(TF_ItemName.getText());
        item.setSupplyType(box_ItemType.getSelectedItem().toString());
        item.setGroupId(utils.getSelectedGroup().getId());
        item.setCategoryId(utils.getSelectedCategory().getId());
        item.setUnit(box_Unit.getSelectedItem().toString());
        item.setAltUnit(box_AltUnit.getSelectedItem().toString());
        // Sales and purchase units default to the main unit, and the decimal scale comes from that
        // unit's definition.
        item.setDefaultSalesUnit(item.getUnit());
        item.setDefaultPurchaseUnit(item.getUnit());
        // A blank conversion is saved as 1.
        item.setUnitConversion(num(TF_Conversion, 1));
        item.setUnitDecimalScale(UnitLoader.getUnit(item.getUnit()).getUnitScale());
        item.setHsnCode(TF_Hsn.getText());
        item.setModifyOn(now);
        item.setModifyBy(Application.PEASX_USER_ID);

        int rows;
        if (create) {
            // The tax is looked up by position, so the combo order must match utils.getTaxList().
            // The chosen class supplies the price's tax class, integrated rate and cess.
            Statutory tax = utils.getTaxList().get(box_Tax.getSelectedIndex());
            InvPrice price = new InvPrice();
            // Item, price and stock each take their own AutoIncrement id. Price and stock point
            // back to the item, and the stock also to the price.
            price.setId(AutoIncrement.get().getId());
            price.setInvId(item.getId());
            price.setTaxClass(tax.getId());
            price.setTaxPercentage(tax.getIntegratedTax());
            price.setCessPercentage(tax.getCess());
            price.setCreateOn(now);
            // Prices are derived with the item's unit conversion, and a blank MRP, cost or price
            // counts as 0.
            Update_BatchDetail.setPrices(price, item.getUnitConversion(), num(TF_Mrp, 0), num(TF_Cost, 0), num(TF_Price, 0));
            InvStock stock = new InvStock();
            stock.setId(AutoIncrement.get().getId());
            stock.setInvId(item.getId());
            stock.setPricingId(price.getId());
            stock.setOpeningStock(num(TF_Opening, 0));
            // A new item has no movement yet, so closing stock starts equal to opening: 12 opened
            // gives 12 closing.
            stock.setClosingStock(stock.getOpeningStock());
            stock.setCreateOn(now);
            // All three records go in one call. Its row count decides the message, and success is
            // reported only above 0.
            rows = new InventorySave().createNew(item, price, stock);
        } else {
            rows = new InventorySave().update(item);
        }
        L_Message.setText(rows > 0 ? "Saved: " + item.getItemName() : "Not saved.");
        // After a create, only code and name are cleared, so group, unit, tax and prices carry
        // over to the next item.
        if (create && rows > 0) {
            TF_ItemCode.setText("");
            TF_ItemName.setText("");
            TF_ItemName.grabFocus();
        }
    }

    private void addCategory(boolean group) {
        new WindowOpener(this).OpenDown(new Add_InvCategory(this, group));
    }

    @Override
    public void setInvGroup(InvCategory invGroup) {
        this.invGroup = invGroup;
        utils.setSelectedGroup(invGroup.getId());
    }

    @Override
    public void setGroup(long groupId) {
        utils.setSelectedGroup(groupId);
    }

    @Override
    public void setCategory(long categoryId) {
        utils.setSelectedCategory(categoryId);
    }

    @Override
    public void onGroupAdd(long groupId) {
        // The group list is reloaded before selecting, so the combo already holds the newly
        // inserted group.
        utils.reloadGroup();
        utils.setSelectedGroup(groupId);
    }

    @Override
    public void onCategoryAdd(long categoryId) {
        // A category follows the same order: reload first, then select the new id.
        utils.reloadCategory();
        utils.setSelectedCategory(categoryId);
    }

    Utils__Inv_Master utils;
    InvMaster master;
    InvCategory invGroup;
    JCheckBox chk_AutoCode;
    JComboBox box_ItemType, box_Group, box_Category, box_Unit, box_AltUnit, box_Tax;
    JTextField TF_ItemCode, TF_ItemName, TF_Conversion, TF_Hsn, TF_Mrp, TF_Cost, TF_Price, TF_Opening;
}
