/*
 * WebView whose touch input can be turned off through the disableTouchEvent XML attribute or the
 * public field of the same name.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PGWebView extends WebView {

    public boolean disableTouchEvent;

    /**
     * No attributes are read here, so disableTouchEvent stays false and touches pass through.
     */
    public PGWebView(Context context) {
        super(context);
    }

    public PGWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PGWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pg_sdk_webview);
        // Defaults to false when the attribute is absent; the TypedArray is recycled right after
        // this single read.
        disableTouchEvent = typedArray.getBoolean(R.styleable.pg_sdk_webview_disableTouchEvent, false);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false without calling super keeps the event from reaching the page and tells
        // the parent the event was not handled.
        return !disableTouchEvent && super.dispatchTouchEvent(event);
    }
}
