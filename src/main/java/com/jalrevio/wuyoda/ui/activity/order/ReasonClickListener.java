/*
 * Handles clicks in the cancel-reason list. A checkbox click clears every set flag, refreshes
 * those rows and then sets the flag at its own position. A confirm click finds the first set flag
 * and sends cancelOrder with the "uid" extra and that reason's text, and the reply goes to
 * CancelOrderCallback.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.moor.imkf.R;

import java.util.List;

public final class ReasonClickListener implements View.OnClickListener {
    public final ReasonAdapter adapter;
    /**
     * The row's adapter position when it was bound; for the footer it equals the item count and is
     * never used.
     */
    public final int position;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int id = it.getId();
        if (id != R.id.checkbox) {
            if (id == R.id.confirmBtn) {
                // Submit the cancellation with the selected reason
                List list = this.adapter.g();
                Intrinsics.checkNotNullExpressionValue(list, "getList()");
                int size = list.size();

                for (int index = 0; index < size; ++index) {
                    Boolean isExist = (Boolean)this.adapter.g().get(index);
                    Intrinsics.checkNotNullExpressionValue(isExist, "getList()[index]");
                    // Only the first true flag is sent, followed by an immediate return; if no
                    // flag is set, nothing is sent.
                    if (isExist) {
                        CoreEngineKt engine = CoreEngineKt.Companion.getInstance();
                        // A missing "uid" extra is sent as an empty string rather than stopping
                        // the request.
                        String uid = this.adapter.activity.getIntent().getStringExtra("uid");
                        // The reason is sent as resolved text from getString, not as its resource
                        // id.
                        engine.cancelOrder(uid == null ? "" : uid, this.adapter.activity.getString((Integer)ReasonAdapter.getReasonIds(this.adapter).get(index)), new CancelOrderCallback(this));
                        return;
                    }
                }
            }
        } else {
            // Single choice: clear the previous selection
            List tempList = this.adapter.g();
            Intrinsics.checkNotNullExpressionValue(tempList, "getList()");
            int size = tempList.size();

            for (int index = 0; index < size; ++index) {
                Boolean isExist = (Boolean)this.adapter.g().get(index);
                Intrinsics.checkNotNullExpressionValue(isExist, "getList()[index]");
                // Clears every set flag, not just one, so stray extra selections are also removed.
                if (isExist) {
                    this.adapter.g().set(index, false);
                    // Passing a payload asks for a partial rebind of that row rather than a full
                    // one.
                    this.adapter.notifyItemChanged(index, 0);
                }
            }

            // Set after the clearing loop, so the clicked row ends up as the only true flag.
            this.adapter.g().set(this.position, true);
        }

    }

    public ReasonClickListener(ReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
