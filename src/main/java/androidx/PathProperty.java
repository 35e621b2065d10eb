package androidx;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A float {@link Property} that sets a {@link PointF} property to the point on a path
 * at the given fraction of the path's length, computed with {@link PathMeasure}.
 */
public class PathProperty<T> extends Property<T, Float> {

    public float currentValue;
    public final float[] point = new float[2];
    public final PointF pointF = new PointF();
    public final PathMeasure pathMeasure;

    public final float pathLength;
    public final Property<T, PointF> property;

    public PathProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.property = property;
        // With forceClosed false, open paths are measured as drawn.
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        // Returns the last value set, not one read from the target.
        return currentValue;
    }

    @Override
    public void set(T object, Float value) {
        currentValue = value;
        // The value is a fraction of the length: 0.5 on a 200-unit path samples the point at
        // distance 100. The same PointF is reused on every call.
        pathMeasure.getPosTan(pathLength * value, point, null);
        pointF.x = point[0];
        pointF.y = point[1];
        property.set(object, pointF);
    }
}
