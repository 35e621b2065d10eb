/*
 * A banner item with no data: its URL and title are both empty strings.
 */
package com.jalrevio.wuyoda.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public final class ScenicBannerEntity implements BaseBannerInfo {
   public Object getXBannerUrl() {
      return "";
   }

   @Override
   public String getXBannerTitle() {
      return "";
   }
}
