/*
 * Binds keys on a table to callbacks: each method wraps its callback in an action and registers it
 * through TableKeys. onENTER and onEnter bind the same plain ENTER; ctrl+ENTER gets its own
 * binding.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

public class TableKeysAction {

    JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void onENTER(OnTableKey key) {
        runOnKey(KeyEvent.VK_ENTER, key);
    }

    public void onEnter(OnTableKey key) {
        runOnKey(KeyEvent.VK_ENTER, key);
    }

    public void onCtrlEnter(OnTableKey key) {
        runOnKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, key);
    }

    public void onDELETE(OnTableKey key) {
        runOnKey(KeyEvent.VK_DELETE, key);
    }

    public void onI(OnTableKey key) {
        runOnKey(KeyEvent.VK_I, key);
    }

    public void onO(OnTableKey key) {
        runOnKey(KeyEvent.VK_O, key);
    }

    public void onP(OnTableKey key) {
        runOnKey(KeyEvent.VK_P, key);
    }

    public void runOnKey(int keyCode, OnTableKey key) {
        runOnKey(keyCode, 0, key);
    }

    public void runOnKey(int keyCode, int modifiers, OnTableKey key) {
        // the name holds key and modifiers, so binding the same key again replaces the earlier
        // action rather than adding one; e.g. plain VK_ENTER is named "TKA_10_0".
        new TableKeys(table).setKey(keyCode, modifiers, "TKA_" + keyCode + "_" + modifiers).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                key.run();
            }
        });
    }
}
