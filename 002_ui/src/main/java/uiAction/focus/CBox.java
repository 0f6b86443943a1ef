package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

// ENTER on the combo commits its choice, runs the callback and moves the focus on.
// Bound as the combo's "enterPressed" action, which both the combo's ENTER key and an
// editable (auto-complete) editor's ENTER reach.
public class CBox {

    JComboBox<?> box;

    public CBox(JComboBox<?> box) {
        this.box = box;
    }

    public void moveTo(JComponent next) {
        onEnter(() -> next.grabFocus());
    }

    public void moveTo(JComponent next, OnEnter onEnter) {
        onEnter(() -> {
            onEnter.run();
            next.grabFocus();
        });
    }

    public void moveToNextOnEnter() {
        onEnter(() -> box.transferFocus());
    }

    private void onEnter(Runnable r) {
        Action original = box.getActionMap().get("enterPressed");
        box.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "enterPressed");
        box.getActionMap().put("enterPressed", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (original != null) {
                    original.actionPerformed(e);
                }
                r.run();
            }
        });
    }
}
