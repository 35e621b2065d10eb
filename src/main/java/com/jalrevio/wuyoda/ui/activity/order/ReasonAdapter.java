/*
 * Binds the reason list for the cancel screen. Each Boolean item becomes a checkbox row, checked
 * from its flag and labelled with the string at the same index in reasonIds. One footer row after
 * the items holds the confirm button. Every bind creates a ReasonClickListener for that position,
 * which handles both checkbox and confirm clicks.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.widget.CheckBox;

import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.moor.imkf.R;

import java.util.List;

public final class ReasonAdapter extends BaseRecyclerAdapter<Boolean> {
    /**
     * Never assigned, so it stays 0 and differs from footerViewType, which is 1.
     */
    public int normalViewType;
    public final CancelOrderActivity activity;
    public final int footerViewType;
    /**
     * Read by item position, so it needs at least as many entries as there are flags; its six
     * entries match the six flags CancelOrderActivity supplies.
     */
    public final List<Integer> reasonIds;

    @Override
    public int f(int viewType) {
        int layoutId;
        if (viewType == this.normalViewType) {
            layoutId = R.layout.item_cancel_reason;
        } else {
            layoutId = R.layout.item_cancel_reason_footer;
        }

        return layoutId;
    }

    /**
     * Static accessor that ReasonClickListener uses to turn the chosen index into a reason string.
     */
    public static final List getReasonIds(ReasonAdapter adapter) {
        return adapter.reasonIds;
    }

    // One extra row for the submit footer
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With six items, positions 0 to 5 are reasons and position 6, equal to b_4.size(), is the
        // footer.
        if (position == this.b_4.size()) {
            viewType = this.footerViewType;
        } else {
            viewType = this.normalViewType;
        }

        return viewType;
    }

    @Override
    public void h(BaseRecyclerAdapter.a_2 holder, Boolean item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A new listener is created on every bind, so each one holds the position it was bound at.
        ReasonClickListener listener = new ReasonClickListener(this, position);
        int viewType = this.getItemViewType(position);
        if (viewType == this.normalViewType) {
            holder.a(R.id.checkbox).setOnClickListener(listener);
            CheckBox checkBox = holder.a(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getCheckBox(R.id.checkbox)");
            // A null flag throws a NullPointerException here instead of binding.
            if (item == null) {
                Intrinsics.throwNpe();
            }

            checkBox.setChecked(item);
            // The same position indexes both the flag and the label, so flags and reasonIds must
            // stay in the same order.
            holder.a(R.id.checkbox).setText(((Number)this.reasonIds.get(position)).intValue());
        } else if (viewType == this.footerViewType) {
            holder.h(R.id.confirmBtn).setOnClickListener(listener);
        }

    }

    public ReasonAdapter(CancelOrderActivity activity) {
        super();
        this.activity = activity;
        this.footerViewType = 1;
        this.reasonIds = CollectionsKt.mutableListOf(new Integer[]{R.string.cancel_order_reason_1, R.string.cancel_order_reason_2, R.string.cancel_order_reason_3, R.string.cancel_order_reason_4, R.string.cancel_order_reason_5, R.string.cancel_order_reason_6});
    }
}
