/*
 * Exercises the payment SDK's ATM, CVS, back and certificate screens, plus its token and wallet
 * checks, against the stub GATEWAY. A PaymentKitTest instance, initialized before each test,
 * supplies the host activity, trade tokens for given amounts and the createPayment intents. The
 * tests build SDK screens from those intents and drive them by tapping text found in their view
 * trees. They then either pass a finished screen's result to the screen that started it, or feed
 * it to createPaymentResult and check the callback data and the gateway's trade status.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import androidx.CvsCodeConfirmFragment;
import androidx.SelectBankFragment;
import app.payment.model.OrderBundle;
import app.settings.PaymentSettings;
import com.google.gson.JsonParser;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentSuccessActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stub.GatewayServer;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentTransparentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentTransparentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.other.BackActivity;
import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.CvsType;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfoCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByUserInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByUserInfoCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;

/** The SDK's ATM and CVS screens, the result handed back to the caller, tokens and wallets. */
public class PaymentKitFlowTest extends AppTestBase {
    /**
     * Every test uses this instance's host, tokens and payment intents, so initialize must run
     * before each of them.
     */
    private final PaymentKitTest kit = new PaymentKitTest();

    @Before public void initialize() { kit.initialize(); }

    /** The screen's result goes back to the screen that started it for a result. */
    private static void handBack(Activity caller, Activity screen) {
        // Only a screen that has called finish carries a result worth passing on.
        assertTrue(screen.isFinishing());
        // Delivers the finished screen's result code and data to the caller as Android would,
        // matched by the screen's own start intent. The looper idle then runs whatever the caller
        // posts in response.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What createPaymentResult hands the caller's callback for the screen's result. */
    private CreatePaymentCallbackData result(Activity screen) {
        AtomicReference<CreatePaymentCallbackData> got = new AtomicReference<>();
        // The assertion right after this call needs the callback to run before createPaymentResult
        // returns. A deferred callback would leave got empty.
        PaymentkitManager.createPaymentResult(kit.host, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent(), got::set);
        assertNotNull(got.get());
        return got.get();
    }

    private static void tap(View root, String text) {
        View v = PaymentKitTest.find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button button(View root) {
        // Depth-first search that checks a view before its children and returns the first Button
        // that is shown, or null if there is none.
        if (root instanceof Button && root.isShown()) return (Button) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            Button found = button(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The result screen's 返回商店 asks before going back to the store. */
    private static void backToStore(Activity screen) {
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.pg_sdk_order_btn_back_store));
        // Clicking layout_right in the newest dialog answers its question so the screen goes back
        // to the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
    }

    private OrderBundle bundle(String token) {
        // Unpacks the OrderBundle that the createPayment intent carries under PaymentGatewayData.
        return (OrderBundle) kit.createPayment(token).getSerializableExtra("PaymentGatewayData");
    }

    private static String status(String token) { return GATEWAY.trade(token).get("status").getAsString(); }

    /** The day a new account or code expires (three days on), as the result screens show it. */
    private static String expiry() {
        // 3 * 86400000 ms is 259,200,000 ms, or three days. The date is formatted yyyy/MM/dd in
        // the default time zone.
        return new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date(System.currentTimeMillis() + 3 * 86400000L));
    }

    /** A created account is shown with its expiry; the trade waits for the transfer, and the shop hears the result. */
    @Test public void atmFromTheShopGivesAVirtualAccountAndTheShopHearsTheResult() {
        Intent order = PaymentTest.placeOrder("13800121201", "2");
        Activity pay = PaymentTest.paymentScreen(order);
        ((RadioButton) pay.findViewById(com.jalrevio.wuyoda.R.id.ecPayment)).setChecked(true);
        pay.findViewById(com.jalrevio.wuyoda.R.id.paymentBtn).performClick();
        AtomicReference<ShadowActivity.IntentForResult> next = new AtomicReference<>();
        // Polls until the payment button's click has started a screen for a result. That intent's
        // bundle has the trade token as its request code.
        await(() -> { next.set(shadowOf(pay).getNextStartedActivityForResult()); return next.get() != null; });
        String token = ((OrderBundle) next.get().intent.getSerializableExtra("PaymentGatewayData")).request.code;
        Activity list = Robolectric.buildActivity(PaymentActivity.class, next.get().intent).setup().get();
        ATMPaymentActivity atm = PaymentKitTest.choose(list, R.string.pg_sdk_payment_type_atm, ATMPaymentActivity.class);
        ((SelectBankFragment) atm.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).b.determineButton.performClick();
        await(() -> PaymentKitTest.find(atm.getWindow().getDecorView(), "9000") != null);
        assertNotNull(PaymentKitTest.find(atm.getWindow().getDecorView(), expiry()));
        // Creating the account leaves the gateway trade waiting.
        assertEquals("waiting", status(token));
        tap(atm.getWindow().getDecorView(), atm.getString(R.string.pg_sdk_order_btn_back_store));
        // The result travels back in two hops: from the ATM screen to the list, then from the list
        // to the app's payment screen. The payment screen then opens PaymentSuccessActivity for
        // this order.
        handBack(list, atm);
        handBack(pay, list);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(order.getStringExtra("order_id"), success.getStringExtra("ordersn"));
    }

    @Test public void atmAloneWithOneBankIsCreatedStraightAway() {
        String token = kit.token(650);
        OrderBundle bundle = bundle(token);
        // Clearing the subList removes every item but the first, leaving one bank. With
        // isOnlyOnePayType set, the transparent screen creates the account without a pick.
        bundle.paymentType.items.subList(1, bundle.paymentType.items.size()).clear();
        Intent intent = new Intent(kit.host, ATMPaymentTransparentActivity.class).putExtra("OrderData", bundle.request)
                .putExtra("ATMData", bundle.paymentType).putExtra("SDKCallBack", bundle.config).putExtra("isOnlyOnePayType", true);
        ATMPaymentActivity atm = Robolectric.buildActivity(ATMPaymentTransparentActivity.class, intent).setup().get();
        await(() -> PaymentKitTest.find(atm.getWindow().getDecorView(), "9000") != null);
        assertNotNull(PaymentKitTest.find(atm.getWindow().getDecorView(), expiry()));
        assertEquals("waiting", status(token));
        // Back finishes the screen, and its result still reads RtnCode 1 because the account
        // already exists.
        atm.onBackPressed();
        assertEquals(1, result(atm).getRtnCode());
    }

    @Test public void cvsCodeIsConfirmedShownAndHandedBackThroughTheList() {
        String token = kit.token(320);
        Activity list = Robolectric.buildActivity(PaymentActivity.class, kit.createPayment(token)).setup().get();
        CVSPaymentActivity cvs = PaymentKitTest.choose(list, R.string.pg_sdk_payment_type_cvs_code, CVSPaymentActivity.class);
        // Clicks the first shown Button in the confirm fragment's view to request the code.
        button(((CvsCodeConfirmFragment) cvs.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).b.getRoot()).performClick();
        await(() -> PaymentKitTest.find(cvs.getWindow().getDecorView(), "LLL") != null);
        assertNotNull(PaymentKitTest.find(cvs.getWindow().getDecorView(), expiry()));
        backToStore(cvs);
        handBack(list, cvs);
        // The caller sees the list's own result, set after it received the CVS one: Success with
        // RtnCode 1.
        CreatePaymentCallbackData data = result(list);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(1, data.getRtnCode());
        assertEquals("waiting", status(token));
    }

    @Test public void cvsBarcodeAloneIsCreatedStraightAway() {
        String token = kit.token(280);
        OrderBundle bundle = bundle(token);
        // The card part of the bundle goes in as CVSData, and CVS_BARCODE selects the barcode
        // form.
        Intent intent = new Intent(kit.host, CVSPaymentTransparentActivity.class).putExtra("OrderData", bundle.request).putExtra("CVSData", bundle.card)
                .putExtra("CVSType", CvsType.CVS_BARCODE).putExtra("SDKCallBack", bundle.config).putExtra("isOnlyOnePayType", true);
        CVSPaymentActivity cvs = Robolectric.buildActivity(CVSPaymentTransparentActivity.class, intent).setup().get();
        await(() -> PaymentKitTest.find(cvs.getWindow().getDecorView(), "1231106FB") != null);
        assertNotNull(PaymentKitTest.find(cvs.getWindow().getDecorView(), expiry()));
        backToStore(cvs);
        assertEquals(1, result(cvs).getRtnCode());
        assertEquals("waiting", status(token));
    }

    /** A gateway with new keys: the SDK's reply check fails, it makes a new key, exchanges again and hands the answer back. */
    @Test public void backActivityHandsBackTheAnswerOfAGatewayWithNewKeys() throws Exception {
        String token = kit.token(410);
        // The first createPayment runs against the usual gateway. The second runs after the
        // property points at a fresh GatewayServer on a free port, and it gets BackActivity
        // instead of the list.
        kit.createPayment(token);
        System.setProperty("paymentkit.server", new GatewayServer().start(0).url());
        try {
            Intent back = kit.createPayment(token);
            assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());
            CreatePaymentCallbackData data = result(Robolectric.buildActivity(BackActivity.class, back).setup().get());
            assertEquals(CallbackStatus.Success, data.getCallbackStatus());
            assertEquals("Token not found", data.getRtnMsg());
        } finally {
            System.setProperty("paymentkit.server", GATEWAY.url());
        }
    }

    @Test public void certificateErrorOffersTheCertificateAndBackCancels() {
        PaymentSettings settings = new PaymentSettings();
        // The merchantId field carries a trade token here, and the settings reach the screen under
        // CertificateErrorData.
        settings.merchantId = kit.token(150);
        settings.language = LanguageCode.zhTW;
        settings.enabled = true;
        settings.message = "無憂達";
        Activity screen = Robolectric.buildActivity(CertificateErrorActivity.class,
                new Intent(kit.host, CertificateErrorActivity.class).putExtra("CertificateErrorData", settings)).setup().get();
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.pg_sdk_certificate_error_description_btn_install_certificate));
        // The install tap must start a screen for a result that carries certificate bytes under
        // CERT.
        assertNotNull(shadowOf(screen).getNextStartedActivityForResult().intent.getByteArrayExtra("CERT"));
        // Going back from this screen yields Cancel.
        screen.onBackPressed();
        assertEquals(CallbackStatus.Cancel, result(screen).getCallbackStatus());
    }

    @Test public void merchantTokensByUserAndByTrade() {
        AtomicReference<GetTokenByUserInfoCallbackData> user = new AtomicReference<>();
        // The user call gets RtnCode 1 and a Token in its data. The gateway's trade for that token
        // keeps the MemberID sent in the JSON.
        PaymentkitManager.testGetTokenByUser(kit.host, new GetTokenByUserInfo("R2", "1.0", "3002607", "{\"MemberID\":\"m77\"}"), user::set);
        assertEquals(1, user.get().getRtnCode());
        String token = JsonParser.parseString(user.get().getData()).getAsJsonObject().get("Token").getAsString();
        assertEquals("m77", GATEWAY.trade(token).get("MemberID").getAsString());
        AtomicReference<GetTokenByTradeInfoCallbackData> trade = new AtomicReference<>();
        PaymentkitManager.testGetTokenByTrade(kit.host, new GetTokenByTradeInfo("R3", "1.0", "3002607",
                "{\"MerchantTradeNo\":\"W0\",\"TotalAmount\":0}"), trade::set);
        assertEquals(1, trade.get().getRtnCode());
        // The outer RtnCode 1 shows the call went through. The gateway's own RtnCode inside data
        // is 10200 for this zero-amount trade.
        assertEquals(10200, JsonParser.parseString(trade.get().getData()).getAsJsonObject().get("RtnCode").getAsInt());
    }

    @Test public void googlePayAndSamsungPayAreNotAvailableHere() {
        AtomicReference<Boolean> google = new AtomicReference<>(), samsung = new AtomicReference<>();
        // Both callbacks must fire before the asserts. A null left in either reference would fail
        // on unboxing rather than on the check.
        PaymentkitManager.isGooglePayAvailable(kit.host, google::set);
        PaymentkitManager.isSamsungPayAvailable(kit.host, samsung::set);
        assertFalse(google.get());
        assertFalse(samsung.get());
    }
}
