/*
 * A getter and setter pair for a drawable held by the implementer.
 */
package androidx;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
  Drawable getDrawable();

  void setDrawable(Drawable d);
}
