/*
 * Runs a callback whenever the field gains focus; each onGain call adds another listener, so
 * earlier callbacks keep running too.
 */
package uiAction.tfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

public class TFieldFocus {

    JTextField field;

    public TFieldFocus(JTextField field) {
        this.field = field;
    }

    public void onGain(Runnable r) {
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                r.run();
            }
        });
    }
}
