/*
 * Binds the payment icon row to the four slots mapped from its layout. The constructor maps the
 * hierarchy, stores the views and calls invalidateAll, which sets flag 0x4 and requests a rebind.
 * The setters only store their variables. executeBindings writes no view and only clears the dirty
 * mask, which is read and written while holding this instance's lock.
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

public class PgSdkListItemPaymentIconBindingImpl extends PgSdkListItemPaymentIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // All three non-root views are located by id, so slot 0, the root, is the only slot not listed
    // here.
    sViewsWithIds.put(R.id.itemList, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.lineView, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PgSdkListItemPaymentIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 covers slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PgSdkListItemPaymentIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: the icon comes from slot 2
    // and the item list from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so hasPendingBindings reports true until the first pass runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 stores the item info and id 2 the presenter; other ids return false.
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
    // Stores the value only, with no flag raised and no rebind requested.
    this.mItemInfo = ItemInfo;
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
    synchronized(this) {
      // No view is written, so a pass only clears the mask and hasPendingBindings then returns
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
