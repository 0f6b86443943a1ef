/*
 * A combo box of any item type whose text renders in 14-point plain Tahoma.
 */
package uistyle.cbox;

import java.awt.Font;

import javax.swing.JComboBox;

public class StyledBox extends JComboBox<Object> {

    public StyledBox() {
        setFont(new Font("Tahoma", Font.PLAIN, 14));
    }
}
