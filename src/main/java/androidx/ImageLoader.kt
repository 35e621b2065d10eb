/*
 * Forwards each call to GlideEngine: loadImage goes to h, or to i when it has a transformation,
 * and loadResource goes to f.
 */
package androidx

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation

/** GlideEngine under the descriptive names some screens use. */
object ImageLoader {
    /**
     * A null url is passed to Glide unchanged.
     */
    fun loadImage(view: ImageView, url: String?) = GlideEngine.h(view, url)

    fun loadImage(view: ImageView, url: String?, transformation: Transformation<Bitmap>) = GlideEngine.i(view, url, transformation)

    fun loadResource(view: ImageView, resId: Int) = GlideEngine.f(view, resId)
}
