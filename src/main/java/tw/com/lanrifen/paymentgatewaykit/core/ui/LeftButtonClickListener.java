/*
 * Click handler for a dialog's left button: it forwards the click to an optional DialogInterface
 * listener and then dismisses the dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class LeftButtonClickListener implements View.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final Dialog                          dialog;

    public LeftButtonClickListener(DialogInterface.OnClickListener listener,
                                   Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onClick(View v) {

        if (listener != null) {

            // which is always 100 here, not one of the DialogInterface.BUTTON constants, so the
            // value cannot tell the buttons apart.
            listener.onClick(dialog, 100);
        }

        dialog.dismiss();
    }

}
