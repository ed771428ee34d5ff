/*
 * Shows, on a canvas without toolbar, a map image node and four red 8 by 8 places chained by blue
 * links, all held in a static box that every instance views through its own network.
 */
package demo.layout.card4;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import calralia.Link;
import calralia.Node;
import calralia.ResizableNode;
import calralia.TDataBox;
import calralia.network.TNetwork;

/**
 * This is a CalraLia Java demo of MapChart - named places on a map, linked.
 */
public class MapChart extends JPanel {
    /**
     * Shared by every MapChart; only the first instance fills it.
     */
    public static TDataBox box = new TDataBox();
    private TNetwork network;

    public MapChart() {
        network = new TNetwork(box);
        network.setToolbar(null);
        setLayout(new BorderLayout());
        add(network.getCanvas());
        setOpaque(false);

        // Later instances find the shared box filled and stop here, so the scene is built once: 8
        // elements, the map, 4 places and 3 links.
        if (box.size() > 0) {
            return;
        }

        Node map = new Node();
        map.setImage("/demo/layout/card4/map.png");
        box.addElement(map);

        String[] names = { "Harbour", "Hill", "Market", "Airport" };
        int[][] places = { { 30, 90 }, { 70, 25 }, { 120, 70 }, { 180, 30 } };
        Node previous = null;
        for (int i = 0; i < names.length; i++) {
            ResizableNode place = new ResizableNode(names[i]);
            place.setSize(8, 8);
            place.setName(names[i]);
            place.putBodyColor(Color.red);
            place.setLocation(places[i][0], places[i][1]);
            box.addElement(place);
            // The first place has no predecessor, so four places give three links.
            if (previous != null) {
                Link link = new Link(previous, place);
                link.putLinkColor(Color.blue);
                box.addElement(link);
            }
            previous = place;
        }
    }
}
