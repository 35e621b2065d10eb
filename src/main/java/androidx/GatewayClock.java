package androidx;

/**
 * Request timestamps: the device clock in seconds, plus the offset a (seconds) to the gateway's clock.
 */
public class GatewayClock {
    public static int a;

    public static long a() {
        return System.currentTimeMillis() / 1000L + a;
    }
}
