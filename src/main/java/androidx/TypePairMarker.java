/*
 * Generic interface with no members, carrying two type parameters P and Q.
 */
package androidx;

public interface TypePairMarker<P, Q> {
}
