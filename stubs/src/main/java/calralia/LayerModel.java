/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

public class LayerModel {
    private Layer defaultLayer = new Layer();

    public Layer getDefaultLayer() {
        return defaultLayer;
    }
}
