/*
 * Paints a bus node as a horizontal cylinder. The body is a left half-width ellipse joined to a
 * rectangle, with the right-end ellipse carved out. It is filled with a vertical gradient and sits
 * beside a white end cap that has a darker inner ring. Every shape is recomputed from the node's
 * current location and size on each paint, with coordinates truncated to int.
 */
package demo.layout.card3;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

import calralia.Node;
import calralia.CalraLiaUtil;
import calralia.network.TNetwork;
import calralia.network.ui.NodeUI;

/**
 * This is a CalraLia Java demo of BusLinkUI - paints a bus link as a
 * cylinder-like bar with a gradient body and an open right end.
 */
public class BusLinkUI extends NodeUI {
    /**
     * Creates a new bus link UI with the specified network and node.
     */
    public BusLinkUI(TNetwork network, BusLink node) {
        super(network, node);
    }

    /**
     * Painting order matters. The white cap and its ring go down first, then the gradient body,
     * and finally a one-pixel dark-gray outline of body plus cap. Because the body has the right
     * ellipse removed, its fill never covers the cap.
     */
    public void paintBody(Graphics2D g) {
        Color color = getColor();
        Object mode = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.white);
        Area right = getRightShape();
        g.fill(right);
        g.setColor(color.darker().darker());
        g.setStroke(CalraLiaUtil.createStroke(4));
        g.draw(getRightSmallShape());
        g.setPaint(getPaint(color));
        Area shape = getShape();
        g.fill(shape);
        g.setStroke(CalraLiaUtil.createStroke(1));
        g.setColor(Color.darkGray);
        // The body area is changed only after it is filled, so the outline traces body and cap as
        // a single contour.
        shape.add(right);
        g.draw(shape);
        // Restores the caller's antialiasing hint, so later painting on the same Graphics is not
        // affected.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, mode);
    }

    /**
     * With height 20 and width 400, the left ellipse is 10 by 19 at x. The rectangle runs from x+5
     * to x+395, and the right ellipse spans x+390..x+400. Subtracting that ellipse cuts a concave
     * right end into the rectangle.
     */
    private Area getShape() {
        Node node = getNode();
        int x = (int) node.getLocation().getX();
        int y = (int) node.getLocation().getY();
        int width = node.getHeight() / 2;
        int height = node.getHeight() - 1;
        Ellipse2D.Float left = new Ellipse2D.Float(x, y, width, height);
        x = (int) (node.getLocation().getX() + node.getWidth() - node.getHeight() / 2);
        y = (int) node.getLocation().getY();
        width = node.getHeight() / 2;
        height = node.getHeight() - 1;
        Ellipse2D.Float right = new Ellipse2D.Float(x, y, width, height);
        x = (int) (node.getLocation().getX() + node.getHeight() / 4);
        y = (int) node.getLocation().getY();
        width = node.getWidth() - node.getHeight() / 2;
        height = node.getHeight() - 1;
        Rectangle bus = new Rectangle(x, y, width, height);
        Area a1 = new Area(left);
        Area a2 = new Area(bus);
        a1.add(a2);
        a2 = new Area(right);
        a1.subtract(a2);
        return a1;
    }

    private Area getRightShape() {
        Node node = getNode();
        int x = (int) (node.getLocation().getX() + node.getWidth() - node.getHeight() / 2);
        int y = (int) node.getLocation().getY();
        int width = node.getHeight() / 2;
        int height = node.getHeight() - 1;
        Ellipse2D.Float right = new Ellipse2D.Float(x, y, width, height);
        return new Area(right);
    }

    /**
     * The ring sits just inside the cap: 1 px right and 2 px down, h/2-3 wide and h-4 tall. For
     * height 20 that is 7 by 16.
     */
    private Area getRightSmallShape() {
        Node node = getNode();
        int x = (int) (node.getLocation().getX() + node.getWidth() - node.getHeight() / 2 + 1);
        int y = (int) (node.getLocation().getY() + 2);
        int width = node.getHeight() / 2 - 3;
        int height = node.getHeight() - 4;
        Ellipse2D.Float right = new Ellipse2D.Float(x, y, width, height);
        return new Area(right);
    }

    /**
     * The gradient is cyclic and vertical. It goes from color darkened twice at the top edge to
     * color at half height, then mirrors back toward dark at the bottom.
     */
    private Paint getPaint(Color color) {
        Node node = getNode();
        int x1 = (int) node.getLocation().getX();
        int y1 = (int) node.getLocation().getY();
        int x2 = (int) node.getLocation().getX();
        int y2 = (int) (node.getLocation().getY() + node.getHeight() / 2);
        return new GradientPaint(x1, y1, color.darker().darker(), x2, y2, color, true);
    }
}
