/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.Color;
import java.util.Random;

public class AlarmSeverity {
    public static final AlarmSeverity CRITICAL = new AlarmSeverity("Critical", 500, Color.red);
    public static final AlarmSeverity MAJOR = new AlarmSeverity("Major", 400, Color.orange);
    public static final AlarmSeverity MINOR = new AlarmSeverity("Minor", 300, Color.yellow);
    public static final AlarmSeverity WARNING = new AlarmSeverity("Warning", 200, Color.cyan);
    public static final AlarmSeverity INDETERMINATE = new AlarmSeverity("Indeterminate", 100, Color.magenta);
    public static final AlarmSeverity CLEARED = new AlarmSeverity("Cleared", 0, Color.green);

    private static final AlarmSeverity[] ALL = { CRITICAL, MAJOR, MINOR, WARNING, INDETERMINATE, CLEARED };
    private static Random random = new Random();

    private String name;
    private int value;
    private Color color;

    private AlarmSeverity(String name, int value, Color color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public int getValue() {
        return value;
    }

    public Color getColor() {
        return color;
    }

    public String toString() {
        return name;
    }

    /** The severity with that value, or null. */
    public static AlarmSeverity getByValue(int value) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].value == value) {
                return ALL[i];
            }
        }
        return null;
    }

    public static AlarmSeverity getNonClearedRandomSeverity() {
        return ALL[random.nextInt(ALL.length - 1)];
    }
}
