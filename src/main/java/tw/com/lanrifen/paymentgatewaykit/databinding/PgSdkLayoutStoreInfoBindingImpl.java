/*
 * Fills the header's two text views from the store name and total amount strings. Each setter
 * stores its value, ORs its bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes and clears the bits and rewrites only the matching view. There are no
 * observable fields, so changes arrive only through the setters or setVariable.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PgSdkLayoutStoreInfoBindingImpl extends PgSdkLayoutStoreInfoBinding {
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public PgSdkLayoutStoreInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three view slots: the root layout in 0 and the two texts in 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PgSdkLayoutStoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker the layout used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so 0x4 replaces the all-ones start
        // and the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 6 match the ids the setters notify with; a value that is not a String throws
        // ClassCastException.
        if (5 == variableId) {
            setStoreName((String) variable);
        } else if (6 == variableId) {
            setTotalAmount((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTotalAmount(String totalAmount) {
        this.mTotalAmount = totalAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the store name bit plus the initial bit and 0x6 is the same for the amount,
        // so setting only the amount redraws just the second text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mStoreName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mTotalAmount);
        }
    }

    // dirty flags: 0x1 storeName, 0x2 totalAmount, 0x4 initial
    private long mDirtyFlags = 0xffffffffffffffffL;
}
