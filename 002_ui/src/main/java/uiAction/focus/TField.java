/*
 * Adds key listeners to one text field. ENTER runs a focus move, and remember sends BACKSPACE in
 * an empty field back to an earlier field. Each call adds a listener, so two moveTo calls both run
 * on one ENTER.
 */
package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

// ENTER moves the focus on; BACKSPACE in an empty field goes back to the remembered field
public class TField {

    JTextField field;

    public TField(JTextField field) {
        this.field = field;
    }

    public TField(JTextField field, JTextField previous) {
        this.field = field;
        remember(previous);
    }

    public void moveTo(JComponent next) {
        onEnter(() -> next.grabFocus());
    }

    public void moveToNextOnEnter() {
        onEnter(() -> field.transferFocus());
    }

    public void remember(JTextField previous) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Checked on key press, before the key deletes anything. In a field holding "7",
                // the first BACKSPACE clears it and only the second moves back.
                if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && field.getText().isEmpty()) {
                    previous.grabFocus();
                }
            }
        });
    }

    private void onEnter(Runnable r) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    r.run();
                }
            }
        });
    }
}
