/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;

import calralia.AlarmSeverity;
import calralia.Node;
import calralia.network.TNetwork;

/** Paints a node's body (its image, or a rectangle of its size), its name and an alarm marker. */
public class NodeUI extends ElementUI {
    public NodeUI(TNetwork network, Node node) {
        super(network, node);
    }

    public Node getNode() {
        return (Node) element;
    }

    /** The body colour, light grey when none is set. */
    public Color getColor() {
        Color color = (Color) element.getProperty("body.color");
        return color == null ? Color.lightGray : color;
    }

    public void paintBody(Graphics2D g) {
        Image image = getNode().getImage();
        if (image != null) {
            g.drawImage(image, getNode().getLocation().x, getNode().getLocation().y, null);
        } else {
            g.setColor(getColor());
            g.fill(getHitShape());
        }
    }

    public void paint(Graphics2D g) {
        paintBody(g);
        Rectangle bounds = (Rectangle) getHitShape();
        if (getNode().isSelected()) {
            g.setColor(Color.blue);
            g.draw(new Rectangle(bounds.x - 2, bounds.y - 2, bounds.width + 3, bounds.height + 3));
        }
        if (getNode().getName() != null) {
            Color color = (Color) element.getProperty("label.color");
            g.setColor(color == null ? Color.black : color);
            g.drawString(getNode().getName(), bounds.x, bounds.y + bounds.height + 12);
        }
        AlarmSeverity severity = getNode().getAlarmState().getHighestSeverity();
        if (severity != null) {
            g.setColor(severity.getColor());
            g.fillOval(bounds.x + bounds.width - 5, bounds.y - 5, 10, 10);
            int count = getNode().getAlarmState().getNewAlarmCount(severity);
            if (count > 0) {
                g.setColor(Color.black);
                g.drawString(String.valueOf(count), bounds.x + bounds.width + 6, bounds.y + 4);
            }
        }
    }

    public Shape getHitShape() {
        return new Rectangle(getNode().getLocation().x, getNode().getLocation().y, getNode().getWidth(), getNode().getHeight());
    }
}
