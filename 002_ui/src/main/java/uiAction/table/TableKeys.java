package uiAction.table;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

// A key on the table: bound in its WHEN_FOCUSED map, which is looked up before the table's own ENTER etc.
// A plain letter acts on its release, once its typed character has reached the table, not the window it opens.
public class TableKeys {

    JTable table;
    String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    public TableKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public TableKeys setKey(int keyCode, int modifiers, String name) {
        this.name = name;
        table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(keyCode, modifiers, modifiers == 0 && keyCode >= KeyEvent.VK_A && keyCode <= KeyEvent.VK_Z), name);
        return this;
    }

    public void setAction(Action action) {
        table.getActionMap().put(name, action);
    }
}
