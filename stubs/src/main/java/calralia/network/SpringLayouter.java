/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Timer;

import calralia.Link;
import calralia.MovableFilter;
import calralia.Node;

/** A live spring layout: on each step nodes repel each other and links pull their ends together. */
public class SpringLayouter {
    private TNetwork network;
    private MovableFilter movableFilter;
    private int forceSize = 50;
    private int stepSize = 5;

    SpringLayouter(TNetwork network) {
        this.network = network;
    }

    public void setMovableFilter(MovableFilter movableFilter) {
        this.movableFilter = movableFilter;
    }

    public void setForceSize(int forceSize) {
        this.forceSize = forceSize;
    }

    /** The most a node moves in one step. */
    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }

    public void start() {
        new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                step();
            }
        }).start();
    }

    /** Repulsion forceSize^2 / d between every two nodes, pull d^2 / forceSize along each link. */
    void step() {
        List nodes = new ArrayList();
        List links = new ArrayList();
        Iterator it = network.getDataBox().iterator();
        while (it.hasNext()) {
            Object element = it.next();
            (element instanceof Node ? nodes : links).add(element);
        }
        double[][] moves = new double[nodes.size()][2];
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            for (int k = 0; k < nodes.size(); k++) {
                push(moves[i], node, (Node) nodes.get(k), -forceSize * forceSize);
            }
            for (int k = 0; k < links.size(); k++) {
                Link link = (Link) links.get(k);
                if (link.getFrom() == node || link.getTo() == node) {
                    push(moves[i], node, link.getFrom() == node ? link.getTo() : link.getFrom(), 0);
                }
            }
        }
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            double length = Math.sqrt(moves[i][0] * moves[i][0] + moves[i][1] * moves[i][1]);
            if (length > 0 && (movableFilter == null || movableFilter.isMovable(node))) {
                double scale = Math.min(length, stepSize) / length;
                node.setLocation(node.getX() + moves[i][0] * scale, node.getY() + moves[i][1] * scale);
            }
        }
    }

    /** Adds to move the pull of other on node (d^2 / forceSize), or with repulsion, its push (repulsion / d). */
    private void push(double[] move, Node node, Node other, double repulsion) {
        double dx = other.getX() - node.getX();
        double dy = other.getY() - node.getY();
        double d = Math.max(1, Math.sqrt(dx * dx + dy * dy));
        if (other != node) {
            double force = repulsion != 0 ? repulsion / d : d * d / forceSize;
            move[0] += dx / d * force;
            move[1] += dy / d * force;
        }
    }
}
