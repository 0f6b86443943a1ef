/*
 * Shows an internal frame on a desktop, either centred or near the top. The desktop is passed in
 * directly, or comes from a stored desktop or from the parent frame.
 */
package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

public class WindowOpener {

    JInternalFrame parent;
    JDesktopPane desktop;

    public WindowOpener() {
    }

    public WindowOpener(JInternalFrame parent) {
        this.parent = parent;
    }

    public WindowOpener(JDesktopPane desktop) {
        this.desktop = desktop;
    }

    // centred on the desktop
    public void Open(JInternalFrame child) {
        show(getDesktop(), child, false);
    }

    // over the calling frame, a little below its top
    public void OpenDown(JInternalFrame child) {
        show(getDesktop(), child, true);
    }

    public void open(JDesktopPane desktop, JInternalFrame child) {
        show(desktop, child, false);
    }

    public void openDown(JDesktopPane desktop, JInternalFrame child) {
        show(desktop, child, true);
    }

    /**
     * The no-argument constructor sets neither field, so Open and OpenDown need the parent or
     * desktop constructor; open and openDown take the desktop as an argument.
     */
    private JDesktopPane getDesktop() {
        return desktop != null ? desktop : parent.getDesktopPane();
    }

    private void show(JDesktopPane pane, JInternalFrame child, boolean down) {
        // A frame with no size yet is packed, so its preferred size is used.
        if (child.getWidth() == 0 || child.getHeight() == 0) {
            child.pack();
        }
        if (pane == null) {
            child.setVisible(true);
            return;
        }
        int dw = pane.getWidth();
        int dh = pane.getHeight();
        int w = child.getWidth();
        int h = child.getHeight();
        if (dw > 0 && dh > 0) {
            w = Math.min(w, dw);
            h = Math.min(h, dh);
        }
        int x, y;
        // On a 1000x700 desktop with a 600x400 child, centring gives x 200, y 150. Going down over
        // a parent at x 100 with width 800 gives x 100 + (800 - 600) / 2 = 200, and y is the
        // parent's y plus 40.
        if (down && parent != null && parent.getDesktopPane() == pane) {
            x = parent.getX() + (parent.getWidth() - w) / 2;
            y = parent.getY() + 40;
        } else if (down) {
            x = (dw - w) / 2;
            y = 40;
        } else {
            x = (dw - w) / 2;
            y = (dh - h) / 2;
        }
        // Keeps the frame inside the desktop. The same parent at x 700 gives x 800, which is
        // pulled back to 1000 - 600 = 400, and negative results become 0.
        x = Math.max(0, Math.min(x, dw - w));
        y = Math.max(0, Math.min(y, dh - h));
        child.setBounds(x, y, w, h);

        pane.add(child);
        child.setVisible(true);
        child.moveToFront();
        try {
            child.setSelected(true);
        } catch (PropertyVetoException ex) {
            System.out.println("Window not selected: " + ex);
        }
    }
}
