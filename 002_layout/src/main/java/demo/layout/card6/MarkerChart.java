package demo.layout.card6;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import calralia.AlarmSeverity;
import calralia.Node;
import calralia.TDataBox;
import calralia.network.TNetwork;

/**
 * This is a CalraLia Java demo of MarkerChart - a row of nodes, each marked with new alarms of
 * another severity.
 */
public class MarkerChart extends JPanel {
    /**
     * Shared by every MarkerChart; only the first instance fills it.
     */
    public static TDataBox box = new TDataBox();
    private TNetwork network;

    public MarkerChart() {
        network = new TNetwork(box);
        network.setToolbar(null);
        setLayout(new BorderLayout());
        add(network.getCanvas());
        setOpaque(false);

        if (box.size() > 0) {
            return;
        }

        // Severities 500 (critical) down to 100, one a node, with 1 to 5 new alarms.
        for (int i = 0; i < 5; i++) {
            Node node = new Node();
            node.setImage("/demo/layout/card3/3.png");
            node.setLocation(5 + i * 42, 50);
            node.getAlarmState().setNewAlarmCount(AlarmSeverity.getByValue(500 - 100 * i), i + 1);
            box.addElement(node);
        }
    }
}
