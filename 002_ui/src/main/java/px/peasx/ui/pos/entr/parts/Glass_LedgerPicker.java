/*
 * Searches ledgers with the typed text passed on unchanged, unlike the item picker, which
 * uppercases it. Each row shows the ledger name, address and phone number, and both mouse and
 * keyboard picks go to the same process call.
 */
package px.peasx.ui.pos.entr.parts;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList__POS;
import px.accounts.v3.models.Ledgers;

public class Glass_LedgerPicker extends Glass_Picker<Ledgers> {

    OnLedgerPicked onPick;

    public Glass_LedgerPicker(JTextField field, JInternalFrame frame) {
        super(field, frame);
    }

    public void AddAction(OnLedgerPicked onPick) {
        this.onPick = onPick;
    }

    @Override
    ArrayList<Ledgers> find(String text) {
        return new LedgerList__POS().search(text);
    }

    @Override
    String show(Ledgers l) {
        return l.getLedgerName() + "  |  " + l.getAddress() + "  |  " + l.getPhoneNo();
    }

    @Override
    void picked(Ledgers l, boolean ui) {
        // Until AddAction has set a callback, picks are ignored.
        if (onPick != null) {
            onPick.process(l);
        }
    }
}
