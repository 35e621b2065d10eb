/*
 * Drawable that passes drawing, sizing, state, tint and hotspot calls on to one wrapped Drawable
 * and registers itself as that drawable's callback. Invalidate and schedule requests from the
 * wrapped drawable are re-raised through this wrapper's own callback, so whatever hosts the
 * wrapper redraws when the inner drawable changes. Tint, mirroring and hotspot calls go through
 * DrawableHelper rather than straight to the wrapped drawable.
 */
package androidx;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * Delegate target. Most methods use it without a null check, so it has to be non-null before
     * the wrapper is drawn or measured.
     */
    public Drawable wrapped;

    public DrawableWrapper(Drawable wrapped) {
        // Goes through the setter so that this wrapper is attached as the callback.
        setWrappedDrawable(wrapped);
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The who argument is ignored: whichever drawable asks, the wrapper invalidates itself,
        // and that request reaches its own host.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableHelper.isAutoMirrored(this.wrapped);
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Bounds given to the wrapper are passed on unchanged, so the inner drawable covers the
        // same rectangle.
        this.wrapped.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returns whether the inner drawable reports that the level change altered it.
        return this.wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Scheduling is done on the wrapper's behalf, through its own callback, whichever drawable
        // asked.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableHelper.setAutoMirrored(this.wrapped, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableHelper.setHotspot(this.wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableHelper.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] state) {
        return this.wrapped.setState(state);
    }

    @Override
    public void setTint(int color) {
        DrawableHelper.setTint(this.wrapped, color);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableHelper.setTintList(this.wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableHelper.setTintMode(this.wrapped, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit | makes the wrapped drawable's setVisible run even when the
        // wrapper's own visibility already changed; the result is true if either one changed.
        if (super.setVisible(visible, restart) | this.wrapped.setVisible(visible, restart)) {
            return true;
        }
        return false;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Mirrors scheduleDrawable: unscheduling is also routed through the wrapper's own
        // callback.
        unscheduleSelf(what);
    }

    public Drawable getWrappedDrawable() {
        return this.wrapped;
    }

    public void setWrappedDrawable(Drawable wrapped) {
        // The old drawable is detached first, so it no longer invalidates this wrapper after being
        // replaced.
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        // A null drawable is stored as is, with no callback to set.
        if (wrapped != null) {
            wrapped.setCallback(this);
        }
    }
}
