package demo.layout;

import java.awt.Color;

import calralia.Link;
import calralia.Node;
import calralia.network.TNetwork;

/**
 * The overview network: one node a demo card, ID and user object k in Scroller's order, on a ring
 * left of the card column, with drop shadows.
 */
public class LayoutNetwork extends TNetwork {

	private static String[] NAMES = { "Router1", "Router2", "SpringLayoutDemo", "OfficeDemo", "MapChart", "MarkerChart", "TagCloudDemo", "BusDemo" };

	public LayoutNetwork() {
		setToolbar(null);
		setBackground(new Color(0x1e2a38));
		for (int k = 0; k < 8; k++) {
			Node node = new Node(new Integer(k));
			node.setUserObject(new Integer(k));
			node.setName(NAMES[k]);
			node.putLabelColor(Color.white);
			node.setImage("/demo/layout/card3/" + (k % 6 + 1) + ".png");
			node.setLocation(340 + 260 * Math.cos(k * Math.PI / 4), 360 + 260 * Math.sin(k * Math.PI / 4));
			getDataBox().addElement(node);
		}
		for (int k = 0; k < 8; k++) {
			Node from = (Node) getDataBox().getElementByID(new Integer(k));
			Node to = (Node) getDataBox().getElementByID(new Integer((k + 1) % 8));
			getDataBox().addElement(new Link(from, to));
		}
		addCanvasCushion(new ShadowCushion(this));
	}
}
