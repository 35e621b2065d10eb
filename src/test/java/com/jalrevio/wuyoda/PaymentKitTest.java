/*
 * Runs the payment SDK end to end under Robolectric. Each test gets a token from the SDK's own
 * token call: a trade token for amounts, or a member token for the saved-card tests. It passes
 * that token to createPayment and then builds each screen from the exact intent the previous
 * screen asked to start. Helpers find views by their visible text, click the nearest clickable
 * ancestor, and idle the main looper so posted work runs before each assertion. Gateway state
 * (paid, 3-D Secure wanted) is set before createPayment and read back after the result reaches
 * createPaymentResult. initialize must run before any test body.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.CreditCardPaymentFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.ThreeDSecureFragment;
import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardAddActivity;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardListActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.util.webview.AndroidtoJs;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfoCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByUserInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByUserInfoCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKConfig;
import tw.com.lanrifen.paymentgatewaykit.manager.ServerType;

/** The payment SDK's calls and screens against the gateway stand-in. */
public class PaymentKitTest extends AppTestBase {
    /**
     * The activity every SDK call is made from, and whose shadow is polled for the activities the
     * SDK starts. A fresh one is built before each test.
     */
    FragmentActivity host;

    @Before public void initialize() {
        // setup() takes the activity through create, start and resume, so it is live enough to
        // start other activities and to register result launchers.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Every test starts against the stage server. initializeTakesTheConfigAndTheTitleBarColour
        // calls initialize again with a config, and the calls after that use that setup.
        PaymentkitManager.initialize(host, ServerType.Stage);
    }

    /** A merchant's trade token for the amount, through the SDK's own merchant call. */
    String token(int amount) {
        // got is read straight after the call with no await. This helper therefore expects the
        // callback to have run before testGetTokenByTrade returns; otherwise got.get() is null and
        // the next line throws.
        AtomicReference<GetTokenByTradeInfoCallbackData> got = new AtomicReference<>();
        // The trade number is "W" plus the amount. For example, 500 gives MerchantTradeNo "W500"
        // with TotalAmount 500, so two calls with the same amount in one test send the same trade
        // number.
        PaymentkitManager.testGetTokenByTrade(host, new GetTokenByTradeInfo("R1", "1.0", "3002607",
                "{\"MerchantTradeNo\":\"W" + amount + "\",\"TotalAmount\":" + amount + ",\"MemberID\":\"m1\"}"), got::set);
        // Only RtnCode 1 is accepted here; any other code fails the test before the data is
        // parsed.
        assertEquals(1, got.get().getRtnCode());
        // getData() is a JSON string, and the token is its "Token" field. A missing field makes
        // get() return null, and getAsString then throws.
        return JsonParser.parseString(got.get().getData()).getAsJsonObject().get("Token").getAsString();
    }

    /** createPayment as GATPaymentMoneyActivity calls it; returns the screen the SDK opens. */
    Intent createPayment(String token) {
        // The last argument, 7, is the request code; it is checked on the started activity below.
        PaymentkitManager.createPayment(host, token, LanguageCode.zhTW, true, "無憂達", 7);
        AtomicReference<ShadowActivity.IntentForResult> next = new AtomicReference<>();
        // The next screen may be started after createPayment returns, so the queue is polled.
        // getNextStartedActivityForResult removes the entry it returns, which is why it is kept in
        // next and not called a second time.
        await(() -> { next.set(shadowOf(host).getNextStartedActivityForResult()); return next.get() != null; });
        // The request code passed above must come back on the started intent, so the caller's
        // onActivityResult can match it.
        assertEquals(7, next.get().requestCode);
        return next.get().intent;
    }

    @Test public void createPaymentOpensThePaymentList() {
        // The token for 500 must open PaymentActivity, and that activity is then built from the
        // same intent so it sees the SDK's extras.
        Intent next = createPayment(token(500));
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        View screen = list.getWindow().getDecorView();
        // The amount, the section header and the CVS barcode row must all be fully on screen, in
        // that order from top to bottom. If find returns null for a label that is not shown, apart
        // throws.
        apart(find(screen, "$500"), find(screen, list.getString(R.string.pg_sdk_payment_type_section)),
                find(screen, list.getString(R.string.pg_sdk_payment_type_cvs_barcode)));
    }

    /** Each view is whole on the screen and lies below the one before it (laid out apart, not stacked). */
    static void apart(View... views) {
        // Runs pending layout and posted work first, so the rectangles measured below are current.
        shadowOf(Looper.getMainLooper()).idle();
        // before starts as an empty rectangle with bottom 0, so the first view only has to start
        // at or below the top edge.
        Rect seen = new Rect(), before = new Rect();
        for (View v : views) {
            // getGlobalVisibleRect is false for a view with nothing visible. Equal heights mean
            // the view is not clipped vertically, and top >= previous bottom means no overlap. For
            // example, a previous bottom of 120 and a top of 118 fails.
            assertTrue(v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight() && seen.top >= before.bottom);
            // Each view is compared only with the view directly before it, not with every earlier
            // view.
            before.set(seen);
        }
    }

    /** The list's row for a method opens that method's screen (started by the list for its result). */
    static <T extends Activity> T choose(Activity list, int method, Class<T> screen) {
        // The row is found by the method's label text, as resolved from the string resource.
        click(list, list.getString(method));
        // The list starts the method screen for a result. Popping that start gives the intent, so
        // the screen can be built with the list's extras.
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The built screen is not attached to the list; its result has to be handed back by hand,
        // as aPaidCardReturnsSuccessToTheCaller does.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text contains
     * text. The match is a substring, so "900" also matches any text that merely contains it.
     * Returns null when nothing matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // The missing text is the failure message, so a failed lookup names the label.
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Idling lets whatever the click posts (starts, fragment swaps, network callbacks) run
        // before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card form of CreditCardActivity, chosen from the payment list. */
    private static PgSdkFragmentGwCreditCardPaymentBinding cardForm(CreditCardActivity card) {
        // The card form fragment sits in R.id.frameLayout, and its binding exposes the form's
        // fields. The cast fails once another fragment, such as ThreeDSecureFragment, has replaced
        // it.
        return ((CreditCardPaymentFragment) card.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).binding;
    }

    /**
     * Sets number, expiry and CVV in that order. The form's reaction to the text (formatting,
     * enabling the pay button) is flushed by the idle at the end.
     */
    private static void type(PgSdkFragmentGwCreditCardPaymentBinding form, String number, String date, String cvv) {
        form.cardNumberEdit.setText(number);
        form.cardValidDateEdit.setText(date);
        form.cardCvvEdit.setText(cvv);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the caller's createPaymentResult callback receives for a screen's result. */
    private static CreatePaymentCallbackData result(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // A screen that has not called finish has no settled result, so it is rejected before its
        // code is read.
        assertTrue(screen.isFinishing());
        AtomicReference<CreatePaymentCallbackData> got = new AtomicReference<>();
        // The screen's result code and intent go through the same entry point a caller's
        // onActivityResult would use. got is read with no await, so the callback must run during
        // this call or null is returned.
        PaymentkitManager.createPaymentResult(screen, shadow.getResultCode(), shadow.getResultIntent(), got::set);
        return got.get();
    }

    @Test public void initializeTakesTheConfigAndTheTitleBarColour() {
        SDKConfig config = new SDKConfig();
        // The Samsung Pay service id is the only config value set; the test checks the version,
        // hash and title colour, not this id.
        config.setSamsungPayServiceId("S1");
        PaymentkitManager.initialize(host, ServerType.Beta, config);
        assertEquals("1.4.0.30", PaymentkitManager.getPaymentgatewaykitVersion());
        assertEquals("fdc2335", PaymentkitManager.getPaymentgatewaykitHashId());
        // A colour without a leading '#' is refused (false), and the one with it is accepted
        // (true).
        assertFalse(PaymentkitManager.setTitleBarBackgroundColor(host, "990099"));
        assertTrue(PaymentkitManager.setTitleBarBackgroundColor(host, "#990099"));
        // The payment list is built only after the colour is set, so its toolbar is created with
        // it.
        Activity list = Robolectric.buildActivity(PaymentActivity.class, createPayment(token(300))).setup().get();
        // The accepted "#990099" comes back as the opaque ARGB 0xFF990099 on the outer bar.
        assertEquals(0xFF990099, ((ColorDrawable) list.findViewById(R.id.toolbarLayout).getBackground()).getColor());
        // the inner toolbar fills the bar and is drawn over it
        assertEquals(0xFF990099, ((ColorDrawable) list.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test public void aCardIsDeclinedUnlessPaid() {
        // This token is never marked paid, so the gateway declines the card.
        Activity list = Robolectric.buildActivity(PaymentActivity.class, createPayment(token(800))).setup().get();
        CreditCardActivity card = choose(list, R.string.pg_sdk_payment_type_credit_card_once_for_all, CreditCardActivity.class);
        PgSdkFragmentGwCreditCardPaymentBinding form = cardForm(card);
        // A complete 16-digit number, a four-digit expiry and a three-digit CVV, so the pay button
        // should be enabled.
        type(form, "4111111111111111", "1230", "123");
        View pay = form.determineButton;
        // The three fields must be stacked in order with the pay button below them, all fully
        // visible.
        apart(form.cardNumberEdit, form.cardValidDateEdit, form.cardCvvEdit, pay);
        assertTrue(pay.isEnabled());
        pay.performClick();
        View screen = card.getWindow().getDecorView();
        // The decline arrives asynchronously. The answer screen shows the code "10500", with a
        // back-to-store button laid out under it.
        await(() -> find(screen, "10500") != null);
        apart(find(screen, "10500"), find(screen, card.getString(R.string.pg_sdk_order_btn_back_store)));
    }

    @Test public void aPaidCardReturnsSuccessToTheCaller() {
        String token = token(900);
        // Marking the token paid before createPayment is what makes the same card flow succeed
        // here.
        GATEWAY.markPaid(token);
        Activity list = Robolectric.buildActivity(PaymentActivity.class, createPayment(token)).setup().get();
        CreditCardActivity card = choose(list, R.string.pg_sdk_payment_type_credit_card_once_for_all, CreditCardActivity.class);
        PgSdkFragmentGwCreditCardPaymentBinding form = cardForm(card);
        // The partial number "4111 1111 111" has only 11 digits, so the pay button must stay
        // disabled.
        type(form, "4111 1111 111", "1230", "123");
        assertFalse(form.determineButton.isEnabled());
        type(form, "4111111111111111", "1230", "123");
        // Sixteen raw digits are shown in groups of four, separated by spaces.
        assertEquals("4111 1111 1111 1111", form.cardNumberEdit.getText().toString());
        form.determineButton.performClick();
        String back = card.getString(R.string.pg_sdk_order_btn_back_store);
        await(() -> find(card.getWindow().getDecorView(), back) != null);
        // The answer screen shows the amount 900 that was used for this token.
        assertNotNull(find(card.getWindow().getDecorView(), "900"));
        // Back-to-store finishes the card screen with its result.
        click(card, back);
        // The list started the card screen for a result. Handing the card's code and data back to
        // the list, with the card's own starting intent, does what the framework would do.
        shadowOf(list).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The list, having received the card's result, must itself be finishing; its result is
        // what the caller gets.
        CreatePaymentCallbackData paid = result(list);
        assertEquals(CallbackStatus.Success, paid.getCallbackStatus());
        assertEquals(1, paid.getRtnCode());
        // The gateway's record for this token must now read "paid".
        assertEquals("paid", GATEWAY.trade(token).get("status").getAsString());
    }

    /** Stands for the gateway's page the web step loaded (its WebView runs no script): hands the page's answer to AndroidtoJs. */
    private static CreditCardActivity finishPage(CreditCardActivity screen) throws Exception {
        // After paying, the card screen swaps its form for ThreeDSecureFragment; nothing else can
        // be done until that swap.
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ThreeDSecureFragment);
        // The fragment's root view holds the WebView as its first child, and the shadow gives the
        // URL it loaded and its JavaScript interfaces.
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView()).getChildAt(0));
        // The loaded page is fetched over a real connection, because the WebView shadow neither
        // fetches nor runs it.
        String page = new String(new URL(web.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        ((AndroidtoJs) web.getJavascriptInterface("AndroidtoJs")).threeDResultData(page.split("threeDResultData\\('")[1].split("'")[0], "");
        // Runs the work the interface call posts, so the screen can finish with its result.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test public void aCardTheIssuerChecksByThreeDSecureIsPaidThroughItsPage() throws Exception {
        String token = token(970);
        GATEWAY.markPaid(token);
        // askThreeD makes the gateway send this token through the 3-D Secure page, and markPaid
        // makes that page's answer a success.
        GATEWAY.askThreeD(token);
        Activity list = Robolectric.buildActivity(PaymentActivity.class, createPayment(token)).setup().get();
        CreditCardActivity card = choose(list, R.string.pg_sdk_payment_type_credit_card_once_for_all, CreditCardActivity.class);
        type(cardForm(card), "4111111111111111", "1230", "123");
        cardForm(card).determineButton.performClick();
        // After the page answers, the card screen finishes with the final result itself, so it is
        // read directly and not passed through the list.
        CreatePaymentCallbackData paid = result(finishPage(card));
        assertEquals(CallbackStatus.Success, paid.getCallbackStatus());
        assertEquals(1, paid.getRtnCode());
        assertEquals("paid", GATEWAY.trade(token).get("status").getAsString());
    }

    @Test public void unionPayRunsFromTheListThroughItsPageAndStaysUnpaid() throws Exception {
        String token = token(260);
        Activity list = Robolectric.buildActivity(PaymentActivity.class, createPayment(token)).setup().get();
        // The UnionPay row opens the same CreditCardActivity class as the card row.
        CreditCardActivity union = choose(list, R.string.pg_sdk_payment_type_union_pay, CreditCardActivity.class);
        // The screen shows the amount 260 before anything is confirmed.
        assertNotNull(find(union.getWindow().getDecorView(), "260"));
        click(union, union.getString(R.string.pg_sdk_default_btn_confirm_payment));
        CreatePaymentCallbackData unpaid = result(finishPage(union));
        // The token was never marked paid, so the page's answer comes back as RtnCode 10500 and
        // the trade stays unpaid.
        assertEquals(10500, unpaid.getRtnCode());
        assertEquals("unpaid", GATEWAY.trade(token).get("status").getAsString());
    }

    /** Clicks the confirm (right) button of the SDK's latest dialog once it shows. */
    private static void confirm() {
        // Polls until the latest dialog is showing and holds R.id.layout_right. Only the most
        // recent dialog is considered.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
        // Runs what the confirm click posts, such as a dismiss, a finish or a request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add/edit card screen the list started, filled in and submitted; returns its result to the list. */
    private static void submitCard(CreditCardListActivity cards, String number, String date, String cvv) {
        // Pops the add or edit screen the list started; the list must have started it before this
        // is called.
        Intent next = shadowOf(cards).getNextStartedActivityForResult().intent;
        CreditCardAddActivity form = Robolectric.buildActivity(CreditCardAddActivity.class, next).setup().get();
        // A null number leaves the number field as the screen set it up, which the edit case
        // relies on.
        if (number != null) form.numberEdit.setText(number);
        form.dateEdit.setText(date);
        form.cvvEdit.setText(cvv);
        shadowOf(Looper.getMainLooper()).idle();
        // The given values must satisfy the form; otherwise the test stops here instead of
        // clicking a disabled button.
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        // Submitting asks for confirmation in a dialog, and the form finishes only after it is
        // confirmed.
        confirm();
        assertTrue(form.isFinishing());
        // Only the result code is passed back to the list; the result data is given as null.
        shadowOf(cards).receiveResult(next, shadowOf(form).getResultCode(), null);
    }

    @Test public void theCardListOpenedThroughALauncherAnswersThatLauncher() {
        AtomicReference<GetTokenByUserInfoCallbackData> got = new AtomicReference<>();
        // Member "m12b" is also used by thePenTappedBeforeTheCardsLoadDoesNotCrash. got is read
        // right after the call, as in token().
        PaymentkitManager.testGetTokenByUser(host, new GetTokenByUserInfo("R3", "1.0", "3002607", "{\"MemberID\":\"m12b\"}"), got::set);
        AtomicReference<ActivityResult> heard = new AtomicReference<>();
        // The launcher is registered on the host's result registry under the key "cards". Its
        // callback records whatever result it is given.
        ActivityResultLauncher<Intent> launcher = host.getActivityResultRegistry().register("cards", new ActivityResultContracts.StartActivityForResult(), heard::set);
        // With a member token, this createPayment overload takes the launcher in place of a
        // request code.
        PaymentkitManager.createPayment(host, JsonParser.parseString(got.get().getData()).getAsJsonObject().get("Token").getAsString(),
                LanguageCode.zhTW, true, "無憂達", launcher);
        AtomicReference<ShadowActivity.IntentForResult> next = new AtomicReference<>();
        await(() -> { next.set(shadowOf(host).getNextStartedActivityForResult()); return next.get() != null; });
        // A member token opens the saved-card list, not the payment list.
        assertEquals(CreditCardListActivity.class.getName(), next.get().intent.getComponent().getClassName());
        // A cancel delivered to the host must reach the launcher's callback. heard being set shows
        // that the list was started through that launcher.
        shadowOf(host).receiveResult(next.get().intent, Activity.RESULT_CANCELED, null);
        assertNotNull(heard.get());
    }

    @Test public void savedCardsAreAddedEditedAndDeleted() {
        AtomicReference<GetTokenByUserInfoCallbackData> got = new AtomicReference<>();
        // Member "m12a" is used only by this test; it starts with no saved cards, as the empty
        // hint below checks.
        PaymentkitManager.testGetTokenByUser(host, new GetTokenByUserInfo("R2", "1.0", "3002607", "{\"MemberID\":\"m12a\"}"), got::set);
        Intent next = createPayment(JsonParser.parseString(got.get().getData()).getAsJsonObject().get("Token").getAsString());
        assertEquals(CreditCardListActivity.class.getName(), next.getComponent().getClassName());
        CreditCardListActivity cards = Robolectric.buildActivity(CreditCardListActivity.class, next).setup().get();
        // The card list loads asynchronously, so the test waits for the empty-list hint before
        // tapping add.
        await(() -> find(cards.getWindow().getDecorView(), cards.getString(R.string.pg_sdk_credit_card_admin_list_empty_hint)) != null);
        click(cards, cards.getString(R.string.pg_sdk_credit_card_admin_list_btn_add));
        submitCard(cards, "4111111111111111", "1230", "123");
        // The saved card's row is found by "1111", a substring the shown card number must contain.
        await(() -> find(cards.getWindow().getDecorView(), "1111") != null);
        click(cards, cards.getString(R.string.pg_sdk_default_btn_edit));
        // Editing asks for confirmation before the edit screen is started.
        confirm();
        // Null keeps the stored number, and only the expiry and CVV change.
        submitCard(cards, null, "1131", "456");
        // Waits for the list's progress dialog to close, so the next taps reach the list.
        await(() -> !cards.progressDialog.isShowing());
        // The delete label is looked for only after this right title-bar image is tapped.
        cards.titleBar.rightImageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(cards, cards.getString(R.string.pg_sdk_default_btn_delete));
        confirm();
        // After the delete is confirmed, the list must go back to the empty hint.
        await(() -> find(cards.getWindow().getDecorView(), cards.getString(R.string.pg_sdk_credit_card_admin_list_empty_hint)) != null);
        // The left title-bar image must finish the list.
        cards.titleBar.leftImageView.performClick();
        assertTrue(cards.isFinishing());
    }

    @Test public void thePenTappedBeforeTheCardsLoadDoesNotCrash() {
        AtomicReference<GetTokenByUserInfoCallbackData> got = new AtomicReference<>();
        PaymentkitManager.testGetTokenByUser(host, new GetTokenByUserInfo("R3", "1.0", "3002607", "{\"MemberID\":\"m12b\"}"), got::set);
        Intent next = createPayment(JsonParser.parseString(got.get().getData()).getAsJsonObject().get("Token").getAsString());
        CreditCardListActivity cards = Robolectric.buildActivity(CreditCardListActivity.class, next).setup().get();
        // The tap comes straight after setup, before the card request has answered. The test
        // passes if nothing throws and the empty hint still appears.
        cards.titleBar.rightImageView.performClick();
        await(() -> find(cards.getWindow().getDecorView(), cards.getString(R.string.pg_sdk_credit_card_admin_list_empty_hint)) != null);
    }
}
