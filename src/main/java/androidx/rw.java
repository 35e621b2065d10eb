/*
 * Decorates another dw. Each numeric result from the delegate is passed through xr.a or xr.b with
 * a fixed lower and upper bound per method, while g(int) and b() are forwarded as they are.
 */
package androidx;

public class rw implements dw
{
    public dw a;
    
    public rw(final dw delegate) {
        this.a = delegate;
    }
    
    @Override
    public int a() {
        return xr.a(this.a.a(), 0, Integer.MAX_VALUE);
    }
    
    @Override
    public long f(final int n) {
        return xr.b(this.a.f(n), 0L, 100000000L);
    }
    
    @Override
    public long a(final int n) {
        // Unlike most of the other bounds here, this per-index value has a lower bound of 1000
        // rather than 0.
        return xr.b(this.a.a(n), 1000L, 10000000L);
    }
    
    @Override
    public long h() {
        return xr.b(this.a.h(), 0L, 50000000L);
    }
    
    @Override
    public long d() {
        return xr.b(this.a.d(), 60000L, 86400000L);
    }
    
    @Override
    public long i() {
        return xr.b(this.a.i(), 0L, Long.MAX_VALUE);
    }
    
    @Override
    public int f() {
        return xr.a(this.a.f(), 1000, 600000);
    }
    
    @Override
    public long e() {
        return xr.b(this.a.e(), 1000L, 3600000L);
    }
    
    @Override
    public long c() {
        return xr.b(this.a.c(), 0L, 20000000L);
    }
    
    @Override
    public boolean g(final int n) {
        return this.a.g(n);
    }
    
    @Override
    public void b() {
        this.a.b();
    }
}
