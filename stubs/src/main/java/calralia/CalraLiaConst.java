/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.util.Collections;
import java.util.List;

public class CalraLiaConst {
    public static final List EMPTY_LIST = Collections.EMPTY_LIST;
    public static final Stroke BASIC_STROKE = new BasicStroke(1);
}
