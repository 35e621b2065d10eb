/*
 * Builds and maintains a MaterialButton's background from three shapes: a filled shape, a
 * stroke-only shape with a transparent fill, and a mask for the ripple. loadFromAttributes reads
 * the style, creates these layers unless a custom background is given, and adds the insets to the
 * button's padding. Most later setters store a value and, when it changed, push it into the
 * existing layers, which getMaterialShapeDrawable and getStrokeShape find by fixed layer index.
 * Before the layers exist those lookups return null, and the setters only store values.
 */
package androidx;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

public class MaterialButtonHelper {

  /**
   * Chooses between a RippleDrawable background and a plain layer stack that ends in a tinted mask
   * layer.
   */
  public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  public final MaterialButton button;
  public ShapeAppearanceModel shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;

  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public boolean checkable;
  public boolean useSurfaceColor = false;

  /**
   * Set when a custom android:background is kept and tinted through the button instead of through
   * the shape layers.
   */
  public boolean backgroundTintApplied = false;
  /**
   * Lets setCornerRadius apply a first radius even when it equals the current value of 0.
   */
  public boolean cornerRadiusSet = false;

  /**
   * The mask shape: the RippleDrawable's mask on Lollipop and later, otherwise the top layer of
   * the stack; its bounds follow updateMaskBounds.
   */
  public Drawable backgroundDrawable;
  /**
   * On Lollipop and later this holds the RippleDrawable itself, which is a LayerDrawable; before
   * that it holds the three-layer stack.
   */
  public LayerDrawable layerDrawable;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    shapeAppearance = shapeAppearanceModel;
  }

  public void loadFromAttributes(TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);

    if (attributes.hasValue(R.styleable.MaterialButton_cornerRadius)) {
      cornerRadius = attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
      setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
      cornerRadiusSet = true;
    }
    strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);

    // An unset attribute gives -1, which falls back to SRC_IN.
    backgroundTintMode =
        TintModeParser.parseTintMode(
            attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);

    backgroundTintList =
        ColorStateListParser.parse(
            button.getContext(), attributes, R.styleable.MaterialButton_backgroundTint);

    strokeColor =
        ColorStateListParser.parse(
            button.getContext(), attributes, R.styleable.MaterialButton_strokeColor);

    rippleColor =
        ColorStateListParser.parse(
            button.getContext(), attributes, R.styleable.MaterialButton_rippleColor);

    checkable = attributes.getBoolean(R.styleable.MaterialButton_android_checkable, false);

    int elevation = attributes.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);

    // Padding is read before the background is replaced, because setting a background can reset a
    // view's padding. The final padding is the original plus the inset, so top padding 12 with
    // insetTop 6 becomes 18.
    int buttonPaddingStart = ViewPaddingHelper.getPaddingStart(button);
    int buttonPaddingTop = button.getPaddingTop();
    int buttonPaddingEnd = ViewPaddingHelper.getPaddingEnd(button);
    int buttonPaddingBottom = button.getPaddingBottom();

    // A given android:background is kept and only tinted; otherwise the layered background is
    // built and the fill gets the elevation.
    if (attributes.hasValue(R.styleable.MaterialButton_android_background)) {
      applyBackgroundTint();
    } else {
      button.setInternalBackground(createBackgroundDrawable());
      ShapeFillDrawable materialShapeDrawable = getMaterialShapeDrawable();
      if (materialShapeDrawable != null) {
        materialShapeDrawable.setElevation(elevation);
      }
    }

    ViewPaddingHelper.setPaddingRelative(button,
        buttonPaddingStart + insetLeft,
        buttonPaddingTop + insetTop,
        buttonPaddingEnd + insetRight,
        buttonPaddingBottom + insetBottom);
  }

  public void setFillTint(int color) {
    if (getMaterialShapeDrawable() != null) {
      getMaterialShapeDrawable().setTint(color);
    }
  }

  public void applyBackgroundTint() {
    backgroundTintApplied = true;
    button.setSupportBackgroundTintList(backgroundTintList);
    button.setSupportBackgroundTintMode(backgroundTintMode);
  }

  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  public boolean isCheckable() {
    return checkable;
  }

  public void setCornerRadius(int radius) {
    // Skips work only when a radius was already set to this same value.
    if (!cornerRadiusSet || cornerRadius != radius) {
      cornerRadius = radius;
      cornerRadiusSet = true;
      setShapeAppearance(shapeAppearance.withCornerSize(radius));
    }
  }

  public int getCornerRadius() {
    return cornerRadius;
  }

  public void setRippleColor(ColorStateList colorStateList) {
    if (this.rippleColor != colorStateList) {
      this.rippleColor = colorStateList;
      // Colors are compared by reference. The new color is written only into a matching background
      // type; any other background keeps just the stored value.
      if (IS_LOLLIPOP_OR_LATER && (button.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) button.getBackground()).setColor(RippleUtils.sanitizeRippleColor(colorStateList));
      } else if (!IS_LOLLIPOP_OR_LATER && button.getBackground() instanceof TintableShapeDrawable) {
        ((TintableShapeDrawable) button.getBackground()).setTintList(RippleUtils.sanitizeRippleColor(colorStateList));
      }
    }
  }

  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    shapeAppearance = shapeAppearanceModel;
    updateShapeAppearance(shapeAppearanceModel);
  }

  /**
   * A ripple has two layers (content and mask), and layer 1 is the mask; the pre-Lollipop stack
   * has three, and layer 2 is the mask. Both paths therefore return the mask shape.
   */
  public ShapeAppearanceAware getStrokeShape() {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      if (layerDrawable.getNumberOfLayers() > 2) {
        return (ShapeAppearanceAware) layerDrawable.getDrawable(2);
      } else {
        return (ShapeAppearanceAware) layerDrawable.getDrawable(1);
      }
    } else {
      return null;
    }
  }

  public ShapeFillDrawable getMaterialShapeDrawable() {
    return getMaterialShapeDrawable(false);
  }

  public final ShapeFillDrawable getMaterialShapeDrawable(boolean forStroke) {
    // Returns null until createBackgroundDrawable has built the layers, and also when a custom
    // background was kept.
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }

    // Layer 0 holds the stroke drawable, layer 1 the fill drawable
    if (IS_LOLLIPOP_OR_LATER) {
      // On Lollipop and later the layers sit inside the ripple's inset content drawable
      LayerDrawable currentLayerDrawable = (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable();
      return (ShapeFillDrawable) currentLayerDrawable.getDrawable(!forStroke ? 1 : 0);
    } else {
      return (ShapeFillDrawable) layerDrawable.getDrawable(!forStroke ? 1 : 0);
    }
  }

  public ShapeAppearanceModel getShapeAppearance() {
    return shapeAppearance;
  }

  /**
   * Always redraws the stroke, even when the value is unchanged.
   */
  public void setUseSurfaceColor(boolean useSurfaceColor) {
    this.useSurfaceColor = useSurfaceColor;
    updateStroke();
  }

  public void setStrokeColor(ColorStateList strokeColor) {
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      updateStroke();
    }
  }

  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeWidth(int width) {
    if (strokeWidth != width) {
      strokeWidth = width;
      updateStroke();
    }
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public void setBackgroundTintList(ColorStateList tintList) {
    if (backgroundTintList != tintList) {
      backgroundTintList = tintList;

      if (getMaterialShapeDrawable() != null) {
        DrawableTintHelper.setTintList(getMaterialShapeDrawable(), backgroundTintList);
      }
    }
  }

  public ColorStateList getBackgroundTintList() {
    return backgroundTintList;
  }

  public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (backgroundTintMode != tintMode) {
      backgroundTintMode = tintMode;

      // A null mode is stored but not pushed to the drawable, which keeps its previous mode.
      if (getMaterialShapeDrawable() != null && backgroundTintMode != null) {
        DrawableTintHelper.setTintMode(getMaterialShapeDrawable(), backgroundTintMode);
      }
    }
  }

  public PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  /**
   * The fill, stroke-only and mask drawables all get the same model, so their corners stay
   * aligned.
   */
  public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    if (getMaterialShapeDrawable() != null) {
      getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
    }

    if (getStrokeMaterialShapeDrawable() != null) {
      getStrokeMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
    }

    if (getStrokeShape() != null) {
      getStrokeShape().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * The arguments come height first. With width 200, height 48 and insets 4, 6, 4, 6 (left, top,
   * right, bottom), the mask bounds are (4, 6, 196, 42).
   */
  public void updateMaskBounds(int height, int width) {
    if (backgroundDrawable != null) {
      backgroundDrawable.setBounds(
          insetLeft, insetTop, width - insetRight, height - insetBottom);
    }
  }

  /**
   * The fill draws the colored stroke. The stroke-only drawable, when present, draws a stroke of
   * the same width in the surface color or in color 0, which is fully transparent.
   */
  public final void updateStroke() {
    ShapeFillDrawable shapeDrawable = getMaterialShapeDrawable();
    ShapeFillDrawable shapeStrokeDrawable = getStrokeMaterialShapeDrawable();

    if (shapeDrawable != null) {
      shapeDrawable.setStroke(strokeWidth, strokeColor);

      if (shapeStrokeDrawable != null) {
        // This local int shadows the strokeColor field.
        int strokeColor = this.useSurfaceColor ? ThemeColors.resolveViewThemeColor(button, R.attr.colorSurface) : 0;
        shapeStrokeDrawable.setStroke(strokeWidth, strokeColor);
      }
    }
  }

  /**
   * Uses the same insets that loadFromAttributes adds to the padding.
   */
  public final InsetDrawable insetDrawable(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * 创建按钮背景：描边层、填充层以及波纹。
   */
  public final Drawable createBackgroundDrawable() {
    ShapeFillDrawable materialShapeDrawable = new ShapeFillDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    DrawableTintHelper.setTintList(materialShapeDrawable, backgroundTintList);
    if (backgroundTintMode != null) {
      DrawableTintHelper.setTintMode(materialShapeDrawable, backgroundTintMode);
    }
    materialShapeDrawable.setStroke(strokeWidth, strokeColor);

    ShapeFillDrawable materialShapeStrokeDrawable = new ShapeFillDrawable(shapeAppearance);
    // Tint 0 makes this drawable's fill transparent, so it contributes only its stroke.
    materialShapeStrokeDrawable.setTint(0);
    int strokeColor = this.useSurfaceColor ? ThemeColors.resolveViewThemeColor(button, R.attr.colorSurface) : 0;
    materialShapeStrokeDrawable.setStroke(strokeWidth, strokeColor);

    // The order of the stroke, fill and mask layers matters, because the index lookups in
    // getMaterialShapeDrawable and getStrokeShape depend on it.
    if (IS_LOLLIPOP_OR_LATER) {
      backgroundDrawable = new ShapeFillDrawable(shapeAppearance);
      // Tint -1 is opaque white; a ripple mask uses only alpha, so the whole shape is the ripple
      // area.
      DrawableTintHelper.setTint(backgroundDrawable, -1);
      // The field receives the ripple, while the fill and stroke sit one level down inside the
      // inset content.
      return layerDrawable = new RippleDrawable(RippleUtils.sanitizeRippleColor(rippleColor),
          insetDrawable(
              new LayerDrawable(
                  new Drawable[] {materialShapeStrokeDrawable, materialShapeDrawable})),
          backgroundDrawable);
    } else {
      backgroundDrawable = new TintableShapeDrawable(shapeAppearance);
      DrawableTintHelper.setTintList(backgroundDrawable, RippleUtils.sanitizeRippleColor(rippleColor));
      // Here the field gets the bare stack, and only the returned background is wrapped in the
      // inset.
      return insetDrawable(
          layerDrawable = new LayerDrawable(new Drawable[] {materialShapeStrokeDrawable, materialShapeDrawable, backgroundDrawable}));
    }
  }

  public final ShapeFillDrawable getStrokeMaterialShapeDrawable() {
    return getMaterialShapeDrawable(true);
  }

  public boolean isBackgroundTintApplied() {
    return backgroundTintApplied;
  }
}
