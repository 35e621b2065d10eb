/*
 * Subclass of qw0 that adds no members of its own.
 */
package androidx;

public class rw0 extends qw0 {
}
