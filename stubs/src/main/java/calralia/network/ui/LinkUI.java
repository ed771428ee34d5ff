/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import calralia.CalraLiaUtil;
import calralia.Link;
import calralia.Node;
import calralia.network.TNetwork;

/** Paints a link as a straight line between the centres of its ends. */
public class LinkUI extends ElementUI {
    public LinkUI(TNetwork network, Link link) {
        super(network, link);
    }

    public GeneralPath getPath() {
        Link link = (Link) element;
        GeneralPath path = new GeneralPath();
        path.moveTo(centreX(link.getFrom()), centreY(link.getFrom()));
        path.lineTo(centreX(link.getTo()), centreY(link.getTo()));
        return path;
    }

    private static float centreX(Node node) {
        return (float) (node.getX() + node.getWidth() / 2.0);
    }

    private static float centreY(Node node) {
        return (float) (node.getY() + node.getHeight() / 2.0);
    }

    public void paint(Graphics2D g) {
        Color color = (Color) element.getProperty("link.color");
        Integer width = (Integer) element.getProperty("link.width");
        g.setColor(color == null ? Color.gray : color);
        g.setStroke(CalraLiaUtil.createStroke(width == null ? 1 : width.intValue()));
        g.draw(getPath());
    }

    public Shape getHitShape() {
        return CalraLiaUtil.createStroke(6).createStrokedShape(getPath());
    }
}
