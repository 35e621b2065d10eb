/*
 * Keeps one text view in step, both ways, with a string ObservableField read from MModel.a, and
 * turns two clicks into presenter actions. Setters and field-change callbacks OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits, re-registers the observable and copies its value into the text view; on a full
 * invalidate it also attaches the click listeners and the text watcher. Text typed into the view
 * flows back through mboundView2androidTextAttrChanged, and clicks reach _internalCallbackOnClick,
 * which reads mMPresenter only at click time.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.BaseFragment;
import androidx.GeneratedClickListener;
import androidx.SelectBankPaymentTask;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.SelectBankPresenter;
import androidx.SelectBankModel;

import java.util.AbstractMap;
import java.util.ArrayList;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;

import app.payment.model.KeyValue;

public class PgSdkFragmentSelectBankBindingImpl extends PgSdkFragmentSelectBankBinding implements GeneratedClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array. As the constructor's casts show, slots
     * 0 to 3 hold the root, the clickable RelativeLayout, the text view and the button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text view's text changes and writes the new string into MModel.a. The
        // string is dropped when the model or that field is null, so typing before a model is set
        // changes nothing.
        @Override
        public void onChange() {
            // Inverse of MModel.selectBankName.get()
            //         is MModel.selectBankName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // MModel != null
            boolean MModelJavaLangObjectNull = false;
            // MModel.selectBankName != null
            boolean MModelSelectBankNameJavaLangObjectNull = false;
            // MModel
            SelectBankModel MModel = mMModel;
            // MModel.selectBankName
            androidx.databinding.ObservableField<java.lang.String> MModelSelectBankName = null;

            MModelJavaLangObjectNull = (MModel) != (null);
            if (MModelJavaLangObjectNull) {


                MModelSelectBankName = MModel.a;
                MModelSelectBankNameJavaLangObjectNull = (MModelSelectBankName) != (null);
                if (MModelSelectBankNameJavaLangObjectNull) {




                    MModelSelectBankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public PgSdkFragmentSelectBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentSelectBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new GeneratedClickListener(this, 1);
        mCallback4 = new GeneratedClickListener(this, 2);
        // Leaves only the 0x8 bit set, so the first executeBindings attaches the listeners and the
        // text watcher, a step that runs on no other bit.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a change of the observed field, 0x2 a new model, 0x4 a new presenter and 0x8 a
     * full invalidate. Assigning 0x8 here replaces the initial all-ones value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMModel((SelectBankModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((SelectBankPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMModel(SelectBankModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x2 falls inside the 0xb mask, so the next pass re-reads the text from the new model
            // and re-registers its field, but it does not attach the listeners again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(SelectBankPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the presenter is read only when a
            // click arrives. This bit just keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSelectBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSelectBankName(androidx.databinding.ObservableField<java.lang.String> MModelSelectBankName, int fieldId) {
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
            // Taking and clearing the flags under the lock means changes made during this pass set
            // fresh bits, which the next rebind picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable MModel.selectBankName.get()
        java.lang.String MModelSelectBankNameGet = null;
        // variable MModel
        SelectBankModel MModel = mMModel;
        // variable MModel.selectBankName
        androidx.databinding.ObservableField<java.lang.String> MModelSelectBankName = null;

        // 0xb is 0x1 | 0x2 | 0x8: a field change, a new model or a full invalidate. For example,
        // setMModel alone leaves 0x2, and 0x2 & 0xb is 0x2, so the text is refreshed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (MModel != null) {
                    // read MModel.selectBankName
                    MModelSelectBankName = MModel.a;
                }
                // Also called with null, so an observer on a previous model's field is swapped out
                // and only the current model's field is watched.
                updateRegistration(0, MModelSelectBankName);


                if (MModelSelectBankName != null) {
                    // read MModel.selectBankName.get()
                    MModelSelectBankNameGet = MModelSelectBankName.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.determineButton.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, MModelSelectBankNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // MPresenter
                SelectBankPresenter MPresenter = mMPresenter;




                // Does nothing when no presenter is set or when MPresenter.b.a.a() returns false.
                // Otherwise field a of that same object is set to true before the picker starts.
                if (MPresenter != null && MPresenter.b.a.a()) {
                    BaseFragment selectBankView = MPresenter.b;
                    selectBankView.a.a = true;
                    // Copies each KeyValue into a key-value entry, keeping the order. An empty
                    // items list yields an empty list, which is still passed to
                    // SpinnerActivity.startForResult.
                    ArrayList<KeyValue> banks = MPresenter.c.c.items;
                    ArrayList list = new ArrayList<>();
                    for (int i = 0; i < banks.size(); i++) {
                        KeyValue bank = banks.get(i);
                        list.add(new AbstractMap.SimpleEntry(bank.key, bank.value));
                    }
                    SpinnerActivity.startForResult(selectBankView, 1200, list);
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                // MPresenter
                SelectBankPresenter MPresenter = mMPresenter;




                // Uses the same guard as case 1. The string is read at click time, so it is the
                // value current when the button is pressed.
                if (MPresenter != null && MPresenter.b.a.a()) {
                    MPresenter.b.a.a = true;
                    String value = MPresenter.c.b.get();
                    ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(MPresenter.a);
                    // The dialog is shown before the task is submitted and is handed to the task.
                    dialog.show();
                    MPresenter.d.submit(new SelectBankPaymentTask(MPresenter, value, dialog));
                }

                break;
            }
        }
    }
}
