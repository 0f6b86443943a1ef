/*
 * Builds text fields in Tahoma 14. The amount and integer variants also right-align the text and
 * drop typed characters outside a fixed set.
 */
package styles;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TF {

    public JTextField TF2() {
        JTextField field = new JTextField();
        field.setFont(new Font("Tahoma", Font.PLAIN, 14));
        return field;
    }

    // typing takes digits, '.' and '-' only
    public JTextField AMOUNT() {
        return only(TF2(), "0123456789.-");
    }

    // typing takes digits only
    public JTextField INTEGERONLY() {
        return only(TF2(), "0123456789");
    }

    private JTextField only(JTextField field, String allowed) {
        field.setHorizontalAlignment(SwingConstants.RIGHT);
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                // Control characters (below space, and 127) and CHAR_UNDEFINED always pass, so
                // BACKSPACE, DELETE and ENTER keep working. Every other character is checked on
                // its own: in AMOUNT, "1.5" passes and "a" is consumed.
                if (c >= ' ' && c != KeyEvent.CHAR_UNDEFINED && c != 127 && allowed.indexOf(c) < 0) {
                    e.consume();
                }
            }
        });
        return field;
    }
}
