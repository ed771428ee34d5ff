package demo.layout.card3;

import calralia.ResizableNode;

/**
 * A bus drawn by BusLinkUI, which links attach to.
 */
public class BusLink extends ResizableNode {
    /**
     * Creates a new bus of the specified size.
     */
    public BusLink(int width, int height) {
        super(null);
        setSize(width, height);
    }

    public Class getUIClass() {
        return BusLinkUI.class;
    }
}
