package uiAction.win;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

// A frame-wide key: keystroke -> name in the root pane's input map, name -> action in its action map
public class WinKeys {

    JRootPane root;
    String name;

    public WinKeys(JInternalFrame frame) {
        this.root = frame.getRootPane();
    }

    public WinKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public WinKeys setKey(int keyCode, int modifiers, String name) {
        this.name = name;
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        return this;
    }

    public void setAction(Action action) {
        root.getActionMap().put(name, action);
    }
}
