package com.jalrevio.wuyoda.entity;

import androidx.BannerItem;

public final class ScenicBannerEntity implements BannerItem {
   /**
    * Has no fields and always gives an empty url and title.
    */
   public Object getXBannerUrl() {
      return "";
   }

   @Override
   public String getXBannerTitle() {
      return "";
   }
}
