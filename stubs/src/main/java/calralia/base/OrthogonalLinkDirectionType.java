/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia.base;

public enum OrthogonalLinkDirectionType {
    Y_TO_X
}
