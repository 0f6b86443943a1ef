/*
 * Contract for a point-of-sale item entry screen: it exposes the panel, buttons, fields and label
 * the entry logic drives, and the hooks to set an item, load an entry for editing by id, and
 * reset.
 */
package px.peasx.ui.pos.entr.utils;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.models.inv.ViewInventory;

public interface Pos_EntryUI {

	JPanel getGlassPanel();
	JButton getSaveButton();
	JButton getUpdateButton();
	JTextField getTF_Qnty();
	JTextField getTF_ItemCode();
	JLabel getL_LayerCloser();

	void setInventory(ViewInventory inv);
	void loadItemDetails();
	void loadForEdit(int editID);
	void resetConfig();

}
