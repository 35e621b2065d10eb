/*
 * Keeps the barcode-result screen in step with its model by means of a bitmask of dirty flags:
 * setters and field-change callbacks set bits and request a rebind, and executeBindings takes and
 * clears the bits, then refreshes only the views whose masks match. Four observable string fields
 * of the model (barcode1 to barcode3 and expireDate) feed four text views, and each pass
 * re-registers listeners on them, so replacing the model moves the observation to the new fields.
 * A separate init bit attaches the button's click listener, and the click handler calls handleBack
 * on whatever presenter is set at that moment.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import androidx.GeneratedClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Implements GeneratedClickListener.Listener so the button's click listener can route back into
 * _internalCallbackOnClick on this object.
 */
public class PgSdkFragmentCvsBarcodeResultBindingImpl extends PgSdkFragmentCvsBarcodeResultBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 11 hold views that have ids but no bound expressions; slots 0 to 5 hold the views
     * with expressions, which are found by their tags, so mapBindings needs 12 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 6);
        sViewsWithIds.put(R.id.barcodeImg1, 7);
        sViewsWithIds.put(R.id.barcodeImg2, 8);
        sViewsWithIds.put(R.id.barcodeImg3, 9);
        sViewsWithIds.put(R.id.wv_note, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public PgSdkFragmentCvsBarcodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsBarcodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching the registration slots 0 to 3 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[6]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located this view during mapping; each bound view below gets the
        // same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new GeneratedClickListener(this, 1);
        // Queues the first pass; the button listener is attached only when flag 0x40 is set, and
        // this call is what sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every mask in
                // executeBindings includes it, so all four texts and the listener are rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x40 from construction, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller can tell it was not handled.
        if (3 == variableId) {
            setMModel((androidx.CvsBarcodeResultModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((androidx.CvsBarcodeResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable androidx.CvsBarcodeResultModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Flag 0x10 is in each of the four field masks, so a new model makes the next pass
            // re-read, re-register and redisplay all four fields; a null model sets all four texts
            // to null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable androidx.CvsBarcodeResultPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Flag 0x20 is in no mask in executeBindings, so a presenter change triggers a pass
            // that updates no view; the click handler reads mMPresenter when the click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is barcode2, 1 is barcode1, 2 is
        // barcode3 and 3 is expireDate, so barcode2 takes slot and flag 0.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelBarcode2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelBarcode1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelBarcode3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelBarcode2(androidx.databinding.ObservableField<java.lang.String> MModelBarcode2, int fieldId) {
        // ObservableField reports a set with field id 0; any other id returns false, marks nothing
        // dirty and leads to no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 selects only the barcode2 read block and the mboundView2 text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBarcode1(androidx.databinding.ObservableField<java.lang.String> MModelBarcode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 selects only the barcode1 block and the mboundView1 text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBarcode3(androidx.databinding.ObservableField<java.lang.String> MModelBarcode3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x4 selects only the barcode3 block and the mboundView3 text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x8 selects only the expireDate block and the mboundView4 text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldGetMModelBarcode2 = null;
        java.lang.String androidxDatabindingObservableFieldGetMModelBarcode1 = null;
        androidx.CvsBarcodeResultModel mModel = mMModel;
        java.lang.String androidxDatabindingObservableFieldGetMModelExpireDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode2 = null;
        java.lang.String androidxDatabindingObservableFieldGetMModelBarcode3 = null;
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode1 = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode3 = null;

        // 0x5f is flags 0 to 4 plus 6, the union of the four field masks, so a pass caused only by
        // flag 0x20 reads nothing.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 covers the barcode2, model and init flags. For example, barcode2.set leaves
            // dirtyFlags at 0x1, so only this block and the mboundView2 text run.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (mModel != null) {
                        // read mModel.b
                        mModelBarcode2 = mModel.barcode2;
                    }
                    // Registers slot 0 on the current field, or drops the old registration when
                    // the model or field is null, so a replaced model stops driving this view.
                    updateRegistration(0, mModelBarcode2);


                    // When either the model or its field is null the local stays null, and the
                    // view's text is cleared.
                    if (mModelBarcode2 != null) {
                        // read mModel.b.get()
                        androidxDatabindingObservableFieldGetMModelBarcode2 = mModelBarcode2.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (mModel != null) {
                        // read mModel.a
                        mModelBarcode1 = mModel.barcode1;
                    }
                    updateRegistration(1, mModelBarcode1);


                    if (mModelBarcode1 != null) {
                        // read mModel.a.get()
                        androidxDatabindingObservableFieldGetMModelBarcode1 = mModelBarcode1.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (mModel != null) {
                        // read mModel.c
                        mModelBarcode3 = mModel.barcode3;
                    }
                    updateRegistration(2, mModelBarcode3);


                    if (mModelBarcode3 != null) {
                        // read mModel.c.get()
                        androidxDatabindingObservableFieldGetMModelBarcode3 = mModelBarcode3.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (mModel != null) {
                        // read mModel.d
                        mModelExpireDate = mModel.expireDate;
                    }
                    updateRegistration(3, mModelExpireDate);


                    if (mModelExpireDate != null) {
                        // read mModel.d.get()
                        androidxDatabindingObservableFieldGetMModelExpireDate = mModelExpireDate.get();
                    }
            }
        }
        // Uses the same mask as its read block, so the local it writes is always the freshly read
        // value; barcode1 goes to mboundView1 through flag 0x2.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingObservableFieldGetMModelBarcode1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingObservableFieldGetMModelBarcode2);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingObservableFieldGetMModelBarcode3);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingObservableFieldGetMModelExpireDate);
        }
        // Only flag 0x40 attaches the listener, so this happens on the first pass or after
        // invalidateAll, not on model or presenter changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter
        androidx.CvsBarcodeResultPresenter mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        // The presenter in place at click time is used, and with none set the click does nothing;
        // sourceId is not read because source id 1 is the only callback.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {




            // handleBack is the only action wired to the button in this layout.
            mPresenter.handleBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.barcode2
        flag 1 (0x2L): mModel.barcode1
        flag 2 (0x4L): mModel.barcode3
        flag 3 (0x8L): mModel.expireDate
        flag 4 (0x10L): mModel
        flag 5 (0x20L): mPresenter
        flag 6 (0x40L): null
    flag mapping end*/
}
