/*
 * Connects the data binding library to this module's 25 layouts by translating between three keys:
 * R.layout resource ids, the local constants 1 to 25, and root-view tag strings of the form
 * "layout/<name>_0". INTERNAL_LAYOUT_ID_LOOKUP is filled once in a static block and is read by
 * both getDataBinder overloads, while InnerLayoutIdLookup and InnerBrLookup are separate static
 * tables read by getLayoutId and convertBrIdToString. The single-view getDataBinder turns a
 * resource id into a local constant, checks the root view's tag against the expected string and
 * builds the matching binding class. collectDependencies names the base-adapters mapper as the one
 * other mapper.
 */
package tw.com.lanrifen.paymentgatewaykit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentSuccessBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeConfirmBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentUnionPayBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkToolbarLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run 1 to 25 with no gaps and none equal to 0, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder treats 0 as a layout this class does not know;
   * each value must also match a case label in that switch.
   */
  private static final int LAYOUT_PGSDKACTIVITYATMPAYMENT = 1;

  private static final int LAYOUT_PGSDKACTIVITYBACK = 2;

  private static final int LAYOUT_PGSDKACTIVITYCERTIFICATEERROR = 3;

  private static final int LAYOUT_PGSDKACTIVITYCREDITCARD = 4;

  private static final int LAYOUT_PGSDKACTIVITYCREDITLIST = 5;

  private static final int LAYOUT_PGSDKACTIVITYCVSPAYMENT = 6;

  private static final int LAYOUT_PGSDKACTIVITYPAYMENT = 7;

  private static final int LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION = 8;

  private static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL = 9;

  private static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS = 10;

  private static final int LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM = 11;

  private static final int LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT = 12;

  private static final int LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM = 13;

  private static final int LAYOUT_PGSDKFRAGMENTCVSCODERESULT = 14;

  private static final int LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT = 15;

  private static final int LAYOUT_PGSDKFRAGMENTPAYMENTLIST = 16;

  private static final int LAYOUT_PGSDKFRAGMENTSELECTBANK = 17;

  private static final int LAYOUT_PGSDKFRAGMENTUNIONPAY = 18;

  private static final int LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT = 19;

  private static final int LAYOUT_PGSDKFRAGMENTWEBVIEW3D = 20;

  private static final int LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE = 21;

  private static final int LAYOUT_PGSDKLAYOUTSTOREINFO = 22;

  private static final int LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION = 23;

  private static final int LAYOUT_PGSDKLISTITEMPAYMENTICON = 24;

  private static final int LAYOUT_PGSDKTOOLBARLAYOUT = 25;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the initial capacity
   * of 25 equals the number of puts in the static block. The table is filled once when the class
   * is initialised and afterwards only read, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Every layout registered here needs both a case in the single-view getDataBinder and a
    // matching tag entry in InnerLayoutIdLookup; a layout put here without a case would pass the >
    // 0 test, skip every case and end at return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_atm_payment, LAYOUT_PGSDKACTIVITYATMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_back, LAYOUT_PGSDKACTIVITYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_certificate_error, LAYOUT_PGSDKACTIVITYCERTIFICATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_card, LAYOUT_PGSDKACTIVITYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_list, LAYOUT_PGSDKACTIVITYCREDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_cvs_payment, LAYOUT_PGSDKACTIVITYCVSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_payment, LAYOUT_PGSDKACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_certificate_error_description, LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_fail, LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success, LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm, LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result, LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm, LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result, LAYOUT_PGSDKFRAGMENTCVSCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment, LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list, LAYOUT_PGSDKFRAGMENTPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_select_bank, LAYOUT_PGSDKFRAGMENTSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_union_pay, LAYOUT_PGSDKFRAGMENTUNIONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_virtual_account_result, LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview3d, LAYOUT_PGSDKFRAGMENTWEBVIEW3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview_cvs_barcode, LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_layout_store_info, LAYOUT_PGSDKLAYOUTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_description, LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_icon, LAYOUT_PGSDKLISTITEMPAYMENTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_toolbar_layout, LAYOUT_PGSDKTOOLBARLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Exactly one dependency is reported: the mapper from the androidx base adapters library,
    // created fresh on each call; the list is sized for that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up a binding variable id in InnerBrLookup; for example 5 gives "storeName" and 0 gives
    // "_all", while an id outside 0 to 6 makes SparseArray.get return null, which is passed
    // straight back to the caller.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves layoutId in three steps, lookup, tag check, then construction, and ends in one of
   * three outcomes: a new binding, null for an unknown layout, or an exception for a missing or
   * wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a local constant; R.layout.pg_sdk_toolbar_layout gives 25,
    // and any id not put in the static block gives 0, so the whole block is skipped and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read: the binding class chosen below is decided by the layout
      // id, and the tag is compared against that layout's expected string before the binding is
      // built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException, so a null
        // tag never reaches the string comparisons in the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout's name wrapped as "layout/<name>_0"; a tag
      // that differs, even one belonging to another layout of this module, throws
      // IllegalArgumentException naming the layout and showing the tag received, so a mismatch
      // never yields null or a binding of another type.
      switch(localizedLayoutId) {
        case  LAYOUT_PGSDKACTIVITYATMPAYMENT: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with any other text, simply compares false and falls through to the throw below.
          if ("layout/pg_sdk_activity_atm_payment_0".equals(tag)) {
            return new PgSdkActivityAtmPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_atm_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYBACK: {
          if ("layout/pg_sdk_activity_back_0".equals(tag)) {
            return new PgSdkActivityBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_back is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCERTIFICATEERROR: {
          if ("layout/pg_sdk_activity_certificate_error_0".equals(tag)) {
            return new PgSdkActivityCertificateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_certificate_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCREDITCARD: {
          if ("layout/pg_sdk_activity_credit_card_0".equals(tag)) {
            return new PgSdkActivityCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCREDITLIST: {
          if ("layout/pg_sdk_activity_credit_list_0".equals(tag)) {
            return new PgSdkActivityCreditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_credit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCVSPAYMENT: {
          if ("layout/pg_sdk_activity_cvs_payment_0".equals(tag)) {
            return new PgSdkActivityCvsPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_cvs_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYPAYMENT: {
          if ("layout/pg_sdk_activity_payment_0".equals(tag)) {
            return new PgSdkActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION: {
          if ("layout/pg_sdk_fragment_certificate_error_description_0".equals(tag)) {
            return new PgSdkFragmentCertificateErrorDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_certificate_error_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL: {
          if ("layout/pg_sdk_fragment_credit_card_payment_fail_0".equals(tag)) {
            return new PgSdkFragmentCreditCardPaymentFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_credit_card_payment_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS: {
          if ("layout/pg_sdk_fragment_credit_card_payment_success_0".equals(tag)) {
            return new PgSdkFragmentCreditCardPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_credit_card_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM: {
          if ("layout/pg_sdk_fragment_cvs_barcode_confirm_0".equals(tag)) {
            return new PgSdkFragmentCvsBarcodeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_barcode_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT: {
          if ("layout/pg_sdk_fragment_cvs_barcode_result_0".equals(tag)) {
            return new PgSdkFragmentCvsBarcodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_barcode_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM: {
          if ("layout/pg_sdk_fragment_cvs_code_confirm_0".equals(tag)) {
            return new PgSdkFragmentCvsCodeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_code_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSCODERESULT: {
          if ("layout/pg_sdk_fragment_cvs_code_result_0".equals(tag)) {
            return new PgSdkFragmentCvsCodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_code_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT: {
          if ("layout/pg_sdk_fragment_gw_credit_card_payment_0".equals(tag)) {
            return new PgSdkFragmentGwCreditCardPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_gw_credit_card_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTPAYMENTLIST: {
          if ("layout/pg_sdk_fragment_payment_list_0".equals(tag)) {
            return new PgSdkFragmentPaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTSELECTBANK: {
          if ("layout/pg_sdk_fragment_select_bank_0".equals(tag)) {
            return new PgSdkFragmentSelectBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTUNIONPAY: {
          if ("layout/pg_sdk_fragment_union_pay_0".equals(tag)) {
            return new PgSdkFragmentUnionPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_union_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT: {
          if ("layout/pg_sdk_fragment_virtual_account_result_0".equals(tag)) {
            return new PgSdkFragmentVirtualAccountResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_virtual_account_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTWEBVIEW3D: {
          if ("layout/pg_sdk_fragment_webview3d_0".equals(tag)) {
            return new PgSdkFragmentWebview3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_webview3d is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE: {
          if ("layout/pg_sdk_fragment_webview_cvs_barcode_0".equals(tag)) {
            return new PgSdkFragmentWebviewCvsBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_webview_cvs_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLAYOUTSTOREINFO: {
          if ("layout/pg_sdk_layout_store_info_0".equals(tag)) {
            return new PgSdkLayoutStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_layout_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION: {
          if ("layout/pg_sdk_list_item_payment_description_0".equals(tag)) {
            return new PgSdkListItemPaymentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_list_item_payment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLISTITEMPAYMENTICON: {
          if ("layout/pg_sdk_list_item_payment_icon_0".equals(tag)) {
            return new PgSdkListItemPaymentIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_list_item_payment_icon is invalid. Received: " + tag);
        }
        // The last case covers local constant 25; because the static block and this switch list
        // the same 25 constants, every localizedLayoutId above 0 reaches a case, and leaving the
        // switch without a return only happens for a constant without a case label.
        case  LAYOUT_PGSDKTOOLBARLAYOUT: {
          if ("layout/pg_sdk_toolbar_layout_0".equals(tag)) {
            return new PgSdkToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not one of the 25 registered layouts; no tag is read on this
    // path, so even an untagged view gives null here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, but none of the 25 layouts has a
    // multi-view case: for a known layout only the first view's tag is checked for null, and the
    // method then returns null for every layout id, known or not.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string to its R.layout resource id, with 0 as the answer for any tag that
   * has no layout here, null included.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map holds the same 25 tag strings that the single-view getDataBinder compares against;
    // "layout/pg_sdk_activity_back_0" gives R.layout.pg_sdk_activity_back, and any other string
    // gets null from the map, which the next line turns into 0 so the unboxing never meets null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key must be character for character the
   * literal that method expects, and each value the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
   * maps to the matching local constant, so a tag found here and its resource id lead back to the
   * same binding class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public, static and filled once when InnerLayoutIdLookup is initialised; the capacity of 25
     * equals its number of entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/pg_sdk_activity_atm_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_atm_payment);
      sKeys.put("layout/pg_sdk_activity_back_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_back);
      sKeys.put("layout/pg_sdk_activity_certificate_error_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_certificate_error);
      sKeys.put("layout/pg_sdk_activity_credit_card_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_card);
      sKeys.put("layout/pg_sdk_activity_credit_list_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_list);
      sKeys.put("layout/pg_sdk_activity_cvs_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_cvs_payment);
      sKeys.put("layout/pg_sdk_activity_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_payment);
      sKeys.put("layout/pg_sdk_fragment_certificate_error_description_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_certificate_error_description);
      sKeys.put("layout/pg_sdk_fragment_credit_card_payment_fail_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_fail);
      sKeys.put("layout/pg_sdk_fragment_credit_card_payment_success_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success);
      sKeys.put("layout/pg_sdk_fragment_cvs_barcode_confirm_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm);
      sKeys.put("layout/pg_sdk_fragment_cvs_barcode_result_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result);
      sKeys.put("layout/pg_sdk_fragment_cvs_code_confirm_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm);
      sKeys.put("layout/pg_sdk_fragment_cvs_code_result_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result);
      sKeys.put("layout/pg_sdk_fragment_gw_credit_card_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment);
      sKeys.put("layout/pg_sdk_fragment_payment_list_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list);
      sKeys.put("layout/pg_sdk_fragment_select_bank_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_select_bank);
      sKeys.put("layout/pg_sdk_fragment_union_pay_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_union_pay);
      sKeys.put("layout/pg_sdk_fragment_virtual_account_result_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_virtual_account_result);
      sKeys.put("layout/pg_sdk_fragment_webview3d_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview3d);
      sKeys.put("layout/pg_sdk_fragment_webview_cvs_barcode_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview_cvs_barcode);
      sKeys.put("layout/pg_sdk_layout_store_info_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_layout_store_info);
      sKeys.put("layout/pg_sdk_list_item_payment_description_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_description);
      sKeys.put("layout/pg_sdk_list_item_payment_icon_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_icon);
      sKeys.put("layout/pg_sdk_toolbar_layout_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_toolbar_layout);
    }
  }

  /**
   * Table of binding variable names keyed by their integer ids, read in this class only by
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The seven ids run 0 to 6 without gaps, matching the initial capacity of 7.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is bound to "_all"; the other six names are each keyed by the next integer in turn,
      // up to 6 for "totalAmount".
      sKeys.put(0, "_all");
      sKeys.put(1, "itemInfo");
      sKeys.put(2, "itemPresenter");
      sKeys.put(3, "mModel");
      sKeys.put(4, "mPresenter");
      sKeys.put(5, "storeName");
      sKeys.put(6, "totalAmount");
    }
  }
}
