/*
 * Callback that receives the id of the godown picked in a filter panel.
 */
package px.peasx.ui.inv.stock.parts;

public interface GodownFilter {

    void loadGodownData(long godownId);
}
