/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network;

import java.awt.Graphics2D;

/** Paints under the elements of a network's canvas. */
public interface CanvasCushion {
    void paint(Graphics2D g2d);
}
