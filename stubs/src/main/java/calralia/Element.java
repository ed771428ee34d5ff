/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Element {
    private static int nextID = 0;

    private Object id;
    private String name;
    private Object userObject;
    private Map userProperties = new HashMap();
    /** The put... style values; the painting reads the few it draws. */
    private Map properties = new HashMap();
    private AlarmState alarmState = new AlarmState();
    protected double x;
    protected double y;
    TDataBox box;

    public Element() {
        this(null);
    }

    public Element(Object id) {
        synchronized (Element.class) {
            this.id = id != null ? id : "element" + (nextID++);
        }
    }

    public Object getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public void putUserProperty(String key, Object value) {
        userProperties.put(key, value);
    }

    public Object getUserProperty(String key) {
        return userProperties.get(key);
    }

    /** The bean getter when the descriptor has one that applies to this element, else the user property. */
    public Object getPropertyValue(TPropertyDescriptor descriptor) {
        Method method = descriptor.getReadMethod();
        if (method == null) {
            return getUserProperty(descriptor.getName());
        }
        if (!method.getDeclaringClass().isInstance(this)) {
            return null;
        }
        try {
            return method.invoke(this, new Object[0]);
        } catch (Exception e) {
            throw new IllegalStateException("can not read '" + descriptor.getName() + "'", e);
        }
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    protected void putProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void putBorderVisible(boolean visible) {
        putProperty("border.visible", Boolean.valueOf(visible));
    }

    public boolean isSelected() {
        return box != null && box.getSelectionModel().contains(this);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public AlarmState getAlarmState() {
        return alarmState;
    }

    /** The class of this element's UI in a network, made with (TNetwork, element); null paints nothing. */
    public Class getUIClass() {
        return null;
    }
}
