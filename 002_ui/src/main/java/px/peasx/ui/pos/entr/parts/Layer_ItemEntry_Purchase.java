/*
 * Purchase-side item-entry panel that fills in the hooks of the inherited Layer_Item_Entry.
 * loadConfig reads preference flags into inherited fields, then enables, shows and sizes the entry
 * widgets from them. setInventory stores the picked item, loadUnits lists that item's units, and
 * setPrice fills the cost fields and stock label for the chosen unit. setInventory has to run
 * before loadUnits and setPrice, because both read inventory. setPrice's branches depend on the
 * unit combo's selected index, so the units should be loaded before it runs.
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.Dimension;

import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Layer_ItemEntry_Purchase extends Layer_Item_Entry {

    public Layer_ItemEntry_Purchase(POS_Components px, POSObserver ob) {
        super(px, ob);
    }

    @Override
    public void loadConfig() {

        // Each flag is true only when the stored value is exactly "YES"; any other text turns the
        // option off.
        inclTax = Preference.getValue(3010).equals("YES");
        discountAllowed = Preference.getValue(3001).equals("YES");
        discountInPercentage = Preference.getValue(3002).equals("YES");
        different_billed_and_shipped = Preference.getValue(3005).equals("YES");
        allow_duplicate_entry = Preference.getValue(3007).equals("YES");
        multipleGodowns = Preference.getValue(1004).equals("YES");
        enableBatch = Preference.getValue(1003).equals("YES");
        enableItemDescr = Preference.getValue(3011).equals("YES");
        enable3rdUnit = Preference.getValue(3012).equals("YES");

        // These three calls gate the discount widgets on discountAllowed alone.
        gettf_DiscP().setEnabled(discountAllowed);
        gettf_DiscA().setEnabled(discountAllowed);
        getl_DiscAmount().setEnabled(discountAllowed);

        // These two calls override the ones above, so at most one discount field is editable. For
        // example, allowed with percentage enables DiscP and disables DiscA. Moving these lines
        // above the earlier ones would re-enable both fields.
        gettf_DiscP().setEnabled(discountAllowed && discountInPercentage);
        gettf_DiscA().setEnabled(discountAllowed && !discountInPercentage);

        getl_ShippedQnty().setEnabled(different_billed_and_shipped);
        gettf_QntyShipped().setEnabled(different_billed_and_shipped);

        getcbox_Godown().setEnabled(multipleGodowns);
        getl_Godown().setEnabled(multipleGodowns);

        gettf_BatchNo().setEnabled(enableBatch);
        getl_BatchNo().setEnabled(enableBatch);

        getL_3rdUnit().setEnabled(enable3rdUnit);
        getL_3rdMOU().setEnabled(enable3rdUnit);
        getTf_3rdQnty().setEnabled(enable3rdUnit);

        // The third-unit and description widgets are hidden as well as disabled. Discount,
        // shipped, godown and batch widgets stay visible but greyed out.
        getL_3rdUnit().setVisible(enable3rdUnit);
        getL_3rdMOU().setVisible(enable3rdUnit);
        getTf_3rdQnty().setVisible(enable3rdUnit);

        getTf_Descr().setEnabled(enableItemDescr);
        getL_Descr().setEnabled(enableItemDescr);
        getTf_Descr().setVisible(enableItemDescr);
        getL_Descr().setVisible(enableItemDescr);

        // Each optional row adds 30 to both width and height over the 720x420 base; with both
        // options on the holder becomes 780x480.
        int width = 720;
        int height = 420;
        height += enableItemDescr ? 30 : 0;
        height += enable3rdUnit ? 30 : 0;

        width += enableItemDescr ? 30 : 0;
        width += enable3rdUnit ? 30 : 0;

        // The new preferred size only takes effect after revalidate, which is done on the holder
        // and on this layer.
        this.getHolder().setPreferredSize(new Dimension(width, height));
        this.getHolder().revalidate();
        this.getHolder().repaint();
        this.revalidate();
        this.repaint();

    }

    @Override
    public void setInventory(ViewInventory inv) {
        // Only stores the item; nothing on screen changes until loadUnits or setPrice runs.
        inventory = inv;
    }

    @Override
    public void loadUnits() {

        // The combo is cleared first so units from a previously picked item do not pile up.
        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }
        // The primary unit always sits at index 0, which setPrice reads as the full-unit case. The
        // alternate unit is added only when its text differs, so a single-unit item gives one
        // entry.
        getcbox_Unit().addItem(inventory.getUnit());
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            getcbox_Unit().addItem(inventory.getAltUnit());
        }
    }

    @Override
    public void setPrice() {

        // Prices are written only for a new line (editIndex -1), so an edited line keeps its
        // entered price. Index 0 uses the full-unit costs. Any other index uses the SU costs,
        // including -1 when the combo is empty.
        if (editIndex == -1 && getcbox_Unit().getSelectedIndex() == 0) {

            String costWText = this.df.format(inventory.getCostWithTax());
            String costWOText = df.format(inventory.getCostWithoutTax());
            getl_Price_With_Tax().setText(costWText);
            getl_Price_Without_Tax().setText(costWOText);
            getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
            // Both labels always show the with-tax and without-tax cost; the editable price takes
            // the one that matches inclTax.
            gettf_Price().setText(inclTax ? costWText : costWOText);

        } else if (editIndex == -1) {
            String costWText = df.format(inventory.getCostwithtaxSU());
            String costWOText = df.format(inventory.getCostWithoutTaxSU());
            getl_Price_With_Tax().setText(costWText);
            getl_Price_Without_Tax().setText(costWOText);
            getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
            gettf_Price().setText(inclTax ? costWText : costWOText);
        }

        // This step runs for both new and edited lines. The godown id is looked up from the godown
        // combo's selected index through posComponent.
        getl_Stock().setText(inventory.getStrStock());
        new StockSave().checkIfStockExists(inventory.getItemId(), inventory.getBatchNo(), posComponent.getGodownId(getcbox_Godown().getSelectedIndex()));

    }

}
