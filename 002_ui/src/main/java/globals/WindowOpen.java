/*
 * Passes a child frame and its desktop to a new WindowOpener, giving them in the order
 * WindowOpener takes.
 */
package globals;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

public class WindowOpen {

    public void open(JInternalFrame child, JDesktopPane desktop) {
        new WindowOpener().open(desktop, child);
    }

    public void openDown(JInternalFrame child, JDesktopPane desktop) {
        new WindowOpener().openDown(desktop, child);
    }
}
