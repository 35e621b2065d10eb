package androidx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine

/** Image loading of the app (Glide): a URL or a local path, or a drawable, into an ImageView; also PictureSelector's. */
object GlideEngine : ImageEngine {
    @JvmField
    val a: GlideEngine = this

    fun h(view: ImageView, url: Any?) {
        Glide.with(view).load(url).into(view)
    }

    fun f(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    fun d(view: ImageView, resId: Int) {
        f(view, resId)
    }

    /** A portrait: cropped to a circle. */
    fun e(view: ImageView, url: String?) {
        Glide.with(view).load(url).circleCrop().into(view)
    }

    fun i(view: ImageView, url: String?, transformation: Transformation<Bitmap>) {
        Glide.with(view).load(url).transform(transformation).into(view)
    }

    /** Cancels a pending load and empties the view. */
    fun a(view: ImageView) {
        Glide.with(view).clear(view)
    }

    /** Fetches the image as a Bitmap for callback; null when it cannot be loaded. */
    fun g(context: Context, url: String?, callback: RequestCallback<Bitmap>) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.b(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.b(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) = h(imageView, url)

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) = h(imageView, url)

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) = h(imageView, url)

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) = h(imageView, url)

    override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

    override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
}
