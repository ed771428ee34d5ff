/*
 * JUnit checks of the layout demo: the panel whose overview selection scrolls a strip of cards,
 * the overview network's shadows, and the scene and timed behaviour of each card. Timed checks go
 * through settle, visual ones paint a component offscreen and read pixels at y * width + x, and
 * input is faked with mouse. Several cards keep their box in a static field, so a scene is built
 * by the first instance in the JVM and later instances see the same elements.
 */
package demo.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Test;

import calralia.AlarmSeverity;
import calralia.Element;
import calralia.Node;
import calralia.TDataBox;
import calralia.network.TNetwork;
import demo.layout.card0.Router1;
import demo.layout.card1.Router2;
import demo.layout.card2.SpringLayoutDemo;
import demo.layout.card3.BusLinkUI;
import demo.layout.card3.OfficeDemo;
import demo.layout.card4.MapChart;
import demo.layout.card5.TagCloudDemo;
import demo.layout.card6.MarkerChart;
import demo.layout.card7.BusDemo;

public class LayoutDemoTest {

	/**
	 * Sleeps, then waits for an empty task on the event thread, so every event queued before it
	 * has been handled.
	 */
	private static void settle(long ms) throws Exception {
		Thread.sleep(ms);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** The network whose canvas a card shows. */
	private static TNetwork network(Component card) {
		// Expects the card's first child to carry its network as a client property under the key
		// TNetwork.class.
		return (TNetwork) ((JComponent) ((JComponent) card).getComponent(0)).getClientProperty(TNetwork.class);
	}

	/**
	 * Sizes and lays out the component first, as it is in no window, then paints it over white and
	 * returns ARGB pixels row by row.
	 */
	private static int[] paint(JComponent component, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		component.setSize(width, height);
		component.doLayout();
		component.paint(g);
		g.dispose();
		return image.getRGB(0, 0, width, height, null, 0, width);
	}

	private static void mouse(Component component, int id, double x, double y) {
		component.dispatchEvent(new MouseEvent(component, id, 0, 0, (int) x, (int) y, 1, false));
	}

	private static Object selected(TNetwork network) {
		// The tests compare this user object with card numbers.
		return network.getDataBox().getSelectionModel().lastElement().getUserObject();
	}

	@Test
	public void startsOnOfficeDemoAndScrollsAnimatedToTheSelectedCard() throws Exception {
		LayoutPanel panel = new LayoutPanel();
		TNetwork network = (TNetwork) panel.getComponent(0);
		// The scroller is the third child of the canvas's first child; the first two are the
		// strips the next test presses.
		Scroller scroller = (Scroller) ((JComponent) network.getCanvas().getComponent(0)).getComponent(2);
		assertEquals(new Integer(3), selected(network));
		settle(800);
		// Cards are 166 high: 23 / 2 cards, 1909 pixels, puts the middle of index 11, card 3's
		// middle copy, at y 332, so y is -1577.
		assertEquals(332 - 166 * 23 / 2, scroller.getY());
		assertTrue(scroller.getComponent(11) instanceof OfficeDemo);

		final int[] moves = new int[1];
		// Counting moves tells an animated scroll from a single jump.
		scroller.addComponentListener(new ComponentAdapter() {
			public void componentMoved(ComponentEvent e) {
				moves[0]++;
			}
		});
		network.getDataBox().getSelectionModel().setSelection(network.getDataBox().getElementByID(new Integer(6)));
		settle(800);
		// Now index 14, card 6's middle copy, is centred: 332 - 2407 = -2075.
		assertEquals(332 - 166 * 29 / 2, scroller.getY());
		assertTrue(moves[0] > 2);
		int[] pixels = paint(scroller, 247, 166 * 24);
		// Card 6's middle copy has corner marks in place of the card image; its first copy does not.
		assertEquals(0xffffff, pixels[(14 * 166 + 10) * 247 + 10] & 0xffffff);
		assertEquals(0x3a4e66, pixels[(6 * 166 + 10) * 247 + 10] & 0xffffff);
	}

	@Test
	public void mistStripsGoToThePreviousAndNextCardAndWrap() throws Exception {
		LayoutPanel panel = new LayoutPanel();
		TNetwork network = (TNetwork) panel.getComponent(0);
		JComponent pane = (JComponent) network.getCanvas().getComponent(0);
		// Starting on card 0 makes the previous strip wrap to 7; the next strip then wraps 7 to 0
		// and steps 0 to 1.
		network.getDataBox().getSelectionModel().setSelection(network.getDataBox().getElementByID(new Integer(0)));
		mouse(pane.getComponent(0), MouseEvent.MOUSE_PRESSED, 5, 5);
		assertEquals(new Integer(7), selected(network));
		mouse(pane.getComponent(1), MouseEvent.MOUSE_PRESSED, 5, 5);
		assertEquals(new Integer(0), selected(network));
		mouse(pane.getComponent(1), MouseEvent.MOUSE_PRESSED, 5, 5);
		assertEquals(new Integer(1), selected(network));
	}

	@Test
	public void overviewShadowsLinkedNodesAndLinks() throws Exception {
		LayoutNetwork network = new LayoutNetwork();
		Point p = ((Node) network.getDataBox().getElementByID(new Integer(6))).getLocation();
		Point q = ((Node) network.getDataBox().getElementByID(new Integer(7))).getLocation();
		int[] pixels = paint(network.getCanvas(), 731, 760);
		// Below node 6, and on the shadow of its link to node 7, shifted by 6 from the link's middle.
		int[] shaded = { pixels[(p.y + 43) * 731 + p.x + 20], pixels[((p.y + q.y) / 2 + 26) * 731 + (p.x + q.x) / 2 + 26] };
		for (int i = 0; i < shaded.length; i++) {
			// A shadow pixel must be neutral grey, with red, green and blue equal, and darker than
			// 235.
			int grey = shaded[i] & 0xff;
			assertTrue(Integer.toHexString(shaded[i]), grey < 235 && (shaded[i] & 0xffffff) == grey * 0x010101);
		}
	}

	@Test
	public void router1MovesItsAlarmToTheNextPortAndWraps() throws Exception {
		new Router1();
		assertEquals(9, Router1.box.size());
		// Clears the port alarmed now and sets index 7, so the next step must wrap to 0.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Router1.quickFinder.findFirst(new Integer(Router1.currentIndex)).getAlarmState().clear();
				Router1.currentIndex = 7;
			}
		});
		for (int next = 0; next < 2; next++) {
			// Polls until the demo advances the index, then settles so its alarm update is done.
			while (Router1.currentIndex != next) {
				Thread.sleep(20);
			}
			settle(0);
			for (int i = 0; i < 8; i++) {
				// Exactly the current one of the eight ports carries an alarm.
				assertEquals(i == next, Router1.quickFinder.findFirst(new Integer(i)).getAlarmState().getHighestSeverity() != null);
			}
		}
	}

	@Test
	public void router2LeavesOneKindOfNewAlarmOnPort1() throws Exception {
		new Router2();
		assertEquals(4, Router2.box.size());
		Element port1 = (Element) Router2.box.getAllElements().get(1);
		for (int run = 0; run < 3; run++) {
			// Each run waits 1.1 s, then requires exactly one severity from 100 to 500 with new
			// alarms, and no count above 3.
			settle(1100);
			int kinds = 0;
			for (int value = 100; value <= 500; value += 100) {
				int count = port1.getAlarmState().getNewAlarmCount(AlarmSeverity.getByValue(value));
				kinds += count > 0 ? 1 : 0;
				assertTrue(count <= 3);
			}
			assertEquals(1, kinds);
		}
	}

	@Test
	public void springLayoutDemoLaysOutAndMovesOnlyNodes() throws Exception {
		SpringLayoutDemo demo = new SpringLayoutDemo() {
			// Reports itself as showing though it is in no window.
			public boolean isShowing() {
				return true;
			}
		};
		final JComponent canvas = (JComponent) demo.getComponent(0);
		final TDataBox box = network(demo).getDataBox();
		final Node selected = (Node) box.getElementByID("2.1");
		final Node other = (Node) box.getElementByID("0.0");
		final double[] before = new double[3];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertEquals(30, box.size());
				Node from = (Node) box.getElementByID("1.0");
				Node to = (Node) box.getElementByID("2.0");
				// A press on the link between 1.0 and 2.0, 6 pixels in, selects nothing.
				mouse(canvas, MouseEvent.MOUSE_PRESSED, (from.getX() + to.getX()) / 2 + 6, from.getY() + 6);
				assertTrue(box.getSelectionModel().isEmpty());
				mouse(canvas, MouseEvent.MOUSE_PRESSED, selected.getX() + 6, selected.getY() + 6);
				assertSame(selected, box.getSelectionModel().lastElement());
				before[0] = selected.getX();
				before[1] = selected.getY();
				before[2] = other.getX();
			}
		});
		// After 0.6 s the selected node keeps its x while 0.0 has moved; 3 s later it has moved
		// and stays within 250 by 150.
		settle(600);
		assertEquals(before[0], selected.getX(), 0);
		assertTrue(before[2] != other.getX());
		settle(3000);
		assertTrue(before[0] != selected.getX() || before[1] != selected.getY());
		assertTrue(selected.getX() >= 0 && selected.getX() < 250 && selected.getY() >= 0 && selected.getY() < 150);
	}

	@Test
	public void officeDemoShiftsZoomsAndMagnifies() throws Exception {
		OfficeDemo demo = new OfficeDemo();
		JComponent canvas = (JComponent) demo.getComponent(0);
		Node bus = null;
		List phones = new ArrayList();
		Iterator it = OfficeDemo.box.iterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			// The bus is found by name and the phones by their image, in box order.
			if ("Ether Net".equals(element.getName())) {
				bus = (Node) element;
			} else if ("OSS".equals(element.getName())) {
				assertEquals(10, element.getAlarmState().getNewAlarmCount(AlarmSeverity.CRITICAL));
			} else if (element instanceof Node && "/demo/layout/card3/4.png".equals(((Node) element).getImageURL())) {
				phones.add(element.getAlarmState().getHighestSeverity());
			}
		}
		assertEquals(Arrays.asList(new Object[] { AlarmSeverity.getByValue(0), AlarmSeverity.getByValue(100), AlarmSeverity.getByValue(200) }), phones);
		assertEquals(new Point(170, 200), bus.getLocation());
		assertTrue(network(demo).getElementUI(bus) instanceof BusLinkUI);
		// At zoom 0.37 the bus's body lies from (63, 74) to (211, 81).
		int[] pixels = paint(canvas, 219, 138);
		// Pixel (130, 77) lies inside that body; red and blue must be within 30 of 0x84 and 0xd4.
		int body = pixels[77 * 219 + 130];
		assertTrue(Integer.toHexString(body), Math.abs((body >> 16 & 0xff) - 0x84) < 30 && Math.abs((body & 0xff) - 0xd4) < 30);
		// A press at (112, 90), below the body, selects nothing.
		mouse(canvas, MouseEvent.MOUSE_PRESSED, 112, 90);
		assertTrue(OfficeDemo.box.getSelectionModel().isEmpty());
		mouse(canvas, MouseEvent.MOUSE_MOVED, 130, 77);
		// Moving over the body must change what the canvas paints.
		assertFalse(Arrays.equals(pixels, paint(canvas, 219, 138)));
	}

	@Test
	public void cards4To7BuildTheirScenesOnceAndShowThem() throws Exception {
		Scroller scroller = new Scroller();
		Class[] cards = { MapChart.class, MarkerChart.class, TagCloudDemo.class, BusDemo.class };
		int[] sizes = { 8, 5, 6, 7 };
		for (int k = 4; k < 8; k++) {
			// Index k + 8 holds card k's middle copy, as with card 3 above.
			JComponent card = (JComponent) scroller.getComponent(k + 8);
			assertSame(cards[k - 4], card.getClass());
			// Elements per scene: map, four places and three links; five nodes; six tags; bus,
			// three nodes and three links.
			assertEquals(sizes[k - 4], network(card).getDataBox().size());
			int[] pixels = paint(card, 219, 138);
			int shown = 0;
			for (int i = 0; i < pixels.length; i++) {
				shown += (pixels[i] & 0xffffff) != 0xffffff ? 1 : 0;
			}
			// More than 100 non-white pixels shows the scene drew.
			assertTrue(shown > 100);
		}
	}
}
