/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataBoxSelectionModel {
    private List selection = new ArrayList();
    private List listeners = new ArrayList();

    public void addDataBoxSelectionListener(DataBoxSelectionListener listener) {
        listeners.add(listener);
    }

    /** Replaces the selection with the element, or empties it for null, and tells the listeners. */
    public void setSelection(Element element) {
        selection.clear();
        if (element != null) {
            selection.add(element);
        }
        DataBoxSelectionEvent event = new DataBoxSelectionEvent(this);
        Iterator it = new ArrayList(listeners).iterator();
        while (it.hasNext()) {
            ((DataBoxSelectionListener) it.next()).selectionChanged(event);
        }
    }

    /** Drops a removed element, or every element for null, from the selection. */
    void remove(Element element) {
        if (element == null) {
            selection.clear();
        } else {
            selection.remove(element);
        }
    }

    public Element lastElement() {
        return selection.isEmpty() ? null : (Element) selection.get(selection.size() - 1);
    }

    public boolean isEmpty() {
        return selection.isEmpty();
    }

    public boolean contains(Element element) {
        return selection.contains(element);
    }

    public List getAllSelectedElement() {
        return new ArrayList(selection);
    }
}
