/*
 * Adapter that shows gallery images as rows, one String URL per item, each loaded through
 * GlideEngine into the image view of the item_product_picture layout.
 */
package com.jalrevio.wuyoda.ui.activity.product;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.GlideEngine;

import com.moor.imkf.R;

public final class PictureAdapter extends BaseRecyclerAdapter<String> {
   @Override
   public int f(int viewType) {
      return R.layout.item_product_picture;
   }

   @Override
   public void h(BaseRecyclerAdapter.a_2 holder, String url, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // A null URL leaves the row's image view untouched, so a recycled row keeps showing its
      // previous image.
      if (url != null) {
         GlideEngine imageLoader = GlideEngine.a;
         AppCompatImageView imageView = holder.e(R.id.image);
         Intrinsics.checkNotNullExpressionValue(imageView, "holder.getImageView(R.id.image)");
         imageLoader.h(imageView, url);
      }

   }
}
