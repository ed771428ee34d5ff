/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Holds elements in add order, finds them by ID and tells its listeners of changes. */
public class TDataBox {
    private static Random random = new Random();

    private List elements = new ArrayList();
    private Map elementsByID = new HashMap();
    private List listeners = new ArrayList();
    private DataBoxSelectionModel selectionModel = new DataBoxSelectionModel();
    private LayerModel layerModel = new LayerModel();

    public void addElement(Element element) {
        elements.add(element);
        elementsByID.put(element.getID(), element);
        element.box = this;
        fire(0);
    }

    public void removeElement(Element element) {
        if (elements.remove(element)) {
            elementsByID.remove(element.getID());
            element.box = null;
            selectionModel.remove(element);
            fire(1);
        }
    }

    public void clear() {
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            ((Element) it.next()).box = null;
        }
        elements.clear();
        elementsByID.clear();
        selectionModel.remove(null);
        fire(2);
    }

    private void fire(int kind) {
        DataBoxEvent event = new DataBoxEvent(this);
        Iterator it = new ArrayList(listeners).iterator();
        while (it.hasNext()) {
            DataBoxListener listener = (DataBoxListener) it.next();
            if (kind == 0) {
                listener.elementAdded(event);
            } else if (kind == 1) {
                listener.elementRemoved(event);
            } else {
                listener.elementsCleared(event);
            }
        }
    }

    public int size() {
        return elements.size();
    }

    public Iterator iterator() {
        return new ArrayList(elements).iterator();
    }

    /** Hands each element to the handler in add order, until it returns false. */
    public void iterator(ElementCallbackHandler handler) {
        Iterator it = iterator();
        while (it.hasNext() && handler.processElement((Element) it.next())) {
        }
    }

    public List getAllElements() {
        return new ArrayList(elements);
    }

    /** Nothing sets a parent, so every element is a root, in add order. */
    public Enumeration breadthFirstEnumeration() {
        return Collections.enumeration(getAllElements());
    }

    public Element getElementByID(Object id) {
        return (Element) elementsByID.get(id);
    }

    public Element getRandomElement() {
        return elements.isEmpty() ? null : (Element) elements.get(random.nextInt(elements.size()));
    }

    public DataBoxSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public LayerModel getLayerModel() {
        return layerModel;
    }

    public DataBoxQuickFinder createUserPropertyFinder(String key) {
        return new DataBoxQuickFinder(this, key);
    }

    public void addDataBoxListener(DataBoxListener listener) {
        listeners.add(listener);
    }

    public void removeDataBoxListener(DataBoxListener listener) {
        listeners.remove(listener);
    }
}
