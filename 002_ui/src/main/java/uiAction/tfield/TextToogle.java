/*
 * Turns a text field into a YES/NO switch that only keys can change.
 */
package uiAction.tfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

// The field holds YES or NO: SPACE toggles, Y / N set it
public class TextToogle {

    JTextField field;

    public TextToogle(JTextField field) {
        this.field = field;
    }

    public void yesNo() {
        // The field is not editable, so typed characters never enter the text. It still receives
        // key presses, and the listener below sets the text itself.
        field.setEditable(false);
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_SPACE:
                        // Any text other than exactly "YES", blank or "yes" included, toggles to
                        // "YES".
                        field.setText("YES".equals(field.getText()) ? "NO" : "YES");
                        break;
                    case KeyEvent.VK_Y:
                        field.setText("YES");
                        break;
                    case KeyEvent.VK_N:
                        field.setText("NO");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
