/*
 * Paints shadows under the network's content: a drop-shadow image for each node with agent links,
 * and a faint copy of each link path shifted down and right by offset. Shadow images are cached
 * per image URL, so nodes sharing an image share one shadow.
 */
package demo.layout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import calralia.Link;
import calralia.Node;
import calralia.CalraLiaUtil;
import calralia.network.CanvasCushion;
import calralia.network.TNetwork;
import calralia.network.ui.LinkUI;

public class ShadowCushion implements CanvasCushion {

	private int offset = 6;
	/**
	 * A failed load leaves no entry, so the load is tried again on the next paint.
	 */
	private Map shadowImages = new HashMap();

	private TNetwork network = null;

	public ShadowCushion(TNetwork network) {
		this.network = network;
	}

	public void paint(Graphics2D g2d) {
		Iterator it = network.getDataBox().iterator();
		while (it.hasNext()) {
			Object element = it.next();

			if (element instanceof Node) {
				Node node = (Node) element;
				if (node.hasAgentLinks()) {
					String urlString = node.getImageURL();
					Image shadowImage = (Image) shadowImages.get(urlString);
					if (shadowImage == null) {
						try {
							shadowImage = CalraLiaUtil.getImage(urlString);
							shadowImage = CalraLiaUtil.createDropShadow(shadowImage, offset);
							shadowImages.put(urlString, shadowImage);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					if (shadowImage != null) {
						// With offset 6 this is the node location minus 7 px on each axis.
						int x = node.getLocation().x - offset * 2 + 5;
						int y = node.getLocation().y - offset * 2 + 5;
						g2d.drawImage(shadowImage, x, y, null);
					}
				}
			}

			if (element instanceof Link) {
				Link link = (Link) element;
				LinkUI ui = (LinkUI) network.getElementUI(link);
				GeneralPath path = ui.getPath();

				// The shadow is shifted 6 px right and down, and the matching translate after the
				// loop restores the transform for the next element.
				g2d.translate(offset, offset);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2d.setColor(new Color(180, 180, 180, 40));

				// Six fills at alpha 40, outlined with createStroke(1) through createStroke(6),
				// overlap along the path so the gray builds up there.
				int count = 6;
				for (int i = 0; i < count; i++) {
					Shape newShape = CalraLiaUtil.createStroke(i + 1).createStrokedShape(path);
					g2d.fill(newShape);
				}
				g2d.translate(-offset, -offset);
			}
		}
	}
}
