/*
 * Binds keys to callbacks for one internal frame. Every setter goes through runOnKey, which
 * creates a WinKeys on the frame's root pane. That maps the keystroke to a name and the name to an
 * action calling the callback. The focus setters supply a callback that moves the focus; the CTRL
 * and F-key setters pass on the caller's callback.
 */
package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

// Frame-wide shortcuts: F4 table, CTRL+F search field, CTRL+D from-date
public class WinKeysAction {

    JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnTable(JTable table) {
        // Focus moves even when the table is empty; row 0 is selected and scrolled into view only
        // when a row exists.
        runOnKey(KeyEvent.VK_F4, "FOCUS_TABLE", () -> {
            table.grabFocus();
            if (table.getRowCount() > 0) {
                table.setRowSelectionAllowed(true);
                table.setRowSelectionInterval(0, 0);
                table.scrollRectToVisible(table.getCellRect(0, 0, true));
            }
        });
    }

    public void setFocusOnSearch(JTextField field) {
        runOnKey(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK, "FOCUS_SEARCH", () -> field.grabFocus());
    }

    public void setFocusDuration(JXDatePicker picker) {
        // Focus goes to the picker's editor text field, where a date can be typed.
        runOnKey(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "FOCUS_DURATION", () -> picker.getEditor().grabFocus());
    }

    public void setCTRL_P(OnWinKey key) {
        runOnKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P", key);
    }

    public void setCTRL_E(OnWinKey key) {
        runOnKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E", key);
    }

    public void setCTRL_G(OnWinKey key) {
        runOnKey(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK, "CTRL_G", key);
    }

    public void setCTRL_M(OnWinKey key) {
        runOnKey(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK, "CTRL_M", key);
    }

    public void setCTRL_U(OnWinKey key) {
        runOnKey(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK, "CTRL_U", key);
    }

    public void setF5(OnWinKey key) {
        runOnKey(KeyEvent.VK_F5, "F5", key);
    }

    public void setF11(OnWinKey key) {
        runOnKey(KeyEvent.VK_F11, "F11", key);
    }

    public void runOnKey(int keyCode, String name, OnWinKey key) {
        runOnKey(keyCode, 0, name, key);
    }

    /**
     * Each setter uses a fixed name. Binding the same setter twice overwrites both the keystroke's
     * name and the name's action, so only the latest callback runs.
     */
    public void runOnKey(int keyCode, int modifiers, String name, OnWinKey key) {
        new WinKeys(frame).setKey(keyCode, modifiers, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                key.run();
            }
        });
    }
}
