/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

/** The stand-in drags nothing, so it only keeps the flag. */
public class Layer {
    private boolean movable = true;

    public void setMovable(boolean movable) {
        this.movable = movable;
    }
}
