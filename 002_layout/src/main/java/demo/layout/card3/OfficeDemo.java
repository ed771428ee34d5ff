/*
 * Builds an office network diagram in a shared static box: a bus, two servers, a phone switch with
 * a PBX, three PC and phone pairs, an alarmed OSS node, a router, and Internet and PSTN nodes, all
 * linked together. Each instance creates its own zoomed network view with magnifier interaction.
 * Only the first instance, finding the box empty, adds elements. Most links are thin orthogonal
 * type-3 links routed Y_TO_X, and the two external feeds are thick yellow type-5 links. At the end
 * every border is hidden and the whole diagram is shifted up and left.
 */
package demo.layout.card3;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import calralia.AlarmSeverity;
import calralia.Element;
import calralia.ElementCallbackHandler;
import calralia.Follower;
import calralia.Link;
import calralia.Node;
import calralia.TDataBox;
import calralia.CalraLiaUtil;
import calralia.base.OrthogonalLinkDirectionType;
import calralia.network.InteractionModeFactory;
import calralia.network.TNetwork;

/**
 * This is a CalraLia Java demo of OfficeDemo - Provide a switch home network demo.
 */
public class OfficeDemo extends JPanel {

    /**
     * Static TDatabox variable stands for the office data.
     */
    public static TDataBox box = new TDataBox();
    private TNetwork network;

    /**
     * Created a new network card of switch home demo.
     */
    public OfficeDemo() {
        network = new TNetwork(box);
        network.setToolbar(null);
        network.setEnableAutoAdjustCanvasSize(false);
        network.setEnableSwitchFullScreenWithKeyboard(false);
        // The scene is laid out in roughly 600 by 400 units, so a zoom of 0.37 keeps it small
        // within the card.
        network.getZoomer().setZoom(0.37);
        network.setInteractionMode(InteractionModeFactory.getMagnifierMode(network));

        setLayout(new BorderLayout());
        add(network.getCanvas());
        setOpaque(false);

        // create data
        if (box.size() > 0) {
            // Because box is static, later instances only build their own view over the elements
            // already added.
            return;
        }

        // The bus is the hub: the servers, the PBX and every PC link to it.
        BusLink bus = new BusLink(400, 20);
        bus.setName("Ether Net");
        bus.putBodyColor(new Color(0x84ACD4));
        bus.putLabelPosition(1);
        bus.putLabelHighlightable(false);
        bus.putLabelColor(Color.white);
        bus.setLocation(210, 270);
        box.addElement(bus);

        Node server1 = new Node();
        server1.setImage("/demo/layout/card3/1.png");
        server1.setLocation(330, 300);
        server1.setName("Application Server");
        box.addElement(server1);

        Node server2 = new Node();
        server2.setImage("/demo/layout/card3/2.png");
        server2.setLocation(460, 300);
        server2.setName("Proxy Server");
        box.addElement(server2);

        Link link = new Link(bus, server1);
        link.setLinkType(3);
        link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.gray);
        box.addElement(link);

        link = new Link(bus, server2);
        link.setLinkType(3);
        link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.gray);
        box.addElement(link);

        Node internet = new Node();
        internet.setImage("/demo/layout/card3/internet.png");
        internet.setLocation(40, 290);
        internet.setName("Internet");
        internet.putLabelPosition(1);
        internet.putLabelHighlightable(false);
        box.addElement(internet);

        Node pstn = new Node();
        pstn.setImage("/demo/layout/card3/pstn.png");
        pstn.setLocation(50, 100);
        pstn.setName("PSTN");
        pstn.putLabelPosition(1);
        pstn.putLabelHighlightable(false);
        box.addElement(pstn);

        final Node sw = new Node();
        sw.setImage("/demo/layout/card3/switch.png");
        sw.setLocation(220, 150);
        sw.setName("Phone Switch");
        sw.putLabelPosition(2);
        box.addElement(sw);

        Node pbx = new Node();
        pbx.setImage("/demo/layout/card3/5.png");
        pbx.setLocation(220, 220);
        box.addElement(pbx);

        link = new Link(sw, pbx);
        link.setLinkType(3);
        link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.gray);
        box.addElement(link);

        link = new Link(bus, pbx);
        link.setLinkType(3);
        link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.gray);
        box.addElement(link);

        // Three columns 90 px apart. The PCs sit at x 310, 400 and 490, y 200, and each phone sits
        // 20 px left of and 5 px below its PC. Each phone and PC is set as the other's host. PCs
        // link to the bus in gray, phones to the switch in darker green.
        for (int i = 0; i < 3; i++) {
            Follower pc = new Follower();
            pc.setImage("/demo/layout/card3/3.png");
            pc.setLocation(310 + i * 90, 200);
            box.addElement(pc);

            link = new Link(bus, pc);
            link.setLinkType(3);
            link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
            link.putLinkWidth(1);
            link.putLinkOutlineWidth(0);
            link.putLinkColor(Color.gray);
            box.addElement(link);

            Follower phone = new Follower();
            phone.setImage("/demo/layout/card3/4.png");
            phone.setLocation(290 + i * 90, 205);
            box.addElement(phone);
            // Severity is looked up by the values 0, 100 and 200 for the three phones in turn.
            phone.getAlarmState().addAcknowledgedAlarm(AlarmSeverity.getByValue(100 * i));

            phone.setHost(pc);
            pc.setHost(phone);

            link = new Link(sw, phone);
            link.setLinkType(3);
            link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
            link.putLinkWidth(1);
            link.putLinkOutlineWidth(0);
            link.putLinkColor(Color.green.darker());
            box.addElement(link);
        }

        Node oss = new Node();
        oss.setLocation(400, 100);
        // The OSS node has no image and starts with ten new critical alarms.
        oss.getAlarmState().setNewAlarmCount(AlarmSeverity.CRITICAL, 10);
        oss.setName("OSS");
        box.addElement(oss);

        link = new Link(oss, sw);
        link.setLinkType(3);
        link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.gray);
        box.addElement(link);

        Node router = new Node();
        router.setImage("/demo/layout/card3/6.png");
        router.setLocation(250, 340);
        box.addElement(router);

        link = new Link(server1, router);
        link.setLinkType(3);
        link.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.gray);
        box.addElement(link);

        link = new Link(internet, router);
        // The external links use a different link type at width 5, with no orthogonal direction
        // set.
        link.setLinkType(5);
        link.putLinkWidth(5);
        link.putLinkColor(Color.yellow);
        box.addElement(link);

        link = new Link(pstn, sw);
        link.setLinkType(5);
        link.putLinkWidth(5);
        link.putLinkColor(Color.yellow);
        box.addElement(link);

        // The callback hides the border of each element in the box, including links.
        box.iterator(new ElementCallbackHandler() {
            public boolean processElement(Element element) {
                element.putBorderVisible(false);
                return true;
            }
        });
        // Every element is shifted by (-40, -70). For example, the bus placed at (210, 270) ends
        // up at (170, 200).
        CalraLiaUtil.moveElements(box.iterator(), null, -40, -70);
    }
}
