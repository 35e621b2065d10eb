/*
 * Creates a non-cancelable ProgressDialog with the default loading message; it is returned
 * unshown, so the caller must call show() and later dismiss() itself.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.ProgressDialog;
import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;

public class LoadingDialogHelper {

    public static ProgressDialog createLoadingDialog(Context context) {

        String progressMessage = context.getString(R.string.pg_sdk_default_msg_loading);

        ProgressDialog loadingDialog = new ProgressDialog(context);

        loadingDialog.setMessage(progressMessage);
        loadingDialog.setCancelable(false);

        return loadingDialog;
    }
}
