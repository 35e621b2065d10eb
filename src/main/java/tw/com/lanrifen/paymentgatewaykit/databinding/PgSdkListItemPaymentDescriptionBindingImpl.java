/*
 * Binds the payment description row to the views it maps from the layout. The constructor maps the
 * hierarchy into four slots, stores the views and calls invalidateAll to schedule the first pass.
 * A bitmask, read and written only while holding this instance's lock, records pending work: 0x1
 * means a new item info and 0x4 means a full invalidation. executeBindings takes a copy of the
 * mask and clears it. When either bit is set, it writes the info's b field into the description
 * view, or null when no info is held.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentItemInfo;
import androidx.PaymentItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkListItemPaymentDescriptionBindingImpl extends PgSdkListItemPaymentDescriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only slots 2 and 3 are located by id; slot 0 is the root and slot 1 is the description view,
    // which are not in this table.
    sViewsWithIds.put(R.id.itemList, 2);
    sViewsWithIds.put(R.id.lineView, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PgSdkListItemPaymentDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 covers slots 0 through 3, the largest index read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PgSdkListItemPaymentDescriptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Clears the tags on the description view and root container once both are held in fields.
    this.description.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the fields are set, so the first pass already has every view it writes to.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 alone is enough because executeBindings tests mask 0x5; this bit refreshes
        // the text the same way a new item info does.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 maps to the item info and id 2 to the presenter; any other id returns false and stores
    // nothing, and a value of the wrong type fails at the cast.
    if (1 == variableId) {
      setItemInfo((PaymentItemInfo) variable);
    }
    else if (2 == variableId) {
      setItemPresenter((PaymentItemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemInfo(@Nullable PaymentItemInfo ItemInfo) {
    this.mItemInfo = ItemInfo;
    synchronized(this) {
      // Raised under the same lock executeBindings uses to copy and clear the mask, so a flag set
      // after that pass's snapshot stays for the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 1 observers, then schedules the rebind that will apply the new text.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setItemPresenter(@Nullable PaymentItemPresenter ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset happen in one synchronized block, so flags raised after it survive until the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidDatabindingBindingTextItemInfoText = null;
    PaymentItemInfo itemInfo = mItemInfo;

    // 0x5 is 0x1 | 0x4; for example, after invalidateAll the mask is 0x4, and 0x4 & 0x5 = 0x4,
    // which is non-zero, so the text is written.
    if ((dirtyFlags & 0x5L) != 0) {



        // With no item info the text stays null, and null is what reaches setText.
        if (itemInfo != null) {
          androidDatabindingBindingTextItemInfoText = itemInfo.b;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, androidDatabindingBindingTextItemInfoText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
