/*
 * Writes a two-field record through a gj0 builder. f calls F(2), writes the int with A into slot 1
 * and the byte with f into slot 0, each with 0 as the third argument, and returns the value of D.
 */
package androidx;

public final class rs extends hj0
{
    public static int e(final gj0 builder) {
        return builder.D();
    }
    
    public static int f(final gj0 builder, final byte b, final int n) {
        builder.F(2);
        h(builder, n);
        g(builder, b);
        return e(builder);
    }
    
    public static void g(final gj0 builder, final byte b) {
        builder.f(0, b, 0);
    }
    
    public static void h(final gj0 builder, final int n) {
        builder.A(1, n, 0);
    }
}
