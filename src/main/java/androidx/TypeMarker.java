/*
 * Declares an empty generic interface with a type parameter T and no members.
 */
package androidx;

public interface TypeMarker<T> {
}
