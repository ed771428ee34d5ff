package demo.layout.card1;

import java.awt.BorderLayout;

import calralia.AlarmSeverity;
import calralia.Follower;
import calralia.TDataBox;
import calralia.CalraLiaUtil;
import calralia.TaskAdapter;
import calralia.TaskScheduler;
import calralia.network.TNetwork;

/**
 * This is a CalraLia Java demo of Router2 - a router card built from followers
 * with a port whose alarms change periodically.
 */
public class Router2 extends TNetwork {
    /**
     * This is a databox for router card background.
     */
    public static TDataBox box = new TDataBox();
    private TNetwork network;

    /**
     * Creates a new router paint demo with follower.
     */
    public Router2() {
        network = new TNetwork(box);
        network.setToolbar(null);
        network.setEnableAutoAdjustCanvasSize(false);
        network.setEnableSwitchFullScreenWithKeyboard(false);

        setLayout(new BorderLayout());
        add(network.getCanvas());
        setOpaque(false);

        // create data
        if (box.size() > 0) {
            // The box is static, so every instance shares it. Only the first instance builds the
            // data and registers the alarm task; later ones just show the existing elements.
            return;
        }

        Follower rack = createNode("/demo/layout/card1/rack2.png", 4, 30);
        final Follower port1 = createNode("/demo/layout/card1/port1.png", 85, 49);
        // Port2 sits flush against port1's right edge on the same row. If port1 is at x 85 and is
        // w wide, port2 starts at 85 + w.
        Follower port2 = createNode("/demo/layout/card1/port2.png", port1.getX() + port1.getWidth(), port1.getY());
        Follower port3 = createNode("/demo/layout/card1/port3.png", 167, 45);

        // All three ports are hosted by the rack, so they follow it.
        port1.setHost(rack);
        port2.setHost(rack);
        port3.setHost(rack);

        box.getLayerModel().getDefaultLayer().setMovable(false);
        TaskScheduler.getInstance().register(new TaskAdapter() {
            public void run(long clock) {
                // Clearing first keeps alarms from piling up across runs. Each run leaves exactly
                // one random non-cleared severity with a count of 1 plus getRandomInt(3).
                port1.getAlarmState().clear();
                port1.getAlarmState().setNewAlarmCount(AlarmSeverity.getNonClearedRandomSeverity(), 1 + CalraLiaUtil.getRandomInt(3));
            }
        });
    }

    private Follower createNode(String url, double x, double y) {
        Follower node = new Follower();
        node.setImage(url);
        node.setLocation(x, y);
        box.addElement(node);
        return node;
    }
}
