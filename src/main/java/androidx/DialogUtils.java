/*
 * Builds and shows a modal AlertDialog that ignores both outside touches and the back key.
 * showAlertDialog gets a builder with buttons from createAlertDialogBuilder, adds title and
 * message, then creates and shows the dialog.
 */
package androidx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public class DialogUtils {
    public static Dialog showAlertDialog(Context context, String title, String message,
                                         String btnNegativeLabel,
                                         DialogInterface.OnClickListener listenerNegative,
                                         String btnPositiveLabel,
                                         DialogInterface.OnClickListener listenerPositive) {

        // Buttons are attached by the helper, and the title and message are set on the returned
        // builder before create.
        AlertDialog.Builder dialogBuilder = createAlertDialogBuilder(context, title, btnNegativeLabel, listenerNegative, btnPositiveLabel, listenerPositive);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        Dialog dialog = dialogBuilder.create();
        // Together with the key listener below, this leaves the buttons or code as the only ways
        // to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:

                        // Returning true consumes the back key so the dialog is neither cancelled
                        // nor dismissed; every other key returns false and gets default handling.
                        return true;
                }
                return false;
            }
        });

        // A failed show is logged under the tag mspl rather than thrown, and the unshown dialog is
        // still returned to the caller.
        try {
            dialog.show();
        } catch (Throwable e) {
            Logger.error("mspl", "showDialog ", e);
        }
        return dialog;
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context, String title,
                                                               String btnNegativeLabel, DialogInterface.OnClickListener listenerNegative,
                                                               String btnPositiveLabel, DialogInterface.OnClickListener listenerPositive) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // A button is added only when its label is non-empty and its listener is non-null, so
        // passing neither yields a dialog with no buttons that only code can dismiss.
        if (!TextUtils.isEmpty(btnPositiveLabel) && listenerPositive != null) {
            dialogBuilder.setPositiveButton(btnPositiveLabel, listenerPositive);
        }
        if (!TextUtils.isEmpty(btnNegativeLabel) && listenerNegative != null) {
            dialogBuilder.setNegativeButton(btnNegativeLabel, listenerNegative);
        }

        return dialogBuilder;
    }
}
