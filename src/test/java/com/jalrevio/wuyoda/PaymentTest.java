/*
 * Runs the app's own order-payment screens against the test server. placeOrder makes the same
 * engine calls the app makes to build an order, and paymentScreen opens the class the route config
 * names. The tests expect PaymentMoneyActivity for region "0" and GATPaymentMoneyActivity for "2".
 * Paying is driven by radio buttons and the pay button. Outcomes are read from started intents,
 * toasts, the delayed confirm dialog and local broadcasts, while SERVER.markPaid decides whether
 * the server reports an order as paid. Helpers advance the main looper clock for delayed work and
 * pop started intents one by one.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.GsonUtils;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddAddressEntity;
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity;
import com.jalrevio.wuyoda.entity.SubmitOrderEntity;
import com.jalrevio.wuyoda.ui.activity.order.ConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.GATConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.OrderDetailsStateActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrevio.wuyoda.ui.activity.help.HelpDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.AddBankCardActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.BankCardActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.BankCardInfoActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.GATPaymentMoneyActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.IntegralActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentMethodActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentMoneyActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentSuccessActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.WebPaymentActivity;
import com.jalrevio.wuyoda.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an order (quick pay, WeChat, Alipay), the payment result, bank cards and points. */
public class PaymentTest extends AppTestBase {

    /** Places an order as the app does (address, cart, confirm, create); returns the extras ConfirmOrderActivity hands on. */
    static Intent placeOrder(String phone, String intl) {
        // Each test passes its own phone number, so every test gets a separate account and its own
        // orders.
        StartTest.registerByPhone(phone);
        CoreEngineKt engine = CoreEngineKt.Companion.getInstance();
        // "0" means no region binding. Any other value is bound on the server and also set on the
        // locally held login user.
        if (!intl.equals("0")) {
            AtomicReference<BasicsEntity> bound = new AtomicReference<>();
            // A Kotlin function called from Java must return Unit.INSTANCE; the callback only
            // records the entity.
            engine.bindIntl(intl, e -> { bound.set(e); return kotlin.Unit.INSTANCE; });
            await(() -> bound.get() != null);
            ProjectApplication.getLoginUser().setIntl(intl);
        }
        AtomicReference<AddAddressEntity> address = new AtomicReference<>();
        // The created address's data is passed to createOrder below.
        engine.add_address("王小明", "台湾", "台北市", "信义区", "信义路五段7号", "0912000111", "1", "", "", "", "", "110", address::set);
        await(() -> address.get() != null);
        AtomicReference<AddShoppingCartEntity> added = new AtomicReference<>();
        engine.addShoppingCart("101", "2", "", "0", added::set);
        await(() -> added.get() != null);
        AtomicReference<ConfirmOrderEntity> confirm = new AtomicReference<>();
        // Only the first cart line's uid is confirmed.
        engine.getConfirmOrder(added.get().getData().get(0).getUid(), "", confirm::set);
        await(() -> confirm.get() != null);
        AtomicReference<SubmitOrderEntity> made = new AtomicReference<>();
        // The first shipping option offered in the confirmation is used.
        engine.createOrder(GsonUtils.d(confirm.get().getData().getCart_list()), "", confirm.get().getData().getCart_info().getYunfei()
                .getShip_list().get(0).getId(), address.get().getData(), "", "", made::set);
        await(() -> made.get() != null);
        // Only code 200 counts as success, and the server's message becomes the failure text.
        assertEquals(made.get().getMsg(), 200, made.get().getCode());
        // All three extras come from the first order in the reply. money_type comes from the
        // confirmation, not from the created order.
        return new Intent().putExtra("order_id", made.get().getData().get(0).getOrdersn())
                .putExtra("total_price", made.get().getData().get(0).getTotal_price())
                .putExtra("money_type", confirm.get().getData().getCart_info().getMoney_type());
    }

    /** The payment screen as ConfirmOrderActivity starts it. */
    static Activity paymentScreen(Intent extras) {
        // asSubclass checks the configured class, so a class that is not an Activity fails here
        // with ClassCastException.
        Class<? extends Activity> screen = androidx.RouteConfig.INSTANCE.getOrderPayActivity().asSubclass(Activity.class);
        // An explicit intent for that class carries the order extras, as ConfirmOrderActivity
        // hands them on.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
    }

    static Intent awaitStarted(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes what it returns, so the intent is kept in next, and a
        // later call sees only the starts after it.
        await(() -> { next.set(shadowOf(activity).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    /** Lets the screen's delayed confirm dialog appear, answers "paid", and waits for the server's reply to show. */
    static void confirmPaidInDialog(Activity activity) {
        // Advances the main looper clock by three seconds, so the confirm dialog the screen posts
        // with a delay is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The count is taken before the click, so the await below can tell a new toast from older
        // ones.
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        // Ends on either outcome: a new toast, or a started activity. peek leaves the start in the
        // queue for the caller to read.
        await(() -> ShadowToast.shownToastCount() > toasts || shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** The text of the app's last toast (ToastUnits shows its own view). */
    static String toastText() {
        // The toast uses a custom view, so its text is found by searching that view.
        return text(ShadowToast.getLatestToast().getView());
    }

    private static String text(android.view.View view) {
        // Returns the first non-empty TextView text, found depth-first. Empty TextViews are
        // skipped, and null means nothing was found.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String t = text(((android.view.ViewGroup) view).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    static List<String> listen(String... actions) {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) filter.addAction(a);
        // Each broadcast is recorded as "action:extData", for example "WX_PAY_SUCCESS:" plus the
        // payment class name, in the order received. Register before the trigger, or an early
        // broadcast is missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { heard.add(intent.getAction() + ":" + intent.getStringExtra("extData")); }
        }, filter);
        return heard;
    }

    @Test public void quickPayThroughTheWebPageOpensPaymentSuccessOncePaid() throws Exception {
        Intent order = placeOrder("13800001101", "0");
        Activity pay = paymentScreen(order);
        assertTrue(pay instanceof PaymentMoneyActivity);
        // The price reads "￥" followed by the total_price extra exactly as the server sent it.
        assertEquals("￥" + order.getStringExtra("total_price"), ((TextView) pay.findViewById(R.id.price)).getText().toString());
        ((RadioButton) pay.findViewById(R.id.quickPayment)).setChecked(true);
        pay.findViewById(R.id.paymentBtn).performClick();
        // The pay click starts WebPaymentActivity with the payment URL in the "payUrl" extra.
        Intent web = awaitStarted(pay);
        assertEquals(WebPaymentActivity.class.getName(), web.getComponent().getClassName());
        WebPaymentActivity page = Robolectric.buildActivity(WebPaymentActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.webView);
        // The WebView must have loaded exactly that extra's URL.
        String payUrl = shadowOf(view).getLastLoadedUrl();
        assertEquals(web.getStringExtra("payUrl"), payUrl);
        // the page's "back to the merchant" link, followed as the WebView would
        String html = new String(new java.net.URL(payUrl).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The server's page must still show the order as unpaid before SERVER.markPaid is called.
        assertTrue(html.contains("未支付"));
        // The leading greedy (?s).* makes the regex capture the last href on the page. That link
        // is resolved against payUrl, so a relative link becomes absolute.
        String back = new java.net.URL(new java.net.URL(payUrl), html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1")).toString();
        // The order is marked paid before the link is followed, so the check the page triggers
        // finds it paid.
        SERVER.markPaid(order.getStringExtra("order_id"));
        List<String> heard = listen("PAYMENT_ORDER_SUCCESS");
        // The shadow WebView does not navigate, so the client's onPageStarted is called directly
        // with the back link.
        shadowOf(view).getWebViewClient().onPageStarted(view, back, null);
        Intent success = awaitStarted(page);
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Exactly one PAYMENT_ORDER_SUCCESS broadcast must arrive.
        await(() -> heard.size() == 1);
        Activity done = Robolectric.buildActivity(PaymentSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.backHome).performClick();
        // Back-home must start MainActivity.
        assertEquals(com.jalrevio.wuyoda.ui.activity.MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done.findViewById(R.id.viewOrder).performClick();
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailsStateActivity.class.getName(), detail.getComponent().getClassName());
        // View-order must open the order details with this order's number in the "ordersn" extra.
        assertEquals(order.getStringExtra("order_id"), detail.getStringExtra("ordersn"));
    }

    @Test public void weChatMiniProgramPayAsksTheServerAndShowsUnpaid() {
        Intent order = placeOrder("13800001102", "0");
        Activity pay = paymentScreen(order);
        ((RadioButton) pay.findViewById(R.id.weChatPay)).setChecked(true);
        pay.findViewById(R.id.paymentBtn).performClick();
        // WeChat sign-in answers through WXEntryActivity, which broadcasts the union id
        LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("WX_LOGIN_SUCCESS").putExtra("unionid", "union-1102"));
        await(() -> true);
        long end = System.currentTimeMillis() + 1000;
        // At least one second of wall-clock time passes before the confirm-dialog step.
        await(() -> System.currentTimeMillis() > end);
        confirmPaidInDialog(pay);
        // The order was never marked paid, so confirming "paid" yields the "订单未支付" toast and the
        // screen stays open.
        assertEquals("订单未支付", toastText());
        assertFalse(pay.isFinishing());
    }

    /** Pays an order that was cancelled meanwhile: the server answers 600 and the confirm-order screen opens with the order again. */
    private static void aCancelledOrderIsConfirmedAgain(String phone, String intl, int payment, Class<?> confirmScreen) {
        Intent order = placeOrder(phone, intl);
        AtomicReference<BasicsEntity> cancelled = new AtomicReference<>();
        // The order is cancelled through the engine before the payment screen opens.
        CoreEngineKt.Companion.getInstance().cancelOrder(order.getStringExtra("order_id"), "不想要了", cancelled::set);
        await(() -> cancelled.get() != null);
        Activity pay = paymentScreen(order);
        ((RadioButton) pay.findViewById(payment)).setChecked(true);
        pay.findViewById(R.id.paymentBtn).performClick();
        // Paying a cancelled order must start the confirm-order screen and finish the payment
        // screen.
        Intent back = awaitStarted(pay);
        assertEquals(confirmScreen.getName(), back.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        Activity confirm = MiscJobsTest.open(back);
        // The reopened confirm screen must load the order's address name again.
        await(() -> textOf(confirm.getWindow().getDecorView(), R.id.addressName).equals("王小明"));
        // The total is checked only for containing "300".
        await(() -> textOf(confirm.getWindow().getDecorView(), R.id.orderTotal).contains("300"));
    }

    @Test public void aCancelledOrderGoesBackToConfirmOrder() {
        // Region "0" with quick pay must return to ConfirmOrderActivity.
        aCancelledOrderIsConfirmedAgain("13800001103", "0", R.id.quickPayment, ConfirmOrderActivity.class);
    }

    @Test public void aCancelledGatOrderGoesBackToGatConfirmOrder() {
        // Region "2" with Alipay must return to GATConfirmOrderActivity.
        aCancelledOrderIsConfirmedAgain("13800001110", "2", R.id.alipayPayment, GATConfirmOrderActivity.class);
    }

    @Test public void gatAlipayWithoutTheAlipayAppLeavesTheOrderUnpaid() {
        Intent order = placeOrder("13800001104", "2");
        Activity pay = paymentScreen(order);
        // Region "2" routes to the GAT payment screen.
        assertTrue(pay instanceof GATPaymentMoneyActivity);
        ((RadioButton) pay.findViewById(R.id.alipayPayment)).setChecked(true);
        pay.findViewById(R.id.paymentBtn).performClick();
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        confirmPaidInDialog(pay);
        // The order was never marked paid, so the confirm dialog's answer is the unpaid toast.
        assertEquals("订单未支付", toastText());
    }

    @Test public void gatAlipayClosedBeforeTheConfirmDialogShowsNoDialog() {
        Intent order = placeOrder("13800001121", "2");
        Activity pay = paymentScreen(order);
        ((RadioButton) pay.findViewById(R.id.alipayPayment)).setChecked(true);
        pay.findViewById(R.id.paymentBtn).performClick();
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        // Closing the screen before the three-second dialog delay ends must finish it.
        pay.findViewById(R.id.cancelBtn).performClick();
        assertTrue(pay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the delay has passed, no dialog may have been shown by the finished screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test public void gatWeChatPayAnswerIsBroadcastByWXPayEntryAndAPaidOrderSucceeds() {
        Intent order = placeOrder("13800001105", "2");
        Activity pay = paymentScreen(order);
        ((RadioButton) pay.findViewById(R.id.wechatPayment)).setChecked(true);
        pay.findViewById(R.id.paymentBtn).performClick();
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        List<String> heard = listen("WX_PAY_SUCCESS", "PAYMENT_ORDER_CANCEL");
        // The cancel answer comes first, while the order is still unpaid.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        SERVER.markPaid(order.getStringExtra("order_id"));
        // After SERVER.markPaid, the OK answer follows.
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // Both answers must be broadcast, in order, each carrying the extData set in
        // wechatAnswers.
        await(() -> heard.size() == 2);
        assertEquals("PAYMENT_ORDER_CANCEL:" + GATPaymentMoneyActivity.class.getName(), heard.get(0));
        assertEquals("WX_PAY_SUCCESS:" + GATPaymentMoneyActivity.class.getName(), heard.get(1));
        confirmPaidInDialog(pay);
        // After confirming, the paid order opens PaymentSuccessActivity.
        assertEquals(PaymentSuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** Binds the list's row at the given position as the RecyclerView would and returns its view. */
    static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder without layout, so text can be read before the
        // RecyclerView has laid out. Clicks on it go to the bound listeners, not to an on-screen
        // row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    static String textOf(android.view.View parent, int id) { return ((TextView) parent.findViewById(id)).getText().toString(); }

    @Test public void bankCardsAreAddedEditedAndDeleted() {
        StartTest.registerByPhone("13800001107");
        Activity methods = Robolectric.buildActivity(PaymentMethodActivity.class).setup().get();
        methods.findViewById(R.id.bankCard).performClick();
        Intent open = shadowOf(methods).getNextStartedActivity();
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class, open).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // A new account's list holds one item, the add-card footer, as the last assertion names
        // it.
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.addBankCard).performClick();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        int[] fields = {R.id.bankNameContent, R.id.remarksContent, R.id.bankNumberContent, R.id.realNameContent, R.id.idNumberContent, R.id.phoneContent};
        String[] values = {"台湾银行", "储蓄卡", "6222020200112233445", "王小明", "A123456789", "0912000111"};
        // Fills fields[i] with values[i], so the two arrays must stay the same length and order.
        for (int i = 0; i < fields.length; i++) ((TextView) add.findViewById(fields[i])).setText(values[i]);
        add.findViewById(R.id.confirmBtn).performClick();
        await(add::isFinishing);
        TextView added = ShadowToast.getLatestToast().getView().findViewById(R.id.content);
        // The compound drawable at index 1 is the top one; a width above zero means the toast's
        // icon loaded.
        assertTrue("the toast shows its icon", added.getCompoundDrawables()[1].getIntrinsicWidth() > 0);
        // Two items means the new card plus the footer.
        await(() -> list.getAdapter().getItemCount() == 2);
        android.view.View card = row(list, 0);
        assertEquals("台湾银行", textOf(card, R.id.bankName));
        // The row must not show the card number's middle digits in full.
        assertFalse(textOf(card, R.id.bankNumber).contains("0200112233"));
        card.findViewById(R.id.bankDetail).performClick();
        BankCardInfoActivity info = Robolectric.buildActivity(BankCardInfoActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        assertEquals("A123456789", textOf(info.getWindow().getDecorView(), R.id.idNumberContent));
        // The toolbar menu makes the info fields editable, which the next line checks on the
        // remarks field.
        info.findViewById(R.id.toolbar_menu_tv).performClick();
        assertTrue(info.findViewById(R.id.remarksContent).isEnabled());
        ((TextView) info.findViewById(R.id.remarksContent)).setText("工资卡");
        info.findViewById(R.id.confirmBtn).performClick();
        await(info::isFinishing);
        // The list must show the new remark after the edit screen finishes.
        await(() -> textOf(row(list, 0), R.id.bankType).equals("工资卡"));
        cards.findViewById(R.id.toolbar_menu_tv).performClick();
        // The delete checkbox is on the on-screen holder, not on a freshly bound row, so the test
        // waits for the holder with a visible checkbox.
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).getVisibility() == android.view.View.VISIBLE);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        cards.findViewById(R.id.delete).performClick();
        // Deleting the only card leaves zero items, because the footer is not counted in this
        // mode.
        await(() -> list.getAdapter().getItemCount() == 0);
        cards.findViewById(R.id.toolbar_menu_tv).performClick();
        // Leaving edit mode restores the footer as the single item.
        assertEquals("the add-card footer is back", 1, list.getAdapter().getItemCount());
    }

    @Test public void aCardNumberTooShortIsRefused() {
        StartTest.registerByPhone("13800001108");
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        int[] fields = {R.id.bankNameContent, R.id.remarksContent, R.id.bankNumberContent, R.id.realNameContent, R.id.idNumberContent, R.id.phoneContent};
        // The bank number "62220202" has only 8 digits, against 19 in the accepted case.
        String[] values = {"台湾银行", "储蓄卡", "62220202", "王小明", "A123456789012", "0912000111"};
        for (int i = 0; i < fields.length; i++) ((TextView) add.findViewById(fields[i])).setText(values[i]);
        int toasts = ShadowToast.shownToastCount();
        add.findViewById(R.id.confirmBtn).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        // The refusal shows a toast and keeps the screen open.
        assertFalse(add.isFinishing());
    }

    @Test public void pointsLogShowsWhatAPaidOrderEarnedAndLeadsToTheRules() {
        Intent order = placeOrder("13800001109", "0");
        // The order is marked paid before the points screen opens, so its points are in the log.
        SERVER.markPaid(order.getStringExtra("order_id"));
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        RecyclerView list = points.findViewById(R.id.integralList);
        await(() -> list.getAdapter().getItemCount() == 1);
        String earned = textOf(row(list, 0), R.id.integral_num);
        // With a single log entry, the earned amount must read "+" followed by the whole balance.
        assertEquals("+" + textOf(points.getWindow().getDecorView(), R.id.integralBalance), earned);
        assertEquals(points.getString(2131820841), textOf(row(list, 0), 2131297022));
        points.findViewById(R.id.integralRule).performClick();
        Intent rules = shadowOf(points).getNextStartedActivity();
        assertEquals(HelpDetailsActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen gets its page address in the "httpUrl" extra.
        assertEquals(androidx.ApiUrls.D1, rules.getStringExtra("httpUrl"));
    }

    /** WeChat hands its pay answer to WXPayEntryActivity in a signed intent; the answer echoes the request's extData. */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // extData is echoed in the broadcast, so the payment screen's class name is what tests
        // find after the action.
        resp.extData = GATPaymentMoneyActivity.class.getName();
        Bundle b = new Bundle();
        // toBundle writes the answer's fields into b, and they become the intent's extras.
        resp.toBundle(b);
        String content = "weixin://pay";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // Beside the answer, the extras carry the token key, message content, SDK version, sending
        // package, checksum and pay command type that WXPayEntryActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX);
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The entry activity must handle the answer and finish as soon as it is set up.
        assertTrue(entry.isFinishing());
    }
}
