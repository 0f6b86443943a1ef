/*
 * Only stores the POS components passed to its constructor.
 */
package px.peasx.ui.pos.entr.utils;

public class POS_Recalculate {

	POS_Components components;

	public POS_Recalculate(POS_Components components) {
		this.components = components;

	}

}
