/*
 * Keeps three text views in step with the model's ObservableField strings and routes the button's
 * click to the presenter. Setters and field-change callbacks OR bits into mDirtyFlags under the
 * object lock and then ask for a rebind. executeBindings takes and clears those bits and rewrites
 * only the text views whose mask they hit. Each observable field is re-registered as it is read.
 * The presenter is read only when a click arrives.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.AtmResultPresenter;
import androidx.AtmResultViewModel;
import androidx.GeneratedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Binding of pg_sdk_fragment_virtual_account_result: bank code, virtual account and expiry of the model in
 * binding_1..3; the button (binding_4) returns to the store through the presenter.
 */
public class PgSdkFragmentVirtualAccountResultBindingImpl extends PgSdkFragmentVirtualAccountResultBinding implements GeneratedClickListener.Listener {
    /**
     * Maps views that have ids but no binding expression to their slots in the bindings array, 5
     * to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    private final TextView bankCodeText;
    private final TextView virtualAccountText;
    private final TextView expireDateText;
    private final View.OnClickListener mCallback;
    /** 0x1..0x4 the three fields, 0x8 the model, 0x10 the presenter, 0x20 a full invalidate. */
    private long mDirtyFlags = -1L;

    public PgSdkFragmentVirtualAccountResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight view slots: 1 to 3 hold the texts, 4 the button, and 5 to 7 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PgSdkFragmentVirtualAccountResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each ObservableField that text() registers: 0 bank
        // code, 1 account, 2 expiry.
        super(bindingComponent, root, 3, (android.widget.LinearLayout) bindings[7], (android.widget.ScrollView) bindings[5],
                (android.webkit.WebView) bindings[6]);
        bankCodeText = (TextView) bindings[1];
        virtualAccountText = (TextView) bindings[2];
        expireDateText = (TextView) bindings[3];
        ((Button) bindings[4]).setOnClickListener(mCallback = new GeneratedClickListener(this, 1));
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setMModel((AtmResultViewModel) variable);
        } else if (4 == variableId) {
            setMPresenter((AtmResultPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMModel(AtmResultViewModel MModel) {
        this.mMModel = MModel;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new model rebinds every text from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMPresenter(AtmResultPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized (this) {
            // No rebind is requested: 0x10 is in no mask, and the click handler reads mMPresenter
            // at the moment it fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 2 with field id 0 count. For id 1 the shift gives 0x2, which hits
        // only mask 0x2a, so just the account text is redrawn.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen under one lock, so a change made while binding marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AtmResultViewModel model = mMModel;
        // 0x29 is the full invalidate 0x20, plus the model 0x8, plus the bank code field 0x1;
        // masks 0x2a and 0x2c swap in 0x2 and 0x4.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(bankCodeText, text(0, model != null ? model.bankCode : null));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(virtualAccountText, text(1, model != null ? model.virtualAccount : null));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(expireDateText, text(2, model != null ? model.expireDate : null));
        }
    }

    private String text(int localFieldId, ObservableField<String> field) {
        // Registering on every read moves the listener to whatever field the current model holds;
        // a null model passes null, and the view gets null text.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AtmResultPresenter presenter = mMPresenter;
        // A click that arrives before any presenter is set does nothing.
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }
}
