/*
 * Dims the frame beneath and centres a captioned name field on top. The field is handed to a
 * Glass_LedgerPicker, whose pick callback hides the layer, selects the typed text and then passes
 * the chosen ledger to the OnLedgerPicked given here. The owner reaches the field through
 * getTF_Search.
 */
package px.peasx.ui.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.ui.pos.entr.parts.Glass_LedgerPicker;
import px.peasx.ui.pos.entr.parts.OnLedgerPicked;

import uistyle.tf.TextField;

// The party picker shown as a frame's glass pane: type a name, ENTER picks, ESC hides
public class VchTypeLedger_Search extends JPanel {

    final JTextField tfSearch = new TextField().text();

    public VchTypeLedger_Search(OnLedgerPicked onPick) {
        super(new GridBagLayout());
        setOpaque(false);
        // An empty mouse listener still makes this layer receive mouse events, so clicks on the
        // dimmed area stop here instead of reaching the frame beneath.
        addMouseListener(new MouseAdapter() {
        });
        JPanel box = new JPanel();
        box.setBorder(BorderFactory.createLineBorder(ReportFrame.TEAL, 2));
        JLabel caption = new JLabel("PARTY  ");
        caption.setFont(new Font("Tahoma", Font.BOLD, 14));
        caption.setForeground(ReportFrame.TEAL);
        tfSearch.setColumns(30);
        box.add(caption);
        box.add(tfSearch);
        add(box);

        // Hiding comes before the callback, so whatever onPick does runs with the layer already
        // gone.
        new Glass_LedgerPicker(tfSearch, null).AddAction(ledger -> {
            setVisible(false);
            tfSearch.selectAll(); // typing after F3 replaces the last name
            onPick.process(ledger);
        });
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // ESC only hides the layer: the typed text stays and no ledger is picked.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setVisible(false);
                }
            }
        });
    }

    @Override
    protected void paintComponent(Graphics g) {
        // With setOpaque(false), Swing paints what lies below first, and an alpha of 80 out of 255
        // then darkens it without hiding it.
        g.setColor(new Color(0, 0, 0, 80));
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    public JTextField getTF_Search() {
        return tfSearch;
    }
}
