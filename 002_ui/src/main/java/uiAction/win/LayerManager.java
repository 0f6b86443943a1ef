/*
 * Wraps one internal frame's glass pane. build installs the panel and must come first, since the
 * other methods use the layer it stores.
 */
package uiAction.win;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

// A panel shown over the whole frame as its glass pane
public class LayerManager {

    public interface OnLayerHide {

        void run();
    }

    JInternalFrame frame;
    JPanel layer;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    public LayerManager build(JPanel layer, boolean visible) {
        this.layer = layer;
        frame.setGlassPane(layer);
        layer.setVisible(visible);
        return this;
    }

    public boolean isVisible() {
        return layer.isVisible();
    }

    /**
     * The callback runs once the layer is visible; revalidate and repaint then lay out and draw
     * any changes it made.
     */
    public void showLayer(Runnable onShow) {
        layer.setVisible(true);
        onShow.run();
        layer.revalidate();
        layer.repaint();
    }

    public void hideLayer(OnLayerHide onHide) {
        layer.setVisible(false);
        onHide.run();
    }
}
