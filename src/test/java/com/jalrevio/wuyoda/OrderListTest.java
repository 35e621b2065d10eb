/*
 * Exercises the tabbed AllOrderActivity and the screens each order row starts, against the SERVER
 * fixture. orderAt() registers a user, places an order with place() and walks it through server
 * and engine steps up to a target status. orders() opens the list at a tab index, and row() polls
 * that tab's RecyclerView until the order's row is bound. click() combines the two and returns the
 * Intent the clicked button starts. As the tests use them, tab 0 holds all orders, 1 unpaid, 2 to
 * ship, 3 to receive and 4 received.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.SubmitOrderEntity;
import com.jalrevio.wuyoda.ui.activity.order.AllOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.CancelOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.EvaluateActivity;
import com.jalrevio.wuyoda.ui.activity.order.EvaluateSuccessActivity;
import com.jalrevio.wuyoda.ui.activity.order.ModifyOrderAddressActivity;
import com.jalrevio.wuyoda.ui.activity.order.ReceivedSuccessActivity;
import com.jalrevio.wuyoda.ui.activity.order.ViewLogisticsActivity;
import com.briveria.selectpicture.SelectPicturesActivity;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import android.net.Uri;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView;

/** The order list with its status tabs, opened as MineFragment opens it, and each order's actions. */
public class OrderListTest extends AppTestBase {

    /** Places an order for the logged-in user through the engine (one pineapple, ship type 2); returns its number. */
    static String place(String addressId) {
        AtomicReference<SubmitOrderEntity> made = new AtomicReference<>();
        // The cart line goes in unquoted under uid, unlike OrderDetailTest.order, which quotes it.
        // The callback result is polled like there.
        CoreEngineKt.Companion.getInstance().createOrder("[{\"uid\":" + OrderTest.cartLine("101", 1) + "}]", "", "2", addressId, "", "", made::set);
        await(() -> made.get() != null);
        assertEquals(made.get().getMsg(), 200, made.get().getCode());
        // A code other than 200 fails with the server's message before the data is read.
        return made.get().getData().get(0).getOrdersn();
    }

    /** A new user's order taken to the given status by the shop's side (2 paid, 3 to ship, 4 to receive) and the user (5 received). */
    static String orderAt(String phone, int status) throws Exception {
        StartTest.registerByPhone(phone);
        String sn = place(OrderTest.address("林一"));
        // The steps are cumulative, each threshold adding one to the earlier ones. For example,
        // status 4 runs markPaid, ship and deliver in that order, while status 1 leaves the order
        // unpaid.
        if (status >= 2) SERVER.markPaid(sn);
        if (status >= 3) SERVER.ship(sn);
        if (status >= 4) SERVER.deliver(sn);
        if (status >= 5) {
            AtomicReference<BasicsEntity> got = new AtomicReference<>();
            // Receipt is confirmed with the order's uid, looked up from the server detail, not
            // with its number. The returned entity is only awaited, never checked.
            CoreEngineKt.Companion.getInstance().confirmReceiving(OrderTest.orderDetail(sn).getString("uid"), got::set);
            await(() -> got.get() != null);
        }
        return sn;
    }

    /** AllOrderActivity as MineFragment opens it, with the tab index in its extras. */
    static AllOrderActivity orders(int index) {
        // setup() takes the activity through create, start and resume, so the tab fragments have
        // views by the time list() asks for them.
        return Robolectric.buildActivity(AllOrderActivity.class, new Intent().putExtra("index", index)).setup().get();
    }

    /** The list of the tab at this position. */
    static RecyclerView list(AllOrderActivity a, int tab) {
        // requireView throws if this tab's fragment has no view yet.
        return a.viewPagerAdapter.getItem(tab).requireView().findViewById(R.id.recyclerView);
    }

    /** The row of the order in the tab's list, once it shows. */
    static View row(AllOrderActivity a, int tab, String ordersn) {
        RecyclerView list = list(a, tab);
        AtomicReference<View> row = new AtomicReference<>();
        // Rows bind after the list request returns, so the scan repeats until an attached child's
        // ordersn text contains the number. Only attached children are scanned, and if several
        // match, the last one wins.
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (PaymentTest.textOf(list.getChildAt(i), R.id.ordersn).contains(ordersn)) row.set(list.getChildAt(i));
            return row.get() != null;
        });
        return row.get();
    }

    /** Clicks a button of the order's row in the tab and returns the screen it starts. */
    static Intent click(int tab, String ordersn, int button) {
        // The list opens at the same index as the tab, so that tab is current and its view exists
        // before row() reads it.
        AllOrderActivity a = orders(tab);
        row(a, tab, ordersn).findViewById(button).performClick();
        return OrderTest.awaitNext(a);
    }

    @Test public void tabsOpenAtTheCallersIndexWithCountsAndListEachStatus() throws Exception {
        // Three orders share one address: toShip through orderAt, unpaid left as placed, and
        // toReceive advanced by hand to delivered.
        String toShip = orderAt("13810100001", 3);
        String address = OrderTest.orderDetail(toShip).getString("addressid");
        String unpaid = place(address), toReceive = place(address);
        SERVER.markPaid(toReceive); SERVER.ship(toReceive); SERVER.deliver(toReceive);
        AllOrderActivity a = orders(2);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("待发货", tabs.getTabAt(2).getText().toString());
        // Each badge reads 1 because exactly one order sits in each of the three states.
        await(() -> OrderTest.text(a, R.id.nonPay).equals("1") && OrderTest.text(a, R.id.nonDelivery).equals("1")
                && OrderTest.text(a, R.id.nonReceived).equals("1"));
        assertEquals("待发货", PaymentTest.textOf(row(a, 2, toShip), R.id.cancelled));
        assertEquals("待付款", PaymentTest.textOf(row(a, 1, unpaid), R.id.cancelled));
        assertEquals("待收货", PaymentTest.textOf(row(a, 3, toReceive), R.id.cancelled));
        row(a, 0, toReceive).performClick();
        // The all tab lists all three orders, and clicking one opens the route c.f() returns, with
        // its number.
        assertEquals(3, list(a, 0).getAdapter().getItemCount());
        Intent detail = OrderTest.awaitNext(a);
        assertEquals(androidx.RegionScreens.c.f().getName(), detail.getComponent().getClassName());
        assertEquals(toReceive, detail.getStringExtra("ordersn"));
    }

    @Test public void payFromAnUnpaidRowOpensThePaymentRouteWithTheOrder() {
        Intent order = PaymentTest.placeOrder("13810100002", "2");
        String sn = order.getStringExtra("order_id");
        // On the unpaid tab, pay starts the class c.g() returns, carrying the same order id and
        // total as the Intent from PaymentTest.placeOrder.
        Intent pay = click(1, sn, R.id.goPay);
        assertEquals(androidx.RegionScreens.c.g().getName(), pay.getComponent().getClassName());
        assertEquals(sn, pay.getStringExtra("order_id"));
        assertEquals(order.getStringExtra("total_price"), pay.getStringExtra("total_price"));
    }

    @Test public void payWithoutIdAuthenticationOpensTheOrderDetailToAuthenticate() throws Exception {
        String sn = orderAt("13810100003", 1);
        // For an order from orderAt, pay opens the detail route instead, with hint_auth set true.
        Intent detail = click(1, sn, R.id.goPay);
        assertEquals(androidx.RegionScreens.c.f().getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("hint_auth", false));
    }

    @Test public void cancelWithAReasonCancelsTheOrderAndEmptiesTheUnpaidTab() throws Exception {
        String sn = orderAt("13810100004", 1);
        AllOrderActivity a = orders(1);
        row(a, 1, sn).findViewById(R.id.cancelOrder).performClick();
        // The cancel screen is built from the Intent the row started, so it gets that order's
        // extras.
        Activity cancel = Robolectric.buildActivity(CancelOrderActivity.class, OrderTest.awaitNext(a)).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        await(() -> reasons.getChildCount() == 7);
        // Checking the row at position 1 picks the reason asserted below as cancel_order_reason_2.
        reasons.getChildAt(1).findViewById(R.id.checkbox).performClick();
        reasons.getChildAt(6).findViewById(2131296632).performClick();
        await(cancel::isFinishing);
        // After cancelling, the server reports status 7 and stores the chosen reason text.
        assertEquals(7, OrderTest.orderDetail(sn).getInt("status"));
        assertEquals(cancel.getString(R.string.cancel_order_reason_2), OrderTest.orderDetail(sn).getString("cancel"));
        // The open unpaid tab reloads to empty, and its nonPay badge is hidden.
        await(() -> list(a, 1).getAdapter().getItemCount() == 0 && a.findViewById(R.id.nonPay).getVisibility() == View.GONE);
    }

    @Test public void changeAddressMovesTheOrderToTheChosenAddress() throws Exception {
        String sn = orderAt("13810100005", 1);
        // A second address is created so that the modify screen lists two.
        OrderTest.address("周二");
        Activity modify = Robolectric.buildActivity(ModifyOrderAddressActivity.class, click(1, sn, R.id.modifyAddress)).setup().get();
        // The screen first shows the order's current consignee before the list is used.
        await(() -> OrderTest.text(modify, R.id.addressName).equals("林一"));
        RecyclerView addresses = modify.findViewById(R.id.addressList);
        await(() -> addresses.getChildCount() == 2);
        // Rows are matched by name, since the order of the two addresses in the list is not
        // assumed.
        for (int i = 0; i < 2; i++)
            if (PaymentTest.textOf(addresses.getChildAt(i), R.id.addressName).equals("周二"))
                addresses.getChildAt(i).findViewById(R.id.checkbox).performClick();
        modify.findViewById(R.id.submitEdit).performClick();
        await(modify::isFinishing);
        assertEquals("周二", OrderTest.orderDetail(sn).getString("consignee"));
    }

    @Test public void logisticsShowTheWaybillAndItsEvents() throws Exception {
        // Status 4 means paid, shipped and delivered, so the order has a waybill.
        String sn = orderAt("13810100006", 4);
        Intent logistics = click(3, sn, R.id.viewLogistics);
        Activity view = Robolectric.buildActivity(ViewLogisticsActivity.class, logistics).setup().get();
        // Waits for the waybill to load, then checks it against the exp_code the server stores for
        // the order.
        await(() -> OrderTest.text(view, R.id.expressNo).startsWith("SF"));
        assertEquals(OrderTest.orderDetail(sn).getString("exp_code"), OrderTest.text(view, R.id.expressNo));
        assertEquals("快件在途中", OrderTest.text(view, R.id.logisticsState));
        // At least four tracking events are expected.
        assertTrue(((RecyclerView) view.findViewById(R.id.expressProcess)).getAdapter().getItemCount() >= 4);
    }

    @Test public void confirmReceiptOpensReceivedSuccessThenTheEvaluation() throws Exception {
        String sn = orderAt("13810100007", 4);
        AllOrderActivity a = orders(3);
        row(a, 3, sn).findViewById(R.id.confirmReceipt).performClick();
        // Confirming from a row first opens a dialog, and its dialogConfirm button does the work.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        Intent received = OrderTest.awaitNext(a);
        assertEquals(ReceivedSuccessActivity.class.getName(), received.getComponent().getClassName());
        assertEquals(5, OrderTest.orderDetail(sn).getInt("status"));
        // row() on tab 4 waits until the received order shows in that tab.
        row(a, 4, sn);
        Activity done = Robolectric.buildActivity(ReceivedSuccessActivity.class, received).setup().get();
        done.findViewById(R.id.evaluate).performClick();
        assertEquals(EvaluateActivity.class.getName(), OrderTest.awaitNext(done).getComponent().getClassName());
    }

    @Test public void evaluateWithAPhotoFromTheGalleryThenSubmit() throws Exception {
        String sn = orderAt("13810100008", 5);
        Activity evaluate = Robolectric.buildActivity(EvaluateActivity.class, click(4, sn, R.id.evaluate)).setup().get();
        RecyclerView photos = evaluate.findViewById(R.id.evaluateImgs);
        // The photo list starts with one item, which is clicked to add a photo.
        await(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // The first item of the chooser dialog leads to the picture picker.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent pick = OrderTest.awaitNext(evaluate);
        // Permissions are granted before the picker is built, so it goes on to start the
        // ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Activity picker = Robolectric.buildActivity(SelectPicturesActivity.class, pick).setup().get();
        Intent gallery = OrderTest.awaitNext(picker);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // The gallery result is handed back with a temporary file's URI, after which the photo
        // list holds two items.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> photos.getAdapter().getItemCount() == 2);
        evaluate.findViewById(R.id.submitBtn).performClick();
        assertEquals(EvaluateSuccessActivity.class.getName(), OrderTest.awaitNext(evaluate).getComponent().getClassName());
    }

    @Test public void buyAgainFromADoneOrderConfirmsItsGoodsAnew() throws Exception {
        String sn = orderAt("13810100009", 5);
        Intent again = click(4, sn, R.id.buyAgain);
        // Buy again starts the class c.b() returns, with the order's uid as order_uid.
        assertEquals(androidx.RegionScreens.c.b().getName(), again.getComponent().getClassName());
        assertEquals(OrderTest.orderDetail(sn).getString("uid"), again.getStringExtra("order_uid"));
        // That class is then built with the same Intent, to check that it shows 180.00 for one
        // unit of goods "101".
        Activity confirm = Robolectric.buildActivity(androidx.RegionScreens.c.b().asSubclass(Activity.class), again).setup().get();
        await(() -> OrderTest.text(confirm, R.id.orderTotal).contains("180.00"));
    }

    @Test public void anOrderPlacedWhileTheListIsOpenShowsInTheUnpaidTab() throws Exception {
        String first = orderAt("13810100010", 1);
        AllOrderActivity a = orders(1);
        row(a, 1, first);
        // The second order is placed while the list is already open, so it can only appear through
        // the broadcast below.
        String placed = place(OrderTest.orderDetail(first).getString("addressid"));
        // as the confirm screens announce a placed order
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("PLACE_ORDER_SUCCESS"));
        row(a, 1, placed);
    }

    @Test public void aPageThatFailsToLoadIsAskedForAgainOnTheNextScroll() {
        StartTest.registerByPhone("13810100011");
        // Eleven orders make one more than the first page, which the test awaits at 10 items.
        for (int i = 0; i < 11; i++) OrderDetailTest.order("104", 1);
        AllOrderActivity a = orders(1);
        BottomListenerRecyclerView list = (BottomListenerRecyclerView) list(a, 1);
        await(() -> list.getAdapter().getItemCount() == 10);
        // failRequest makes the order/list request fail, so the next page load is the one that
        // breaks.
        failRequest("order/list", 1);
        // Reaching the bottom asks for the next page, whose failure shows the
        // server_error_please_try_again toast.
        list.scrollBottomListener.onNearBottom();
        awaitToast(a.getString(R.string.server_error_please_try_again));
        // Waiting until the refresh indicator stops means the failed load has ended before the
        // second scroll asks again.
        await(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) a.viewPagerAdapter.getItem(1).requireView()
                .findViewById(R.id.refreshLayout)).isRefreshing());
        list.scrollBottomListener.onNearBottom();
        // The retried page adds the eleventh order.
        await(() -> list.getAdapter().getItemCount() == 11);
    }
}
