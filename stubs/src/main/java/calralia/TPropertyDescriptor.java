/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/** A property of an element class: a bean property when it has a read method, else a user property. */
public class TPropertyDescriptor extends PropertyDescriptor {
    public TPropertyDescriptor(String name, String displayName, Method readMethod) throws IntrospectionException {
        super(name, readMethod, null);
        setDisplayName(displayName);
    }
}
