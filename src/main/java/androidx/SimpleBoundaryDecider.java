/*
 * Implements both qq0 checks by forwarding to the delegate in b when one is set, and otherwise to
 * static tq0 helpers given the stored PointF a. Field c starts true and is used only by the second
 * check.
 */
package androidx;

import android.graphics.PointF;
import android.view.View;

public class SimpleBoundaryDecider implements qq0
{
    public qq0 b;
    public boolean c;
    public PointF a;
    
    public SimpleBoundaryDecider() {
        this.c = true;
    }
    
    @Override
    public boolean a(final View view) {
        final qq0 delegate = this.b;
        if (delegate != null) {
            return delegate.a(view);
        }
        return tq0.b(view, this.a);
    }
    
    @Override
    public boolean b(final View view) {
        final qq0 delegate = this.b;
        if (delegate != null) {
            return delegate.b(view);
        }
        return tq0.a(view, this.a, this.c);
    }
}
