package androidx;

/**
 * Answer to a wallet availability check.
 */
public interface WalletAvailabilityCallback {
    void isAvailable(boolean available);
}
