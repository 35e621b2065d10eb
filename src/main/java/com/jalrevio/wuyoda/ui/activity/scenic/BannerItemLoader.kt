/*
 * Binds one page of the scenic-detail image banner. When the page's model is a
 * ProductDetailsGalleryEntity, its card is sized to screen width plus 10dp and the entity's thumb
 * is loaded into the card's image with 10dp rounded corners. Models of any other type leave the
 * page unchanged. ScenicDetailsActivity hands this object to XBanner.loadImage.
 */
package com.jalrevio.wuyoda.ui.activity.scenic

import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.CommonUtils
import androidx.AppPreferences
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.ProductDetailsGalleryEntity
import com.stx.xhb.androidx.XBanner

/**
 * 景点详情的图片Banner
 */
object BannerItemLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View, position: Int) {
        if (model is ProductDetailsGalleryEntity) {
            val bannerParent = view.findViewById<CardView>(R.id.banner_parent)
            // Reset on every bind, since page views may be reused. The same CommonUtils.dpToPx(10) is passed to
            // RoundedCorners for the image below.
            bannerParent.layoutParams.height = AppPreferences.getScreenWidth() + CommonUtils.dpToPx(10)
            val bannerImg = view.findViewById<AppCompatImageView>(R.id.banner_img)
            // Loads the thumb field, not imgbig; the full-size imgbig URLs are used only when a
            // page is tapped.
            GlideEngine.i(
                    bannerImg,
                    model.thumb,
                    RoundedCorners(CommonUtils.dpToPx(10))
            )
        }
    }
}
