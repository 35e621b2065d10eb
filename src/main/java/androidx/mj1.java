package androidx;

/**
 * Answer to a wallet availability check.
 */
public interface mj1 {
    void isAvailable(boolean available);
}
