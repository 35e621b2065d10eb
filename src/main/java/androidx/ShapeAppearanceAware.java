/*
 * Contract for objects that accept a Material ShapeAppearanceModel describing their shape.
 */
package androidx;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
