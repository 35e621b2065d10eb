/*
 * Shows one checkbox row per Boolean in its list, plus one trailing footer row with a confirm
 * button. On each bind it attaches a new ReasonClickListener to that row's control.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.widget.CheckBox;

import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.moor.imkf.R;

import java.util.List;

/**
 * @description 注销原因列表
 */
public final class ReasonAdapter extends BaseRecyclerAdapter<Boolean> {
    /**
     * Never assigned, so it is 0. footerType is 1, and f maps any type other than 0 to the footer
     * layout.
     */
    public int itemType;
    public final int footerType = 1;
    public final AccountCancellationActivity activity;
    /**
     * Reason text ids in list order. The Boolean at index i says whether reason i is checked, so a
     * list longer than six would make get(position) fail.
     */
    public final List<Integer> reasonTextIds = CollectionsKt.mutableListOf(new Integer[]{R.string.account_cancellation_reason_1, R.string.account_cancellation_reason_2, R.string.account_cancellation_reason_3, R.string.account_cancellation_reason_4, R.string.account_cancellation_reason_5, R.string.account_cancellation_reason_6});

    @Override
    public int f(int i) {
        return i == this.itemType ? R.layout.item_cancel_reason : R.layout.item_cancel_reason_footer;
    }

    @Override
    public int getItemCount() {
        // One more than the base count, for the footer: six flags give 7 rows.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int postion) {
        // The footer sits at the index just past the data. With six flags, position 6 equals
        // b_4.size() and gets footerType, while positions 0 to 5 get itemType.
        return postion == this.b_4.size() ? this.footerType : this.itemType;
    }

    @Override
    public void h(BaseRecyclerAdapter.a_2 viewHolder, Boolean item, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Every bound row gets its own listener holding its position, which the checkbox branch of
        // onClick uses.
        ReasonClickListener clickListener = new ReasonClickListener(this, position);
        int type = this.getItemViewType(position);
        if (type == this.itemType) {
            viewHolder.a(R.id.checkbox).setOnClickListener(clickListener);
            CheckBox checkBox = viewHolder.a(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getCheckBox(R.id.checkbox)");
            if (item == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            checkBox.setChecked(item);
            viewHolder.a(R.id.checkbox).setText(this.reasonTextIds.get(position).intValue());
        } else if (type == this.footerType) {
            viewHolder.h(R.id.confirmBtn).setOnClickListener(clickListener);
        }

    }

    public ReasonAdapter(AccountCancellationActivity activity) {
        super();
        this.activity = activity;
    }

}
