package calralia.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import calralia.Element;
import calralia.Link;
import calralia.Node;
import calralia.ResizableNode;
import calralia.TDataBox;
import calralia.VisibleFilter;

public class TWebElementTableTest {
    private static final String XML = "<attributes><attribute name=\"name\" displayName=\"Name\"/>"
            + "<attribute name=\"room\"/></attributes>";

    private static Node node(TDataBox box, String name) {
        Node node = new Node(name);
        node.setName(name);
        box.addElement(node);
        return node;
    }

    private static TWebElementTable table(TDataBox box) throws Exception {
        TWebElementTable table = new TWebElementTable(box);
        table.setElementClass(Node.class);
        table.registerElementClassXML(Node.class, new ByteArrayInputStream(XML.getBytes("UTF-8")));
        return table;
    }

    private static VisibleFilter hide(final String name) {
        return new VisibleFilter() {
            public boolean isVisible(Element element) {
                return !name.equals(element.getName());
            }
        };
    }

    @Test
    public void writesOneEscapedStringRowPerVisibleElementAndPages() throws Exception {
        TDataBox box = new TDataBox();
        Node a = node(box, "a\"b\\c\n");
        a.putUserProperty("room", new Integer(7));
        Node b = node(box, "b");
        b.setName(null);
        box.addElement(new Link(a, b));
        node(box, "d");
        node(box, "e");
        TWebElementTable table = table(box);

        assertEquals("[{\"Name\":\"a\\\"b\\\\c\\u000a\",\"room\":\"7\"},{\"Name\":\"\",\"room\":\"\"},"
                + "{\"Name\":\"\",\"room\":\"\"},{\"Name\":\"d\",\"room\":\"\"},{\"Name\":\"e\",\"room\":\"\"}]", table.toJSON());
        assertEquals("[{\"Name\":\"d\",\"room\":\"\"}]", table.toJSON(3, 1));
        assertEquals("[{\"Name\":\"d\",\"room\":\"\"},{\"Name\":\"e\",\"room\":\"\"}]", table.toJSON(3, -1));
        assertEquals("[]", table.toJSON(5, 2));
        // Filters run after slicing: the page of two keeps one row.
        table.addVisibleFilter(hide("d"));
        assertEquals("[{\"Name\":\"e\",\"room\":\"\"}]", table.toJSON(3, 2));
    }

    public static class Room extends Node {
        public String getRoom() {
            return "R1";
        }
    }

    @Test
    public void readsElementClassDefinitions() throws Exception {
        TWebElementTable table = new TWebElementTable(new TDataBox());
        table.registerElementClassXML(Node.class, new ByteArrayInputStream(XML.getBytes("UTF-8")));
        List attributes = table.getElementClassAttributes(Node.class);
        assertEquals(1, attributes.size());
        assertSame(attributes, table.getAllBeanInfo(Node.class));

        File file = new File(System.getProperty("java.io.tmpdir"), "room-" + System.nanoTime() + ".xml");
        String url = file.toURI().toURL().toString();
        table.registerElementClassXML(Room.class, url);
        assertNull(table.getElementClassAttributes(Room.class));
        // The URL is read on the first request, so a file written after registering is seen.
        FileOutputStream out = new FileOutputStream(file);
        out.write(XML.getBytes("UTF-8"));
        out.close();
        List read = table.getAllBeanInfo(Room.class);
        assertTrue(file.delete());
        assertSame(read, table.getAllBeanInfo(Room.class));
        assertSame(read, table.getElementClassAttributes(Room.class));

        table.registerElementClassXML(Room.class, url);
        for (int i = 0; i < 2; i++) {
            try {
                table.getAllBeanInfo(Room.class);
                fail();
            } catch (NullPointerException e) {
                assertEquals("can not find xml '" + url + "'", e.getMessage());
            }
        }

        TDataBox box = new TDataBox();
        Room room = new Room();
        room.setName("lab");
        box.addElement(room);
        TWebElementTable defaults = new TWebElementTable(box);
        defaults.setElementClass(Room.class);
        String json = defaults.toJSON();
        assertTrue(json, json.indexOf("\"name\":\"lab\"") > 0 && json.indexOf("\"room\":\"R1\"") > 0);
        assertTrue(json, json.indexOf("\"width\":\"20\"") > 0);
    }

    @Test
    public void followsTheBox() throws Exception {
        TDataBox box = new TDataBox();
        Node a = node(box, "a");
        TWebElementTable table = table(box);
        Node b = node(box, "b");
        assertEquals("[{\"Name\":\"a\",\"room\":\"\"},{\"Name\":\"b\",\"room\":\"\"}]", table.toJSON());
        box.removeElement(a);
        assertEquals("[{\"Name\":\"b\",\"room\":\"\"}]", table.toJSON());
        box.clear();
        assertEquals("[]", table.toJSON());

        final int[] loads = new int[1];
        TDataBox other = new TDataBox() {
            public List getAllElements() {
                loads[0]++;
                return super.getAllElements();
            }
        };
        node(other, "c");
        table.setDataBox(other);
        loads[0] = 0;
        node(box, "x");
        assertEquals("[{\"Name\":\"c\",\"room\":\"\"}]", table.toJSON());
        assertEquals(0, loads[0]);
    }

    @Test
    public void filtersHideRows() throws Exception {
        TDataBox box = new TDataBox();
        node(box, "a");
        node(box, "b");
        TWebElementTable table = table(box);
        VisibleFilter filter = hide("a");
        table.addVisibleFilter(filter);
        table.addVisibleFilter(filter);
        table.addVisibleFilter(null);
        assertEquals("[{\"Name\":\"b\",\"room\":\"\"}]", table.toJSON());
        table.getVisibleFilters().clear();
        assertEquals(1, table.getVisibleFilters().size());
        table.removeVisibleFilter(filter);
        assertEquals(0, table.getVisibleFilters().size());
    }

    @Test
    public void iteratesTheElementClass() throws Exception {
        TDataBox box = new TDataBox();
        Node a = node(box, "a");
        box.addElement(new Link(a, a));
        ResizableNode b = new ResizableNode("b");
        box.addElement(b);
        Node c = node(box, "c");
        TWebElementTable table = new TWebElementTable(box) {
            public Iterator iterator() {
                return super.iterator();
            }
        };
        assertEquals(Arrays.asList(new Object[0]), list(table.iterator()));
        table.setElementClass(Node.class);
        assertEquals(Arrays.asList(new Object[] { c, b, a }), list(table.iterator()));
        table.setConverseIncreaseOrder(true);
        assertEquals(Arrays.asList(new Object[] { a, b, c }), list(table.iterator()));
        table.setConverseIncreaseOrder(false);
        table.setIteratorByHiberarchy(true);
        assertEquals(Arrays.asList(new Object[] { a, b, c }), list(table.iterator()));
    }

    private static List list(Iterator it) {
        List list = new ArrayList();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
