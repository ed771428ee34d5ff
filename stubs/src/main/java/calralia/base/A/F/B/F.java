/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia.base.A.F.B;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import calralia.CalraLiaUtil;
import calralia.TPropertyDescriptor;
import calralia.base.A.E.H;

/** Reads the bean infos of element classes. */
public class F {
    private static F instance = new F();

    public static F A() {
        return instance;
    }

    /**
     * The bean info read from the element-class XML at the URL (a classpath resource path such as
     * /calralia/web/node.xml, or a URL), or null when it can't be read. The flag is not used here.
     */
    public BeanInfo A(Class elementClass, String url, boolean flag) {
        List attributes = null;
        try {
            InputStream in = url.startsWith("/") ? F.class.getResourceAsStream(url) : new URL(url).openStream();
            if (in != null) {
                try {
                    attributes = CalraLiaUtil.createElementAttributes(elementClass, in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return attributes == null ? null : H.A(elementClass, attributes);
    }

    /** The class's default bean infos: one whose properties are its bean getters. */
    public List E(Class elementClass) {
        List attributes = new ArrayList();
        try {
            PropertyDescriptor[] properties = Introspector.getBeanInfo(elementClass, Object.class).getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getReadMethod() != null) {
                    attributes.add(new TPropertyDescriptor(properties[i].getName(), properties[i].getName(), properties[i].getReadMethod()));
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e.toString());
        }
        List beanInfos = new ArrayList();
        beanInfos.add(H.A(elementClass, attributes));
        return beanInfos;
    }
}
