package uiAction.win;

import com.peasx.desktop.conf.Application;

import javax.swing.JComponent;

// Locks a component unless the user is an admin
public class AdminAccess {

    public void requires(JComponent component) {
        if (!"ADMIN".equals(Application.ACCESS)) {
            component.setEnabled(false);
        }
    }
}
