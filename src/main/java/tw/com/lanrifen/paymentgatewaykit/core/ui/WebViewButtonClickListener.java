/*
 * Click handler for the right button of showWebAlertDialog: it calls the optional DialogInterface
 * listener with which = 100, then dismisses the dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class WebViewButtonClickListener implements View.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final Dialog                          dialog;

    public WebViewButtonClickListener(DialogInterface.OnClickListener listener,
                                   Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(dialog, 100);
        }
        // Dismissal happens even when no listener was given, so the button always closes the
        // dialog.
        dialog.dismiss();
    }

}
