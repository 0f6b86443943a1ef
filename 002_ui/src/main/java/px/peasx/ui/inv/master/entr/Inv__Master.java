/*
 * Shared helper for item master forms that fills a tax combo box from the stored tax list and
 * fills an empty item code with a time-based number. setCBox must be called before loadTaxes,
 * since loadTaxes adds entries to boxTax.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.accounts.v3.db.tax.TaxList;
import px.accounts.v3.models.Statutory;
import px.peasx.db.models.inv.InvCategory;

import uistyle.dialog.ui.InfoLayer;

public class Inv__Master {
    
    ArrayList<Statutory> taxList;
    InvCategory invGroup;
    InfoLayer duplicateItem;
    JComboBox boxGroup;
    JComboBox boxCategory;
    JComboBox boxTax;
    
    public void setCBox(JComboBox boxTax) {
        this.boxTax = boxTax;
    }

    public void loadTaxes() {
        // Each call reloads taxList and appends one KeyValue per tax, using its id and name, to
        // the box without clearing existing entries.
        taxList = new TaxList().all().get();
        for (Statutory sta : taxList) {
            boxTax.addItem(new KeyValue(sta.getId(), sta.getTaxName()));
        }
    }
    
    public void autoCodeGenerator(JTextField TF_ItemCode, JCheckBox chkbox) {
        TF_ItemCode.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                if (TF_ItemCode.getText().isEmpty()) {
                    // Whole milliseconds divided by 10000 count ten-second steps, so 123456789012
                    // ms gives "12345678". Codes generated within the same ten seconds are equal.
                    long time = System.currentTimeMillis() / 10000;
                    TF_ItemCode.setText("" + time);
                }
            }
        });
        
        chkbox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // The listener runs on both select and deselect, but only selecting replaces the
                // code, even one the user already typed.
                if (chkbox.isSelected()) {
                    long time = System.currentTimeMillis() / 10000;
                    TF_ItemCode.setText("" + time);
                }
            }
        });
    }

    public ArrayList<Statutory> getTaxList() {
        return taxList;
    }
}
