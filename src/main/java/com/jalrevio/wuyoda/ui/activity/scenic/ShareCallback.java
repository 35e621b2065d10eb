/*
 * Implements RequestCallback<Integer> with a b method that ignores its argument.
 */
package com.jalrevio.wuyoda.ui.activity.scenic;

import androidx.RequestCallback;

public final class ShareCallback implements RequestCallback<Integer> {
    @Override
    public void b(Integer integer) {
    }
}
