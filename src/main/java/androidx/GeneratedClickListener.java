package androidx;

import android.view.View;

/**
 * Click listener of the SDK's binding classes: forwards a click to the binding with the id of the view's
 * onClick expression.
 */
public final class GeneratedClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public GeneratedClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
