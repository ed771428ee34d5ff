/*
 * Shows a rack with eight ports whose alarm moves from port to port one at a time. The box, finder
 * and index are static, so every Router1 shares one model. The first instance fills the box and
 * registers the alarm task. Later instances return early and show the same elements through their
 * own inner network.
 */
package demo.layout.card0;

import java.awt.BorderLayout;

import calralia.AlarmSeverity;
import calralia.DataBoxQuickFinder;
import calralia.Follower;
import calralia.Node;
import calralia.TDataBox;
import calralia.CalraLiaUtil;
import calralia.TaskAdapter;
import calralia.TaskScheduler;
import calralia.network.TNetwork;

public class Router1 extends TNetwork {

	public static TDataBox box = new TDataBox();
	public static DataBoxQuickFinder quickFinder = box.createUserPropertyFinder("index");
	public static int currentIndex = 0;

	private TNetwork network = new TNetwork(box);

	public Router1() {
		network.setToolbar(null);
		network.setEnableAutoAdjustCanvasSize(false);
		network.setEnableSwitchFullScreenWithKeyboard(false);
		this.setLayout(new BorderLayout());
		this.add(network.getCanvas());
		this.setOpaque(false);

		if (box.size() > 0) {
			// Skips building and task registration once another instance has filled the shared
			// box.
			return;
		}

		// Ports sit in two rows of four, 24 px apart, starting 95 px right of the rack and 10 or
		// 28 px down.
		Node rack = createNode("/demo/layout/card0/rack1.png", 8, 30);

		double x = 95;
		double y = 10;
		addPort(rack, x, y);
		x += 24;
		addPort(rack, x, y);
		x += 24;
		addPort(rack, x, y);
		x += 24;
		addPort(rack, x, y);

		x += 24;
		x = 95;
		y = 28;
		addPort(rack, x, y);
		x += 24;
		addPort(rack, x, y);
		x += 24;
		addPort(rack, x, y);
		x += 24;
		addPort(rack, x, y);

		x += 24;
		box.getLayerModel().getDefaultLayer().setMovable(false);

		TaskScheduler.getInstance().register(new TaskAdapter() {
			public void run(long clock) {
				// Clears the current port's alarm, advances the index modulo 8, and gives the next
				// port a random non-cleared alarm with count 1 + getRandomInt(10); this relies on
				// ports 0 to 7 all existing.
				quickFinder.findFirst(new Integer(currentIndex)).getAlarmState().clear();
				currentIndex = ++currentIndex % 8;
				quickFinder.findFirst(new Integer(currentIndex)).getAlarmState().setNewAlarmCount(AlarmSeverity.getNonClearedRandomSeverity(), 1 + CalraLiaUtil.getRandomInt(10));
			}
		});
	}

	private Follower addPort(Node rack, double x, double y) {
		Follower port = createNode("/demo/layout/card0/port.png", rack.getX() + x, rack.getY() + y);
		port.setHost(rack);
		// Read after createNode added this port, so with the rack also counted the first port gets
		// 2 - 2 = 0 and the eighth gets 7.
		port.putUserProperty("index", new Integer(box.size() - 2));
		// Ports 0 to 3 form the top row and 4 to 7 the bottom, and each row has its own balloon
		// position and direction.
		if (box.size() - 2 < 4) {
			port.putAlarmBalloonPosition(2);
			port.putAlarmBalloonDirection(9);
		} else {
			port.putAlarmBalloonPosition(3);
			port.putAlarmBalloonDirection(10);
		}
		return port;
	}

	private Follower createNode(String url, double x, double y) {
		Follower node = new Follower();
		node.setImage(url);
		node.setLocation(x, y);
		box.addElement(node);
		return node;
	}
}
