/*
 * Turns a touch held near a view's edge into continuous scrolling of a target view. onTouch maps
 * each down or move position to a signed per-axis velocity through computeAxisDelta, stores it in
 * the ScrollState and starts ScrollRunnable, which reposts itself on every animation frame and
 * hands whole-pixel deltas to the subclass's scrollBy. ScrollState ramps speed up after start()
 * and back down after stop(), which up, cancel or setEnabled(false) trigger through requestStop.
 * Subclasses decide through canScrollNegative, canScrollPositive and scrollBy whether and how the
 * target moves, and velocities are held in pixels per millisecond.
 */
package androidx;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class AutoScrollTouchListener implements View.OnTouchListener {
    /**
     * Default start delay, so a brief tap inside an edge region ends before any scrolling begins.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * True from startScroll until a frame finds the ramp-down finished or no scrolling possible,
     * or until requestStop cancels a scroll still waiting on its delay; ScrollRunnable exits at
     * once while it is false.
     */
    public boolean active;
    /**
     * Set by the first startScroll of a gesture, so a restart within the same gesture runs at once
     * instead of waiting startDelay again; ACTION_DOWN clears it.
     */
    public boolean delayPending;
    /**
     * Set on ACTION_DOWN so the first frame of scrolling sends the target exactly one
     * ACTION_CANCEL for that gesture.
     */
    public boolean needsCancelEvent;
    /**
     * True between startScroll and the runnable's first run; while set the scroller has not
     * started, so requestStop only clears active instead of starting a ramp-down.
     */
    public boolean needsReset;

    /**
     * One of EDGE_INSIDE, EDGE_OUTSIDE or EDGE_CENTER; decides how computeEdgeValue treats
     * positions outside the view.
     */
    public int edgeType;
    public int startDelay;

    public boolean consumeTouch;
    public final Interpolator interpolator;
    public final View target;
    public final ScrollState scroller;

    /**
     * Stays false until setEnabled(true), since the constructor never sets it; onTouch ignores
     * every event while it is false.
     */
    public boolean enabled;
    /**
     * In all five arrays index 0 is the x axis and 1 the y axis; minEdges holds edge sizes as
     * fractions of the view size, maxEdges their caps in pixels.
     */
    public float[] minEdges;
    public float[] maxEdges;
    /**
     * minVelocity and normalizedMaxVelocity are bounds in pixels per millisecond, while
     * maxVelocity is a per-millisecond factor that computeAxisDelta multiplies by the target's
     * size.
     */
    public float[] minVelocity;
    public float[] maxVelocity;
    public float[] normalizedMaxVelocity;

    public Runnable scrollRunnable;

    /**
     * Tracks scroll timing: progress rises from 0 to 0.5 during the ramp-up and from the stop
     * point toward 1 during the ramp-down, and easeOut turns progress into a speed factor that
     * peaks at 0.5.
     */
    public static class ScrollState {
        /**
         * Signed target velocity per axis in pixels per millisecond.
         */
        public float targetX;
        public float targetY;

        public int durationInMillis;
        public int maxDuration;
        public int rampUpDuration;

        public int scrollX = 0;
        public int scrollY = 0;

        public float progressAtStop;
        /**
         * Long.MIN_VALUE marks a scroller that has never started and -1 one that has not been
         * stopped.
         */
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdate = 0;

        /**
         * Requires start() first, which sets lastUpdate. The eased speed is scaled by the
         * milliseconds since the previous call, e.g. factor 1, 16 ms and targetX 0.63 give 10.08,
         * truncated to 10 pixels.
         */
        public void computeScrollDelta() {
            if (lastUpdate == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            final long systemTime = AnimationUtils.currentAnimationTimeMillis();
            final float easedProgress = easeOut(computeProgress(systemTime));

            // Measuring from the previous call ties distance to elapsed time however irregularly
            // frames arrive.
            final long tickDuration = systemTime - lastUpdate;
            lastUpdate = systemTime;

            final float delta = easedProgress * tickDuration;
            scrollX = (int) (delta * targetX);
            scrollY = (int) (delta * targetY);
        }

        public int getScrollX() {
            return scrollX;
        }

        public int getScrollY() {
            return scrollY;
        }

        /**
         * Gives 1 or -1 by sign; for zero velocity the division yields NaN, which the int cast
         * turns into 0.
         */
        public int getDirectionX() {
            return (int) (targetX / Math.abs(targetX));
        }

        public int getDirectionY() {
            return (int) (targetY / Math.abs(targetY));
        }

        /**
         * Only true after stop() and once the ramp-down time has also passed.
         */
        public boolean isFinished() {
            return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + durationInMillis;
        }

        public void stop() {
            final long systemTime = AnimationUtils.currentAnimationTimeMillis();
            // The ramp-down lasts as long as the scroll has run, capped at maxDuration, so a short
            // scroll also stops quickly.
            durationInMillis = clampInt(
                    (int) (systemTime - startTime),
                    0,
                    maxDuration
            );
            progressAtStop = computeProgress(systemTime);
            stopTime = systemTime;
        }

        public void setMaxDuration(int value) {
            maxDuration = value;
        }

        public void setRampUpDuration(int value) {
            rampUpDuration = value;
        }

        public void setTargetVelocity(float x, float y) {
            targetX = x;
            targetY = y;
        }

        public void start() {
            final long systemTime = AnimationUtils.currentAnimationTimeMillis();
            startTime = systemTime;
            stopTime = -1;
            lastUpdate = systemTime;
            progressAtStop = .5f;
            scrollX = 0;
            scrollY = 0;
        }

        /**
         * Before the stop, elapsed time over rampUpDuration is clamped and halved, e.g. 250 of 500
         * ms gives 0.25. After the stop the value starts at 1 - progressAtStop and moves to 1 over
         * durationInMillis; because easeOut is symmetric about 0.5, a stop at 0.25 continues at
         * 0.75 with the same speed factor 0.75.
         */
        public final float computeProgress(long systemTime) {
            final float progress;
            if (systemTime < startTime) {
                return 0.f;
            } else if (stopTime < 0 || systemTime < stopTime) {
                progress = clamp((systemTime - startTime) / (float) rampUpDuration, 0.f, 1.f) * .5f;
            } else {
                progress = (systemTime - stopTime) / (float) durationInMillis;
                return (1.f - progressAtStop) + progressAtStop * clamp(progress, 0.f, 1.f);
            }
            return progress;
        }

        /**
         * Parabola giving 0 at x = 0 and x = 1 and its maximum 1 at x = 0.5.
         */
        public final float easeOut(float x) {
            return -4.f * x * x + 4.f * x;
        }
    }

    /**
     * Pixel bounds scale with screen density: at density 2 the cap is 1575 × 2 = 3150 and the
     * floor 630 pixels per second, stored as 3.15 and 0.63 per millisecond. Edge regions default
     * to 20% of the view with no pixel cap.
     */
    public AutoScrollTouchListener(View target) {
        interpolator = new AccelerateInterpolator();
        scroller = new ScrollState();

        minEdges = new float[]{0f, 0f};
        maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        minVelocity = new float[]{0f, 0f};
        maxVelocity = new float[]{0f, 0f};
        normalizedMaxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

        this.target = target;

        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        final float defaultMaxVelocity = 1575f;
        // Adding .5f rounds to the nearest integer before the int cast truncates.
        int maxVelocity = (int) (defaultMaxVelocity * metrics.density + .5f);
        setNormalizedMaxVelocity(maxVelocity, maxVelocity);

        final float defaultMinVelocity = 315f;
        int minVelocity = (int) (defaultMinVelocity * metrics.density + .5f);
        setMinVelocity(minVelocity, minVelocity);

        setEdgeType(EDGE_OUTSIDE);
        setMaxEdges(Float.MAX_VALUE, Float.MAX_VALUE);
        setMinEdges(0.2f, 0.2f);
        // A factor of 1 lets speed reach one target size per second before the minimum and maximum
        // bounds apply.
        setMaxVelocity(1f, 1f);

        setStartDelay(tapTimeout);
        setRampUpDuration(500);
        setRampDownDuration(500);
    }

    /**
     * A scroll only starts or continues while one of these returns true; canScroll passes the
     * vertical direction to canScrollPositive and the horizontal direction to canScrollNegative,
     * each as 1 or -1.
     */
    public abstract boolean canScrollNegative(int dx);

    public abstract boolean canScrollPositive(int dy);


    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        if (!enabled) {
            return false;
        }

        final int actionMasked = evt.getActionMasked();

        switch (actionMasked) {
            // No break follows, so a down also computes the velocity and may start scrolling, just
            // like a move.
            case MotionEvent.ACTION_DOWN: {
                needsCancelEvent = true;
                // Clearing delayPending makes the first start of this gesture wait startDelay.
                delayPending = false;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = computeAxisDelta(0, evt.getX(), v.getWidth(), target.getWidth());
                float dy = computeAxisDelta(1, evt.getY(), v.getHeight(), target.getHeight());
                scroller.setTargetVelocity(dx, dy);

                // Only starts when idle and the subclass can move in the current direction; while
                // active, the new velocity takes effect on the next frame.
                if (!active && canScroll()) {
                    startScroll();
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                requestStop();
                break;
            }
        }

        // Reports the event as consumed only while scrolling and when consumeTouch is set.
        return consumeTouch && active;
    }

    /**
     * Sends the target a synthetic ACTION_CANCEL at (0, 0) so it drops the gesture it was
     * tracking, then recycles the event.
     */
    public void cancelTargetTouch() {
        long eventTime = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.f, 0.f, 0);
        target.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Returns a signed velocity in pixels per millisecond. With 1000-pixel views, a touch at 50,
     * the 20% default edge and density 2, computeInterpolatedDelta gives -0.5625; times 0.001 ×
     * 1000 = 1 that is 0.5625, raised to the 0.63 floor, so the result is -0.63.
     */
    public final float computeAxisDelta(int axis, float axisValue, float viewSize, float targetViewSize) {
        final float delta = computeInterpolatedDelta(minEdges[axis], viewSize, maxEdges[axis], axisValue);
        if (delta == 0) {
            return 0;
        }

        final float targetVelocity = maxVelocity[axis] * targetViewSize;
        final float minVel = minVelocity[axis];
        final float maxVel = normalizedMaxVelocity[axis];

        // The magnitude is clamped and the sign restored, so a position barely inside an edge
        // still moves at least minVel.
        if (delta > 0) {
            return clamp(delta * targetVelocity, minVel, maxVel);
        } else {
            return -clamp(-delta * targetVelocity, minVel, maxVel);
        }
    }

    /**
     * The edge size is relativeEdge times viewSize, capped at absoluteEdge, and the far end is
     * measured as viewSize - axisValue; positions near the start give negative results. For a
     * 1000-pixel view with a 200-pixel edge, position 50 gives 0.75 at the start and 0 at the end,
     * so -0.75, which the accelerate interpolator squares to -0.5625.
     */
    public final float computeInterpolatedDelta(float relativeEdge, float viewSize, float absoluteEdge, float axisValue) {
        final float clampedEdge = clamp(relativeEdge * viewSize, 0f, absoluteEdge);
        final float startEffect = computeEdgeValue(axisValue, clampedEdge);
        final float endEffect = computeEdgeValue(viewSize - axisValue, clampedEdge);
        final float effectDelta = endEffect - startEffect;

        final float delta;

        if (effectDelta < 0) {
            delta = -interpolator.getInterpolation(-effectDelta);
        } else if (effectDelta > 0) {
            delta = interpolator.getInterpolation(effectDelta);
        } else {
            return 0;
        }

        // Clamping bounds the EDGE_CENTER values, which can exceed 1.
        return clamp(delta, -1f, 1f);
    }

    /**
     * Returns 1 at the view's boundary, falling linearly to 0 at edgeSize inside, e.g. 50 into a
     * 200 edge gives 0.75. A position past the boundary yields 1 only for EDGE_OUTSIDE while
     * already scrolling, so dragging out keeps full speed but cannot start a scroll; EDGE_CENTER
     * yields a value only for negative positions, growing with the distance outside.
     */
    public final float computeEdgeValue(float axisValue, float edgeSize) {
        // A zero edge size disables the region and keeps the divisions below from dividing by
        // zero.
        if (edgeSize == 0) {
            return 0;
        }
        if (edgeType == EDGE_INSIDE || edgeType == EDGE_OUTSIDE) {
            if (axisValue < edgeSize) {
                if (axisValue >= 0) {
                    return 1f - axisValue / edgeSize;
                } else if (active && edgeType == EDGE_OUTSIDE) {
                    return 1f;
                } else {
                    return 0f;
                }
            }
        } else if (edgeType == EDGE_CENTER && axisValue < 0) {
            return axisValue / -edgeSize;
        }
        return 0f;
    }

    public boolean canScroll() {
        int dy = scroller.getDirectionY();
        int dx = scroller.getDirectionX();
        // A zero direction means no velocity on that axis and is never passed to the subclass.
        return (dy != 0 && canScrollPositive(dy)) || (dx != 0 && canScrollNegative(dx));
    }

    /**
     * If the runnable has not yet started the scroller, clearing active is enough for the pending
     * run to exit; otherwise stop begins the ramp-down and frames continue until isFinished.
     */
    public final void requestStop() {
        if (needsReset) {
            active = false;
        } else {
            scroller.stop();
        }
    }

    /**
     * The runnable is created once and reused; needsReset makes its next run restart the
     * scroller's timing.
     */
    public final void startScroll() {
        if (scrollRunnable == null) {
            scrollRunnable = new ScrollRunnable();
        }

        active = true;
        needsReset = true;

        // Only the first start in a gesture waits startDelay; after that delayPending makes starts
        // run synchronously.
        if (delayPending || startDelay <= 0) {
            scrollRunnable.run();
        } else {
            ViewCompat.postOnAnimationDelayed(target, scrollRunnable, startDelay);
        }

        delayPending = true;
    }

    /**
     * Each run handles one frame: it starts the scroller if needed, ends the scroll when finished
     * or blocked, cancels the target's touch once, scrolls by the computed delta and reposts
     * itself for the next animation frame.
     */
    public class ScrollRunnable implements Runnable {
        public ScrollRunnable() {
        }

        @Override
        public void run() {
            if (!active) {
                return;
            }

            if (needsReset) {
                needsReset = false;
                scroller.start();
            }

            final ScrollState scroller = AutoScrollTouchListener.this.scroller;

            // Returning without a repost is what ends the frame loop.
            if (scroller.isFinished() || !canScroll()) {
                active = false;
                return;
            }

            if (needsCancelEvent) {
                needsCancelEvent = false;
                // Happens once per gesture, just before the first movement.
                cancelTargetTouch();
            }

            scroller.computeScrollDelta();

            int deltaX = scroller.getScrollX();
            int deltaY = scroller.getScrollY();

            scrollBy(deltaX, deltaY);

            ViewCompat.postOnAnimation(target, this);
        }
    }

    /**
     * Receives whole pixels; the fraction of each frame's distance is dropped by the int casts in
     * computeScrollDelta.
     */
    public abstract void scrollBy(int dx, int dy);

    public AutoScrollTouchListener setStartDelay(int startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AutoScrollTouchListener setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    /**
     * Disabling during a scroll requests a stop, ending the ramp-down or the pending start.
     */
    public AutoScrollTouchListener setEnabled(boolean enabled) {
        if (this.enabled && !enabled) {
            requestStop();
        }

        this.enabled = enabled;
        return this;
    }

    public AutoScrollTouchListener setMaxEdges(float maxEdgeX, float maxEdgeY) {
        maxEdges[0] = maxEdgeX;
        maxEdges[1] = maxEdgeY;
        return this;
    }

    public AutoScrollTouchListener setMinEdges(float minEdgeX, float minEdgeY) {
        minEdges[0] = minEdgeX;
        minEdges[1] = minEdgeY;
        return this;
    }

    /**
     * Dividing by 1000 converts per-second values to per-millisecond, matching the millisecond
     * ticks in computeScrollDelta; the two setters below do the same.
     */
    public AutoScrollTouchListener setMaxVelocity(float maxVelocityX, float maxVelocityY) {
        maxVelocity[0] = maxVelocityX / 1000f;
        maxVelocity[1] = maxVelocityY / 1000f;
        return this;
    }

    public AutoScrollTouchListener setMinVelocity(float minVelocityX, float minVelocityY) {
        minVelocity[0] = minVelocityX / 1000f;
        minVelocity[1] = minVelocityY / 1000f;
        return this;
    }

    public AutoScrollTouchListener setNormalizedMaxVelocity(float maxVelocityX, float maxVelocityY) {
        normalizedMaxVelocity[0] = maxVelocityX / 1000f;
        normalizedMaxVelocity[1] = maxVelocityY / 1000f;
        return this;
    }

    /**
     * Upper limit of the ramp-down; stop() uses the smaller of it and the time scrolled so far.
     */
    public AutoScrollTouchListener setRampDownDuration(int duration) {
        scroller.setMaxDuration(duration);
        return this;
    }

    public AutoScrollTouchListener setRampUpDuration(int duration) {
        scroller.setRampUpDuration(duration);
        return this;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }

        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return (min);
        }

        return value;
    }

    /**
     * EDGE_OUTSIDE is the constructor's default.
     */
    public static final int EDGE_OUTSIDE = 1;
    public static final int EDGE_INSIDE = 0;
    public static final int EDGE_CENTER = 2;
}
