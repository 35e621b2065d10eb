/*
 * Contract for adding and removing listeners of type S.
 */
package androidx;

public interface Observer<S> {

	void register(final S listener);

	void unregister(final S listener);
}
