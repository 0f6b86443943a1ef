/*
 * A subclass supplies three hooks: find runs the search, show turns each match into its row text,
 * and picked receives the chosen object. Every qualifying key release in the field runs search(),
 * which replaces both found and the list model from a fresh find call. Because found and the model
 * are always rebuilt together, a selected row index always points at the matching object in found.
 * The list and popup never take focus, so typing continues in the field while the popup is open.
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

// A list of matches dropped under a text field as it is typed: UP/DOWN choose, ENTER or a double click picks, ESC hides
abstract class Glass_Picker<T> {

    JTextField field;
    JPopupMenu popup = new JPopupMenu();
    DefaultListModel<String> model = new DefaultListModel<>();
    JList<String> list = new JList<>(model);
    /**
     * Parallel to model by index, and replaced whole on each search.
     */
    ArrayList<T> found = new ArrayList<>();

    Glass_Picker(JTextField field, JInternalFrame frame) {
        this.field = field;
        list.setFont(new Font("Tahoma", Font.PLAIN, 14));
        // Keeping the list and popup out of the focus cycle lets the field's key listener keep
        // receiving arrows and ENTER.
        list.setFocusable(false);
        JScrollPane scroll = new JScrollPane(list);
        scroll.setPreferredSize(new Dimension(520, 220));
        popup.add(scroll);
        popup.setFocusable(false);

        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // While the popup is hidden, the keys do their normal work in the field.
                if (!popup.isVisible()) {
                    return;
                }
                int row = list.getSelectedIndex();
                // DOWN stops at the last row and UP at row 0. With 3 rows and row 2 selected, DOWN
                // does nothing.
                if (e.getKeyCode() == KeyEvent.VK_DOWN && row < model.size() - 1) {
                    select(row + 1);
                } else if (e.getKeyCode() == KeyEvent.VK_UP && row > 0) {
                    select(row - 1);
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER && row > -1) {
                    // The popup is hidden before the callback runs. The false flag marks a
                    // keyboard pick.
                    popup.setVisible(false);
                    picked(found.get(row), false);
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    popup.setVisible(false);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Arrows and shift carry CHAR_UNDEFINED, so navigating never reruns the search and
                // resets the selection. ENTER and ESC are also excluded, so picking or hiding does
                // not reopen the list. Backspace does have a key char, so deleting text searches
                // again.
                if (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED && e.getKeyCode() != KeyEvent.VK_ENTER
                        && e.getKeyCode() != KeyEvent.VK_ESCAPE) {
                    search();
                }
            }
        });

        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click picks the selected row with the flag true, marking a mouse pick.
                if (e.getClickCount() == 2 && list.getSelectedIndex() > -1) {
                    popup.setVisible(false);
                    picked(found.get(list.getSelectedIndex()), true);
                }
            }
        });
    }

    void search() {
        String text = field.getText().trim();
        // Blank or all-space text skips find entirely and yields no matches, which hides the popup
        // below.
        found = text.isEmpty() ? new ArrayList<>() : find(text);
        model.clear();
        for (T t : found) {
            model.addElement(show(t));
        }
        if (found.isEmpty()) {
            popup.setVisible(false);
            return;
        }
        // The first row is preselected, so ENTER picks the top match without any arrow key.
        select(0);
        // The popup opens only while the field is on screen, placed just below it (y equals the
        // field's height). Focus is then asked back for the field.
        if (field.isShowing()) {
            popup.show(field, 0, field.getHeight());
            field.requestFocusInWindow();
        }
    }

    private void select(int row) {
        list.setSelectedIndex(row);
        list.ensureIndexIsVisible(row);
    }

    abstract ArrayList<T> find(String text);

    abstract String show(T t);

    // ui: picked with the mouse
    abstract void picked(T t, boolean ui);
}
