/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia.base.A.E;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import calralia.TPropertyDescriptor;

/** Turns element-class attributes into bean infos, and bean infos back into their properties. */
public class H {
    /** A bean info of the class whose properties are the attributes (TPropertyDescriptors), in order. */
    public static BeanInfo A(final Class elementClass, List attributes) {
        final PropertyDescriptor[] properties = (PropertyDescriptor[]) attributes.toArray(new PropertyDescriptor[attributes.size()]);
        return new SimpleBeanInfo() {
            public BeanDescriptor getBeanDescriptor() {
                return new BeanDescriptor(elementClass);
            }

            public PropertyDescriptor[] getPropertyDescriptors() {
                return (PropertyDescriptor[]) properties.clone();
            }
        };
    }

    /** The TPropertyDescriptors of the bean infos, in order. */
    public static List A(List beanInfos) {
        List result = new ArrayList();
        Iterator it = beanInfos.iterator();
        while (it.hasNext()) {
            PropertyDescriptor[] properties = ((BeanInfo) it.next()).getPropertyDescriptors();
            for (int i = 0; properties != null && i < properties.length; i++) {
                if (properties[i] instanceof TPropertyDescriptor) {
                    result.add(properties[i]);
                }
            }
        }
        return result;
    }
}
