/*
 * Binds two string ObservableFields, read from MModel.b and MModel.a, into the included store-info
 * binding, and turns the determine button's click into a submitted confirmation task. Setters and
 * change callbacks set bits in mDirtyFlags under the lock. executeBindings re-registers and reads
 * only the fields whose bits are set, passes their values to storeInfo, and always ends by running
 * storeInfo's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * forward to storeInfo, so parent and child stay in step.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.GeneratedClickListener;
import androidx.UnionPayConfirmTask;
import androidx.databinding.ViewDataBinding;
import androidx.UnionPayPresenter;
import androidx.UnionPayModel;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;

public class PgSdkFragmentUnionPayBindingImpl extends PgSdkFragmentUnionPayBinding implements GeneratedClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The view in slot 1 contains the pg_sdk_layout_store_info include,
        // whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {3},
            new int[] {R.layout.pg_sdk_layout_store_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.remind_layout, 5);
        sViewsWithIds.put(R.id.merchant_card_type, 6);
        sViewsWithIds.put(R.id.notes_layout, 7);
        sViewsWithIds.put(R.id.btnLayout, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback19;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PgSdkFragmentUnionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentUnionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for storeInfo, 1 for MModel.b and 2 for MModel.a, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[3]
            );
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes storeInfo a child of this binding.
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        // listeners
        mCallback19 = new GeneratedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a storeInfo change, 0x2 MModel.b, 0x4 MModel.a, 0x8 a new model, 0x10 a new
     * presenter and 0x20 a full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so the first pass also rebinds the views inside the
        // store-info layout.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMModel((UnionPayModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((UnionPayPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMModel(UnionPayModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(UnionPayPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, because the presenter is read only in the
            // click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so lifecycle-aware values inside it follow
        // this binding's owner.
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
    /**
     * Sets 0x1, which no mask in executeBindings tests. It only keeps hasPendingBindings true
     * until the next pass, where executeBindingsOn(storeInfo) runs regardless.
     */
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable MModel
        UnionPayModel MModel = mMModel;
        // variable MModel.totalAmount
        androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount = null;
        // variable MModel.storeName
        androidx.databinding.ObservableField<java.lang.String> MModelStoreName = null;
        // variable MModel.totalAmount.get()
        java.lang.String MModelTotalAmountGet = null;
        // variable MModel.storeName.get()
        java.lang.String MModelStoreNameGet = null;

        // 0x2a is 0x20 | 0x8 | 0x2, so only a full invalidate, a new model or a change of MModel.b
        // re-reads the amount. For example, a change of MModel.a sets 0x4: 0x4 & 0x2a is 0, so the
        // amount is left alone, while 0x4 & 0x2c is 0x4, so the store name is refreshed.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (MModel != null) {
                    // read MModel.totalAmount
                    MModelTotalAmount = MModel.b;
                }
                // Also called with null, so a listener on an old model's field is dropped.
                updateRegistration(1, MModelTotalAmount);


                if (MModelTotalAmount != null) {
                    // read MModel.totalAmount.get()
                    MModelTotalAmountGet = MModelTotalAmount.get();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {


                if (MModel != null) {
                    // read MModel.storeName
                    MModelStoreName = MModel.a;
                }
                updateRegistration(2, MModelStoreName);


                if (MModelStoreName != null) {
                    // read MModel.storeName.get()
                    MModelStoreNameGet = MModelStoreName.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.determineButton.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.storeInfo.setStoreName(MModelStoreNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(MModelTotalAmountGet);
        }
        // Runs after setStoreName and setTotalAmount, so the child applies the values passed in
        // during this same pass.
        executeBindingsOn(storeInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // MPresenter
        UnionPayPresenter MPresenter = mMPresenter;




        // sourceId is not checked, since mCallback19, with id 1, is the only listener routed here.
        // The token is read at click time, and the dialog is shown before the task is submitted
        // and is then handed to it.
        if (MPresenter != null) {
            String value = MPresenter.c.d.token;
            ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(MPresenter.a);
            dialog.show();
            MPresenter.d.submit(new UnionPayConfirmTask(MPresenter, value, dialog));
        }
    }
}
