/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

import calralia.animate.Animate;

public class CalraLiaUtil {
    private static Map images = new HashMap();
    private static Random random = new Random();

    /** The classpath image at that path, fully loaded and kept for the next call. */
    public static synchronized Image getImage(String path) {
        Image image = (Image) images.get(path);
        if (image == null) {
            URL url = CalraLiaUtil.class.getResource(path);
            try {
                image = url == null ? null : ImageIO.read(url);
            } catch (Exception e) {
                image = null;
            }
            if (image == null) {
                throw new IllegalArgumentException("can not find image '" + path + "'");
            }
            images.put(path, image);
        }
        return image;
    }

    public static ImageIcon getImageIcon(String path) {
        return new ImageIcon(getImage(path));
    }

    /**
     * A blurred dark copy of the image's shape, 2 * offset larger on each side, so the shape lies at
     * (2 * offset, 2 * offset) in it.
     */
    public static Image createDropShadow(Image image, int offset) {
        BufferedImage shadow = new BufferedImage(image.getWidth(null) + 4 * offset, image.getHeight(null) + 4 * offset, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = shadow.createGraphics();
        g.drawImage(image, 2 * offset, 2 * offset, null);
        g.setComposite(AlphaComposite.SrcIn);
        g.setColor(new Color(0, 0, 0, 110));
        g.fillRect(0, 0, shadow.getWidth(), shadow.getHeight());
        g.dispose();
        int size = Math.max(1, offset);
        float[] kernel = new float[size * size];
        Arrays.fill(kernel, 1f / kernel.length);
        return new ConvolveOp(new Kernel(size, size, kernel)).filter(shadow, null);
    }

    public static Stroke createStroke(int width) {
        return new BasicStroke(width);
    }

    public static int getRandomInt(int bound) {
        return random.nextInt(bound);
    }

    /** Moves the nodes among the elements by (dx, dy), animated. */
    public static void animateMove(Iterator elements, final double dx, final double dy) {
        final List nodes = new ArrayList();
        final List starts = new ArrayList();
        while (elements.hasNext()) {
            Object element = elements.next();
            if (element instanceof Node) {
                nodes.add(element);
                starts.add(new double[] { ((Node) element).getX(), ((Node) element).getY() });
            }
        }
        new Animate() {
            public void step(int i) {
                for (int k = 0; k < nodes.size(); k++) {
                    double[] start = (double[]) starts.get(k);
                    ((Node) nodes.get(k)).setLocation(start[0] + dx * i / stepSize, start[1] + dy * i / stepSize);
                }
            }
        }.start();
    }

    /** Moves each node among the elements once by (dx, dy), but those in moved (null for none). */
    public static void moveElements(Iterator elements, Set moved, double dx, double dy) {
        if (moved == null) {
            moved = new HashSet();
        }
        while (elements.hasNext()) {
            Object element = elements.next();
            if (element instanceof Node && moved.add(element)) {
                ((Node) element).setLocation(((Node) element).getX() + dx, ((Node) element).getY() + dy);
            }
        }
    }

    /**
     * Reads an element-class XML, &lt;attributes&gt;&lt;attribute name="..." displayName="..."/&gt;&lt;/attributes&gt;,
     * into one TPropertyDescriptor an attribute; null when it can't be read.
     */
    public static List createElementAttributes(Class elementClass, InputStream in) {
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("attribute");
            PropertyDescriptor[] beanProperties = Introspector.getBeanInfo(elementClass).getPropertyDescriptors();
            List attributes = new ArrayList();
            for (int i = 0; i < nodes.getLength(); i++) {
                org.w3c.dom.Element node = (org.w3c.dom.Element) nodes.item(i);
                String name = node.getAttribute("name");
                String displayName = node.hasAttribute("displayName") ? node.getAttribute("displayName") : name;
                Method readMethod = null;
                for (int k = 0; k < beanProperties.length; k++) {
                    if (beanProperties[k].getName().equals(name)) {
                        readMethod = beanProperties[k].getReadMethod();
                    }
                }
                attributes.add(new TPropertyDescriptor(name, displayName, readMethod));
            }
            return attributes;
        } catch (Exception e) {
            return null;
        }
    }
}
