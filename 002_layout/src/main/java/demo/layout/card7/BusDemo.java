package demo.layout.card7;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import calralia.Link;
import calralia.Node;
import calralia.TDataBox;
import calralia.network.TNetwork;
import demo.layout.card3.BusLink;

/**
 * This is a CalraLia Java demo of BusDemo - a bus with a few nodes linked to it.
 */
public class BusDemo extends JPanel {
    /**
     * Shared by every BusDemo; only the first instance fills it.
     */
    public static TDataBox box = new TDataBox();
    private TNetwork network;

    public BusDemo() {
        network = new TNetwork(box);
        network.setToolbar(null);
        setLayout(new BorderLayout());
        add(network.getCanvas());
        setOpaque(false);

        if (box.size() > 0) {
            return;
        }

        BusLink bus = new BusLink(200, 16);
        bus.putBodyColor(new Color(0x84ACD4));
        bus.setLocation(10, 60);
        box.addElement(bus);

        for (int i = 0; i < 3; i++) {
            Node node = new Node();
            node.setImage("/demo/layout/card3/" + (i + 1) + ".png");
            node.setLocation(20 + i * 70, i % 2 == 0 ? 5 : 90);
            box.addElement(node);
            box.addElement(new Link(bus, node));
        }
    }
}
