/*
 * Click handler for the single button of showResultDialog: it runs the caller's listener when
 * there is one, then dismisses the dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class SingleButtonClickListener implements View.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    public SingleButtonClickListener(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener runs before dismiss(), so it sees the dialog still showing; which is
            // fixed at 100.
            listener.onClick(dialog, 100);
        }

        dialog.dismiss();
    }
}
