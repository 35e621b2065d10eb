/*
 * Builds the SDK's alert dialogs from one shared layout, showing or hiding its title, message,
 * image and two button areas on each call. The convenience methods fill in the default title and
 * button strings from resources and pass them to showDualButtonDialog. showWebAlertDialog and
 * showResultDialog build their own variants of the same layout. Every dialog is non-cancelable and
 * is not returned, so only a button listener closes it: the listener calls the caller's
 * DialogInterface listener, when there is one, and then dismisses the dialog. Failures in show()
 * are logged, not thrown.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tw.com.lanrifen.paymentgatewaykit.R;

public class DialogHelper {

    /**
     * Uses the default title resource; a null or empty button text hides that button, as handled
     * in showDualButtonDialog.
     */
    public static void showButtonsDialog(Context context, String message, DialogInterface.OnClickListener leftButtonClickListener,
                                         String leftButtonText, DialogInterface.OnClickListener rightButtonClickListener, String rightButtonText) {

        String title = context.getString(R.string.pg_sdk_default_alert_title);
        showDualButtonDialog(
                context,
                title,
                message,
                leftButtonClickListener,
                leftButtonText,
                rightButtonClickListener,
                rightButtonText
        );
    }

    /**
     * The left button gets the cancel string and the right button the determine string, so both
     * buttons and the divider between them show when those strings are non-empty.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener leftButtonClickListener,
                                         DialogInterface.OnClickListener rightButtonClickListener) {

        String leftButtonText = context.getString(R.string.pg_sdk_default_alert_btn_cancel);
        String rightButtonText = context.getString(R.string.pg_sdk_default_alert_btn_determine);
        showButtonsDialog(
                context,
                message,
                leftButtonClickListener,
                leftButtonText,
                rightButtonClickListener,
                rightButtonText
        );
    }

    /**
     * Shows a single right button with the determine string and the default title; there is no
     * left button, because showMessageDialog passes no left text.
     */
    public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener rightButtonClickListener) {

        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String rightButtonText = context.getString(R.string.pg_sdk_default_alert_btn_determine);
        showMessageDialog(
                context,
                title,
                message,
                rightButtonClickListener,
                rightButtonText
        );
    }

    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener rightButtonClickListener, String rightButtonText) {

        // A null left text makes leftButtonVisible false, which hides the left area and the
        // divider line.
        showDualButtonDialog(
                context,
                title,
                message,
                null,
                null,
                rightButtonClickListener,
                rightButtonText
        );
    }

    /**
     * Uses the same layout as showDualButtonDialog, but the message is HTML shown in a WebView
     * instead of the plain text view, and no left button is ever shown. When webViewClickListener
     * is not null, it is attached to the container around the WebView.
     */
    public static void showWebAlertDialog(Context context, String title, String message,
                                          DialogInterface.OnClickListener rightButtonClickListener, String rightButtonText,
                                          View.OnClickListener webViewClickListener) {

        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        // Each call inflates a new Dialog with the shared alert style and layout; nothing is kept
        // between calls.
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        RelativeLayout titleLayout = dialog.findViewById(R.id.layout_title);
        RelativeLayout topLayout = dialog.findViewById(R.id.layout_top);

        if (title != null && title.length() > 0) {

            TextView title_ = dialog.findViewById(R.id.title);
            title_.setText(title);

        } else {

            titleLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }

        // message & html
        RelativeLayout messageLayout = dialog.findViewById(R.id.layout_message);
        // The plain text message area is always hidden here; the HTML area takes its place.
        messageLayout.setVisibility(View.GONE);
        RelativeLayout webmessageLayout = dialog.findViewById(R.id.layout_message_webview);
        webmessageLayout.setVisibility(View.VISIBLE);
        if (webViewClickListener != null){
            webmessageLayout.setOnClickListener(webViewClickListener);
        }
        // The message goes into the WebView unchanged, as a whole HTML document with no escaping.
        WebViewUtils.loadHtml((WebView) dialog.findViewById(R.id.webView), message);

        // right button
        boolean rightButtonVisible = (rightButtonText != null) && !rightButtonText.isEmpty();

        View lineView = dialog.findViewById(R.id.lineView);

        RelativeLayout leftButtonLayout = dialog.findViewById(R.id.layout_left);

        // The left button and the divider are hidden in every case, so only the right button can
        // appear.
        leftButtonLayout.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        RelativeLayout rightButtonLayout = dialog.findViewById(R.id.layout_right);

        if (rightButtonVisible) {

            // Like the other button listeners, it passes which = 100 to the caller's listener and
            // then dismisses the dialog.
            rightButtonLayout.setOnClickListener(new WebViewButtonClickListener(
                    rightButtonClickListener,
                    dialog));

            TextView text = dialog.findViewById(R.id.txt_right);
            text.setText(rightButtonText);

        } else {

            rightButtonLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // set cancelable
        dialog.setCancelable(false);

        // Back key and outside taps cannot close the dialog. show() can throw, for example when
        // the context's activity is finishing; the exception is logged and the caller carries
        // on with no dialog shown.
        try {
            dialog.show();
        } catch (Exception exception) {
            Log.e("DialogHelper", "Unable to show dialog", exception);
        }
    }

    /**
     * Core builder that the other helpers delegate to. Each text argument controls its own
     * section: a null or empty value hides the title row, the message area or a button.
     */
    public static void showDualButtonDialog(Context context, String title, String message, DialogInterface.OnClickListener leftButtonClickListener,
                                            String leftButtonText, DialogInterface.OnClickListener rightButtonClickListener, String rightButtonText) {

        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        RelativeLayout titleLayout = dialog.findViewById(R.id.layout_title);
        RelativeLayout topLayout = dialog.findViewById(R.id.layout_top);

        // With no title, the title row is hidden and the top layout is shown in its place.
        if (title != null && title.length() > 0) {

            TextView title_ = dialog.findViewById(R.id.title);
            title_.setText(title);

        } else {

            titleLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }

        // message
        RelativeLayout messageLayout = dialog.findViewById(R.id.layout_message);
        // A null or empty message hides the whole message area instead of showing an empty line.
        if (message != null && message.length() > 0) {

            TextView msg = dialog.findViewById(R.id.message);
            msg.setText(message);

        } else {

            messageLayout.setVisibility(View.GONE);
        }

        // left button
        boolean leftButtonVisible = (leftButtonText != null) && !leftButtonText.isEmpty();

        boolean rightButtonVisible = (rightButtonText != null) && !rightButtonText.isEmpty();

        View lineView = dialog.findViewById(R.id.lineView);

        RelativeLayout leftButtonLayout = dialog.findViewById(R.id.layout_left);

        if (leftButtonVisible) {

            leftButtonLayout.setOnClickListener(new LeftButtonClickListener(
                    leftButtonClickListener,
                    dialog));

            TextView text = dialog.findViewById(R.id.txt_left);
            text.setText(leftButtonText);

        } else {

            // The divider is hidden whenever either button is missing, so it shows only when both
            // buttons do; for example, left text "" and right text "OK" give one button and no
            // line.
            leftButtonLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        RelativeLayout rightButtonLayout = dialog.findViewById(R.id.layout_right);

        if (rightButtonVisible) {

            rightButtonLayout.setOnClickListener(new RightButtonClickListener(
                    rightButtonClickListener,
                    dialog));

            TextView text = dialog.findViewById(R.id.txt_right);
            text.setText(rightButtonText);

        } else {

            rightButtonLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // set cancelable
        dialog.setCancelable(false);

        // A failed show() is logged here too, and the caller gets no sign that nothing appeared.
        try {
            dialog.show();
        } catch (Exception exception) {
            Log.e("DialogHelper", "Unable to show dialog", exception);
        }
    }

    /**
     * Single-button result dialog with a success or cancel image chosen by isSuccess; the button
     * text and the title check come from resources, not from the caller.
     */
    public static void showResultDialog(Context context, String message, final DialogInterface.OnClickListener rightButtonClickListener, boolean isSuccess) {

        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String rightButtonText = context.getString(R.string.pg_sdk_default_alert_btn_determine);

        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        ImageView img = dialog.findViewById(R.id.img);
        // Only this builder makes the image visible; isSuccess true picks pg_sdk_successfull and
        // false picks pg_sdk_cancelfull.
        img.setVisibility(View.VISIBLE);
        img.setImageDrawable(ContextCompat.getDrawable(
                context,
                isSuccess ? R.drawable.pg_sdk_successfull : R.drawable.pg_sdk_cancelfull
        ));

        RelativeLayout titleLayout = dialog.findViewById(R.id.layout_title);
        RelativeLayout topLayout = dialog.findViewById(R.id.layout_top);

        // When the title resource is non-empty, this branch keeps the title row but sets its text
        // to an empty string, so no title words appear.
        if (title != null && title.length() > 0) {

            TextView title_ = dialog.findViewById(R.id.title);
            title_.setText("");

        } else {

            titleLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }

        // message
        RelativeLayout messageLayout = dialog.findViewById(R.id.layout_message);
        if (message != null && message.length() > 0) {

            TextView msg = dialog.findViewById(R.id.message);
            msg.setText(message);

        } else {

            messageLayout.setVisibility(View.GONE);
        }

        // right button
        boolean rightButtonVisible = (rightButtonText != null) && !rightButtonText.isEmpty();

        // The left button and the divider are always hidden; the determine string fills the right
        // button.
        View lineView = dialog.findViewById(R.id.lineView);

        RelativeLayout leftButtonLayout = dialog.findViewById(R.id.layout_left);

        leftButtonLayout.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        RelativeLayout rightButtonLayout = dialog.findViewById(R.id.layout_right);

        if (rightButtonVisible) {

            // SingleButtonClickListener also calls the listener with which = 100 before it
            // dismisses the dialog.
            rightButtonLayout.setOnClickListener(new SingleButtonClickListener(
                    rightButtonClickListener,
                    dialog));

            TextView text = dialog.findViewById(R.id.txt_right);
            text.setText(rightButtonText);

        } else {

            rightButtonLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // set cancelable
        dialog.setCancelable(false);

        try {
            dialog.show();
        } catch (Exception exception) {
            Log.e("DialogHelper", "Unable to show dialog", exception);
        }
    }
}
