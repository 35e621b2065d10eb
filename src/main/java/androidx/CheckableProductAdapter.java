/*
 * Binds product rows that have checkboxes and keeps a select-all indicator in step through a
 * Boolean callback. Every list change (setList, addList, clear) and every checkbox click ends in
 * updateSelectAllState, which reports whether every counted row is checked. The allChecked flag
 * decides what counts: when it is false, rows that are off shelf (isup 0) or out of stock are
 * skipped by that check and show a disabled icon instead of their checkbox. Check flags live on
 * the entities in the shared list, so the adapter and its listeners read and write the same
 * objects.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.jalrevio.wuyoda.entity.TestProductEntity;
import com.moor.imkf.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CheckableProductAdapter extends BaseListAdapter<TestProductEntity> {
   /**
    * When true, every row counts toward select-all and shows its checkbox, including off-shelf and
    * out-of-stock rows.
    */
   public boolean allChecked;
   /**
    * Receives the select-all result; while it is null the state is computed but not reported.
    */
   public ResultCallback<Boolean> callback;

   /**
    * Static accessors that let the anonymous listeners below reach adapter state.
    */
   public static final void syncSelectAll(CheckableProductAdapter adapter) {
      adapter.updateSelectAllState();
   }

   public static final List getItems(CheckableProductAdapter adapter) {
      return adapter.list;
   }

   public static final ProductItemClickListener getClickListener(CheckableProductAdapter adapter) {
      return adapter.clickListener;
   }

   @Override
   public void setList(List<TestProductEntity> newList) {
      Intrinsics.checkParameterIsNotNull(newList, "newList");
      super.setList(newList);
      // Both branches resync, so an empty list reports false to the callback.
      if (newList.isEmpty()) {
         this.updateSelectAllState();
         return;
      }

      this.updateSelectAllState();
   }

   @Override
   public void clear() {
      super.clear();
      this.updateSelectAllState();
   }

   @Override
   public void addList(List<TestProductEntity> newList) {
      Intrinsics.checkParameterIsNotNull(newList, "newList");
      super.addList(newList);
      this.updateSelectAllState();
   }

   /**
    * Scans the rows until one breaks select-all. With allChecked false, rows [checked, unchecked
    * with stock 0] skip the second row and report true; with allChecked true the same rows report
    * false.
    */
   public final void updateSelectAllState() {
      Collection items = this.list;
      Intrinsics.checkExpressionValueIsNotNull(items, "list");
      int size = items.size();
      boolean selectAll = true;

      boolean allSelected;
      int index = 0;
      while (true) {
         if (index < size) {
            // Outside of all-checked mode, items that are off the shelf or out of stock are ignored
            if (this.allChecked ? !this.list.get(index).isCheck()
                    : !this.list.get(index).isCheck() && this.list.get(index).getIsup() != 0 && this.list.get(index).getGoods_stock() != 0) {
               allSelected = false;
               break;
            }

            index++;
            continue;
         }

         allSelected = true;
         break;
      }

      ResultCallback<Boolean> resultCallback = this.callback;
      if (resultCallback != null) {
         // An empty list never counts as all selected, even though the loop finds no unchecked
         // row.
         if (!allSelected || this.list.size() <= 0) {
            selectAll = false;
         }

         resultCallback.onResult(selectAll);
      }

   }

   /**
    * Each visibility below is set in both branches because holders are reused, so a row must undo
    * whatever a previous item showed. Items are looked up by holder.getAdapterPosition() rather
    * than the position argument. The values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
    */
   @Override
   public void onBindViewHolder(BaseListAdapter.ViewHolder holder, final TestProductEntity entity, final int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // A click writes the box's new state into the item at the holder's current position, then
      // recomputes select-all.
      holder.getCheckBox(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CheckableProductAdapter adapter = CheckableProductAdapter.this;
            ((TestProductEntity)CheckableProductAdapter.getItems(adapter).get(holder.getAdapterPosition())).setCheck(holder.getCheckBox(R.id.checkbox).isChecked());
            CheckableProductAdapter.syncSelectAll(adapter);
         }
      });
      CheckBox checkBox = holder.getCheckBox(R.id.checkbox);
      Intrinsics.checkExpressionValueIsNotNull(checkBox, "holder.getCheckBox(R.id.checkbox)");
      checkBox.setChecked(((TestProductEntity)this.list.get(holder.getAdapterPosition())).isCheck());
      TextView textView = holder.getTextView(R.id.productHint);
      Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.productHint)");
      // isup 1 shows the sold-out label only when stock is 0, and hides productHint; any other
      // isup hides sold-out and shows productHint.
      int isup = ((TestProductEntity)this.list.get(holder.getAdapterPosition())).getIsup();
      int visibility;
      if (isup != 0 && isup == 1) {
         TextView sellOutView = holder.getTextView(R.id.sellOut);
         Intrinsics.checkExpressionValueIsNotNull(sellOutView, "holder.getTextView(R.id.sellOut)");
         if (((TestProductEntity)this.list.get(holder.getAdapterPosition())).getGoods_stock() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         sellOutView.setVisibility(visibility);
         visibility = 8;
      } else {
         holder.getTextView(R.id.sellOut).setVisibility(8);
         visibility = 0;
      }

      textView.setVisibility(visibility);
      int stock = ((TestProductEntity)this.list.get(holder.getAdapterPosition())).getGoods_stock();
      // Stock from 1 to 10 shows a low-inventory hint; 0 or above 10 hides it.
      if (1 <= stock && 10 >= stock) {
         TextView inventoryView = holder.getTextView(R.id.inventoryHint);
         Intrinsics.checkExpressionValueIsNotNull(inventoryView, "holder.getTextView(R.id.inventoryHint)");
         inventoryView.setVisibility(0);
         inventoryView = holder.getTextView(R.id.inventoryHint);
         Intrinsics.checkExpressionValueIsNotNull(inventoryView, "holder.getTextView(R.id.inventoryHint)");
         StringCompanion stringCompanion = StringCompanion.INSTANCE;
         View itemView = holder.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
         String inventoryText = itemView.getContext().getString(R.string.inventory_hint_1_s);
         Intrinsics.checkExpressionValueIsNotNull(inventoryText, "holder.itemView.context.\u2026tring.inventory_hint_1_s)");
         inventoryText = String.format(inventoryText, Arrays.copyOf(new Object[]{String.valueOf(((TestProductEntity)this.list.get(holder.getAdapterPosition())).getGoods_stock())}, 1));
         Intrinsics.checkNotNullExpressionValue(inventoryText, "java.lang.String.format(format, *args)");
         // Both spans target the stock number's text, so with stock 7 the 7 in the hint is
         // underlined and enlarged 1.2 times.
         inventoryView.setText(CommonUtils.applySpans(inventoryText, new SpanText[]{new SpanText(String.valueOf(((TestProductEntity)this.list.get(holder.getAdapterPosition())).getGoods_stock()), new UnderlineSpan()), new SpanText(String.valueOf(((TestProductEntity)this.list.get(holder.getAdapterPosition())).getGoods_stock()), new RelativeSizeSpan(1.2F))}));
      } else {
         textView = holder.getTextView(R.id.inventoryHint);
         Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.inventoryHint)");
         textView.setVisibility(8);
      }

      // Unless allChecked is set, an unavailable row gets an INVISIBLE checkbox, which keeps its
      // space, plus the disabled icon; an available row gets the reverse.
      if (!this.allChecked && (((TestProductEntity)this.list.get(holder.getAdapterPosition())).getIsup() == 0 || ((TestProductEntity)this.list.get(holder.getAdapterPosition())).getGoods_stock() == 0)) {
         checkBox = holder.getCheckBox(R.id.checkbox);
         Intrinsics.checkExpressionValueIsNotNull(checkBox, "holder.getCheckBox(R.id.checkbox)");
         checkBox.setVisibility(4);
         ImageView disabledView = holder.getImageView(R.id.check_disabled);
         Intrinsics.checkExpressionValueIsNotNull(disabledView, "holder.getImageView(R.id.check_disabled)");
         disabledView.setVisibility(0);
      } else {
         CheckBox enabledBox = holder.getCheckBox(R.id.checkbox);
         Intrinsics.checkExpressionValueIsNotNull(enabledBox, "holder.getCheckBox(R.id.checkbox)");
         enabledBox.setVisibility(0);
         ImageView disabledIcon = holder.getImageView(R.id.check_disabled);
         Intrinsics.checkExpressionValueIsNotNull(disabledIcon, "holder.getImageView(R.id.check_disabled)");
         disabledIcon.setVisibility(4);
      }

      TextView labelView = holder.getTextView(R.id.productName);
      Intrinsics.checkExpressionValueIsNotNull(labelView, "holder.getTextView(R.id.productName)");
      // The name and shop texts are fixed prefixes followed by the product number.
      labelView.setText("\u6d4b\u8bd5\u5546\u54c1" + ((TestProductEntity)this.list.get(holder.getAdapterPosition())).getProductNumber());
      textView = holder.getTextView(R.id.productShopName);
      Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.productShopName)");
      textView.setText("\u5546\u94fa" + ((TestProductEntity)this.list.get(holder.getAdapterPosition())).getProductNumber());
      labelView = holder.getTextView(R.id.productPrice);
      Intrinsics.checkExpressionValueIsNotNull(labelView, "holder.getTextView(R.id.productPrice)");
      StringCompanion stringCompanion = StringCompanion.INSTANCE;
      View itemView = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
      String priceText = itemView.getContext().getString(R.string.price_2_s);
      Intrinsics.checkExpressionValueIsNotNull(priceText, "holder.itemView.context.\u2026tring(R.string.price_2_s)");
      // The format receives a fixed symbol and the price as its two arguments.
      priceText = String.format(priceText, Arrays.copyOf(new Object[]{"\uffe5", ((TestProductEntity)this.list.get(holder.getAdapterPosition())).getPrice()}, 2));
      Intrinsics.checkNotNullExpressionValue(priceText, "java.lang.String.format(format, *args)");
      labelView.setText(priceText);
      labelView = holder.getTextView(R.id.productNumber);
      Intrinsics.checkExpressionValueIsNotNull(labelView, "holder.getTextView(R.id.productNumber)");
      labelView.setText(String.valueOf(((TestProductEntity)this.list.get(holder.getAdapterPosition())).getCart_num()));
      // One listener serves the minus, add, count and detail views and the whole row. It passes
      // the entity bound here, the holder's current position and the clicked view's id, so the
      // receiver tells the views apart by id.
      View.OnClickListener itemClickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ProductItemClickListener listener = CheckableProductAdapter.getClickListener(CheckableProductAdapter.this);
            TestProductEntity item = entity;
            int adapterPosition = holder.getAdapterPosition();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            listener.onItemClick(item, adapterPosition, it.getId());
         }
      };
      textView = holder.getTextView(R.id.productSpec);
      Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.productSpec)");
      View itemRoot = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemRoot, "holder.itemView");
      String text = itemRoot.getContext().getString(R.string.goods_kg_1_s);
      Intrinsics.checkExpressionValueIsNotNull(text, "holder.itemView.context.\u2026ng(R.string.goods_kg_1_s)");
      // The spec text always uses the fixed value "350".
      text = String.format(text, Arrays.copyOf(new Object[]{"350"}, 1));
      Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
      textView.setText(text);
      LoginEntityData loginUser = ProjectApplication.Companion.getLoginUser();
      // The second price line shows only when a logged-in user's intl field equals "1"; with no
      // user it is hidden.
      if (Intrinsics.areEqual(loginUser != null ? loginUser.getIntl() : null, "1")) {
         textView = holder.getTextView(R.id.productRmbPrice);
         Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.productRmbPrice)");
         textView.setVisibility(0);
         textView = holder.getTextView(R.id.productRmbPrice);
         Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.productRmbPrice)");
         itemView = holder.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
         text = itemView.getContext().getString(R.string.rmb_s_about);
         Intrinsics.checkExpressionValueIsNotNull(text, "holder.itemView.context.\u2026ing(R.string.rmb_s_about)");
         text = String.format(text, Arrays.copyOf(new Object[]{((TestProductEntity)this.list.get(holder.getAdapterPosition())).getPrice()}, 1));
         Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
         textView.setText(text);
      } else {
         textView = holder.getTextView(R.id.productRmbPrice);
         Intrinsics.checkExpressionValueIsNotNull(textView, "holder.getTextView(R.id.productRmbPrice)");
         textView.setVisibility(8);
      }

      holder.getTextView(R.id.productMinus).setOnClickListener(itemClickListener);
      holder.getTextView(R.id.productAdd).setOnClickListener(itemClickListener);
      holder.getTextView(R.id.productNumber).setOnClickListener(itemClickListener);
      holder.getImageView(R.id.jumpProductDetail).setOnClickListener(itemClickListener);
      holder.itemView.setOnClickListener(itemClickListener);
   }

   /**
    * Off-shelf or out-of-stock rows always end unchecked, and the others take state.
    * notifyDataSetChanged rebinds every row, but this method neither changes allChecked nor
    * reports to the callback.
    */
   public final void setAllChecked(boolean state) {
      Collection items = this.list;
      Intrinsics.checkExpressionValueIsNotNull(items, "list");
      int size = items.size();

      for(int index = 0; index < size; ++index) {
         if (this.list.get(index).getIsup() != 0 && this.list.get(index).getGoods_stock() != 0) {
            this.list.get(index).setCheck(state);
         } else {
            this.list.get(index).setCheck(false);
         }
      }

      this.notifyDataSetChanged();
   }

   /**
    * Replaces any earlier callback, which is not invoked until the next resync.
    */
   public final void setSelectAllCallback(ResultCallback<Boolean> callback) {
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.callback = callback;
   }

   @Override
   public int getItemLayoutId(int viewType) {
      // Every view type uses the same row layout.
      return R.layout.item_checkable_product;
   }
}
