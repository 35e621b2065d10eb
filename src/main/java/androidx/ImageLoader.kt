package androidx

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation

/** u80 under the descriptive names some screens use. */
object ImageLoader {
    fun loadImage(view: ImageView, url: String?) = u80.h(view, url)

    fun loadImage(view: ImageView, url: String?, transformation: Transformation<Bitmap>) = u80.i(view, url, transformation)

    fun loadResource(view: ImageView, resId: Int) = u80.f(view, resId)
}
