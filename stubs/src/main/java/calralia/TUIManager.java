/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import javax.swing.UIManager;

public class TUIManager {
    public static boolean getBoolean(String key) {
        return UIManager.getBoolean(key);
    }
}
