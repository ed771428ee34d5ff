/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.util.EventObject;

public class DataBoxEvent extends EventObject {
    public DataBoxEvent(TDataBox box) {
        super(box);
    }
}
