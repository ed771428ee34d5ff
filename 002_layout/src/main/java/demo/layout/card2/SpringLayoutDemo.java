/*
 * Builds a 5-by-3 grid of small custom-drawn nodes joined by links and lets the network's spring
 * layouter arrange them continuously. Every 3000 ms a scheduled task moves the current selection
 * to a random point, and it first selects a random node if nothing is selected. Two filters shape
 * this: only nodes can be selected, and the layouter leaves selected elements alone, so the
 * animated group is moved only by the task while the other nodes settle around it.
 */
package demo.layout.card2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.JPanel;

import calralia.Element;
import calralia.Link;
import calralia.MovableFilter;
import calralia.Node;
import calralia.ResizableNode;
import calralia.SelectableFilter;
import calralia.TDataBox;
import calralia.CalraLiaUtil;
import calralia.TaskAdapter;
import calralia.TaskScheduler;
import calralia.network.TNetwork;

/**
 * This is a CalraLia Java demo of SpringLayoutDemo - Demonstrate how to use CalraLia run a
 * network live with the spring layouter.
 */

public class SpringLayoutDemo extends JPanel {
    private TDataBox box;
    private TNetwork network;

    /**
     * Creates a new SpringLayoutDemo.
     */
    public SpringLayoutDemo() {
        super(new BorderLayout());
        setOpaque(false);
        box = new TDataBox();
        // initData fills the box with 15 nodes, which getRandomNode relies on to find a Node.
        initData();
        network = new TNetwork(box);
        add(network.getCanvas(), BorderLayout.CENTER);
        network.addSelectableFilter(new SelectableFilter() {
            public boolean isSelectable(Element element) {
                return element instanceof Node;
            }
        });
        // The layouter skips selected elements, so the task's animateMove is the only thing that
        // moves them.
        network.getSpringLayouter().setMovableFilter(new MovableFilter() {
            public boolean isMovable(Element element) {
                return !element.isSelected();
            }
        });
        network.getSpringLayouter().setForceSize(20);
        network.getSpringLayouter().setStepSize(10);
        network.getSpringLayouter().start();
        final TaskAdapter task = new TaskAdapter() {
            public void run(long clock) {
                // The round is skipped while the canvas has keyboard focus, so a selection made by
                // the user is not moved.
                if (network.getCanvas().hasFocus()) {
                    return;
                }
                if (box.getSelectionModel().isEmpty()) {
                    Element node = getRandomNode();
                    box.getSelectionModel().setSelection(node);
                }
                List elements = box.getSelectionModel().getAllSelectedElement();
                // Returns early when nothing ended up selected, so the index below is never drawn
                // from an empty list.
                if (elements.isEmpty()) {
                    return;
                }
                // One selected element is the anchor, and the whole selection moves by the offset
                // that brings it to (x, y). For example, an anchor at (100, 50) with x=200 and
                // y=20 gives (100, -30) for every selected element.
                Element element = (Element) elements.get(CalraLiaUtil.getRandomInt(elements.size()));
                int x = CalraLiaUtil.getRandomInt(250);
                int y = CalraLiaUtil.getRandomInt(150);
                CalraLiaUtil.animateMove(elements.iterator(), x - element.getX(), y - element.getY());
            }

            // Ties the task's interest to whether this panel is currently showing.
            public boolean interested() {
                return SpringLayoutDemo.this.isShowing();
            }

            public int getInterval() {
                return 3000;
            }
        };
        TaskScheduler.getInstance().register(task);
    }

    /**
     * Keeps drawing random elements until one is a Node. This ends only because initData always
     * adds nodes to the box.
     */
    private Element getRandomNode() {
        Element element = box.getRandomElement();
        while (!(element instanceof Node)) {
            element = box.getRandomElement();
        }
        return element;
    }

    /**
     * Node "x.y" is placed at ((x+1)*50, (y+1)*50), covering 50..250 by 50..150. Each node gets a
     * link from its left and upper neighbours, looked up by id. Row-major order means both already
     * exist. Nodes where x % 3 == y receive no links. For example, 1.1 gets none, but 2.1 gets
     * links from 1.1 and 2.0.
     */
    private void initData() {
        Node from = null;
        int xCount = 5;
        int yCount = 3;
        for (int y = 0; y < yCount; y++) {
            for (int x = 0; x < xCount; x++) {
                String id = x + "." + y;
                Node node = createNode(id);
                node.setLocation((x + 1) * 50, (y + 1) * 50);
                box.addElement(node);
                if (x > 0) {
                    id = (x - 1) + "." + y;
                    from = (Node) box.getElementByID(id);
                }
                if (from != null) {
                    if (x % yCount != y) {
                        box.addElement(createLink(from, node));
                    }
                    // Clearing from is needed: in row 0 the upper lookup never reassigns it, so a
                    // stale left neighbour would add a second identical link.
                    from = null;
                }

                if (y > 0) {
                    id = x + "." + (y - 1);
                    from = (Node) box.getElementByID(id);
                }
                if (from != null) {
                    if (x % yCount != y) {
                        box.addElement(createLink(from, node));
                    }
                    from = null;
                }
            }
        }
    }

    private Link createLink(Node from, Node to) {
        Link link = new Link(from, to);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.black);
        link.putLinkAntialias(true);
        link.putBorderVisible(false);
        return link;
    }

    /**
     * Nodes are 12 by 12 and drawn through custom-draw properties rather than an image, with a
     * pale gradient fill and a dark-green inset border.
     */
    private Node createNode(Object id) {
        ResizableNode node = new ResizableNode(id);
        node.setSize(12, 12);
        node.putCustomDraw(true);
        node.putCustomDrawShapeFactory(1);
        node.putCustomDrawGradient(true);
        node.putCustomDrawGradientFactory(4);
        node.putCustomDrawFillColor(new Color(0xffffee));
        node.putCustomDrawOutline(false);
        node.putBorderColor(Color.green.darker());
        node.putBorderInsets(2);
        node.putBorderStroke("solid.4");
        node.putBorderAntialias(true);
        return node;
    }
}
