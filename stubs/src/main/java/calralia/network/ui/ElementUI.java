/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network.ui;

import java.awt.Graphics2D;
import java.awt.Shape;

import calralia.Element;
import calralia.network.TNetwork;

/** Paints one element of a network. */
public abstract class ElementUI {
    protected TNetwork network;
    protected Element element;

    public ElementUI(TNetwork network, Element element) {
        this.network = network;
        this.element = element;
    }

    public abstract void paint(Graphics2D g);

    /** Where a press hits the element, in the network's unzoomed coordinates. */
    public abstract Shape getHitShape();
}
