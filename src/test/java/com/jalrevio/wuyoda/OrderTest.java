/*
 * Drives the order confirmation screens end to end against the app's engine. Static helpers log in
 * or register, put goods in the cart, save an address and read order details. Each helper passes
 * an AtomicReference setter as the engine callback and waits until it is filled. The tests build
 * ConfirmOrderActivity or GATConfirmOrderActivity with a cart line uid in card_items and the
 * caller's class name in source_type. They click through the coupon and ship-type dialogs, then
 * check the totals shown and the payment intent that submitting starts.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.LoginManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddAddressEntity;
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.ui.activity.order.ConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentMoneyActivity;
import com.jalrevio.wuyoda.ui.fragment.ShopCartChildFragment;
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.jalrevio.wuyoda.ui.activity.order.GATConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity;
import org.robolectric.Robolectric;

/** The order and address jobs, each started the way its caller starts it. */
public class OrderTest extends AppTestBase {

    /**
     * Logs in by password and blocks until the callback delivers a LoginEntity. The GAT tests call
     * this first, and the assertion that the intl field is "2" stops them early if the login came
     * back as another kind of account.
     */
    static void loginGat() {
        AtomicReference<LoginEntity> login = new AtomicReference<>();
        LoginManager.instance.loginByPassword(true, "0912345678", "123456", "", login::set);
        await(() -> login.get() != null);
        assertEquals("2", login.get().getData().getIntl());
    }

    /** Puts a product in the cart through the engine; returns the cart line's uid. */
    static String cartLine(String goods, int num) {
        AtomicReference<AddShoppingCartEntity> added = new AtomicReference<>();
        // The engine answers asynchronously, so the reference stays null until its callback runs.
        // The await polls for that, and the helper returns the uid of the first data row.
        CoreEngineKt.Companion.getInstance().addShoppingCart(goods, String.valueOf(num), "", "0", added::set);
        await(() -> added.get() != null);
        return added.get().getData().get(0).getUid();
    }

    /** Saves an address through the engine; returns its uid. */
    static String address(String consignee) {
        AtomicReference<AddAddressEntity> added = new AtomicReference<>();
        // Only the consignee varies, and it is passed twice. Every other address field is fixed,
        // so all tests share one address apart from the name.
        CoreEngineKt.Companion.getInstance().add_address(consignee, "台湾", "台北市", "信义区", "信义路五段7号", "0911222333",
                "1", consignee, "", "", "", "110", added::set);
        await(() -> added.get() != null);
        // A code other than 200 fails here with the server's message, so no later step runs
        // without an address uid.
        assertEquals(added.get().getMsg(), 200, added.get().getCode());
        return added.get().getData();
    }

    /**
     * Keeps the raw body as a string and returns only its data object. A body without data throws
     * JSONException to the caller.
     */
    static JSONObject orderDetail(String ordersn) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().getOrderDetail(ordersn, body::set);
        await(() -> body.get() != null);
        return new JSONObject(body.get()).getJSONObject("data");
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static Intent awaitNext(Activity a) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns from the shadow's queue. Each
        // poll's result is therefore stored, so the intent that ended the wait is the one
        // returned.
        await(() -> { next.set(shadowOf(a).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    /** The ship-type dialog that the confirm screen opens on load: the user picks a row and confirms. */
    static void chooseShip(int row) {
        // Takes the newest dialog, so this must run while the ship dialog is the latest one shown.
        // The row index counts from zero among the RadioGroup's children.
        Dialog ship = ShadowDialog.getLatestDialog();
        assertTrue(ship.isShowing());
        ((android.widget.RadioGroup) ship.findViewById(R.id.dialog_radio)).getChildAt(row).performClick();
        ship.findViewById(R.id.submitOrder).performClick();
    }

    /**
     * Totals traced here: two of product 101 show 300, and the 10.00 coupon brings the shown total
     * to 290. The submitted order then reaches payment with a total_price of 260.00.
     */
    @Test public void cartSettleConfirmsAuthenticatesAndSubmitsToPayment() throws Exception {
        StartTest.registerByPhone("13800001001");
        for (String coupon : new String[] {"1", "2"}) { // 满300减50, 无门槛10元
            AtomicReference<Object> claimed = new AtomicReference<>();
            CoreEngineKt.Companion.getInstance().applyCoupon(coupon, c -> { claimed.set(c); return kotlin.Unit.INSTANCE; });
            await(() -> claimed.get() != null);
        }
        String line = cartLine("101", 2);
        address("王小明");
        // setup() runs the lifecycle through resume, which starts the screen's loads. The awaits
        // below wait for the address and the total to arrive.
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra("card_items", line).putExtra("source_type", ShopCartChildFragment.class.getName())).setup().get();
        await(() -> text(confirm, R.id.addressName).equals("王小明"));
        await(() -> text(confirm, R.id.orderTotal).contains("300"));
        // Coupons 1 and 2 were claimed above, but only one usable row is awaited. The unusable tab
        // later shows the 300 threshold coupon.
        confirm.findViewById(R.id.couponContent).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.coupon_list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        coupons.findViewById(R.id.confirm_button).performClick();
        // 300 less the 10.00 coupon gives 290. Both labels must change before the test goes on.
        await(() -> text(confirm, R.id.couponContent).endsWith("10.00") && text(confirm, R.id.orderTotal).contains("290"));
        // Reopens the coupon dialog to check the unusable tab rather than to pick a coupon.
        confirm.findViewById(R.id.couponContent).performClick();
        Dialog unusable = ShadowDialog.getLatestDialog();
        RecyclerView rows = unusable.findViewById(R.id.coupon_list);
        await(() -> rows.getChildCount() == 1); // the usable tab's answer first, so it can't come after the other's
        unusable.findViewById(R.id.not_available_coupon).performClick(); // 240 in goods is short of its 300
        await(() -> unusable.findViewById(R.id.coupon_name) != null
                && ((TextView) unusable.findViewById(R.id.coupon_name)).getText().toString().startsWith("满300减50"));
        // The unusable coupon's label carries its threshold in the parentheses after the name.
        assertEquals("满300减50（满300可用）", ((TextView) unusable.findViewById(R.id.coupon_name)).getText().toString());
        unusable.dismiss();
        // Without an ID number, submitting must start no screen. The check is made at once, not
        // awaited.
        confirm.findViewById(R.id.submitOrder).performClick();
        assertTrue("unauthenticated address blocks the order", shadowOf(confirm).getNextStartedActivity() == null);
        ((TextView) confirm.findViewById(R.id.idNumberEt)).setText("A123456789");
        confirm.findViewById(R.id.submitIdNumber).performClick();
        // The disabled submit button marks the ID submission as taken. The screen then reloads and
        // opens the ship dialog again.
        await(() -> !confirm.findViewById(R.id.submitIdNumber).isEnabled());
        await(() -> text(confirm, R.id.idNumberEt).equals("A123456789")); // reloaded, the ship dialog open again
        // Row 1 is the 集运 option, which the shown ship type confirms.
        chooseShip(1);
        assertEquals("集运", text(confirm, R.id.shipType));
        confirm.findViewById(R.id.submitOrder).performClick();
        Intent pay = awaitNext(confirm);
        assertEquals(PaymentMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // The order the payment screen receives must exist on the server with status 1.
        JSONObject order = orderDetail(pay.getStringExtra("order_id"));
        assertEquals(1, order.getInt("status"));
        assertEquals("260.00", pay.getStringExtra("total_price"));
    }

    /**
     * After the load's dialog is cancelled, tapping the ship-type row must open a fresh dialog
     * that chooseShip can drive.
     */
    @Test public void theShipTypeRowReopensTheShipDialog() {
        StartTest.registerByPhone("13800001002");
        String line = cartLine("101", 2);
        address("王小红");
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra("card_items", line).putExtra("source_type", ShopCartChildFragment.class.getName())).setup().get();
        await(() -> text(confirm, R.id.orderTotal).contains("300"));
        ShadowDialog.getLatestDialog().cancel(); // the user closes the dialog that the load opened
        confirm.findViewById(R.id.shipType).performClick();
        chooseShip(1);
        assertEquals("集运", text(confirm, R.id.shipType));
    }

    @Test public void aCouponPageThatFailsToLoadIsAskedForAgainOnTheNextScroll() {
        StartTest.registerByPhone("13800001003");
        // The engine's client is captured so later waits can hold until the engine uses this same
        // instance again after an injected failure.
        okhttp3.OkHttpClient client = CoreEngineKt.Companion.getInstance().getHttpClient();
        AtomicReference<Object> claimed = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().applyCoupon("2", c -> { claimed.set(c); return kotlin.Unit.INSTANCE; });
        await(() -> claimed.get() != null);
        String line = cartLine("101", 2);
        address("王小华");
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra("card_items", line).putExtra("source_type", ShopCartChildFragment.class.getName())).setup().get();
        await(() -> text(confirm, R.id.orderTotal).contains("300"));
        // Only coupon 2 is claimed, so each page is expected to hold one row.
        failRequest("coupon/order", 2); // the first page loads; the next, which its rows' layout asks for, fails
        confirm.findViewById(R.id.couponContent).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        BottomListenerRecyclerView list = coupons.findViewById(R.id.coupon_list);
        await(() -> list.getChildCount() == 1 && CoreEngineKt.Companion.getInstance().getHttpClient() == client);
        TextView available = coupons.findViewById(R.id.available_coupon);
        // Clearing the label lets the next wait tell when a later page has set it again.
        available.setText("");
        await(() -> { list.scrollBottomListener.onNearBottom(); return available.getText().length() > 0; }); // that page is shown
        failRequest("coupon/order", 1); // the unusable tab's first page fails
        coupons.findViewById(R.id.not_available_coupon).performClick();
        await(() -> CoreEngineKt.Companion.getInstance().getHttpClient() == client);
        available.setText("");
        await(() -> { list.scrollBottomListener.onNearBottom(); return available.getText().length() > 0; }); // scrolling asks again
    }

    /**
     * Three units show 420, and picking row 2, 保税, lowers the shown total to 360.
     */
    @Test public void gatBuyNowOpensTheGatConfirmWithServerTotals() {
        loginGat();
        AtomicReference<com.jalrevio.wuyoda.entity.BuyNowEntity> bought = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().buyNow("101", "3", "", "0", bought::set);
        await(() -> bought.get() != null);
        address("陈大文");
        // The intent's class comes from the app's routing call. After loginGat it must resolve to
        // GATConfirmOrderActivity, which the next line asserts.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), androidx.RegionScreens.c.b())
                .putExtra("card_items", String.valueOf(bought.get().getData().getCart_list().get(0).getUid()))
                .putExtra("source_type", ProductDetailsActivity.class.getName());
        assertEquals(GATConfirmOrderActivity.class.getName(), start.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(GATConfirmOrderActivity.class, start).setup().get();
        await(() -> text(confirm, R.id.orderTotal).contains("420"));
        chooseShip(2);
        await(() -> text(confirm, R.id.orderTotal).contains("360"));
        assertEquals("保税", text(confirm, R.id.shipType));
    }

    /**
     * Same flow as the cart test but on the GAT screen. The row tap must reopen the dialog after
     * it was dismissed with the 420 total still in place.
     */
    @Test public void gatShipRowReopensTheShipDialog() {
        loginGat();
        AtomicReference<com.jalrevio.wuyoda.entity.BuyNowEntity> bought = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().buyNow("101", "3", "", "0", bought::set);
        await(() -> bought.get() != null);
        address("陈大文");
        Activity confirm = Robolectric.buildActivity(GATConfirmOrderActivity.class, new Intent()
                .putExtra("card_items", String.valueOf(bought.get().getData().getCart_list().get(0).getUid()))
                .putExtra("source_type", ProductDetailsActivity.class.getName())).setup().get();
        await(() -> text(confirm, R.id.orderTotal).contains("420"));
        ShadowDialog.getLatestDialog().dismiss(); // closed without a pick: the first option stands
        confirm.findViewById(R.id.shipType).performClick();
        chooseShip(2);
        await(() -> text(confirm, R.id.orderTotal).contains("360"));
        assertEquals("保税", text(confirm, R.id.shipType));
    }
}
