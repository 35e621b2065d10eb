/*
 * Implements the failure-screen binding around a four-bit dirty mask. The model and presenter
 * setters, and changes to the observed returnCodeDescription field, each set a bit and request a
 * rebind. executeBindings then takes and clears the mask under the instance lock, copies the
 * description string into descriptionText, and after a full invalidate attaches the click
 * listener. Clicks come back through _internalCallbackOnClick, which forwards to whatever
 * presenter is set at that moment.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.GeneratedClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentFailPresenter;
import androidx.PaymentFailModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCreditCardPaymentFailBindingImpl extends PgSdkFragmentCreditCardPaymentFailBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3 and 4 of the five-slot bindings array; slots 0 to 2 hold
        // the root, the description text and the button, which the constructor reads and then
        // untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public PgSdkFragmentCreditCardPaymentFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCreditCardPaymentFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: slot 0 is the model's returnCodeDescription observable,
        // registered in executeBindings and reported back through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new GeneratedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, so the initial all-ones value is
                // replaced by flag 3 alone. 0x8 & 0xb and 0x8 & 0x8 are both nonzero, so the next
                // pass both sets the text and attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Ids 3 and 4 select the model and the presenter; any other id returns false, and a value
        // of the wrong type fails the cast.
        if (3 == variableId) {
            setMModel((PaymentFailModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((PaymentFailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable PaymentFailModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable PaymentFailPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelReturnCodeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelReturnCodeDescription(androidx.databinding.ObservableField<java.lang.String> MModelReturnCodeDescription, int fieldId) {
        // ObservableField.set notifies with field id 0, so every new description sets flag 0, and
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is cleared inside the lock, a change that arrives while the views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        PaymentFailModel mModel = mMModel;
        java.lang.String mModelReturnCodeDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelReturnCodeDescription = null;

        // 0xb covers flags 0, 1 and 3. A presenter-only change leaves dirtyFlags at 0x4, and 0x4 &
        // 0xb is 0, so the text is neither re-read nor re-set.
        if ((dirtyFlags & 0xbL) != 0) {
            if (mModel != null) {
                // read mModel.returnCodeDescription
                mModelReturnCodeDescription = mModel.returnCodeDescription;
            }
            // This re-points slot 0 at the current model's field, so a replaced model's field
            // stops triggering rebinds; a null model passes null and drops the registration.
            updateRegistration(0, mModelReturnCodeDescription);

            if (mModelReturnCodeDescription != null) {
                mModelReturnCodeDescriptionGet = mModelReturnCodeDescription.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, mModelReturnCodeDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only after a full invalidate.
            this.actionButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PaymentFailPresenter mPresenter = mMPresenter;
        // The presenter is read at click time, so one set after binding takes effect without a
        // rebind; while it is null, clicks do nothing.
        if (mPresenter != null) {
            mPresenter.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.returnCodeDescription
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
