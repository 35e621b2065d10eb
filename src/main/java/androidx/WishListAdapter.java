/*
 * Binds wish-list entries to item_wish_list rows in a selectable list adapter. For each non-null
 * entry, bindItem fills the struck-through market price, sale price, approximate RMB price,
 * optional introduction text, name and image, and attaches a ProductClickListener. It then sets
 * the sold-out label, expired badge and low-stock hint from isup and stock. A null entry leaves
 * the row as it was, so a recycled view keeps its earlier content.
 */
package androidx;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.entity.WishListData;

import java.util.Arrays;

public final class WishListAdapter extends SelectableListAdapter<WishListData> {
    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_wish_list;
    }

    @Override
    public void bindItem(BaseListAdapter.ViewHolder holder, boolean selected, WishListData wishListData, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null entry skips all binding, including the click listener.
        if (wishListData != null) {
            TextView originalPrice = holder.getTextView(R.id.originalPrice);
            Intrinsics.checkNotNullExpressionValue(originalPrice, "holder.getTextView(R.id.originalPrice)");
            // setFlags replaces every flag on the shared paint, and it is reapplied on each bind
            // because views are recycled.
            TextPaint paint = originalPrice.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "holder.getTextView(R.id.originalPrice).paint");
            // strike-through and anti-alias flags
            paint.setFlags(17);
            TextView originalPrice2 = holder.getTextView(R.id.originalPrice);
            Intrinsics.checkNotNullExpressionValue(originalPrice2, "holder.getTextView(R.id.originalPrice)");
            TextPaint paint2 = originalPrice2.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint2, "holder.getTextView(R.id.originalPrice).paint");
            paint2.setAntiAlias(true);
            TextView originalPrice3 = holder.getTextView(R.id.originalPrice);
            Intrinsics.checkNotNullExpressionValue(originalPrice3, "holder.getTextView(R.id.originalPrice)");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            // Fills the two arguments of price_2_s with the currency symbol for money_type and the
            // market price string as stored.
            String format = String.format(view.getContext().getString(R.string.price_2_s), Arrays.copyOf(new Object[]{CommonUtils.getCurrencySymbol(wishListData.getMoney_type()), wishListData.getGoods_market_price_org()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            originalPrice3.setText(format);
            TextView originalPrice4 = holder.getTextView(R.id.originalPrice);
            Intrinsics.checkNotNullExpressionValue(originalPrice4, "holder.getTextView(R.id.originalPrice)");
            // 0 is VISIBLE and 8 is GONE; for example, "0" or "0.00" parses to 0.0 and hides the
            // original price, while "12.5" shows it.
            originalPrice4.setVisibility(Intrinsics.areEqual(CommonUtils.parseDouble(wishListData.getGoods_market_price_org()), 0.0d) ^ true ? 0 : 8);
            TextView priceAbout = holder.getTextView(R.id.priceAbout);
            Intrinsics.checkNotNullExpressionValue(priceAbout, "holder.getTextView(R.id.priceAbout)");
            View view2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            // The single argument of rmb_s_about is the entry's RMB value, passed through as
            // returned.
            String format2 = String.format(view2.getContext().getString(R.string.rmb_s_about), Arrays.copyOf(new Object[]{wishListData.getRmb()}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            priceAbout.setText(format2);
            boolean hasIntroduce;
            // A non-empty goods_advance shows the introduction view; an empty one hides it, so no
            // blank line is left.
            if (wishListData.getGoods_advance().length() > 0) {
                hasIntroduce = true;
            } else {
                hasIntroduce = false;
            }
            if (hasIntroduce) {
                TextView productIntroduce = holder.getTextView(R.id.productIntroduce);
                Intrinsics.checkNotNullExpressionValue(productIntroduce, "holder.getTextView(R.id.productIntroduce)");
                productIntroduce.setVisibility(0);
                TextView productIntroduce2 = holder.getTextView(R.id.productIntroduce);
                Intrinsics.checkNotNullExpressionValue(productIntroduce2, "holder.getTextView(R.id.productIntroduce)");
                productIntroduce2.setText(wishListData.getGoods_advance());
            } else {
                TextView productIntroduce3 = holder.getTextView(R.id.productIntroduce);
                Intrinsics.checkNotNullExpressionValue(productIntroduce3, "holder.getTextView(R.id.productIntroduce)");
                productIntroduce3.setVisibility(8);
            }
            TextView productName = holder.getTextView(R.id.productName);
            Intrinsics.checkNotNullExpressionValue(productName, "holder.getTextView(R.id.productName)");
            productName.setText(wishListData.getGoods_name());
            TextView productPrice = holder.getTextView(R.id.productPrice);
            Intrinsics.checkNotNullExpressionValue(productPrice, "holder.getTextView(R.id.productPrice)");
            View view3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            // Uses the same price_2_s format and currency symbol as the original price, with the
            // integer sale price boxed as the second argument.
            String format3 = String.format(view3.getContext().getString(R.string.price_2_s), Arrays.copyOf(new Object[]{CommonUtils.getCurrencySymbol(wishListData.getMoney_type()), Integer.valueOf(wishListData.getGoods_sale_price())}, 2));
            Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
            productPrice.setText(format3);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView productImage = holder.getImageView(R.id.productImage);
            Intrinsics.checkNotNullExpressionValue(productImage, "holder.getImageView(R.id.productImage)");
            imageLoader.loadImage(productImage, wishListData.getGoods_file1());
            // A fresh listener on each bind captures this holder and entry, replacing any listener
            // left on a recycled view.
            holder.itemView.setOnClickListener(new ProductClickListener(holder, wishListData));
            ImageView productExpired = holder.getImageView(R.id.productExpired);
            Intrinsics.checkNotNullExpressionValue(productExpired, "holder.getImageView(R.id.productExpired)");
            int expiredVisibility;
            // When isup is 1, the sold-out label shows only at zero stock and the expired badge is
            // hidden. Any other value shows the badge and hides sellOut.
            if (wishListData.getIsup() == 1) {
                TextView sellOut = holder.getTextView(R.id.sellOut);
                Intrinsics.checkNotNullExpressionValue(sellOut, "holder.getTextView(R.id.sellOut)");
                // Stock 0 shows the sold-out label; any other stock hides it.
                sellOut.setVisibility(wishListData.getGoods_stock() == 0 ? 0 : 8);
                expiredVisibility = 8;
            } else {
                TextView sellOut2 = holder.getTextView(R.id.sellOut);
                Intrinsics.checkNotNullExpressionValue(sellOut2, "holder.getTextView(R.id.sellOut)");
                sellOut2.setVisibility(8);
                expiredVisibility = 0;
            }
            productExpired.setVisibility(expiredVisibility);
            int goods_stock = wishListData.getGoods_stock();
            // Stock outside 1..10 hides the hint and ends binding: 0 or 11 hides it, while 3 shows
            // it. Stock 0 with isup 1 therefore shows only the sold-out label.
            if (1 > goods_stock || 10 < goods_stock) {
                TextView inventoryHint = holder.getTextView(R.id.inventoryHint);
                Intrinsics.checkNotNullExpressionValue(inventoryHint, "holder.getTextView(R.id.inventoryHint)");
                inventoryHint.setVisibility(8);
                return;
            }
            TextView inventoryHint2 = holder.getTextView(R.id.inventoryHint);
            Intrinsics.checkNotNullExpressionValue(inventoryHint2, "holder.getTextView(R.id.inventoryHint)");
            inventoryHint2.setVisibility(0);
            TextView inventoryHint3 = holder.getTextView(R.id.inventoryHint);
            Intrinsics.checkNotNullExpressionValue(inventoryHint3, "holder.getTextView(R.id.inventoryHint)");
            View view4 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
            // The stock count is passed as a string so that the same text can be matched by the
            // spans below.
            String format4 = String.format(view4.getContext().getString(R.string.inventory_hint_1_s), Arrays.copyOf(new Object[]{String.valueOf(wishListData.getGoods_stock())}, 1));
            Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
            // Pairs the stock digits with an underline and a 1.2× relative size, so the count
            // stands out within the hint.
            inventoryHint3.setText(CommonUtils.applySpans(format4, new SpanText(String.valueOf(wishListData.getGoods_stock()), new UnderlineSpan()), new SpanText(String.valueOf(wishListData.getGoods_stock()), new RelativeSizeSpan(1.2f))));
        }
    }
}
