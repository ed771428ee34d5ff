/*
 * Shows a LayoutNetwork with a vertical strip of demo cards laid over its canvas at scrollBounds,
 * and keeps the strip centred on the selected network element. A selection whose user object is an
 * Integer key sets the Scroller's current index and animates it so card key + 8 sits mid-pane.
 * Clicking the top or bottom mist image selects the previous or next element, which comes back
 * through the same listener.
 */
package demo.layout;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import calralia.DataBoxSelectionEvent;
import calralia.DataBoxSelectionListener;
import calralia.Element;
import calralia.CalraLiaUtil;
import calralia.animate.Animate;

public class LayoutPanel extends JPanel {

	private LayoutNetwork network = new LayoutNetwork();
	private Scroller scroller = new Scroller();
	private JPanel scrollerPane = new JPanel();

	private Rectangle scrollBounds = new Rectangle(731, 55, 247, 664);

	public static void main(String[] args) {
		JFrame frame = new JFrame("Layout");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(new LayoutPanel());
		frame.setSize(1000, 760);
		frame.setVisible(true);
	}

	public LayoutPanel() {
		this.setLayout(new BorderLayout());
		this.add(network, BorderLayout.CENTER);

		network.getCanvas().setLayout(null);
		network.getCanvas().add(scrollerPane);

		// The mist images are added before the scroller, so they get lower child indexes and Swing
		// paints them over the cards.
		addImage(true);
		addImage(false);

		scrollerPane.setBounds(scrollBounds);
		scrollerPane.setLayout(null);
		scrollerPane.add(scroller);

		scroller.setOpaque(false);
		scrollerPane.setOpaque(false);
		this.setOpaque(false);

		network.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			public void selectionChanged(DataBoxSelectionEvent e) {
				Element element = network.getDataBox().getSelectionModel().lastElement();
				if (element != null) {
					Integer key = (Integer) element.getUserObject();
					if (key != null) {
						scrollTo(key);
					}
				}
			}
		});

		// Runs after the listener is attached, so the first selection also scrolls the strip to
		// card 3.
		selectElement(3);
	}

	private void selectElement(int index) {
		// Wraps any index from -8 upward into 0..7, so stepping back from 0 gives 7 and forward
		// from 7 gives 0.
		index = (index + 8) % 8;
		Element element = network.getDataBox().getElementByID(new Integer(index));
		if (element != null) {
			network.getDataBox().getSelectionModel().setSelection(element);
		}
	}

	private void addImage(final boolean top) {
		final ImageIcon image;
		if (top) {
			image = CalraLiaUtil.getImageIcon("/demo/layout/images/mist1.png");
		} else {
			image = CalraLiaUtil.getImageIcon("/demo/layout/images/mist2.png");
		}

		JComponent canvas = new JComponent() {
			@Override
			public void paintComponent(Graphics g) {
				super.paintComponent(g);
				g.drawImage(image.getImage(), 0, 0, image.getIconWidth(), image.getIconHeight(), null);
			}
		};
		canvas.setOpaque(false);
		if (top) {
			canvas.setBounds(0, 0, image.getIconWidth(), image.getIconHeight());
		} else {
			canvas.setBounds(0, scrollBounds.height - image.getIconHeight(), image.getIconWidth(), image.getIconHeight());
		}
		scrollerPane.add(canvas);

		canvas.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (top) {
					selectElement(scroller.currentIndex - 1);
				} else {
					selectElement(scroller.currentIndex + 1);
				}
			}
		});
	}

	private void scrollTo(int key) {
		scroller.currentIndex = key;
		scroller.repaint();

		// Card key + 8 is in the middle of the three copies, and the 0.5 targets its centre: key 2
		// gives 10.5 card heights.
		double h = (8.5 + key) * Scroller.CARDSIZE.height;
		// 664 / 2 is integer division giving 332, so for key 2 the strip's new y is 332 - 10.5
		// card heights.
		final double newValue = (scrollBounds.height / 2) - h;
		double oldValue = scroller.getY();
		new Animate() {
			public void step(int i) {
				// Moves linearly from the old y and reaches newValue when i equals the Animate
				// stepSize.
				scroller.setBounds(0, (int) (oldValue + i * (newValue - oldValue) / stepSize), Scroller.WHOLESIZE.width, Scroller.WHOLESIZE.height);
			}
		}.start();
	}
}
