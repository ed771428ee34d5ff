/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

public interface DataBoxSelectionListener {
    void selectionChanged(DataBoxSelectionEvent e);
}
