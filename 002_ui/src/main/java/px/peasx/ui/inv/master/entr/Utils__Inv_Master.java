/*
 * Fills the combo boxes of an inventory master frame with item types, units, groups, categories
 * and tax classes, and maps their selections back to model objects. The boxes must be handed in
 * through setCBox or setUnits before any loader uses them, and loadGroupNCategory must run before
 * LoadGroups. Group and category lookups by index work only because each box is filled from its
 * cached list in the same order.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;

import px.accounts.v3.db.tax.TaxList;
import px.accounts.v3.models.Statutory;
import px.peasx.db.db.inv.category.CategoryList;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvUnits;

import uistyle.dialog.ui.InfoLayer;

public class Utils__Inv_Master {

	public Utils__Inv_Master(JInternalFrame frame, Inv__Masters invMasters) {
		this.frame = frame;
		this.invMasters = invMasters;
	}

	public void setCBox(JComboBox boxItemType, JComboBox boxGroup, JComboBox boxCategory) {
		this.boxItemType = boxItemType;
		this.boxGroup = boxGroup;
		this.boxCategory = boxCategory;
	}

	public void setCBox(JComboBox boxTax) {
		this.boxTax = boxTax;
	}

	public void loadItemsTypes() {
		for (String str : InvCategory.SupplyTypes.listOfTypes) {
			boxItemType.addItem(str);
		}
	}

	/**
	 * Both unit boxes receive the same list, and each then tries to select "NOS". If that unit is
	 * absent, the box keeps whatever it already had selected.
	 */
	public void setUnits(JComboBox boxUnit, JComboBox boxAltUnit) {
		this.boxUnit = boxUnit;
		this.boxAltUnit = boxAltUnit;
		for (InvUnits unit : UnitLoader.getInvUnits()) {
			boxUnit.addItem(unit.getUnit());
			boxAltUnit.addItem(unit.getUnit());
		}
		boxUnit.setSelectedItem("NOS");
		boxAltUnit.setSelectedItem("NOS");
	}

	public void loadGroupNCategory() {
		groupList = new CategoryList().loadGroup().getList();
		categoryList = new CategoryList().loadCategory().getList();
	}

	/**
	 * Both boxes are cleared and then refilled from the cached lists, so a null list from a
	 * skipped loadGroupNCategory fails here.
	 */
	public void LoadGroups() {
		if (boxGroup.getItemCount() > 0) {
			boxGroup.removeAllItems();
		}
		if (boxCategory.getItemCount() > 0) {
			boxCategory.removeAllItems();
		}

		for (InvCategory item : groupList) {
			boxGroup.addItem(new KeyValue(item.getId(), item.getCategoryName()));
		}
		for (InvCategory item : categoryList) {
			boxCategory.addItem(new KeyValue(item.getId(), item.getCategoryName()));
		}
	}

	/**
	 * Selects the category whose id equals the selected group's id, using the list index as the
	 * box index. For example, with group id 5 and category ids 2, 5, 8, index 1 is chosen. With no
	 * group selected, getLong fails on null.
	 */
	public void LoadCategories() {
		KeyValue item = (KeyValue) boxGroup.getSelectedItem();
		long id = item.getLong();
		for (int i = 0; i < categoryList.size(); i++) {
			if (categoryList.get(i).getId() == id) {
				boxCategory.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * Fetches a fresh tax list on every call and replaces the box contents with it.
	 */
	public void loadTaxes() {
		taxList = new TaxList().all().get();
		if (boxTax.getItemCount() > 0) {
			boxTax.removeAllItems();
		}
		for (Statutory sta : taxList) {
			boxTax.addItem(new KeyValue(sta.getId(), sta.getTaxName()));
		}
	}

	public void reloadGroup() {
		groupList = new CategoryList().loadGroup().getList();
		if (boxGroup.getItemCount() > 0) {
			boxGroup.removeAllItems();
		}
		for (InvCategory item : groupList) {
			boxGroup.addItem(new KeyValue(item.getId(), item.getCategoryName()));
		}
	}

	public void reloadCategory() {
		categoryList = new CategoryList().loadCategory().getList();
		if (boxCategory.getItemCount() > 0) {
			boxCategory.removeAllItems();
		}
		for (InvCategory item : categoryList) {
			boxCategory.addItem(new KeyValue(item.getId(), item.getCategoryName()));
		}
	}

	public void isEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public ArrayList<Statutory> getTaxList() {
		return taxList;
	}

	public ArrayList<InvCategory> getGroups() {
		return groupList;
	}

	public ArrayList<InvCategory> getCategories() {
		return categoryList;
	}

	public void setSelectedGroup(long groupId) {
		for (int i = 0; i < boxGroup.getItemCount(); i++) {
			KeyValue item = (KeyValue) boxGroup.getItemAt(i);
			System.out.println("GroupId: " + item.getLong());
			if (item.getLong() == groupId) {
				boxGroup.setSelectedIndex(i);
				break;
			}
		}
	}

	public void setSelectedCategory(long categoryId) {
		for (int i = 0; i < boxCategory.getItemCount(); i++) {
			KeyValue item = (KeyValue) boxCategory.getItemAt(i);
			System.out.println("CategoryId: " + item.getLong());
			if (item.getLong() == categoryId) {
				boxCategory.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * With nothing selected the index is -1, and get throws instead of returning null.
	 */
	public InvCategory getSelectedGroup() {
		return groupList.get(boxGroup.getSelectedIndex());
	}

	public InvCategory getSelectedCategory() {
		return categoryList.get(boxCategory.getSelectedIndex());
	}

	boolean editMode = false;
	ArrayList<InvCategory> groupList;
	ArrayList<InvCategory> categoryList;
	ArrayList<Statutory> taxList;
	InvCategory invGroup;
	InfoLayer duplicateItem;
	Inv__Masters invMasters;
	JInternalFrame frame;
	JComboBox boxItemType;
	JComboBox boxGroup;
	JComboBox boxCategory;
	JComboBox boxTax;
	JComboBox boxUnit;
	JComboBox boxAltUnit;

}
