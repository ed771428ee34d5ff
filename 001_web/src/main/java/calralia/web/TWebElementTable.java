/*
 * Presents the elements of a TDataBox as a table that can be written out as a JSON array, with one
 * object per visible element and one string field per property. A listener on the box flags the
 * cached element list as dirty on any add, remove or clear, and toJSON reloads the list from the
 * box only when that flag is set. Column definitions come from per-class bean info. That info is
 * registered either as an XML location, loaded lazily on first use, or as an attribute list that
 * is turned into bean info at once.
 */
package calralia.web;

import java.beans.BeanInfo;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import calralia.DataBoxEvent;
import calralia.DataBoxListener;
import calralia.Element;
import calralia.TDataBox;
import calralia.TPropertyDescriptor;
import calralia.TUIManager;
import calralia.CalraLiaConst;
import calralia.CalraLiaUtil;
import calralia.VisibleFilter;
import calralia.base.A.E.H;
import calralia.base.A.F.B.F;
import calralia.base.A.I.A;

public class TWebElementTable implements A {
    private boolean dirty = true;
    protected TDataBox box = null;
    protected Class elementClass = null;
    /**
     * Maps an element class to either a String XML location that is not yet loaded, or a List
     * holding one BeanInfo; getAllBeanInfo replaces the String with the List once it has loaded
     * it.
     */
    private Map classDefinitions = new HashMap();
    private boolean iteratorByHiberarchy = false;
    /**
     * Only affects non-hierarchical iteration: true keeps the box order, false reverses it.
     */
    private boolean converseIncreaseOrder = TUIManager.getBoolean("table.converse.increase.order");
    private List visibleFilters = new ArrayList();
    /**
     * Snapshot from box.getAllElements(), refreshed by toJSON only while dirty is set.
     */
    private List allElements;
    // marks the cached element list as stale whenever the box content changes
    private DataBoxListener dataBoxListener = new DataBoxListener() {
        public void elementsCleared(DataBoxEvent e) {
            dirty = true;
        }

        public void elementRemoved(DataBoxEvent e) {
            dirty = true;
        }

        public void elementAdded(DataBoxEvent e) {
            dirty = true;
        }
    };

    public TWebElementTable(TDataBox box) {
        this.setDataBox(box);
    }

    public void setDataBox(TDataBox box) {
        // Detaches from the previous box so its later changes no longer mark this table dirty; the
        // new box must be non-null, since it is dereferenced below.
        if (this.box != null) {
            this.box.removeDataBoxListener(this.dataBoxListener);
        }
        this.box = box;
        this.box.addDataBoxListener(this.dataBoxListener);
        // Loaded eagerly here, which is why dirty can be cleared right away.
        allElements = box.getAllElements();
        this.dirty = false;
    }

    public TDataBox getDataBox() {
        return this.box;
    }

    public void updateTViewUI() {

    }

    public List getVisibleFilters() {
        // Returns a copy, so callers cannot change the filter list through it.
        return new ArrayList(this.visibleFilters);
    }

    public boolean isVisible(Element element) {
        // Filters are ANDed; with no filters registered every element is visible.
        int count = this.visibleFilters.size();
        for (int i = 0; i < count; i++) {
            VisibleFilter visibleFilter = (VisibleFilter) this.visibleFilters.get(i);
            if (!visibleFilter.isVisible(element)) {
                return false;
            }
        }
        return true;
    }

    public void addVisibleFilter(VisibleFilter visibleFilter) {
        // Null filters and duplicates are ignored.
        if (visibleFilter != null && !this.visibleFilters.contains(visibleFilter)) {
            this.visibleFilters.add(visibleFilter);
        }
    }

    public void removeVisibleFilter(VisibleFilter visibleFilter) {
        if (visibleFilter != null) {
            this.visibleFilters.remove(visibleFilter);
        }
    }

    public Class getElementClass() {
        return this.elementClass;
    }

    public void setElementClass(Class elementClass) {
        this.elementClass = elementClass;
    }

    public List getAllBeanInfo(Class elementClass) {
        if (elementClass == null) {
            return CalraLiaConst.EMPTY_LIST;
        }
        Object value = this.classDefinitions.get(elementClass);
        // A String entry is an unresolved XML location. If loading fails, the NullPointerException
        // leaves the String in place, so the next call retries.
        if (value instanceof String) {
            String url = value.toString();
            BeanInfo beanInfo = F.A().A(elementClass, url, false);
            List list = new ArrayList();
            if (beanInfo != null) {
                list.add(beanInfo);
                // Caching the one-element list lets later calls take the List branch without
                // reloading.
                this.classDefinitions.put(elementClass, list);
                return list;
            }
            throw new NullPointerException("can not find xml '" + url + "'");
        }
        if (value instanceof List) {
            return (List) value;
        }
        // Classes with no registration fall back to F.A().E.
        return F.A().E(elementClass);
    }

    public void registerElementClassXML(Class elementClass, String url) {
        // Storing only the location defers parsing until getAllBeanInfo needs it.
        this.classDefinitions.put(elementClass, url);
        if (elementClass == this.elementClass) {
            setElementClass(this.elementClass);
        }
    }

    public void registerElementClassXML(Class elementClass, InputStream inputStream) {
        List attributes = CalraLiaUtil.createElementAttributes(elementClass, inputStream);
        // A null attribute list leaves any existing registration unchanged.
        if (attributes != null) {
            registerElementClassAttributes(elementClass, attributes);
        }
    }

    public void registerElementClassAttributes(Class elementClass, List attributes) {
        // Unlike the URL variant, bean info is built immediately here.
        BeanInfo beanInfo = H.A(elementClass, attributes);
        List list = new ArrayList();
        list.add(beanInfo);
        this.classDefinitions.put(elementClass, list);
        if (elementClass == this.elementClass) {
            setElementClass(this.elementClass);
        }
    }

    public List getElementClassAttributes(Class elementClass) {
        // Yields null both for unregistered classes and for classes whose XML location has not
        // been resolved yet.
        Object list = this.classDefinitions.get(elementClass);
        if (list instanceof List) {
            return (List) list;
        }
        return null;
    }

    public boolean isConverseIncreaseOrder() {
        return this.converseIncreaseOrder;
    }

    public void setConverseIncreaseOrder(boolean converseIncreaseOrder) {
        this.converseIncreaseOrder = converseIncreaseOrder;
    }

    public boolean isIteratorByHiberarchy() {
        return this.iteratorByHiberarchy;
    }

    public void setIteratorByHiberarchy(boolean iteratorByHiberarchy) {
        this.iteratorByHiberarchy = iteratorByHiberarchy;
    }

    /**
     * Collects elements whose class is elementClass or a subclass of it; returns an empty iterator
     * when elementClass is null.
     */
    protected Iterator iterator() {
        List result = new LinkedList();
        if (this.elementClass != null) {
            if (isIteratorByHiberarchy()) {
                // Hierarchy mode keeps breadth-first order and ignores the converse-order flag.
                Enumeration e = this.box.breadthFirstEnumeration();
                while (e.hasMoreElements()) {
                    Element element = (Element) e.nextElement();
                    if (this.elementClass.isAssignableFrom(element.getClass())) {
                        result.add(element);
                    }
                }
            } else {
                Iterator it = this.box.iterator();
                while (it.hasNext()) {
                    Element element = (Element) it.next();
                    if (this.elementClass.isAssignableFrom(element.getClass())) {
                        if (isConverseIncreaseOrder()) {
                            result.add(element);
                        } else {
                            // Inserting at the head reverses box order: a box holding A, B, C
                            // yields C, B, A.
                            result.add(0, element);
                        }
                    }
                }
            }
        }
        return result.iterator();
    }

    /**
     * start indexes the whole element list, and visibility is checked after slicing, so a page can
     * hold fewer than limit rows.
     */
    public String toJSON(int start, int limit) {
        if (this.dirty) {
            allElements = box.getAllElements();
        }
        StringBuffer sb = new StringBuffer("[");
        List beanInfos = this.getAllBeanInfo(this.elementClass);
        List properties = H.A(beanInfos);
        Iterator it = null;

        // A negative limit scans to the end; for example, start 10 and limit 5 scans indices 10 to
        // 14, stopping early at the end of the list.
        int size = limit < 0 ? allElements.size() : start + limit;
        // Rows are filtered only by the visible filters, not by elementClass, which only chooses
        // the columns.
        for (int i = start; i < size && i < allElements.size(); i++) {
            Element element = (Element) allElements.get(i);
            if (isVisible(element)) {
                sb.append("{");
                it = properties.iterator();
                while (it.hasNext()) {
                    TPropertyDescriptor property = (TPropertyDescriptor) it.next();
                    String displayName = property.getDisplayName();
                    Object propertyValue = element.getPropertyValue(property);
                    // Null values become empty strings, and every value is written as a quoted
                    // string whatever its type.
                    propertyValue = propertyValue == null ? "" : propertyValue;
                    sb.append("\"").append(escapeJSON(displayName)).append("\":\"").append(escapeJSON(propertyValue)).append("\",");
                }
                // Drops the comma after the last field; with no properties the last character is
                // '{', so the row becomes {}.
                if (sb.charAt(sb.length() - 1) == ',') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append("},");
            }
        }
        // Drops the comma after the last row; with no visible rows the last character is '[',
        // giving [].
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        return sb.toString();

    }

    public String toJSON() {
        return toJSON(0, -1);
    }

    // escapes quotes, backslashes and control characters for use inside a JSON string
    private static String escapeJSON(Object value) {
        String text = String.valueOf(value);
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }


}
