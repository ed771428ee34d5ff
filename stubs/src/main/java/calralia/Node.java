/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.util.Iterator;

import calralia.network.ui.NodeUI;

public class Node extends Element {
    /** The size of a node that has no image. */
    public static final int DEFAULT_SIZE = 20;

    private String imageURL;

    public Node() {
        super();
    }

    public Node(Object id) {
        super(id);
    }

    public void setImage(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    /** The node's image, or null when it has none. */
    public Image getImage() {
        return imageURL == null ? null : CalraLiaUtil.getImage(imageURL);
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point getLocation() {
        return new Point((int) x, (int) y);
    }

    public int getWidth() {
        Image image = getImage();
        return image == null ? DEFAULT_SIZE : image.getWidth(null);
    }

    public int getHeight() {
        Image image = getImage();
        return image == null ? DEFAULT_SIZE : image.getHeight(null);
    }

    /** True when a link in this node's box ends at it. */
    public boolean hasAgentLinks() {
        if (box == null) {
            return false;
        }
        Iterator it = box.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (element instanceof Link && (((Link) element).getFrom() == this || ((Link) element).getTo() == this)) {
                return true;
            }
        }
        return false;
    }

    public void putLabelPosition(int position) {
        putProperty("label.position", new Integer(position));
    }

    public void putLabelHighlightable(boolean highlightable) {
        putProperty("label.highlightable", Boolean.valueOf(highlightable));
    }

    public void putLabelColor(Color color) {
        putProperty("label.color", color);
    }

    public Class getUIClass() {
        return NodeUI.class;
    }

    public void putBodyColor(Color color) {
        putProperty("body.color", color);
    }
}
