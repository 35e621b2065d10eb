/*
 * Hosts card and UnionPay payment screens in one frame container. onCreate copies order data, card
 * data, payment type, callback, UnionPay token and the single-pay-type flag from the Intent into
 * the controller's model b. By payment type it then submits a UnionPay task at once behind a
 * loading dialog, shows the UnionPay fragment, or shows the card entry fragment. Four static
 * launchers build Intents with the keys onCreate reads. Later steps replace the container with 3-D
 * Secure, success or failure screens, and back presses reach the current fragment first.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card;

import androidx.BaseFragment;
import callback.SdkCallBack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.UnionPayDirectTask;
import androidx.CreditCardActivityController;
import androidx.PaymentGatewayClient;
import androidx.CreditCardPaymentFailFragment;
import androidx.PaymentSuccessFragment;
import androidx.CreditCardPaymentFragment;
import androidx.CreditCardActivityModel;
import androidx.fragment.app.FragmentTransaction;
import androidx.UnionPayFragment;
import androidx.ThreeDSecureFragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBinding;

import base.BaseActivity;
import app.payment.model.CartData;
import app.payment.model.InvoiceInfo;
import app.payment.model.NoData;
import app.payment.model.PaymentRequest;
import app.payment.model.RangeInfo;
import app.payment.model.Token;

public class CreditCardActivity extends BaseActivity {
    /**
     * Built in onCreate before the Intent is read; null before then.
     */
    public CreditCardActivityController paymentController;
    /**
     * Uses an ActivityResultLauncher instead of a request code, so the result goes to whoever
     * registered the launcher; it puts neither the flag nor a UnionPay token, so those model
     * fields keep their constructed values.
     */
    public static void launchCreditCard(
            Activity activity,
            InvoiceInfo orderData,
            CartData cardData,
            PaymentMethodType paymentType,
            SdkCallBack sdkCallBack,
            final ActivityResultLauncher<Intent> launcher
    ) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CreditCardData", cardData);
        intent.putExtra("CreditCardPaymentType", paymentType);
        intent.putExtra("SDKCallBack", sdkCallBack);
        launcher.launch(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final PgSdkActivityCreditCardBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_card);
        final CreditCardActivityModel creditCardModel = new CreditCardActivityModel();
        paymentController = new CreditCardActivityController(this, creditCardModel);
        initTitleBar();
        // Each extra is copied only when present, so keys a launcher did not put leave the
        // matching model field untouched.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final InvoiceInfo orderData = (InvoiceInfo) bundle.getSerializable("OrderData");
            if (null != orderData) {
                paymentController.b.a = orderData;
            }
            final CartData cardData = (CartData) bundle.getSerializable("CreditCardData");
            if (null != cardData) {
                paymentController.b.c = cardData;
            }
            final PaymentMethodType paymentType = (PaymentMethodType) bundle.getSerializable("CreditCardPaymentType");
            if (null != paymentType) {
                paymentController.b.d = paymentType;
            }
            final SdkCallBack sdkCallBack = (SdkCallBack) bundle.getSerializable("SDKCallBack");
            if (null != sdkCallBack) {
                paymentController.b.e = sdkCallBack;
            }
            // Only startUnionPayForResult puts this key; the other three launchers leave model.b
            // as constructed.
            final Token unionPayData = (Token) bundle.getSerializable("UnionPayData");
            if (null != unionPayData) {
                paymentController.b.b = unionPayData;
            }
            // Read boxed so an absent key gives null and is skipped; only startForResult and
            // startUnionPayForResult put it.
            final Boolean isOnlyOnePayType = (Boolean) bundle.getSerializable("isOnlyOnePayType");
            if (null != isOnlyOnePayType) {
                paymentController.b.f = isOnlyOnePayType;
            }
        }
        paymentController.d = new PaymentGatewayClient(paymentController.a);
        final CreditCardActivityModel model = paymentController.b;
        // model.d must be non-null here or equals throws NullPointerException; all four launchers
        // put the type extra, but a null argument leaves d as constructed.
        if (model.d.equals(PaymentMethodType.UNION_PAY)) {
            // Example: startUnionPayForResult with UNION_PAY and true submits the token directly;
            // the same call with false opens UnionPayFragment; any other type goes to the card
            // fragment whatever the flag. This branch reads model.b.token, so model.b must have
            // been filled from UnionPayData.
            if (model.f) {
                final String token = model.b.token;
                // The dialog is shown before the task is submitted and passed to it along with the
                // token.
                final ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(paymentController.a);
                dialog.show();
                paymentController.c.submit(new UnionPayDirectTask(paymentController, token, dialog));
            } else {
                final FragmentActivity activity = paymentController.a;
                final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                final Fragment fragment = new UnionPayFragment();
                final Bundle arguments = new Bundle();
                arguments.putSerializable("OrderData", model.a);
                // The UnionPay screen gets the token under UnionPayData and no card data.
                arguments.putSerializable("UnionPayData", model.b);
                arguments.putSerializable("CreditCardPaymentType", model.d);
                arguments.putSerializable("SDKCallBack", model.e);
                fragment.setArguments(arguments);
                transaction.replace(R.id.frameLayout, fragment, UnionPayFragment.e);
                transaction.commit();
            }
        } else {
            // Every payment type other than UNION_PAY ends here regardless of the flag, and the
            // fragment gets card data instead of a token.
            final FragmentActivity activity = paymentController.a;
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            final Fragment fragment = new CreditCardPaymentFragment();
            final Bundle arguments = new Bundle();
            arguments.putSerializable("OrderData", model.a);
            arguments.putSerializable("CreditCardData", model.c);
            arguments.putSerializable("CreditCardPaymentType", model.d);
            arguments.putSerializable("SDKCallBack", model.e);
            fragment.setArguments(arguments);
            transaction.replace(R.id.frameLayout, fragment, CreditCardPaymentFragment.TAG);
            transaction.commit();
        }
        // Autofill flags exist only from API 26; NO_EXCLUDE_DESCENDANTS on the decor view keeps
        // the whole window, card fields included, out of autofill. Older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment in frameLayout when it is a BaseFragment; otherwise the
        // default handling runs.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Started from the fragment, so the result comes back to that fragment's onActivityResult with
     * requestCode; activity serves as the Intent context and for the animation override.
     */
    public static void startForResult(Activity activity, Fragment fragment, InvoiceInfo orderData, CartData cardData, PaymentMethodType paymentType, SdkCallBack sdkCallBack, boolean isOnlyOnePayType, int requestCode) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CreditCardData", cardData);
        intent.putExtra("CreditCardPaymentType", paymentType);
        intent.putExtra("SDKCallBack", sdkCallBack);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Puts a Token under UnionPayData and no card data; onCreate takes the UnionPay branch only
     * when paymentType is UNION_PAY, so the type passed here decides which screen opens.
     */
    public static void startUnionPayForResult(Activity activity, Fragment fragment, InvoiceInfo orderData, Token unionPayData, PaymentMethodType paymentType, SdkCallBack sdkCallBack, boolean isOnlyOnePayType, int requestCode) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("UnionPayData", unionPayData);
        intent.putExtra("CreditCardPaymentType", paymentType);
        intent.putExtra("SDKCallBack", sdkCallBack);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        // Zero for both animations makes the new screen appear without a transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Replaces the current screen with the 3-D Secure step, passing the secure data under
     * CreditCard3DSecureData along with the order and callback; arguments that are not
     * Serializable fail the cast.
     */
    public void show3DSecureFragment(InvoiceInfo orderData, PaymentRequest secureData, SdkCallBack sdkCallBack) {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        final ThreeDSecureFragment fragment = new ThreeDSecureFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("OrderData", (Serializable) orderData);
        bundle.putSerializable("CreditCard3DSecureData", (Serializable) secureData);
        bundle.putSerializable("SDKCallBack", (Serializable) sdkCallBack);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, (Fragment) fragment, ThreeDSecureFragment.e);
        transaction.commit();
    }

    /**
     * Started from the activity itself, so the result arrives at that activity's onActivityResult;
     * like launchCreditCard it omits the single-pay-type flag.
     */
    public static void startCreditCard(Activity activity, InvoiceInfo orderData, CartData cardData, PaymentMethodType paymentType, SdkCallBack sdkCallBack, int requestCode) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CreditCardData", cardData);
        intent.putExtra("CreditCardPaymentType", paymentType);
        intent.putExtra("SDKCallBack", sdkCallBack);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds an PaymentSuccessFragment result screen. showCreditCardResult below takes the same arguments but builds
     * a qs0.
     */
    public void showCreditCardResultFragment(final NoData orderResult, final RangeInfo creditCardResult, final PaymentMethodType paymentType, final SdkCallBack sdkCallBack) {
        // Replaces the container with the success screen, passing order result, card result, type
        // and callback under the same keys the failure screen uses.
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        final PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", (Serializable) orderResult);
        bundle.putSerializable("CreditCardResult", (Serializable) creditCardResult);
        bundle.putSerializable("CreditCardPaymentType", (Serializable) paymentType);
        bundle.putSerializable("SDKCallBack", (Serializable) sdkCallBack);
        fragment.setArguments(bundle);
        // Tagged with CreditCardPaymentFragment.TAG, the same tag the card entry fragment gets, so
        // a lookup by that tag returns whichever of them is current.
        transaction.replace(R.id.frameLayout, (Fragment) fragment, CreditCardPaymentFragment.TAG);
        transaction.commit();
    }

    /**
     * Same arguments, keys and tag as showCreditCardResultFragment, but the container gets
     * CreditCardPaymentFailFragment instead.
     */
    public void showCreditCardResult(final NoData orderResult, final RangeInfo creditCardResult, final PaymentMethodType paymentType, final SdkCallBack sdkCallBack) {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        final CreditCardPaymentFailFragment fragment = new CreditCardPaymentFailFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", (Serializable) orderResult);
        bundle.putSerializable("CreditCardResult", (Serializable) creditCardResult);
        bundle.putSerializable("CreditCardPaymentType", (Serializable) paymentType);
        bundle.putSerializable("SDKCallBack", (Serializable) sdkCallBack);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, (Fragment) fragment, CreditCardPaymentFragment.TAG);
        transaction.commit();
    }
}
