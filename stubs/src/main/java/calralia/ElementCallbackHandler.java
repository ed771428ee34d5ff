/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

public interface ElementCallbackHandler {
    /** Returns false to stop the iteration. */
    boolean processElement(Element element);
}
