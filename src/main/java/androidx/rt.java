/*
 * Drives location updates from dv and a fallback locator st. d sets j and, if dv lists "gps" or
 * "passive", registers the location listener and the gv status callback on the stored looper. a
 * clears j, unregisters both, and stops the fallback if b had started it. A fix that passes the lt
 * checks calls g, which starts st if it is not already running, and is then forwarded to qt with
 * two st values and the current time. Status updates pass a count to b, which switches the
 * fallback on or off.
 */
package androidx;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

public class rt
{
    public qt i;
    public Context g;
    public boolean c;
    public boolean j;
    /**
     * Lock shared by a and d, so that registration and teardown never interleave.
     */
    public final Object f;
    public Looper h;
    public dv d;
    public LocationListener b;
    public st a;
    public gv e;
    
    public rt(final Context context, final gr.a_2 config, final qt callback, final Looper looper) {
        this.f = new Object();
        this.context(context, looper);
        this.d = dv.a(context);
        this.i = callback;
        this.a = new st(context, config, looper);
        this.b = new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                // Fixes that arrive after a has cleared j are dropped.
                if (!rt.e(rt.this)) {
                    return;
                }
                try {
                    // A fix is handled only when lt.e returns true and lt.d returns false for it
                    // against the stored context.
                    if (lt.e(location) && !lt.d(rt.f(rt.this), location)) {
                        rt.this.g();
                        if (rt.h(rt.this) != null) {
                            final st.b_2 info = rt.j(rt.this).p();
                            rt.h(rt.this).a(location, info.a, info.b, System.currentTimeMillis());
                        }
                    }
                }
                catch (Throwable t) {}
            }
            
            @Override
            public void onProviderDisabled(final String s) {
            }
            
            @Override
            public void onProviderEnabled(final String s) {
            }
            
            @Override
            public void onStatusChanged(final String s, final int n, final Bundle bundle) {
            }
        };
        this.e = new gv() {
            @Override
            public void a() {
            }
            
            @Override
            public void a(final int n) {
            }
            
            @Override
            public void b() {
            }
            
            @Override
            public void b(final int n, final int n2, final float n3, final List<fv> list) {
                // Only the first int of each status update is used; the other arguments are
                // ignored.
                rt.c(rt.this, n);
            }
        };
    }
    
    private void context(final Context context, final Looper looper) {
        this.g = context;
        this.h = looper;
    }
    
    public static void c(final rt provider, final int n) {
        provider.b(n);
    }
    
    public static boolean e(final rt provider) {
        return provider.j;
    }
    
    public static Context f(final rt provider) {
        return provider.g;
    }
    
    public static qt h(final rt provider) {
        return provider.i;
    }
    
    public static st j(final rt provider) {
        return provider.a;
    }
    
    public void a() {
        synchronized (this.f) {
            this.j = false;
            try {
                this.d.c(this.b);
                this.d.e(this.e);
            }
            catch (Throwable t) {}
            // c is true only while b has the fallback switched on, so k is called once and the
            // flag is reset for the next start.
            if (this.c) {
                this.c = false;
                this.a.k();
            }
        }
    }
    
    // Switches the fallback locator on while the reported count is below 4
    public final void b(final int n) {
        // Only a change acts on st: after 6, a 2 calls m, a second 2 does nothing, and a later 5
        // calls k.
        final boolean active = n < 4;
        if (this.c != active) {
            this.c = active;
            if (active) {
                this.a.m();
                return;
            }
            this.a.k();
        }
    }
    
    public void d(final String provider, final long minTime, final float minDistance) {
        synchronized (this.f) {
            this.j = true;
            try {
                final List<String> providers = this.d.b();
                // When neither provider is listed, j stays true but nothing is registered, so no
                // fixes arrive.
                if (providers.contains("gps") || providers.contains("passive")) {
                    // The minDistance argument is ignored and 0 is passed, so updates are limited
                    // only by minTime.
                    this.d.f(provider, minTime, 0.0f, this.b, this.h);
                    this.d.h(this.e, this.h);
                }
            }
            catch (Throwable t) {}
        }
    }
    
    public void g() {
        // st.d is called only when st.n is false, and i calls st.h only when st.n is true.
        if (!this.a.n()) {
            this.a.d();
        }
    }
    
    public void i() {
        if (this.a.n()) {
            this.a.h();
        }
    }
}
