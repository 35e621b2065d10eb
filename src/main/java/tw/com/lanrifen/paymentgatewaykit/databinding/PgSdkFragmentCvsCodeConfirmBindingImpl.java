/*
 * Drives the CVS code-confirm screen, where the only dynamic behaviour is the confirm button.
 * Construction attaches a click listener through a single init flag. A click with a presenter set
 * whose b.a.a() check passes sets b.a.a, reads the code from mPresenter.c.b.cardNo, shows a
 * loading dialog built from mPresenter.a, and submits a CvsCodeConfirmTask carrying the presenter,
 * code and dialog to mPresenter.e. No observable fields are watched, so only invalidateAll and
 * setMPresenter set dirty flags.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import androidx.GeneratedClickListener;
import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.CvsCodeConfirmTask;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;

/**
 * Implements GeneratedClickListener.Listener so the button's listener can route back into
 * _internalCallbackOnClick on this object.
 */
public class PgSdkFragmentCvsCodeConfirmBindingImpl extends PgSdkFragmentCvsCodeConfirmBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 hold views with ids but no expressions; slots 0 and 1 are the root and the
     * button, found by tags, so five slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 2);
        sViewsWithIds.put(R.id.wv_note, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public PgSdkFragmentCvsCodeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsCodeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no slots to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new GeneratedClickListener(this, 1);
        // Queues the first pass; flag 0x4 set here is the only path that attaches the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the init flag and the only one executeBindings tests.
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
        // 3 and 4 match the variable ids the abstract class exposes; any other id returns false so
        // the caller knows it was not handled.
        if (3 == variableId) {
            setMModel((androidx.CvsCodeConfirmModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((androidx.CvsCodeConfirmPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable androidx.CvsCodeConfirmModel MModel) {
        this.mMModel = MModel;
    }
    @Override
    public void setMPresenter(@Nullable androidx.CvsCodeConfirmPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Flag 0x2 is tested nowhere in executeBindings, so this rebind updates no view; the
            // click handler reads mMPresenter itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock so a later invalidateAll sets fresh bits
            // rather than being lost.
            mDirtyFlags = 0;
        }

        // Presenter-only passes (flag 0x2) skip this, so the listener is attached only on the
        // first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter
        androidx.CvsCodeConfirmPresenter mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // The body runs only when a presenter is set and mPresenter.b.a.a() returns true, so a
        // click with no presenter, or one where that check fails, does nothing.
        if (mPresenterJavaLangObjectNull && mPresenter.b.a.a()) {
            // mark as handled before starting the background submit
            mPresenter.b.a.a = true;
            // The code is read at click time, so the task carries whatever cardNo holds at that
            // moment.
            java.lang.String code = mPresenter.c.b.cardNo;
            ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(mPresenter.a);
            // The dialog is shown before the submit and handed to the task, so the task is the one
            // left holding it.
            dialog.show();
            // The task gets the presenter, code and dialog; this handler keeps no reference to it
            // or to the submit's result.
            mPresenter.e.submit(new CvsCodeConfirmTask(mPresenter, code, dialog));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
