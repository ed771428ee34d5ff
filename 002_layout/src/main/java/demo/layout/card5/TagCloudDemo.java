package demo.layout.card5;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import calralia.ResizableNode;
import calralia.TDataBox;
import calralia.network.TNetwork;

/**
 * This is a CalraLia Java demo of TagCloudDemo - tags as named nodes, sized by their weight.
 */
public class TagCloudDemo extends JPanel {
    /**
     * Shared by every TagCloudDemo; only the first instance fills it.
     */
    public static TDataBox box = new TDataBox();
    private TNetwork network;

    public TagCloudDemo() {
        network = new TNetwork(box);
        network.setToolbar(null);
        setLayout(new BorderLayout());
        add(network.getCanvas());
        setOpaque(false);

        if (box.size() > 0) {
            return;
        }

        String[] tags = { "network", "alarm", "layout", "link", "zoom", "chart" };
        int[] weights = { 5, 3, 4, 2, 1, 3 };
        for (int i = 0; i < tags.length; i++) {
            ResizableNode tag = new ResizableNode(tags[i]);
            tag.setName(tags[i]);
            tag.setSize(8 + weights[i] * 6, 6 + weights[i] * 4);
            tag.putBodyColor(new Color(0x30 + weights[i] * 0x28, 0xa0, 0xe0));
            tag.putLabelColor(Color.white);
            tag.setLocation(10 + (i % 3) * 70, 10 + (i / 3) * 60);
            box.addElement(tag);
        }
    }
}
