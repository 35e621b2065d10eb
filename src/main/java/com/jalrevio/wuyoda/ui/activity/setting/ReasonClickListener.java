/*
 * Handles clicks in the cancellation reason list for one row position. A checkbox click makes that
 * reason the only checked flag in the adapter's list. A confirm click sends the text of the first
 * checked reason to CoreEngineKt's cancelAccount with a CancelAccountCallback.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.moor.imkf.R;

import java.util.Collection;

/**
 * @description 处理账号注销原因点击
 */
public final class ReasonClickListener implements View.OnClickListener {
    public final ReasonAdapter reasonAdapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int id = it.getId();
        if (id == R.id.checkbox) {
            Collection list = this.reasonAdapter.g();
            Intrinsics.checkNotNullExpressionValue(list, "getList()");
            int size = list.size();
            // Every checked flag is cleared and its row is rebound with notifyItemChanged, then
            // the clicked position is set. For example, flags T,F,F,F,F,F and a click at 2 clear
            // index 0 and notify it, then set index 2 to true.
            for (int i = 0; i < size; ++i) {
                Object element = this.reasonAdapter.g().get(i);
                Intrinsics.checkNotNullExpressionValue(element, "getList()[index]");
                boolean checked = (Boolean) element;

                if (checked) {
                    this.reasonAdapter.g().set(i, false);
                    this.reasonAdapter.notifyItemChanged(i, 0);
                }
            }
            this.reasonAdapter.g().set(this.position, true);
        } else if (id == R.id.confirmBtn) {
            Collection list = this.reasonAdapter.g();
            Intrinsics.checkNotNullExpressionValue(list, "getList()");
            int size = list.size();
            for (int index = 0; index < size; ++index) {
                Object element = this.reasonAdapter.g().get(index);
                Intrinsics.checkNotNullExpressionValue(element, "getList()[index]");
                boolean checked = (Boolean) element;

                // Only the first checked index is sent, and return ends the loop; with no flag
                // checked, no request is made. The footer's own position is not used in this
                // branch.
                if (checked) {
                    String desc = this.reasonAdapter.activity.getString(this.reasonAdapter.reasonTextIds.get(index).intValue());
                    Intrinsics.checkNotNullExpressionValue(desc, "getString(reasonList[index])");
                    CoreEngineKt.Companion.getInstance().cancelAccount(desc, new CancelAccountCallback(this));
                    return;
                }
            }
        }
    }

    public ReasonClickListener(ReasonAdapter reasonAdapter, int position) {
        this.reasonAdapter = reasonAdapter;
        this.position = position;
    }
}
