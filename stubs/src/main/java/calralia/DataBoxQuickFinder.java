/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.util.Iterator;

/** Finds elements by one user property; it searches the box as it is at each call. */
public class DataBoxQuickFinder {
    private TDataBox box;
    private String key;

    public DataBoxQuickFinder(TDataBox box, String key) {
        this.box = box;
        this.key = key;
    }

    /** The first element whose user property equals the value, or null. */
    public Element findFirst(Object value) {
        Iterator it = box.iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            Object property = element.getUserProperty(key);
            if (property == null ? value == null : property.equals(value)) {
                return element;
            }
        }
        return null;
    }
}
