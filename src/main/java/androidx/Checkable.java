/*
 * Declares a single readiness query, isReady, for implementers.
 */
package androidx;

public interface Checkable {
   boolean isReady();
}
