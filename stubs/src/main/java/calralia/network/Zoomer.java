/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network;

public class Zoomer {
    private TNetwork network;
    double zoom = 1;

    Zoomer(TNetwork network) {
        this.network = network;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        network.getCanvas().repaint();
    }
}
