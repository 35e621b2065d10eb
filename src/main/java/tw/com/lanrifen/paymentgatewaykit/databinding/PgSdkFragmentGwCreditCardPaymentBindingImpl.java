/*
 * Keeps the credit card payment screen's views and a CreditCardViewModel in step in both
 * directions, and sends nine click sources to a CreditCardPresenter. A change in an observed model
 * field reaches onFieldChange, which ORs one bit into mDirtyFlags and lets requestRebind schedule
 * executeBindings. That pass takes and clears the bits under the lock, re-reads only the fields
 * whose masks match, and writes them to the views and to the included store info binding. Text
 * typed into the views and the checkbox state travel back through the InverseBindingListener
 * fields into the matching ObservableField. Each click goes through GeneratedClickListener to
 * _internalCallbackOnClick, which reads mMPresenter at that moment; six of the nine cases first
 * test and set a gate on mPresenter.fragment.a before opening a picker, showing a dialog or
 * submitting a payment.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.GeneratedClickListener;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.TextProvider;
import androidx.ClickGuardRelease;
import androidx.CreditCardPresenter;
import androidx.CreditCardViewModel;
import androidx.ClickGuard;

import java.util.ArrayList;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

import app.payment.model.CardItem;
import app.payment.model.GroupInfo;
import app.payment.model.NameValue;

/**
 * Binds the credit card payment layout to a CreditCardViewModel model and an CreditCardPresenter presenter. Each model field it
 * watches has one bit in mDirtyFlags, and the table at the end of the class lists them. Bit 13
 * (0x2000) stands for a full rebind.
 */
public class PgSdkFragmentGwCreditCardPaymentBindingImpl extends PgSdkFragmentGwCreditCardPaymentBinding implements GeneratedClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 46 slots, indices 0 to 45. Slot 1, the LinearLayout kept
        // as mboundView1, holds the included pg_sdk_layout_store_info layout. The binding for that
        // layout is placed in slot 19 and later handed to super as storeInfo.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1
            , new String[] {"pg_sdk_layout_store_info"}
            , new int[] {19}
            , new int[] { R.layout.pg_sdk_layout_store_info});
        // Views found by resource id take slots 20 to 45. Some of them, such as slots 44 and 45,
        // are passed to super as fields, but executeBindings never touches any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 20);
        sViewsWithIds.put(R.id.merchant_card_type, 21);
        sViewsWithIds.put(R.id.installment_layout, 22);
        sViewsWithIds.put(R.id.installment_description_layout, 23);
        sViewsWithIds.put(R.id.flexible_installment_layout, 24);
        sViewsWithIds.put(R.id.flexible_installment_support_bank_layout, 25);
        sViewsWithIds.put(R.id.flexible_installment_service_introduction_text, 26);
        sViewsWithIds.put(R.id.flexible_installment_example_text, 27);
        sViewsWithIds.put(R.id.periodic_fixed_amount_purchases_layout, 28);
        sViewsWithIds.put(R.id.card_list_layout, 29);
        sViewsWithIds.put(R.id.keyin_card_info_layout, 30);
        sViewsWithIds.put(R.id.card_number_id_layout, 31);
        sViewsWithIds.put(R.id.card_number_id, 32);
        sViewsWithIds.put(R.id.img_scanning, 33);
        sViewsWithIds.put(R.id.card_valid_date_id_layout, 34);
        sViewsWithIds.put(R.id.card_valid_date_id, 35);
        sViewsWithIds.put(R.id.keyin_card_cvv2_layout, 36);
        sViewsWithIds.put(R.id.card_cvv_id_layout, 37);
        sViewsWithIds.put(R.id.card_cvv_id, 38);
        sViewsWithIds.put(R.id.card_cvv_img, 39);
        sViewsWithIds.put(R.id.not_support_foreign_card_layout, 40);
        sViewsWithIds.put(R.id.not_support_installment_layout, 41);
        sViewsWithIds.put(R.id.rule_of_bonus_layout, 42);
        sViewsWithIds.put(R.id.wv_note, 43);
        sViewsWithIds.put(R.id.btnLayout, 44);
        sViewsWithIds.put(R.id.exclamation_mark_img, 45);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds slot N of the bindings array. Slots 0 to 18 are the tagged
     * views of the layout, and they are split between these fields and the views passed to super.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView14;
    private final android.widget.CheckBox mboundView16;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    /**
     * The nine OnClickListener fields are created in the constructor, each with its own source id.
     * They are attached to their views only in the full-rebind branch of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private InverseBindingListener cardCvvEditTextListener = new InverseBindingListener() {
        // Reads the current text of cardCvvEdit and stores it in mModel.cardCvv. Both the model
        // and the field object are null-checked, so typed text is not stored while no model is
        // bound or the model has no cardCvv object.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardCvv2.get()
            //         is viewModel.cardCvv2.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardCvvEdit);
            // viewModel
            CreditCardViewModel viewModel = mMModel;
            // viewModel.cardCvv2
            androidx.databinding.ObservableField<java.lang.String> viewModelCardCvv = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardCvv2 != null
            boolean viewModelCardCvvJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardCvv = viewModel.cardCvv;
                viewModelCardCvvJavaLangObjectNull = (viewModelCardCvv) != (null);
                if (viewModelCardCvvJavaLangObjectNull) {




                    // Setting the field notifies its observers. executeBindings registered this
                    // same object as local field 5, so the change comes back as bit 0x20, and the
                    // next pass writes the text into cardCvvEdit. TextViewBindingAdapter.setText
                    // leaves unchanged text alone, so the round trip does not start another edit.
                    viewModelCardCvv.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes text typed into cardNumberEdit back into mModel.cardNumber. Nothing is stored while the model
     * or k is null.
     */
    private InverseBindingListener cardNumberEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdit);
            // viewModel
            CreditCardViewModel viewModel = mMModel;
            // viewModel.cardNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardNumber = viewModel.cardNumber;
                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {




                    // When the bound model's cardNumber is the object registered as local field 7,
                    // this set comes back through onFieldChange as bit 0x80, and the next pass
                    // rewrites cardNumberEdit with the same text.
                    viewModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes text typed into cardValidDateEdit back into mModel.cardValidDate. Nothing is stored while the
     * model or l is null.
     */
    private InverseBindingListener cardValidDateEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardDate.get()
            //         is viewModel.cardDate.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardValidDateEdit);
            // viewModel
            CreditCardViewModel viewModel = mMModel;
            // viewModel.cardDate
            androidx.databinding.ObservableField<java.lang.String> viewModelCardValidDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardDate != null
            boolean viewModelCardValidDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardValidDate = viewModel.cardValidDate;
                viewModelCardValidDateJavaLangObjectNull = (viewModelCardValidDate) != (null);
                if (viewModelCardValidDateJavaLangObjectNull) {




                    // TextViewBindingAdapter.getTextString turns the view's text into a String,
                    // and that String is what the model receives. The field is registered as local
                    // field 0, so the write returns as bit 0x1.
                    viewModelCardValidDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of mboundView10 back into mModel.selectedCardText. This is the text view showing the chosen
     * card.
     */
    private InverseBindingListener selectCardNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectCardName.get()
            //         is viewModel.selectCardName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // viewModel
            CreditCardViewModel viewModel = mMModel;
            // viewModel.selectCardName
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectCardName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectCardName != null
            boolean viewModelSelectCardNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectCardName = viewModel.selectedCardText;
                viewModelSelectCardNameJavaLangObjectNull = (viewModelSelectCardName) != (null);
                if (viewModelSelectCardNameJavaLangObjectNull) {




                    // mboundView10 is also written by executeBindings. Text set on it in code
                    // fires this watcher too, so mModel.selectedCardText always ends up holding
                    // what the view shows.
                    viewModelSelectCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the checkbox state of mboundView16 back into mModel.bindCard as a Boolean.
     */
    private InverseBindingListener selectCardCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isBindingCard.get()
            //         is viewModel.isBindingCard.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView16.isChecked();
            // viewModel.isBindingCard != null
            boolean viewModelIsBindingCardJavaLangObjectNull = false;
            // viewModel.isBindingCard
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBindingCard = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreditCardViewModel viewModel = mMModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsBindingCard = viewModel.bindCard;

                viewModelIsBindingCardJavaLangObjectNull = (viewModelIsBindingCard) != (null);
                if (viewModelIsBindingCardJavaLangObjectNull) {




                    // The primitive isChecked() value is boxed to Boolean by the cast, so this
                    // path never stores null in mModel.bindCard. Registered as local field 3, the
                    // write comes back as bit 0x8.
                    viewModelIsBindingCard.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of mboundView3 back into mModel.installmentText.
     */
    private InverseBindingListener installmentNumberTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectInstallmentNumberText.get()
            //         is viewModel.selectInstallmentNumberText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            CreditCardViewModel viewModel = mMModel;
            // viewModel.selectInstallmentNumberText
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectInstallmentNumberText = null;
            // viewModel.selectInstallmentNumberText != null
            boolean viewModelSelectInstallmentNumberTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectInstallmentNumberText = viewModel.installmentText;
                viewModelSelectInstallmentNumberTextJavaLangObjectNull = (viewModelSelectInstallmentNumberText) != (null);
                if (viewModelSelectInstallmentNumberTextJavaLangObjectNull) {




                    // mModel.installmentText is registered as local field 6, so this write comes
                    // back as bit 0x40 and rewrites mboundView3 on the next pass.
                    viewModelSelectInstallmentNumberText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that value with
     * 0x2000 alone. Any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public PgSdkFragmentGwCreditCardPaymentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // The public constructor lets mapBindings walk root and collect the 46 slots. It then
        // hands the array to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentGwCreditCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // The 11 matches local field ids 0 to 10, the ids that onFieldChange dispatches, one for
        // each observed object. Each cast here must agree with the view type at that slot in the
        // layout, or the constructor fails with ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ScrollView) bindings[20]
            , (PgSdkLayoutStoreInfoBinding) bindings[19]
            , (android.webkit.WebView) bindings[43]
            );
        // Once a bound view is held in a field, the binding tag the layout placed on it is
        // cleared.
        this.bindingCardExclamationMarkLayout.setTag(null);
        this.bindingCardLayout.setTag(null);
        this.cardCvvEdit.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.cardValidDateEdit.setTag(null);
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.CheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Registers storeInfo as a contained binding. This class also forwards invalidateAll and
        // setLifecycleOwner to it, checks it in hasPendingBindings, and runs it with
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        // listeners
        mCallback15 = new GeneratedClickListener(this, 6);
        // Source id 1 goes to mboundView2, 2 to mboundView4, 3 to mboundView6, 4 to mboundView7, 5
        // to mboundView9, 6 to mboundView14, 7 to bindingCardLayout, 8 to
        // bindingCardExclamationMarkLayout and 9 to determineButton, as wired in executeBindings.
        // Each id picks one case in _internalCallbackOnClick.
        mCallback11 = new GeneratedClickListener(this, 2);
        mCallback16 = new GeneratedClickListener(this, 7);
        mCallback12 = new GeneratedClickListener(this, 3);
        mCallback17 = new GeneratedClickListener(this, 8);
        mCallback13 = new GeneratedClickListener(this, 4);
        mCallback14 = new GeneratedClickListener(this, 5);
        mCallback10 = new GeneratedClickListener(this, 1);
        mCallback18 = new GeneratedClickListener(this, 9);
        // Ending with invalidateAll sets 0x2000, which is part of every mask in executeBindings.
        // The first pass therefore reads every model field and attaches every click and text
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned, not ORed, so any field bits already pending are dropped. Nothing
        // is lost, because 0x2000 alone matches every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too, so a full rebind also redoes the layout that
        // receives the store name and total amount.
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock its writers use. The included binding is checked
        // afterwards, outside the lock, so pending work in either one reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 3 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false and stores nothing, and an object of the wrong type for 4 or 3 fails at the cast.
        if (4 == variableId) {
            setMPresenter((CreditCardPresenter) variable);
        }
        else if (3 == variableId) {
            setMModel((CreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPresenter(CreditCardPresenter MPresenter) {
        // No mask in executeBindings contains 0x800, and 0x36ff leaves it out, so the rebind
        // requested here changes no view. Each click reads mMPresenter afresh, so a replaced
        // presenter takes effect on the next tap.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMModel(CreditCardViewModel MModel) {
        // 0x1000 is part of all ten field masks, so a new model causes every field to be re-read
        // from the new object and registered again under its local id. With a null model, each id
        // is registered with null, which detaches the earlier observer, and each view gets null
        // text or an unchecked box.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so both layouts observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index passed to updateRegistration, and the dirty bit is 1 shifted left
     * by it. For example, id 5 marks 0x20 for mModel.cardCvv.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelCardDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelSelectCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelIsBindingCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMModelFlexibleInstallmentSupportBankText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelCardCvv2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelSelectInstallmentNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStoreInfo((PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 9 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMModelPeriodicFixedAmountPurchasesText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        // Ids outside 0 to 10 return false and mark nothing. Id 8 is the included storeInfo
        // binding, and its bit 0x100 lies outside 0x36ff and outside every view mask, so a change
        // there alone re-reads no model field.
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0 ORs its bit and returns true, and
     * any other fieldId returns false with the flags untouched. For example,
     * onChangeMModelCardNumber with fieldId 0 sets 0x80, so the next pass rewrites cardNumberEdit
     * together with whatever else is already pending.
     */
    private boolean onChangeMModelCardDate(androidx.databinding.ObservableField<java.lang.String> MModelCardDate, int fieldId) {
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
    private boolean onChangeMModelSelectCardName(androidx.databinding.ObservableField<java.lang.String> MModelSelectCardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIsBindingCard(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsBindingCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelFlexibleInstallmentSupportBankText(androidx.databinding.ObservableField<java.lang.String> MModelFlexibleInstallmentSupportBankText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardCvv2(androidx.databinding.ObservableField<java.lang.String> MModelCardCvv2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSelectInstallmentNumberText(androidx.databinding.ObservableField<java.lang.String> MModelSelectInstallmentNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardNumber(androidx.databinding.ObservableField<java.lang.String> MModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreInfo(PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Spanned value tracked here ends up in mboundView8 through setText, so any spans it
     * carries reach the view.
     */
    private boolean onChangeMModelPeriodicFixedAmountPurchasesText(androidx.databinding.ObservableField<android.text.Spanned> MModelPeriodicFixedAmountPurchasesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A model change that arrives while
        // the pass runs sets a new bit after this point, so it schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false. A field whose bit is clear keeps that default, but
        // the same mask also skips the view write for it, so the default never reaches a view.
        java.lang.String mModelCardDateGet = null;
        java.lang.String mModelTotalAmountGet = null;
        java.lang.String mModelSelectCardNameGet = null;
        boolean mModelIsBindingCardGet = false;
        java.lang.String mModelFlexibleInstallmentSupportBankTextGet = null;
        java.lang.String mModelCardCvv2Get = null;
        java.lang.String mModelSelectInstallmentNumberTextGet = null;
        java.lang.String mModelCardNumberGet = null;
        CreditCardViewModel mModel = mMModel;
        java.lang.String mModelStoreNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        android.text.Spanned mModelPeriodicFixedAmountPurchasesTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectCardName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsBindingCard = null;
        java.lang.Boolean mModelIsBindingCardGetBoxed = null;
        androidx.databinding.ObservableField<java.lang.String> mModelFlexibleInstallmentSupportBankText = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardCvv2 = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectInstallmentNumberText = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardNumber = null;
        androidx.databinding.ObservableField<android.text.Spanned> mModelPeriodicFixedAmountPurchasesText = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;

        // 0x36ff covers bits 0 to 7, 9, 10, 12 and 13. When only bit 8 or bit 11 is set, every
        // read is skipped, but storeInfo is still executed at the end.
        if ((dirtyFlags & 0x36ffL) != 0) {


            // Each mask is one field bit plus 0x1000 and 0x2000. For example, 0x3001 re-reads
            // mModel.cardValidDate when l changed, the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (mModel != null) {
                        // read mModel.cardDate
                        mModelCardDate = mModel.cardValidDate;
                    }
                    // Registering before reading attaches the observer to whichever object the
                    // model holds now. When no model is bound, passing null removes the earlier
                    // registration for id 0.
                    updateRegistration(0, mModelCardDate);


                    // With no field object the text stays null, and the later setText then leaves
                    // cardValidDateEdit empty.
                    if (mModelCardDate != null) {
                        // read mModel.cardDate.get()
                        mModelCardDateGet = mModelCardDate.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (mModel != null) {
                        // read mModel.totalAmount
                        mModelTotalAmount = mModel.totalAmount;
                    }
                    // No view in this layout shows the total amount. The value read here goes only
                    // to storeInfo.setTotalAmount near the end of the pass.
                    updateRegistration(1, mModelTotalAmount);


                    if (mModelTotalAmount != null) {
                        // read mModel.totalAmount.get()
                        mModelTotalAmountGet = mModelTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (mModel != null) {
                        // read mModel.selectCardName
                        mModelSelectCardName = mModel.selectedCardText;
                    }
                    updateRegistration(2, mModelSelectCardName);


                    if (mModelSelectCardName != null) {
                        // read mModel.selectCardName.get()
                        mModelSelectCardNameGet = mModelSelectCardName.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (mModel != null) {
                        // read mModel.isBindingCard
                        mModelIsBindingCard = mModel.bindCard;
                    }
                    updateRegistration(3, mModelIsBindingCard);


                    if (mModelIsBindingCard != null) {
                        // read mModel.isBindingCard.get()
                        mModelIsBindingCardGetBoxed = mModelIsBindingCard.get();
                    }


                    // read safeUnbox(mModel.isBindingCard.get())
                    mModelIsBindingCardGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsBindingCardGetBoxed);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (mModel != null) {
                        // read mModel.flexibleInstallmentSupportBankText
                        mModelFlexibleInstallmentSupportBankText = mModel.supportBankText;
                    }
                    updateRegistration(4, mModelFlexibleInstallmentSupportBankText);


                    if (mModelFlexibleInstallmentSupportBankText != null) {
                        // read mModel.flexibleInstallmentSupportBankText.get()
                        mModelFlexibleInstallmentSupportBankTextGet = mModelFlexibleInstallmentSupportBankText.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (mModel != null) {
                        // read mModel.cardCvv2
                        mModelCardCvv2 = mModel.cardCvv;
                    }
                    updateRegistration(5, mModelCardCvv2);


                    if (mModelCardCvv2 != null) {
                        // read mModel.cardCvv2.get()
                        mModelCardCvv2Get = mModelCardCvv2.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (mModel != null) {
                        // read mModel.selectInstallmentNumberText
                        mModelSelectInstallmentNumberText = mModel.installmentText;
                    }
                    updateRegistration(6, mModelSelectInstallmentNumberText);


                    if (mModelSelectInstallmentNumberText != null) {
                        // read mModel.selectInstallmentNumberText.get()
                        mModelSelectInstallmentNumberTextGet = mModelSelectInstallmentNumberText.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (mModel != null) {
                        // read mModel.cardNumber
                        mModelCardNumber = mModel.cardNumber;
                    }
                    updateRegistration(7, mModelCardNumber);


                    if (mModelCardNumber != null) {
                        // read mModel.cardNumber.get()
                        mModelCardNumberGet = mModelCardNumber.get();
                    }
            }
            // The masks skip 0x100 because bit 8 belongs to storeInfo, which has no value to read.
            // Store name follows the same path as total amount and reaches only the included
            // binding.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (mModel != null) {
                        // read mModel.storeName
                        mModelStoreName = mModel.merchantName;
                    }
                    updateRegistration(9, mModelStoreName);


                    if (mModelStoreName != null) {
                        // read mModel.storeName.get()
                        mModelStoreNameGet = mModelStoreName.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (mModel != null) {
                        // read mModel.periodicFixedAmountPurchasesText
                        mModelPeriodicFixedAmountPurchasesText = mModel.periodDescription;
                    }
                    // Local id 10 is the last one that onFieldChange handles, and it is the only
                    // observed field that holds Spanned rather than String or Boolean.
                    updateRegistration(10, mModelPeriodicFixedAmountPurchasesText);


                    if (mModelPeriodicFixedAmountPurchasesText != null) {
                        // read mModel.periodicFixedAmountPurchasesText.get()
                        mModelPeriodicFixedAmountPurchasesTextGet = mModelPeriodicFixedAmountPurchasesText.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind, so they are set once after invalidateAll
        // and not again on ordinary field changes. Each text watcher links one view to one inverse
        // listener, and the checkbox gets selectCardCheckedListener through setListeners with no
        // plain change listener.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.bindingCardExclamationMarkLayout.setOnClickListener(mCallback17);
            this.bindingCardLayout.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCvvEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardCvvEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardValidDateEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardValidDateEditTextListener);
            this.determineButton.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, selectCardNameTextListener);
            this.mboundView14.setOnClickListener(mCallback15);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView16, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectCardCheckedListener);
            this.mboundView2.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, installmentNumberTextListener);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView9.setOnClickListener(mCallback14);
        }
        // Each view write is guarded by the same mask as the read that produced its value. For
        // example, when cardCvv changes, onFieldChange(5) sets 0x20 and only 0x3020 matches, so
        // cardCvvEdit alone is rewritten.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCvvEdit, mModelCardCvv2Get);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, mModelCardNumberGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardValidDateEdit, mModelCardDateGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mModelSelectCardNameGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it is already in
            // that state. The value written back by selectCardCheckedListener therefore does not
            // fire it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, mModelIsBindingCardGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelSelectInstallmentNumberTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelFlexibleInstallmentSupportBankTextGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mModelPeriodicFixedAmountPurchasesTextGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The store name and total amount are set as variables on the included binding, not on
            // views here. executeBindingsOn below then lets that binding apply them in the same
            // pass.
            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        // Runs the included binding after its variables are set. It runs on every pass, even when
        // none of this binding's own masks matched.
        executeBindingsOn(storeInfo);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter
        CreditCardPresenter mPresenter = mMPresenter;
        // Every case does nothing when mPresenter is null. Within a case, a plain break leaves the
        // whole switch.
        switch(sourceId) {
            case 1: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // The call on mPresenter.fragment.a must return true before the click is handled. Its
                // field a is then set to true, and paths that finish without showing anything set
                // it back to false.
                if (mPresenterJavaLangObjectNull && mPresenter.fragment.a.a()) {
                    mPresenter.fragment.a.a = true;
                    // The ordinal of mPresenter.viewModel.paymentType chooses the option list. 1 uses v(), 2 uses
                    // u(), and any other value opens nothing.
                    int paymentType = mPresenter.viewModel.paymentType.ordinal();
                    ArrayList<Map.Entry<String, String>> options;
                    // For example, ordinal 2 passes the outer test, passes the inner test and
                    // takes getFlexibleInstallmentOptions. Ordinal 0 reaches the inner break,
                    // which leaves the switch without opening a picker.
                    if (paymentType != 1) {
                        if (paymentType != 2) {
                            break;
                        }
                        options = mPresenter.getFlexibleInstallmentOptions();
                    } else {
                        options = mPresenter.getInstallmentOptions();
                    }
                    // The chosen options and the number 1202 go to SpinnerActivity.startForResult
                    // along with the fragment. Case 5 makes the same call with 1201 and the
                    // bound-card list.
                    SpinnerActivity.startForResult(mPresenter.fragment, 1202, options);
                }
                break;
            }
            case 2: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull && mPresenter.fragment.a.a()) {
                    mPresenter.fragment.a.a = true;
                    // When mPresenter.viewModel.installmentSelected holds false, no alert is shown and the field a is
                    // released at once.
                    if (!mPresenter.viewModel.installmentSelected.get().booleanValue()) {
                        mPresenter.fragment.a.a = false;
                        break;
                    }
                    // supported bank names joined with "/"
                    ArrayList<NameValue> banks = mPresenter.viewModel.selectedInstallment.entries;
                    // Appends each entry's value and puts "/" only between neighbours, never at
                    // the end. Values A, B and C give "A/B/C", a single entry gives just its
                    // value, and an empty list gives an empty string.
                    StringBuilder bankNames = new StringBuilder();
                    int index = 0;
                    while (index < banks.size()) {
                        bankNames.append(banks.get(index).value);
                        index++;
                        if (index < banks.size()) {
                            bankNames.append("/");
                        }
                    }
                    // The joined names are the single format argument to the template that
                    // TextProvider returns for this key from mPresenter.activity.
                    String message = String.format(TextProvider.getText(mPresenter.activity, "TextCreditCardInstallmentBankAlertBody"),
                            bankNames.toString());
                    Activity activity = mPresenter.activity;
                    // The title and button text come from the activity's string resources. A new
                    // ClickGuardRelease built from mPresenter is passed to the dialog.
                    DialogHelper.showMessageDialog(activity, activity.getString(R.string.pg_sdk_credit_card_installment_bank_alert_title), message,
                            new ClickGuardRelease(mPresenter),
                            mPresenter.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
                }
                break;
            }
            case 3: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull && mPresenter.fragment.a.a()) {
                    // The local clickGuard keeps hold of the object that was marked, so the reset
                    // further down reaches that same object.
                    ClickGuard clickGuard = mPresenter.fragment.a;
                    clickGuard.a = true;
                    GroupInfo installmentPlan = mPresenter.viewModel.selectedInstallment;
                    // With no selectedInstallment, no dialog is shown. Otherwise the text that
                    // getStageText returns for the plan fills the template.
                    if (installmentPlan != null) {
                        String message = String.format(TextProvider.getText(mPresenter.activity,
                                "TextFlexibleInstallmentServiceIntroductionAlertBody"), mPresenter.getStageText(installmentPlan));
                        Activity activity = mPresenter.activity;
                        // This dialog receives a ClickGuardRelease in two argument positions. Case
                        // 4 makes the same call but passes null in the last position.
                        DialogHelper.showWebAlertDialog(activity, activity.getString(R.string.pg_sdk_credit_card_flexible_installment_service_introduction),
                                message, new ClickGuardRelease(mPresenter),
                                mPresenter.activity.getString(R.string.pg_sdk_default_alert_btn_determine),
                                new ClickGuardRelease(mPresenter));
                        break;
                    }
                    clickGuard.a = false;
                }
                break;
            }
            case 4: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull && mPresenter.fragment.a.a()) {
                    ClickGuard clickGuard = mPresenter.fragment.a;
                    clickGuard.a = true;
                    GroupInfo installmentPlan = mPresenter.viewModel.selectedInstallment;
                    // Works like case 3 but uses the example template and title. A null
                    // selectedInstallment again shows nothing.
                    if (installmentPlan != null) {
                        String message = String.format(TextProvider.getText(mPresenter.activity, "TextFlexibleInstallmentExampleAlertBody"),
                                mPresenter.getStageText(installmentPlan));
                        Activity activity = mPresenter.activity;
                        DialogHelper.showWebAlertDialog(activity, activity.getString(R.string.pg_sdk_credit_card_flexible_installment_example), message,
                                new ClickGuardRelease(mPresenter),
                                mPresenter.activity.getString(R.string.pg_sdk_default_alert_btn_determine), null);
                        break;
                    }
                    clickGuard.a = false;
                }
                break;
            }
            case 5: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull && mPresenter.fragment.a.a()) {
                    mPresenter.fragment.a.a = true;
                    // The bound-card list from getBoundCardList goes to the picker with the number
                    // 1201.
                    SpinnerActivity.startForResult(mPresenter.fragment, 1201, mPresenter.getBoundCardList());
                }
                break;
            }
            case 6: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // This case skips the gate on mPresenter.fragment.a, so repeated taps are not blocked.
                if (mPresenterJavaLangObjectNull) {
                    // open the configured link in an external viewer
                    try {
                        // The text for "Link001" is looked up twice, once to test it for null or
                        // empty and once to parse it. Empty text opens nothing, and any exception
                        // from the lookup, the parse or startActivity is caught and ignored, so
                        // the tap then has no visible effect.
                        if (!TextUtils.isEmpty(TextProvider.getText(mPresenter.fragment.getContext(), "Link001"))) {
                            Uri uri = Uri.parse(TextProvider.getText(mPresenter.fragment.getContext(), "Link001"));
                            // The intent uses the standard view action with the parsed Uri, and it
                            // is started from mPresenter.activity rather than from the fragment.
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            mPresenter.activity.startActivity(intent);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 7: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    // Flips mModel.bindCard directly. The checkbox follows through the registration on
                    // that field when c_2 is the bound model.
                    boolean isBindingCard = mPresenter.viewModel.bindCard.get().booleanValue();
                    mPresenter.viewModel.bindCard.set(!isBindingCard);
                }
                break;
            }
            case 8: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    // This case does not check the gate, so every tap shows the dialog. The title,
                    // message and button text come from the fragment's string resources.
                    DialogHelper.showMessageDialog(mPresenter.activity,
                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_title),
                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_msg),
                            new ClickGuardRelease(mPresenter),
                            mPresenter.fragment.getString(R.string.pg_sdk_default_alert_btn_determine));
                }
                break;
            }
            case 9: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull && mPresenter.fragment.a.a()) {
                    mPresenter.fragment.a.a = true;
                    // The ordinal of mPresenter.viewModel.paymentType picks the submit path. Values 0, 3 and 4 pay
                    // without installments, 1 and 2 pay with installments, and any other value
                    // does nothing.
                    int paymentType = mPresenter.viewModel.paymentType.ordinal();
                    // All four locals are definitely assigned on every path that leaves
                    // submitSelectedCard normally or through break submitSelectedCard, which is
                    // why the call after the block compiles. Every other path ends with a plain
                    // break that leaves the switch.
                    int bindCard;
                    String selectedCard;
                    String cvv;
                    int installmentNumber;
                    // paying with a selected card: submitted after the block
                    submitSelectedCard: {
                        // Ordinal 0 skips straight to the no-installment code after the inner if.
                        // Ordinals 1 and 2 take the installment branch, 3 and 4 fall out of the
                        // inner if into that same code, and any other ordinal leaves the switch.
                        if (paymentType != 0) {
                            if (paymentType == 1 || paymentType == 2) {
                                // The installment count in mPresenter.viewModel.installmentNumber must be non-empty
                                // before parseInt runs. When it is empty, a prompt asks for the
                                // count instead.
                                if (!TextUtils.isEmpty(mPresenter.viewModel.installmentNumber.get())) {
                                    // This is installment payment with a bound card. For example,
                                    // ordinal 1 with "6" leaves the block and calls
                                    // payWithBoundCard(optionKey, 6, cvv, bindCard, 0), while
                                    // ordinal 2 with "6" calls payWithBoundCard(optionKey, 0, cvv,
                                    // bindCard, 6) right here. The second argument therefore
                                    // carries the fixed count and the fifth the flexible one.
                                    if (mPresenter.isBoundCardSelected()) {
                                        // The bind choice is sent as 1 when mModel.bindCard is true and 0
                                        // when it is false.
                                        bindCard = mPresenter.viewModel.bindCard.get().booleanValue() ? 1 : 0;
                                        int installmentType = mPresenter.viewModel.paymentType.ordinal();
                                        if (installmentType != 1) {
                                            if (installmentType != 2) {
                                                break;
                                            }
                                            mPresenter.payWithBoundCard(mPresenter.viewModel.optionKey.get(), 0, mPresenter.viewModel.cardCvv.get(),
                                                    bindCard, Integer.parseInt(mPresenter.viewModel.installmentNumber.get()));
                                            break;
                                        }
                                        selectedCard = mPresenter.viewModel.optionKey.get();
                                        installmentNumber = Integer.parseInt(mPresenter.viewModel.installmentNumber.get());
                                        cvv = mPresenter.viewModel.cardCvv.get();
                                        break submitSelectedCard;
                                    }
                                    // Keyed-in card data is sent only while mPresenter.viewModel.cardInputComplete holds
                                    // true. Otherwise the user is asked to complete the input.
                                    if (!mPresenter.viewModel.cardInputComplete.get().booleanValue()) {
                                        DialogHelper.showAlertDialog(mPresenter.activity,
                                                mPresenter.fragment.getString(R.string.pg_sdk_credit_card_option_input_hint),
                                                new ClickGuardRelease(mPresenter));
                                        break;
                                    }
                                    String cardNumber = mPresenter.viewModel.cardNumber.get();
                                    String cardDate = mPresenter.viewModel.cardValidDate.get();
                                    String cardCvv = mPresenter.viewModel.cardCvv.get();
                                    int installmentType = mPresenter.viewModel.paymentType.ordinal();
                                    int flexibleInstallmentNumber;
                                    int fixedInstallmentNumber;
                                    // The parsed count goes into the fixed or the flexible slot.
                                    // For example, ordinal 1 with "12" gives payWithCard(number,
                                    // date, cvv, 12, 0), and ordinal 2 with "12" gives
                                    // payWithCard(number, date, cvv, 0, 12). Keyed-in payments
                                    // never send bindCard.
                                    if (installmentType != 1) {
                                        if (installmentType != 2) {
                                            break;
                                        }
                                        flexibleInstallmentNumber = Integer.parseInt(mPresenter.viewModel.installmentNumber.get());
                                        fixedInstallmentNumber = 0;
                                    } else {
                                        fixedInstallmentNumber = Integer.parseInt(mPresenter.viewModel.installmentNumber.get());
                                        flexibleInstallmentNumber = 0;
                                    }
                                    mPresenter.payWithCard(cardNumber, cardDate, cardCvv, fixedInstallmentNumber, flexibleInstallmentNumber);
                                    break;
                                }
                                // This is reached when installmentNumber is null or empty. An
                                // alert asks for the installment count and nothing is paid.
                                DialogHelper.showAlertDialog(mPresenter.activity,
                                        mPresenter.fragment.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint),
                                        new ClickGuardRelease(mPresenter));
                                break;
                            }
                            // Only ordinals 3 and 4 get past this test and join ordinal 0 in the
                            // no-installment code below.
                            if (paymentType != 3 && paymentType != 4) {
                                break;
                            }
                        }
                        // Without installments, keyed-in data is sent with both counts 0, or a
                        // prompt is shown when mPresenter.viewModel.cardInputComplete is false.
                        if (!mPresenter.isBoundCardSelected()) {
                            if (mPresenter.viewModel.cardInputComplete.get().booleanValue()) {
                                mPresenter.payWithCard(mPresenter.viewModel.cardNumber.get(), mPresenter.viewModel.cardValidDate.get(),
                                        mPresenter.viewModel.cardCvv.get(), 0, 0);
                                break;
                            }
                            DialogHelper.showAlertDialog(mPresenter.activity,
                                    mPresenter.fragment.getString(R.string.pg_sdk_credit_card_option_input_hint),
                                    new ClickGuardRelease(mPresenter));
                            break;
                        }
                        // This is a bound card without installments. bindCard is read before the
                        // foreign-card test, and the values set after that test send optionKey
                        // with both counts 0.
                        CreditCardViewModel viewModel = mPresenter.viewModel;
                        CardItem cardInfo = viewModel.selectedCard;
                        bindCard = viewModel.bindCard.get().booleanValue() ? 1 : 0;
                        // A stored card with no issuer code (a foreign card) is refused, and a message
                        // is shown, unless the payment type takes foreign cards.
                        if (cardInfo.description == null && !mPresenter.isForeignCardAllowed()) {
                            DialogHelper.showAlertDialog(mPresenter.activity,
                                    mPresenter.fragment.getString(R.string.pg_sdk_credit_card_not_support_foreign_card),
                                    new ClickGuardRelease(mPresenter));
                            break;
                        }
                        selectedCard = mPresenter.viewModel.optionKey.get();
                        cvv = mPresenter.viewModel.cardCvv.get();
                        installmentNumber = 0;
                    }
                    // Shared submit for a bound card. It is reached with installmentNumber 0 from
                    // the no-installment path, or with the parsed fixed count from ordinal 1. The
                    // fifth argument is 0 on this line in both cases.
                    mPresenter.payWithBoundCard(selectedCard, installmentNumber, cvv, bindCard, 0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mModel.cardDate
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.selectCardName
        flag 3 (0x8L): mModel.isBindingCard
        flag 4 (0x10L): mModel.flexibleInstallmentSupportBankText
        flag 5 (0x20L): mModel.cardCvv2
        flag 6 (0x40L): mModel.selectInstallmentNumberText
        flag 7 (0x80L): mModel.cardNumber
        flag 8 (0x100L): storeInfo
        flag 9 (0x200L): mModel.storeName
        flag 10 (0x400L): mModel.periodicFixedAmountPurchasesText
        flag 11 (0x800L): mPresenter
        flag 12 (0x1000L): mModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
