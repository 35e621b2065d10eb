package androidx;

import kotlin.jvm.internal.Intrinsics;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.jalrevio.wuyoda.entity.ShoppingCartCart;
import com.moor.imkf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for shopping cart rows. d holds one checked flag per item in b_4 at the same index, so
 * every change to the list must keep both the same length.
 */
public final class ShopCartAdapter extends BaseRecyclerAdapter<ShoppingCartCart> {

    // 是否处于编辑模式
    public boolean c;
    // 各项的勾选状态，与列表一一对应
    public List<Boolean> d = new ArrayList<>();

    // 全选状态回调
    public RequestCallback<Boolean> e;

    @Override
    public void c(List<ShoppingCartCart> newList) {
        // d is not cleared here; one false flag is appended per item in newList, so d stays
        // aligned only if these items land after the existing ones in b_4.
        Intrinsics.checkNotNullParameter(newList, "newList");
        super.c(newList);

        // An empty list returns early, so p() is not called and the select-all callback is not
        // refreshed.
        if (newList.isEmpty()) {
            return;
        }

        for (int i = 0, c = newList.size(); i < c; i++) {
            this.d.add(false);
        }

        this.p();
    }

    @Override
    public void d() {
        // Flags are dropped before super.d() so d never holds more entries than the list.
        this.d.clear();

        super.d();

        this.p();
    }

    @Override
    public void k(List<ShoppingCartCart> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        // Replacing the list resets every item to unchecked.
        this.d.clear();
        super.k(newList);

        for (int i = 0, c = newList.size(); i < c; i++) {
            this.d.add(false);
        }

        this.p();
    }

    /**
     * Reports the select-all state to e. In edit mode every item counts; otherwise items off the
     * shelf or out of stock are ignored because they cannot be checked.
     */
    public final void p() {
        boolean checkAll = true;

        for (int i = 0, c = this.b_4.size(); i < c; i++) {
            if (this.c) {
                // 在编辑模式下，默认视所有项为"已选中"
                // 如果发现有"未选中"的项，就认为没有全选
                if (!this.d.get(i)) {
                    checkAll = false;
                    break;
                }
            } else {
                // 在非编辑模式下，默认视失效项和售罄为"已选中"
                // 如果发现有"未选中"的项，就认为没有全选
                if (!this.d.get(i)) {
                    // An unchecked item blocks select-all only when both getIsup() and
                    // getGoods_stock() are nonzero.
                    if (this.b_4.get(i).getIsup() != 0 && this.b_4.get(i).getGoods_stock() != 0) {
                        checkAll = false;
                        break;
                    }
                }
            }
        }

        if (this.e != null) {
            // An empty list reports false even though the loop leaves checkAll true.
            this.e.b(checkAll && this.b_4.size() > 0);
        }
    }

    // 条目布局
    @Override
    public int f(int viewType) {
        return R.layout.item_shopping_cart;
    }

    /**
     * Removes every checked item in any mode, from b_4 and d at the same index.
     */
    public final void q() {
        for (int i = 0, c = this.b_4.size(); i < c; i++) {
            if (this.d.get(i)) {
                this.b_4.remove(i);
                this.d.remove(i);
                this.notifyItemRemoved(i);
                // Stepping back re-examines the index the next item shifted into. With flags
                // [true, true, false], removing index 0 moves the second item to 0, which would
                // otherwise be skipped.
                i--;
                c--;
            }
        }
        this.p();
    }

    /**
     * Outside edit mode, flagged items that are off the shelf or out of stock are left out of the
     * result.
     */
    public final ArrayList<ShoppingCartCart> r() {
        ArrayList<ShoppingCartCart> checkedItems = new ArrayList();
        for (int i = 0, c = this.b_4.size(); i < c; i++) {
            if (this.c) {
                // 在编辑模式下，收集所有已勾选的项
                if (this.d.get(i)) {
                    checkedItems.add(this.b_4.get(i));
                }
            } else {
                // 在非编辑模式下，只收集已勾选且上架、有库存的项
                if (this.d.get(i)) {
                    if (this.b_4.get(i).getIsup() != 0 && this.b_4.get(i).getGoods_stock() != 0) {
                        checkedItems.add(this.b_4.get(i));
                    }
                }
            }
        }
        return checkedItems;
    }

    public final void t(boolean editMode) {
        this.c = editMode;

        // Every row is rebound because checkbox visibility depends on c, and p() reruns because
        // the select-all rule depends on it too.
        this.notifyDataSetChanged();
        this.p();
    }

    public final void u(boolean checked) {
        // The loop runs over d.size(), so b_4 must have at least that many items.
        for (int i = 0, c = this.d.size(); i < c; i++) {
            // Outside edit mode, only items with both getIsup() and getGoods_stock() at 0 are forced
            // unchecked; an item with just one of them at 0 takes the given value. p() is not
            // called, so e is not notified.
            if (!this.c && this.b_4.get(i).getIsup() == 0 && this.b_4.get(i).getGoods_stock() == 0) {
                this.d.set(i, false);
            } else {
                this.d.set(i, checked);
            }
        }
        this.notifyDataSetChanged();
    }

    public final void v(RequestCallback<Boolean> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.e = callback;
    }

    @Override
    public void h(final BaseRecyclerAdapter.a_2 holder, final ShoppingCartCart cart, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position is read at click time, not bind time, so the flag still matches the row
        // after earlier rows are removed.
        holder.a(R.id.checkbox).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                ShopCartAdapter.this.d.set(position, holder.a(R.id.checkbox).isChecked());
                ShopCartAdapter.this.p();
            }
        });

        // setChecked does not fire the OnClickListener, so restoring the flag here does not write
        // back to d.
        holder.a(R.id.checkbox).setChecked(this.d.get(holder.getAdapterPosition()));
        TextView productHint = holder.h(R.id.productHint);
        Intrinsics.checkNotNullExpressionValue(productHint, "holder.getTextView(R.id.productHint)");

        // This is true only when getIsup() is exactly 1; any other value shows productHint
        // instead.
        if (this.b_4.get(holder.getAdapterPosition()).getIsup() != 0 && this.b_4.get(holder.getAdapterPosition()).getIsup() == 1) {
            productHint.setVisibility(View.GONE);
            TextView sellOut = holder.h(R.id.sellOut);
            Intrinsics.checkNotNullExpressionValue(sellOut, "holder.getTextView(R.id.sellOut)");
            sellOut.setVisibility((this.b_4.get(holder.getAdapterPosition()).getGoods_stock() == 0) ? View.VISIBLE : 8);
        } else {
            productHint.setVisibility(View.VISIBLE);
            TextView sellOut = holder.h(R.id.sellOut);
            Intrinsics.checkNotNullExpressionValue(sellOut, "holder.getTextView(R.id.sellOut)");
            sellOut.setVisibility(View.GONE);
        }

        int stock = this.b_4.get(holder.getAdapterPosition()).getGoods_stock();

        // The low-stock hint covers stocks 1 to 10 inclusive. For a stock of 3, inventory_hint_1_s
        // is formatted with "3", and "3" is paired with an underline span and a 1.2x size span.
        if (1 <= stock && stock <= 10) {
            TextView inventoryHint = holder.h(R.id.inventoryHint);
            Intrinsics.checkNotNullExpressionValue(inventoryHint, "holder.getTextView(R.id.inventoryHint)");
            inventoryHint.setVisibility(View.VISIBLE);

            TextView inventoryHint1 = holder.h(R.id.inventoryHint);
            Intrinsics.checkNotNullExpressionValue(inventoryHint1, "holder.getTextView(R.id.inventoryHint)");
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            String string = itemView.getContext().getString(R.string.inventory_hint_1_s);
            Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…tring.inventory_hint_1_s)");
            Object[] objArr = new Object[]{String.valueOf(this.b_4.get(holder.getAdapterPosition()).getGoods_stock())};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            inventoryHint1.setText(
                    CommonUtils.applySpans(
                            format,
                            new SpanText(String.valueOf(this.b_4.get(holder.getAdapterPosition()).getGoods_stock()), new UnderlineSpan()),
                            new SpanText(String.valueOf(this.b_4.get(holder.getAdapterPosition()).getGoods_stock()), new RelativeSizeSpan( 1.2f)))
            );
        } else {
            TextView inventoryHint = holder.h(R.id.inventoryHint);
            Intrinsics.checkNotNullExpressionValue(inventoryHint, "holder.getTextView(R.id.inventoryHint)");
            inventoryHint.setVisibility(View.GONE);
        }

        // In edit mode every row gets a checkbox. Otherwise only on-shelf, in-stock rows do, and
        // the rest show check_disabled. INVISIBLE keeps the layout space.
        if (this.c || this.b_4.get(holder.getAdapterPosition()).getIsup() != 0 && this.b_4.get(holder.getAdapterPosition()).getGoods_stock() != 0) {


            CheckBox checkBox = holder.a(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getCheckBox(R.id.checkbox)");
            checkBox.setVisibility(View.VISIBLE);

            ImageView checkDisabled = holder.e(R.id.check_disabled);
            Intrinsics.checkNotNullExpressionValue(checkDisabled, "holder.getImageView(R.id.check_disabled)");
            checkDisabled.setVisibility(View.INVISIBLE);
        } else {
            CheckBox checkBox = holder.a(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getCheckBox(R.id.checkbox)");
            checkBox.setVisibility(View.INVISIBLE);

            ImageView checkDisabled = holder.e(R.id.check_disabled);
            Intrinsics.checkNotNullExpressionValue(checkDisabled, "holder.getImageView(R.id.check_disabled)");
            checkDisabled.setVisibility(View.VISIBLE);
        }

        GlideEngine imageLoader = GlideEngine.a;
        AppCompatImageView productImg = holder.e(R.id.productImg);
        Intrinsics.checkNotNullExpressionValue(productImg, "holder.getImageView(R.id.productImg)");
        imageLoader.h(productImg, this.b_4.get(holder.getAdapterPosition()).getGoods_file1());

        TextView productName = holder.h(R.id.productName);
        Intrinsics.checkNotNullExpressionValue(productName, "holder.getTextView(R.id.productName)");
        productName.setText(this.b_4.get(holder.getAdapterPosition()).getGoods_name());
        TextView productShopName = holder.h(R.id.productShopName);
        Intrinsics.checkNotNullExpressionValue(productShopName, "holder.getTextView(R.id.productShopName)");
        productShopName.setText(this.b_4.get(holder.getAdapterPosition()).getMer_name());
        TextView productPrice = holder.h(R.id.productPrice);

        Intrinsics.checkNotNullExpressionValue(productPrice, "holder.getTextView(R.id.productPrice)");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        String string = itemView.getContext().getString(R.string.price_2_s);
        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…tring(R.string.price_2_s)");
        Object[] objArr = new Object[]{this.b_4.get(holder.getAdapterPosition()).getMoney_sign(), this.b_4.get(holder.getAdapterPosition()).getCartPrice()};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        productPrice.setText(format);

        TextView productNumber = holder.h(R.id.productNumber);
        Intrinsics.checkNotNullExpressionValue(productNumber, "holder.getTextView(R.id.productNumber)");
        productNumber.setText(String.valueOf(this.b_4.get(holder.getAdapterPosition()).getCart_num()));

        // One listener is shared by several views; a_5 tells them apart by the clicked view id and
        // gets the current adapter position.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnItemClickListener itemClickListener = ShopCartAdapter.this.a_5;
                ShoppingCartCart item = cart;
                int adapterPosition = holder.getAdapterPosition();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                itemClickListener.b(item, adapterPosition, it.getId());
            }
        };

        TextView productSpec = holder.h(R.id.productSpec);
        Intrinsics.checkNotNullExpressionValue(productSpec, "holder.getTextView(R.id.productSpec)");
        String goodsKgFormatted = "";
        // When getGoods_kg() matches "0", the spec text is left empty.
        if (Intrinsics.areEqual(this.b_4.get(holder.getAdapterPosition()).getGoods_kg(), "0")) {

            goodsKgFormatted = "";
        } else {
            View itemView1 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView1, "holder.itemView");
            String kgString = itemView1.getContext().getString(R.string.goods_kg_1_s);
            Intrinsics.checkNotNullExpressionValue(kgString, "holder.itemView.context.…ng(R.string.goods_kg_1_s)");
            Object[] kgArgs = new Object[]{this.b_4.get(holder.getAdapterPosition()).getGoods_kg()};
            goodsKgFormatted = String.format(kgString, Arrays.copyOf(kgArgs, kgArgs.length));
            Intrinsics.checkNotNullExpressionValue(goodsKgFormatted, "java.lang.String.format(format, *args)");
        }
        productSpec.setText(goodsKgFormatted);
        LoginEntityData loginData = ProjectApplication.Companion.getLoginUser();
        String intlUser = loginData != null ? loginData.getIntl() : null;
        // The price line is shown only when the logged-in user's getIntl() is "1"; with no
        // logged-in user it stays hidden.
        if (Intrinsics.areEqual(intlUser, "1")) {
            TextView productRmbPrice = holder.h(R.id.productRmbPrice);
            Intrinsics.checkNotNullExpressionValue(productRmbPrice, "holder.getTextView(R.id.productRmbPrice)");
            productRmbPrice.setVisibility(View.VISIBLE);
            TextView productRmbPrice2 = holder.h(R.id.productRmbPrice);
            Intrinsics.checkNotNullExpressionValue(productRmbPrice2, "holder.getTextView(R.id.productRmbPrice)");
            View cb1 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(cb1, "holder.itemView");
            String string1 = cb1.getContext().getString(R.string.rmb_s_about);
            Intrinsics.checkNotNullExpressionValue(string1, "holder.itemView.context.…ing(R.string.rmb_s_about)");
            Object[] objArr1 = new Object[]{ this.b_4.get(holder.getAdapterPosition()).getGoods_total_price_show()};
            String format1 = String.format(string1, Arrays.copyOf(objArr1, objArr1.length));
            Intrinsics.checkNotNullExpressionValue(format1, "java.lang.String.format(format, *args)");
            productRmbPrice2.setText(format1);
        } else {
            TextView productRmbPrice = holder.h(R.id.productRmbPrice);
            Intrinsics.checkNotNullExpressionValue(productRmbPrice, "holder.getTextView(R.id.productRmbPrice)");
            productRmbPrice.setVisibility(8);
        }

        holder.h(R.id.productReduce).setOnClickListener(clickListener);
        holder.h(R.id.productAdd).setOnClickListener(clickListener);
        holder.h(R.id.productNumber).setOnClickListener(clickListener);
        holder.e(R.id.productImg).setOnClickListener(clickListener);
        // The row itself also uses the listener, so a_5 receives the row view's id for taps
        // outside the child views.
        holder.itemView.setOnClickListener(clickListener);
    }
}
