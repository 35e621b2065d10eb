/*
 * Binds the CVS barcode confirmation layout, whose only bound behaviour is the submit button. The
 * dirty mask has three bits, but executeBindings acts on flag 2 alone, attaching the click
 * listener after a full invalidate. No observable fields are registered, so onFieldChange always
 * reports no change. A click runs _internalCallbackOnClick, which shows a loading dialog and
 * queues a CvsBarcodeConfirmTask on the presenter's executor.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.GeneratedClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.CvsBarcodeConfirmModel;
import androidx.CvsBarcodeConfirmTask;
import androidx.CvsBarcodeConfirmPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;

public class PgSdkFragmentCvsBarcodeConfirmBindingImpl extends PgSdkFragmentCvsBarcodeConfirmBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 take the scroll view, the note web view and the button container found by
        // id; slot 0 is the root and slot 1 is the submit button.
        sViewsWithIds.put(R.id.scrollView1, 2);
        sViewsWithIds.put(R.id.wv_note, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button submitButton;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public PgSdkFragmentCvsBarcodeConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsBarcodeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, because nothing in this layout observes a model field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new GeneratedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, the single bit executeBindings tests, so the first pass
                // attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMModel((CvsBarcodeConfirmModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((CvsBarcodeConfirmPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CvsBarcodeConfirmModel MModel) {
        // The setter only stores the reference: no dirty bit, no property notification and no
        // rebind, since no binding reads the model.
        this.mMModel = MModel;
    }
    @Override
    public void setMPresenter(@Nullable CvsBarcodeConfirmPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Flag 1 is set, but executeBindings tests only 0x4, so a new presenter changes no
            // views; the presenter is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CvsBarcodeConfirmPresenter mPresenter = mMPresenter;
        // Both the null check on the presenter and the check on its view must pass; otherwise the
        // click does nothing.
        if (mPresenter != null && mPresenter.view.a.a()) {
            // lock the guard before starting the submission
            mPresenter.view.a.a = true;
            // The value comes from the presenter's own model, not from the mMModel set on this
            // binding.
            String token = mPresenter.model.paymentInfo.cvv;
            ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(mPresenter.context);
            // The dialog is shown before the task is queued and is handed to the task; nothing in
            // this method dismisses it.
            dialog.show();
            mPresenter.executor.submit(new CvsBarcodeConfirmTask(mPresenter, token, dialog));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
