package androidx

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.jalrevio.wuyoda.R

/**
 * One picture of the product banner; a tap goes to the given listener.
 */
class ProductBannerHolder(itemView: View, private val listener: View.OnClickListener) : Holder<String>(itemView) {

    private lateinit var image: AppCompatImageView

    override fun initView(itemView: View) {
        image = itemView.findViewById(R.id.banner_img)
    }

    override fun updateUI(data: String?) {
        GlideEngine.h(image, data)
        image.setOnClickListener(listener)
    }
}
