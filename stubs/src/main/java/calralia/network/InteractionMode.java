/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network;

import java.awt.Graphics2D;

import javax.swing.event.MouseInputAdapter;

/** How a network's canvas answers the mouse; it may paint over the canvas. */
public abstract class InteractionMode extends MouseInputAdapter {
    public void paint(Graphics2D g) {
    }
}
