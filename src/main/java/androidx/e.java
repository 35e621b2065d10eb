package androidx;

/**
 * Error shown to the host app for a failed gateway call: a is the RtnCode, b the message.
 */
public class e {
    public int a;
    public String b;

    public e(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
