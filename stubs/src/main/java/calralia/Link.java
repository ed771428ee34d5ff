/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.Color;

import calralia.base.OrthogonalLinkDirectionType;
import calralia.network.ui.LinkUI;

public class Link extends Element {
    private Node from;
    private Node to;
    private int linkType;

    public Link(Node from, Node to) {
        this.from = from;
        this.to = to;
    }

    public Node getFrom() {
        return from;
    }

    public Node getTo() {
        return to;
    }

    public Class getUIClass() {
        return LinkUI.class;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void putLinkWidth(int width) {
        putProperty("link.width", new Integer(width));
    }

    public void putLinkOutlineWidth(int width) {
        putProperty("link.outline.width", new Integer(width));
    }

    public void putLinkColor(Color color) {
        putProperty("link.color", color);
    }

    public void putLinkAntialias(boolean antialias) {
        putProperty("link.antialias", Boolean.valueOf(antialias));
    }

    public void putLinkOrthogonalDirection(OrthogonalLinkDirectionType direction) {
        putProperty("link.orthogonal.direction", direction);
    }
}
