/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

public interface DataBoxListener {
    void elementsCleared(DataBoxEvent e);

    void elementRemoved(DataBoxEvent e);

    void elementAdded(DataBoxEvent e);
}
