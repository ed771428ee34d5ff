/*
 * Fills a data box with four named nodes, each with a room user property, and prints them as JSON
 * rows through a web table whose columns come from an inline attribute XML, with the Printer row
 * hidden by a filter.
 */
import java.io.ByteArrayInputStream;

import calralia.Element;
import calralia.Node;
import calralia.TDataBox;
import calralia.VisibleFilter;
import calralia.web.TWebElementTable;

/** Builds a box of named nodes and prints it as JSON rows for a web grid. */
public class WebTableExample {
    public static void main(String[] args) throws Exception {
        TDataBox box = new TDataBox();
        String[] names = { "Router", "Switch", "Server", "Printer" };
        for (int i = 0; i < names.length; i++) {
            Node node = new Node("node" + i);
            node.setName(names[i]);
            // Gives the values R100 to R103, read by the XML's room attribute.
            node.putUserProperty("room", "R" + (100 + i));
            box.addElement(node);
        }

        TWebElementTable table = new TWebElementTable(box);
        table.setElementClass(Node.class);
        // Each attribute's name picks the property to read, and its displayName becomes the row's
        // JSON key.
        String xml = "<attributes><attribute name=\"name\" displayName=\"Name\"/><attribute name=\"room\" displayName=\"Room\"/></attributes>";
        table.registerElementClassXML(Node.class, new ByteArrayInputStream(xml.getBytes("UTF-8")));
        table.addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element element) {
                return !"Printer".equals(element.getName());
            }
        });

        System.out.println(table.toJSON());
        // Slices from index 1 for two rows, Switch and Server; Printer lies outside the page, and
        // filters run only after slicing.
        System.out.println(table.toJSON(1, 2));
    }
}
