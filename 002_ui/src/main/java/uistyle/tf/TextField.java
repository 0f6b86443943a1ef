/*
 * Builds text fields that are ten columns wide in 14-point Tahoma; decimal starts from a plain
 * field, right-aligns it and filters typed keys.
 */
package uistyle.tf;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TextField {

    public JTextField text() {
        JTextField field = new JTextField(10);
        field.setFont(new Font("Tahoma", Font.PLAIN, 14));
        return field;
    }

    // right-aligned; typing takes digits, '.' and '-' only
    public JTextField decimal() {
        JTextField field = text();
        field.setHorizontalAlignment(SwingConstants.RIGHT);
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                // Control characters below space, undefined key chars and DEL (127) pass, so
                // backspace, delete and editing keys still work; any other character except
                // digits, '.' and '-' is dropped.
                if (c >= ' ' && c != KeyEvent.CHAR_UNDEFINED && c != 127 && !Character.isDigit(c) && c != '.' && c != '-') {
                    e.consume();
                }
            }
        });
        return field;
    }
}
