/*
 * Handles a server response for a PaymentPresenter. A parsed response whose RtnCode is 1 goes to
 * PaymentPresenter.handleSuccess together with the request tag given at construction. Any other
 * code, a parse failure, an error or an explicit message instead shows an alert dialog on the UI
 * thread. The dialog's click listener sets presenter.model.state.processing to false. The flag is
 * therefore cleared when the user clicks the dialog, not when it appears.
 */
package androidx;

import android.content.DialogInterface;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * response callback
 */
public class DialogResponseCallback extends KeyExchangeListener {
    public final PaymentPresenter presenter;
    public final String requestTag;

    public DialogResponseCallback(PaymentPresenter presenter, String requestTag) {
        this.presenter = presenter;
        this.requestTag = requestTag;
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);
        // The exception is turned into an ErrorInfo, and only its message is shown to the user.
        final ErrorInfo errorInfo = ErrorInfoFactory.create(presenter.activity, e);
        // The callback may arrive off the main thread, and Android dialogs must be created on the
        // UI thread, so the dialog is posted through runOnUiThread.
        presenter.activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.showAlertDialog(presenter.activity, errorInfo.message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.model.state.processing = false;
                            }
                        });
                    }
                });
    }

    @Override
    public void onSuccess(String json) {
        try {
            // mapping response model
            final BaseResponse baseResponse = JsonUtils2.fromJson(json, BaseResponse.class);
            // process
            if (baseResponse.RtnCode == 1) {
                PaymentPresenter.handleSuccess(presenter, requestTag);
            } else {
                presenter.activity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The server's own RtnMsg becomes the dialog text, unlike onError,
                                // which uses the ErrorInfo message.
                                DialogHelper.showAlertDialog(presenter.activity, baseResponse.RtnMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        presenter.model.state.processing = false;
                                    }
                                });
                            }
                        });
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void showMessage(final String message) {
        try {
            presenter.activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.showAlertDialog(presenter.activity, message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    presenter.model.state.processing = false;
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            onError(e);
        }
    }
}
