/* Stand-in for the calralia library, which can't be had: the interface TWebElementTable implements. */
package calralia.base.A.I;

public interface A {
}
