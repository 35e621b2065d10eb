package com.jalrevio.wuyoda.ui.activity.product;

import androidx.RequestCallback;

/**
 * ProductPictureActivity passes this to showBottomChoiceDialog, and it accepts the Integer choice
 * without acting on it.
 */
public final class IntegerResultCallback implements RequestCallback<Integer> {
   // The dialog's choice is not used here.
   @Override
   public void b(Integer choice) {
   }
}
