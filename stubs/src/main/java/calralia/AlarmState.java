/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** An element's alarms: new ones counted by severity, and acknowledged ones. */
public class AlarmState {
    private Map newCounts = new HashMap();
    private List acknowledged = new ArrayList();

    public void clear() {
        newCounts.clear();
        acknowledged.clear();
    }

    public void setNewAlarmCount(AlarmSeverity severity, int count) {
        if (count > 0) {
            newCounts.put(severity, new Integer(count));
        } else {
            newCounts.remove(severity);
        }
    }

    public int getNewAlarmCount(AlarmSeverity severity) {
        Integer count = (Integer) newCounts.get(severity);
        return count == null ? 0 : count.intValue();
    }

    public void addAcknowledgedAlarm(AlarmSeverity severity) {
        acknowledged.add(severity);
    }

    /** The highest severity among new and acknowledged alarms, or null with none. */
    public AlarmSeverity getHighestSeverity() {
        AlarmSeverity highest = null;
        List all = new ArrayList(acknowledged);
        all.addAll(newCounts.keySet());
        Iterator it = all.iterator();
        while (it.hasNext()) {
            AlarmSeverity severity = (AlarmSeverity) it.next();
            if (highest == null || severity.getValue() > highest.getValue()) {
                highest = severity;
            }
        }
        return highest;
    }
}
