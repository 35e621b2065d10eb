/*
 * Handles a tap on a wish-list row by opening ProductDetailsActivity for that entry, passing its
 * F_uid as "uid" and its supplier id as "supplier_id".
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrevio.wuyoda.entity.WishListData;
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity;

public final class ProductClickListener implements View.OnClickListener {
    public final BaseListAdapter.ViewHolder holder;
    public final WishListData data;

    public ProductClickListener(BaseListAdapter.ViewHolder viewHolder, WishListData wishListData) {
        this.holder = viewHolder;
        this.data = wishListData;
    }

    @Override
    public final void onClick(View view) {
        // Only an isup value of 1 opens the page; WishListAdapter shows the expired badge for
        // every other value, and those taps do nothing.
        if (this.data.getIsup() == 1) {
            View view2 = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            Context context = view2.getContext();
            View view3 = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            context.startActivity(new Intent(view3.getContext(), ProductDetailsActivity.class).putExtra("uid", this.data.getF_uid()).putExtra("supplier_id", this.data.getSupplier_id()));
        }
    }
}
