/*
 * Binds the payment-list layout to a t_2 model and pushes the model's a and b observable strings
 * into the included store-info binding as its store name and total amount. Setters and field
 * callbacks OR bits into mDirtyFlags under the lock. executeBindings takes and clears those bits,
 * forwards only the values whose masks match, then runs the included binding in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into storeInfo, so the parent
 * and the included layout stay in step.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.gj;
import androidx.lifecycle.LifecycleOwner;
import androidx.t_2;

public class PgSdkFragmentPaymentListBindingImpl extends PgSdkFragmentPaymentListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 1, the LinearLayout, contains pg_sdk_layout_store_info, and that
        // layout's binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {2},
            new int[] { tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_layout_store_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3–5 hold the id-only views; together with slots 0 and 1 and the include in slot 2
        // they fill all six.
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.scrollView1, 3);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.itemList, 4);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.progressBarLayout, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public PgSdkFragmentPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers slot 0 for storeInfo and slots 1 and 2 for the model's
        // totalAmount and storeName fields.
        super(bindingComponent, root, 3
            , (tw.com.lanrifen.paymentgatewaykit.core.ui.PGListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers storeInfo as a child, so its changes arrive through onFieldChange in slot 0.
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Resets the included binding too, so a full invalidate redraws store info even when no
        // parent value changed.
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when the parent's own
        // flags are zero.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMModel((t_2) variable);
        }
        else if (4 == variableId) {
            setMPresenter((gj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(t_2 MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x8 is in both 0x2a and 0x2c, so a new model rereads both strings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(gj MPresenter) {
        // executeBindings never reads mMPresenter, so this setter sets no flag and requests no
        // rebind.
        this.mMPresenter = MPresenter;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding runs under the same lifecycle owner as the parent.
        this.storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreInfo((tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 1 :
                return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        // Sets 0x1, which no mask in executeBindings tests; the bit only makes hasPendingBindings
        // report true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
        // Property id 0 is the whole-value change an ObservableField reports on set; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change made during the pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        java.lang.String mModelStoreNameGet = null;
        java.lang.String mModelTotalAmountGet = null;
        t_2 mMModel = this.mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;

        // 0x2e joins 0x2, 0x4, 0x8 and 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                if (mMModel != null) {
                    // read mModel.totalAmount
                    mModelTotalAmount = mMModel.b;
                }
                // Moves the slot-1 listener to the field now held by the model; with a null model
                // or field the listener is dropped and null is sent as the total.
                updateRegistration(1, mModelTotalAmount);

                if (mModelTotalAmount != null) {
                    // read mModel.totalAmount.get()
                    mModelTotalAmountGet = mModelTotalAmount.get();
                }
            }
            // Example: storeName.set(...) leaves 0x4; 0x4 & 0x2a is 0, so only this branch rereads
            // and only setStoreName runs.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (mMModel != null) {
                        // read mModel.storeName
                        mModelStoreName = mMModel.a;
                    }
                    updateRegistration(2, mModelStoreName);


                    if (mModelStoreName != null) {
                        // read mModel.storeName.get()
                        mModelStoreNameGet = mModelStoreName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Hands the string to the included binding's variable; that binding's own views change
            // when it executes below.
            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        // Runs the included binding's pending work in this same pass, so the values just set reach
        // its views.
        executeBindingsOn(storeInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.storeName
        flag 3 (0x8L): mModel
        flag 5 (0x20L): initial bindings
    flag mapping end*/
}
