/*
 * Implements the success-screen binding around a four-bit dirty mask. Setting the model or the
 * presenter, or a change in the model's observed amountText field, sets a bit and requests a
 * rebind. executeBindings takes and clears the mask under the instance lock, writes the amount
 * string into the inherited amountText view, and after a full invalidate attaches the click
 * listener. Clicks are routed back through _internalCallbackOnClick to the presenter that is
 * current at that moment.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.GeneratedClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentSuccessPresenter;
import androidx.PaymentSuccessModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCreditCardPaymentSuccessBindingImpl extends PgSdkFragmentCreditCardPaymentSuccessBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the five-slot bindings array receive the scroll view and button
        // container found by id; slots 0 to 2 hold the root, the amount text and the button.
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public PgSdkFragmentCreditCardPaymentSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCreditCardPaymentSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        // amountText is assigned by the superclass constructor from slot 1, so its tag is cleared
        // here through the inherited field.
        this.amountText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // This replaces the initial all-ones mask with flag 3 alone. Because 0x8 lies in
                // both the 0xb and 0x8 tests, the next pass sets the amount and attaches the
                // listener.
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
            setMModel((PaymentSuccessModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((PaymentSuccessPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable PaymentSuccessModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable PaymentSuccessPresenter MPresenter) {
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
                return onChangeMModelAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelAmountText(androidx.databinding.ObservableField<java.lang.String> MModelAmountText, int fieldId) {
        // ObservableField.set notifies with field id 0, so every new amount sets flag 0, and the
        // true result makes the base class schedule a rebind.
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
            mDirtyFlags = 0;
        }
        PaymentSuccessModel mModel = mMModel;
        java.lang.String mModelAmountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelAmountText = null;

        // 0xb is flags 0, 1 and 3. A new model (0x2) or a new amount (0x1) gives a nonzero result;
        // a presenter-only change (0x4) gives 0 and leaves the view alone.
        if ((dirtyFlags & 0xbL) != 0) {
            if (mModel != null) {
                // read mModel.amountText
                mModelAmountText = mModel.amountText;
            }
            // This moves the slot 0 registration to the current model's field so a replaced model
            // no longer triggers rebinds; passing null drops the registration.
            updateRegistration(0, mModelAmountText);

            if (mModelAmountText != null) {
                mModelAmountTextGet = mModelAmountText.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The value is null when the model or its field is null, which clears the amount text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mModelAmountTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PaymentSuccessPresenter mPresenter = mMPresenter;
        // The presenter is looked up on each click, so one set later needs no rebind; with none
        // set, the click is ignored.
        if (mPresenter != null) {
            mPresenter.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.amountText
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
