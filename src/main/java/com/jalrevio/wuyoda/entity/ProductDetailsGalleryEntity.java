/*
 * A gallery bean holding big-image and thumbnail strings. As a BaseBannerInfo it returns null for
 * both URL and title, and neither method uses imgbig or thumb.
 */
package com.jalrevio.wuyoda.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class ProductDetailsGalleryEntity implements BaseBannerInfo {
    public String imgbig;
    public String thumb;

    public String getImgbig() {
        return imgbig;
    }

    public String getThumb() {
        return thumb;
    }

    public void setImgbig(String imgbig) {
        this.imgbig = imgbig;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
