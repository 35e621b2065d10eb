package com.jalrevio.wuyoda.ui.activity.scenic;

import androidx.b90;

/**
 * The choice made in the share dialog is received here and ignored.
 */
public final class ShareCallback implements b90<Integer> {
    @Override
    public void b(Integer integer) {
    }
}
