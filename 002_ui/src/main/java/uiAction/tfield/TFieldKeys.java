/*
 * Attaches key callbacks to one text field: setENTER fires on ENTER pressed, and onKeyRelease
 * fires on every key released.
 */
package uiAction.tfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class TFieldKeys {

    JTextField field;

    public TFieldKeys(JTextField field) {
        this.field = field;
    }

    public void setENTER(Runnable r) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    r.run();
                }
            }
        });
    }

    /**
     * Runs for every released key, with arrows, SHIFT and ENTER included.
     */
    public void onKeyRelease(Runnable r) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                r.run();
            }
        });
    }
}
