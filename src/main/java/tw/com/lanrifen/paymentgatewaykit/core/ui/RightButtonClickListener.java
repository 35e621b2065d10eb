/*
 * Click handler for the right button in showDualButtonDialog: it calls the optional
 * DialogInterface listener, then dismisses the dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class RightButtonClickListener implements View.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final Dialog                          dialog;

    public RightButtonClickListener(DialogInterface.OnClickListener listener,
                                    Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onClick(View v) {

        if (listener != null) {

            // Sends which = 100, the same value the left button sends, so a shared listener cannot
            // tell the two apart by it.
            listener.onClick(dialog, 100);
        }

        dialog.dismiss();
    }

}
