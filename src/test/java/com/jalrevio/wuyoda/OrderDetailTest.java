/*
 * Drives the order search and order detail screens under Robolectric against the SERVER fixture,
 * using orders the engine creates. Most tests register or log in a user, place an order with
 * order(), may advance it on the server, and open the detail screen with detail(), which returns
 * only once the order number is shown. Assertions mostly read the Intent a click starts, taken
 * from OrderTest.awaitNext, instead of running that next screen. The last two tests build their
 * screens directly, with no order placed.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.SubmitOrderEntity;
import com.jalrevio.wuyoda.ui.activity.message.MessageDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.order.AllOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.CancelOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.ConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.GATOrderDetailsStateActivity;
import com.jalrevio.wuyoda.ui.activity.order.OrderDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.order.OrderDetailsStateActivity;
import com.jalrevio.wuyoda.ui.activity.order.ReceivedSuccessActivity;
import com.jalrevio.wuyoda.ui.activity.order.SearchOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.ViewLogisticsActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.GATPaymentMoneyActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentMoneyActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching orders and an order's details by its state, each opened the way the app opens it. */
public class OrderDetailTest extends AppTestBase {

    /** Orders a product through the engine with a fresh address; returns the order number. */
    static String order(String goods, int num) {
        // The cart line is quoted as a string under uid inside a one-element JSON array, unlike
        // OrderListTest.place, which inserts it unquoted. A new address is created on every call.
        String line = "[{\"uid\":\"" + OrderTest.cartLine(goods, num) + "\"}]", address = OrderTest.address("林美华");
        AtomicReference<SubmitOrderEntity> made = new AtomicReference<>();
        // createOrder answers through a callback, so the result is caught in an AtomicReference
        // and polled by await. The third argument is "1" here, against "2" in OrderListTest.place.
        CoreEngineKt.Companion.getInstance().createOrder(line, "", "1", address, "", "", made::set);
        await(() -> made.get() != null);
        // getMsg() is the failure text, so a code other than 200 stops the test with the server's
        // message before getData() is read.
        assertEquals(made.get().getMsg(), 200, made.get().getCode());
        // Only the order number of the first data entry is returned.
        return made.get().getData().get(0).getOrdersn();
    }

    /** Opens the detail screen that the route RegionScreens.c.f() names, as the order rows do. */
    static Activity detail(String ordersn) {
        // The screen class is looked up at run time, so the same helper serves both the normal and
        // the GAT login. The GAT test then checks which class it got.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), androidx.RegionScreens.c.f()).putExtra("ordersn", ordersn);
        Activity a = MiscJobsTest.open(start);
        // Waiting until orderNoContent shows this number means the detail has loaded before any
        // caller clicks a button.
        await(() -> OrderTest.text(a, R.id.orderNoContent).equals(ordersn));
        return a;
    }

    /**
     * For tests that only check which screen a click opened: the class name of the next started
     * Intent.
     */
    static String started(Activity a) { return OrderTest.awaitNext(a).getComponent().getClassName(); }

    @Test public void searchFindsTheOrderAndOpensItsDetail() {
        StartTest.registerByPhone("13910200001");
        String sn = order("103", 1);
        Activity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        // On the order list, the search screen is started from the toolbar_message view.
        orders.findViewById(R.id.toolbar_message).performClick();
        Activity search = MiscJobsTest.open(OrderTest.awaitNext(orders));
        assertEquals(SearchOrderActivity.class, search.getClass());
        ((TextView) search.findViewById(R.id.searchEdit)).setText("乌龙");
        search.findViewById(R.id.searchBtn).performClick();
        // The row is found by the text order_sn_1_s formats with sn, so the test passes only if
        // the keyword search lists this order.
        MiscJobsTest.clickRow(search, search.getString(R.string.order_sn_1_s, sn));
        Intent next = OrderTest.awaitNext(search);
        // A search row starts OrderDetailsStateActivity by its class name and passes the order
        // number as ordersn.
        assertEquals(OrderDetailsStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("ordersn"));
    }

    @Test public void unpaidDetailAsksForIdThenPays() {
        StartTest.registerByPhone("13910200002");
        String sn = order("101", 2);
        Activity d = detail(sn);
        assertEquals(d.getString(R.string.pendingPayment), OrderTest.text(d, R.id.orderState));
        d.findViewById(R.id.immediate_payment).performClick();
        // Paying before an ID number is submitted is refused with the auth_hint toast.
        assertEquals(d.getString(R.string.auth_hint), toast());
        ((TextView) d.findViewById(R.id.idNumberEt)).setText("A123456789");
        d.findViewById(R.id.submitIdNumber).performClick();
        // The submit button turning disabled is the sign that authentication went through.
        await(() -> !d.findViewById(R.id.submitIdNumber).isEnabled());
        d.findViewById(R.id.immediate_payment).performClick();
        Intent pay = OrderTest.awaitNext(d);
        assertEquals(PaymentMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // The total travels as a string with two decimals; 300.00 is expected for two units of
        // goods "101".
        assertEquals("300.00", pay.getStringExtra("total_price"));
        d.findViewById(R.id.cancel_order).performClick();
        // Cancel is only checked to start CancelOrderActivity. The order itself is not cancelled
        // here, so buy again is still clicked on the same screen.
        assertEquals(CancelOrderActivity.class.getName(), started(d));
        d.findViewById(R.id.buy_again).performClick();
        Intent again = OrderTest.awaitNext(d);
        assertEquals(ConfirmOrderActivity.class.getName(), again.getComponent().getClassName());
        // Buy again passes the order's uid, checked here only to be non-empty.
        assertFalse(again.getStringExtra("order_uid").isEmpty());
    }

    @Test public void deliveredDetailShowsLogisticsAndConfirmsReceipt() throws Exception {
        StartTest.registerByPhone("13910200003");
        String sn = order("102", 1);
        // The server steps run in the order paid, shipped, delivered, as in OrderListTest.orderAt,
        // so the detail opens in the pending receiving state.
        SERVER.markPaid(sn);
        SERVER.ship(sn);
        SERVER.deliver(sn);
        Activity d = detail(sn);
        assertEquals(d.getString(R.string.pendingReceiving), OrderTest.text(d, R.id.orderState));
        d.findViewById(R.id.view_logistics).performClick();
        Intent logistics = OrderTest.awaitNext(d);
        assertEquals(ViewLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(sn, logistics.getStringExtra("ordersn"));
        d.findViewById(R.id.confirm_received).performClick();
        assertEquals(ReceivedSuccessActivity.class.getName(), started(d));
        // After confirming, the server's own order detail reports status 5.
        assertEquals(5, OrderTest.orderDetail(sn).getInt("status"));
    }

    @Test public void customerServiceAsksForPermissionsFirst() {
        StartTest.registerByPhone("13910200004");
        Activity d = detail(order("105", 1));
        // The first click only brings up the privacy dialog, checked through Robolectric's latest
        // dialog.
        d.findViewById(R.id.orderService).performClick();
        assertTrue("the privacy dialog comes first", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // With these four permissions granted, the second click gets past the permission step and
        // reaches the service, which answers with the toast asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        d.findViewById(R.id.orderService).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("客服服务暂不可用"));
    }

    @Test public void gatDetailAuthenticatesAndPaysTheOrderTotal() {
        // After the GAT login, detail() is expected to open GATOrderDetailsStateActivity.
        OrderTest.loginGat();
        String sn = order("104", 1);
        Activity d = detail(sn);
        assertTrue(d instanceof GATOrderDetailsStateActivity);
        assertEquals(d.getString(R.string.to_be_paid), OrderTest.text(d, R.id.orderState));
        ((TextView) d.findViewById(R.id.idNumberEt)).setText("B223456789");
        // Authentication is submitted on the detail screen itself, with no toast step first as in
        // the unpaid test.
        d.findViewById(R.id.submitIdNumber).performClick();
        await(() -> !d.findViewById(R.id.submitIdNumber).isEnabled());
        d.findViewById(R.id.immediate_payment).performClick();
        Intent pay = OrderTest.awaitNext(d);
        assertEquals(GATPaymentMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // One unit of goods "104" is expected to total 420.00 on this payment route.
        assertEquals("420.00", pay.getStringExtra("total_price"));
    }

    @Test public void messageOrderDetailsCopiesTheOrderNumber() {
        // Built with no order, so the detail screen shows whatever number it loads. The test
        // therefore compares the clipboard with the shown text, not with a known number.
        Activity message = Robolectric.buildActivity(MessageDetailsActivity.class).setup().get();
        message.findViewById(R.id.order_details).performClick();
        Intent next = OrderTest.awaitNext(message);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = MiscJobsTest.open(next);
        details.findViewById(R.id.orderNoCopy).performClick();
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clipboard item must match the shown order number exactly.
        assertEquals(OrderTest.text(details, R.id.orderNoContent), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.copy_success), toast());
    }

    @Test public void orderDetailsAndLogisticsCloseFromTheToolbar() {
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        details.findViewById(R.id.toolbar_return).performClick();
        assertTrue(details.isFinishing());
        // Only the toolbar is exercised, so any ordersn extra serves.
        Activity logistics = Robolectric.buildActivity(ViewLogisticsActivity.class, new Intent().putExtra("ordersn", "1")).setup().get();
        logistics.findViewById(R.id.toolbar_return).performClick();
        assertTrue(logistics.isFinishing());
    }
}
