package androidx;

public interface ShapeAppearanceAware {
    /**
     * Takes the shape model the implementing type should use.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
