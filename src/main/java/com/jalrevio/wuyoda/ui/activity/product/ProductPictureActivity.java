/*
 * Shows a product's gallery pictures in a vertical list, with the product name as the toolbar
 * title. All of the data comes from the launching intent: goods_gallery is parsed as a JSON array
 * of strings and passed to a PictureAdapter, and goods_name becomes the title. Any failure inside
 * initView, including a JSONException from malformed gallery text, is rethrown unchecked through
 * sneakyThrow.
 */
package com.jalrevio.wuyoda.ui.activity.product;

import android.os.Bundle;
import android.view.View;

import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public final class ProductPictureActivity extends BaseActivity {
   public BaseRecyclerAdapter<String> adapter;
   /**
    * Map from view id to view, created on first use by findCachedView.
    */
   public HashMap viewCache;

   /**
    * Finds each view once and reuses it; a null lookup is stored, but get returns null for it, so
    * the lookup is retried on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public int getLayoutId2() {
      return R.layout.activity_product_picture;
   }

   /**
    * Nothing is fetched here; the screen's data is read from intent extras in initView.
    */
   @Override
   public void initData(Bundle bundle) {
   }

   @Override
   public void initView(Bundle bundle) {
      // The try lets the checked JSONException from JSONArray parsing leave initView, whose
      // signature declares no exceptions.
      try {
         ImmersionBar.with(this).statusBarDarkFont(true).init();
         BaseRecyclerAdapter<String> pictureAdapter = new PictureAdapter();
         this.adapter = pictureAdapter;
         RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
         recyclerView.setLayoutManager(new LinearLayoutManager(this));
         recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
         pictureAdapter = this.adapter;
         if (pictureAdapter != null) {
            recyclerView.setAdapter(pictureAdapter);
            List pictures = new ArrayList();
            // Each element is read with getString, so an element that is not a string is converted
            // to its string form. An array of three URLs gives three rows in the same order.
            JSONArray jsonArray = new JSONArray(this.getIntent().getStringExtra("goods_gallery"));
            int length = jsonArray.length();

            for(int index = 0; index < length; ++index) {
               String picture = jsonArray.getString(index);
               Intrinsics.checkNotNullExpressionValue(picture, "jsonArray.getString(index)");
               pictures.add(picture);
            }

            pictureAdapter = this.adapter;
            if (pictureAdapter != null) {
               pictureAdapter.k(pictures);
               ((SimpleToolbar)this.findCachedView(R.id.toolbar)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                     Intrinsics.checkNotNullExpressionValue(view, "it");
                     int viewId = view.getId();
                     // View R.id.toolbar_message opens the bottom choice dialog, and its result is
                     // discarded. View R.id.toolbar_return finishes the screen.
                     if (viewId != R.id.toolbar_message) {
                        if (viewId == R.id.toolbar_return) {
                           ProductPictureActivity.this.finish();
                        }
                     } else {
                        CustomDialog.INSTANCE.showBottomChoiceDialog(ProductPictureActivity.this, new IntegerResultCallback());
                     }

                  }
               });
               ((SimpleToolbar)this.findCachedView(R.id.toolbar)).setTitleText(this.getIntent().getStringExtra("goods_name"));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }

         } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
      } catch (Throwable thrown) {
         // The throwable is rethrown unchanged; the throw keyword only satisfies the compiler,
         // since sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it cannot fail, and the original throwable is
      // thrown with its type and stack trace intact.
      throw (T) thrown;
   }
}
