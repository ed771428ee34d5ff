/* Stand-in for the calralia library, which can't be had: a plain renderer, only what this project calls. */
package calralia.network;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;

public class InteractionModeFactory {
    /** A mode that selects nothing and shows the part under the pointer twice as large in a lens. */
    public static InteractionMode getMagnifierMode(final TNetwork network) {
        return new InteractionMode() {
            private Point point;

            public void mouseMoved(MouseEvent e) {
                point = e.getPoint();
                network.getCanvas().repaint();
            }

            public void mouseDragged(MouseEvent e) {
                mouseMoved(e);
            }

            public void mouseExited(MouseEvent e) {
                point = null;
                network.getCanvas().repaint();
            }

            public void paint(Graphics2D g) {
                if (point == null) {
                    return;
                }
                Ellipse2D lens = new Ellipse2D.Double(point.x - 40, point.y - 40, 80, 80);
                Graphics2D lensGraphics = (Graphics2D) g.create();
                lensGraphics.clip(lens);
                lensGraphics.setColor(Color.white);
                lensGraphics.fill(lens);
                lensGraphics.translate(point.x, point.y);
                lensGraphics.scale(2, 2);
                lensGraphics.translate(-point.x, -point.y);
                network.paintScene(lensGraphics);
                lensGraphics.dispose();
                g.setColor(Color.darkGray);
                g.draw(lens);
            }
        };
    }
}
