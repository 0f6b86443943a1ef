package px.peasx.ui.pos.entr.parts;

import px.peasx.ui.pos.entr.utils.POS_Components;

// CTRL+M on a sale: the bill's charges and the buyer's order
public class XtraWin__Sale extends XtraWin__Purchase {

    public XtraWin__Sale(POS_Components pos) {
        super(pos, 1, true);
    }
}
