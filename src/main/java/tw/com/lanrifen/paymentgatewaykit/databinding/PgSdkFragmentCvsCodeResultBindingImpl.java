/*
 * Binds the CVS payment-code result layout to a PaymentPresenter model and a CvsPaymentController.
 * It keeps two text views in step with the model's paymentNo and paymentCode observable strings
 * and routes two clicks to the controller. Setters and field-change callbacks only OR bits into
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits and updates just the views whose masks match. Click listeners are attached on passes
 * that carry the initial-bindings bit 0x10, and each click reads mMPresenter at the moment it
 * fires.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import callback.SdkCallBack;

import android.os.Bundle;
import android.view.View;

import androidx.GeneratedClickListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.CvsBarcodeWebFragment;
import androidx.PaymentPresenter;
import androidx.fragment.app.FragmentTransaction;
import androidx.CvsPaymentController;

import app.payment.model.NoData;
import app.payment.model.OrderInfo;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCvsCodeResultBindingImpl extends PgSdkFragmentCvsCodeResultBinding implements GeneratedClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to slots 5–7 of the bindings array, after the five expression-bound
     * views in slots 0–4, so mapBindings can place the id-only views the superclass constructor
     * needs.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.scrollView1, 5);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.wv_note, 6);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.btnLayout, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public PgSdkFragmentCvsCodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0–4 are the views bound in this class and 5–7 come from sViewsWithIds;
        // there are no included layouts, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsCodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, which executeBindings fills with
        // the paymentCode and paymentNo fields through updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new GeneratedClickListener(this, 1);
        mCallback6 = new GeneratedClickListener(this, 2);
        // Runs after the field initializer and replaces its all-ones value with only the
        // initial-bindings bit, so the first pass attaches the listeners and, through the 0x15 and
        // 0x16 masks, also writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8, which no mask in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select the model and the presenter; any other id returns false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setMModel((PaymentPresenter) variable);
        }
        else if (4 == variableId) {
            setMPresenter((CvsPaymentController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(PaymentPresenter MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0x15 and 0x16, so a new model rereads and rebinds both texts;
            // the listeners are not touched because 0x10 is not set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(CvsPaymentController MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings; the click callbacks read mMPresenter at
            // click time instead, so a new presenter takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the field read from
        // paymentCode and 1 for paymentNo; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelPaymentNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        // Property id 0 is what an ObservableField reports when its whole value is set; other ids
        // are ignored and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPaymentNo(androidx.databinding.ObservableField<java.lang.String> MModelPaymentNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelExpireDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate = null;
        PaymentPresenter mMModel = this.mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelPaymentNo = null;
        java.lang.String mModelPaymentNoGet = null;

        // 0x17 joins bits 0x1, 0x2, 0x4 and 0x10, and any of them means at least one model value
        // must be reread.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (mMModel != null) {
                    // read mModel.expireDate
                    mModelExpireDate = mMModel.paymentCode;
                }
                // Moves the slot-0 listener to the field now held by the model, or drops it when
                // the model or field is null; in that case mboundView3 is set to null text below.
                updateRegistration(0, mModelExpireDate);

                if (mModelExpireDate != null) {
                    // read mModel.expireDate.get()
                    mModelExpireDateGet = mModelExpireDate.get();
                }
            }
            // Example: paymentNo.set(...) leaves flags 0x2; 0x2 & 0x15 is 0, so only this branch
            // runs and only mboundView1 changes.
            if ((dirtyFlags & 0x16L) != 0) {

                if (mMModel != null) {
                    // read mModel.paymentNo
                    mModelPaymentNo = mMModel.paymentNo;
                }
                updateRegistration(1, mModelPaymentNo);

                if (mModelPaymentNo != null) {
                    // read mModel.paymentNo.get()
                    mModelPaymentNoGet = mModelPaymentNo.get();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelPaymentNoGet);
        }
        // Only the initial-bindings bit reaches here, so the listeners are set on the first pass
        // and again after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView3 shows the value read from the model's paymentCode field and is rebound
            // on bits 0x1, 0x4 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelExpireDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each GeneratedClickListener received in the constructor.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CvsPaymentController mPresenter = mMPresenter;
                // presenter != null
                boolean mPresenterJavaLangObjectNull = false;

                // A click before setMPresenter, or after the presenter is set to null, does
                // nothing.
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    // replace the current page with a new fragment carrying the order, code result and callback
                    FragmentActivity activity = mPresenter.activity;
                    // The presenter's model must be non-null here; orderResult, cvsCodeResult and
                    // sdkCallBack are passed on as they are and may themselves be null.
                    PaymentPresenter model = mPresenter.model;
                    NoData orderResult = model.orderResult;
                    OrderInfo cvsCodeResult = model.cvsCodeResult;
                    SdkCallBack sdkCallBack = model.sdkCallBack;
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new CvsBarcodeWebFragment();
                    // The three values travel as Serializable entries under these string keys, and
                    // the new fragment has to read them by the same names.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OrderResult", orderResult);
                    bundle.putSerializable("CVSCodeResult", cvsCodeResult);
                    bundle.putSerializable("SDKCallBack", sdkCallBack);
                    fragment.setArguments(bundle);
                    // Replace removes the fragments already added to R.id.frameLayout and adds the
                    // new one under the tag CvsBarcodeWebFragment.e, so it can be found by that
                    // tag; commit() schedules the change rather than running it at once.
                    transaction.replace(R.id.frameLayout, fragment, CvsBarcodeWebFragment.e);
                    transaction.commit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CvsPaymentController mPresenter = mMPresenter;
                // presenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    // The mboundView4 button hands control to the controller's confirmBackToStore.
                    mPresenter.confirmBackToStore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.paymentCode
        flag 1 (0x2L): mModel.paymentNo
        flag 2 (0x4L): mModel
        flag 3 (0x8L): mPresenter
        flag 4 (0x10L): initial bindings
    flag mapping end*/
}
