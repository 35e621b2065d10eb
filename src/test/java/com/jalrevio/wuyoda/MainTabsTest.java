package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.AppPreferences;
import androidx.LoginManager;
import androidx.CommonUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.entity.ShoppingCartEntity;
import com.jalrevio.wuyoda.entity.WishListEntity;
import com.briveria.installapk.InstallApkActivity;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.message.MessageActivity;
import com.jalrevio.wuyoda.ui.activity.order.AllOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.ConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.order.GATConfirmOrderActivity;
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.user.CouponActivity;
import com.jalrevio.wuyoda.ui.fragment.GATShopCartFragment;
import com.jalrevio.wuyoda.ui.fragment.HomepageFragment;
import com.jalrevio.wuyoda.ui.fragment.MineFragment;
import com.jalrevio.wuyoda.ui.fragment.ShopCartChildFragment;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's badge, dialogs, broadcasts and push link; the home, wish-list, cart and mine tabs. */
public class MainTabsTest extends AppTestBase {
    /** The home tab's marketing popup counts as read today, so it comes up only in the test that clears this. */
    @Before public void marketingPopupReadToday() { AppPreferences.INSTANCE.setCouponDialog(CommonUtils.getCurrentDate()); }


    /**
     * Turning off the guide and consumer-notification flags keeps those screens and dialogs out of
     * the way; setup takes the activity through create, start, resume and visible.
     */
    static MainActivity main(Intent intent) {
        AppPreferences.INSTANCE.setGuide(false);
        AppPreferences.INSTANCE.setConsumerNotification(false);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Selects a bottom tab and returns the view of the fragment of the given type once it shows. */
    static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // The tab's fragment may be attached only after later looper turns, so it is polled for
        // rather than read at once.
        return shown(main.getSupportFragmentManager(), type);
    }

    private static View shown(androidx.fragment.app.FragmentManager fragments, Class<? extends Fragment> type) {
        // Every round rescans all fragments, and the last visible fragment of the type wins; the
        // view is taken only once one has shown.
        AtomicReference<Fragment> shown = new AtomicReference<>();
        await(() -> {
            for (Fragment f : fragments.getFragments()) if (f.isVisible() && type.isInstance(f)) shown.set(f);
            return shown.get() != null;
        });
        return shown.get().requireView();
    }

    private static void loginSeedUser() {
        AtomicReference<LoginEntity> login = new AtomicReference<>();
        // Logs in the seeded password account rather than a freshly registered one; the reply is
        // awaited because it arrives through the callback.
        LoginManager.instance.loginByPassword(true, "0912345678", "123456", "", login::set);
        await(() -> login.get() != null);
        // The server's message is the assertion text, so a refused login shows why it failed.
        assertEquals(login.get().getMsg(), 200, login.get().getCode());
    }

    /** Puts one of each product in the logged-in user's cart; returns the cart line ids. */
    private static String addToCart(String... goodsIds) {
        // Ids are joined with commas in argument order, e.g. two products whose new cart lines
        // have uids 7 and 8 give "7,8"; each uid is the first entry of that add's reply data.
        String ids = "";
        for (String goodsId : goodsIds) {
            AtomicReference<AddShoppingCartEntity> added = new AtomicReference<>();
            CoreEngineKt.Companion.getInstance().addShoppingCart(goodsId, "1", "", "", added::set);
            await(() -> added.get() != null);
            assertEquals(added.get().getMsg(), 200, added.get().getCode());
            ids += (ids.isEmpty() ? "" : ",") + added.get().getData().get(0).getUid();
        }
        return ids;
    }

    /**
     * The fresh read from the server confirms what a UI tap really changed, apart from what the
     * screen shows.
     */
    private static ShoppingCartEntity serverCart() {
        AtomicReference<ShoppingCartEntity> cart = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().loadShoppingCart("", cart::set);
        await(() -> cart.get() != null);
        return cart.get();
    }

    /**
     * measure(0, 0) asks for an unspecified size, and layout gives 1080 by 4000 pixels so the rows
     * get bound; the count itself comes from the adapter, whether or not every row fits.
     */
    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getAdapter().getItemCount();
    }

    /**
     * Same layout as rows, but it returns the list so callers can reach bound rows through
     * getChildAt; a row that falls outside the 4000-pixel area has no child view.
     */
    private static RecyclerView list(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static Intent started(MainActivity main) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity pops the start it returns, so polling it consumes just one
        // launch.
        await(() -> { next.set(shadowOf(main).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    @Test public void mainShowsCartBadgeHandlesLogoutAndOpensPushTarget() {
        // Registering logs this user in; the two added products should show as 2 on the badge.
        StartTest.registerByPhone("13800000074");
        addToCart("101", "103");
        // The push extras name MessageActivity as the target, and MainActivity is expected to
        // launch it straight away.
        MainActivity main = main(new Intent().putExtra("jpush_start", true)
                .putExtra("jpush_target_class", MessageActivity.class.getName()));
        assertEquals(MessageActivity.class.getName(), started(main).getComponent().getClassName());
        TextView badge = main.findViewById(R.id.redDot);
        await(() -> "2".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        View mine = tab(main, 3, MineFragment.class);
        // Logout hides the badge and puts the mine tab back to its login entry, both without
        // rebuilding the activity.
        ProjectApplication.Companion.logout();
        await(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.clickLogin).getVisibility());
    }

    @Test public void newVersionOffersTheUpdate() {
        SERVER.release("31", "新版本上线");
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Registers a resolvable handler for the market intent so the package manager finds an app
        // store here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        MainActivity main = main(new Intent());
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("新版本上线", ((TextView) offer.findViewById(2131296734)).getText().toString());
        offer.findViewById(2131296728).performClick();
        SERVER.release("30", "当前已是最新版本");
        assertEquals(InstallApkActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test public void consumerNotificationIsShownUntilDeclined() {
        AppPreferences.INSTANCE.setGuide(false);
        // Unlike main, the consumer-notification flag is left as stored so the notice dialog comes
        // up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(2131296768).performClick();
        // The flag stays false after declining, which is what stops the notice from coming up on
        // the next start.
        assertFalse(AppPreferences.INSTANCE.getConsumerNotification());
    }

    @Test public void homeShowsCategoriesProductPicturesAndOpensOne() {
        MainActivity main = main(new Intent());
        View home = tab(main, 0, HomepageFragment.class);
        TabLayout categories = home.findViewById(R.id.addressTabs);
        // More than one category tab and more than one product row mean both the category and
        // product lists have arrived.
        await(() -> categories.getTabCount() > 1 && rows(home, R.id.goodsList) > 1);
        ImageView picture = list(home, R.id.goodsList).getChildAt(0).findViewById(R.id.item_goods_img);
        awaitPicture(picture); // the seeded product picture, served by the stand-in
        categories.getTabAt(1).select();
        // The second category should list three products, and tapping the first one opens its
        // details with uid 104.
        await(() -> rows(home, R.id.goodsList) == 3);
        list(home, R.id.goodsList).getChildAt(0).performClick();
        Intent next = started(main);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("uid"));
    }

    /** A day's first home visit shows the seeded marketing picture; its button opens the coupons (skip_url 1: tab 2). */
    @Test public void homeShowsTheMarketingPopupOnceADayAndItsButtonOpensCoupons() {
        // An empty date undoes the @Before step, so the popup counts as not yet seen today.
        AppPreferences.INSTANCE.setCouponDialog("");
        MainActivity main = main(new Intent());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        ((CheckBox) popup.findViewById(R.id.nohint)).setChecked(true);
        popup.findViewById(R.id.marketing_btn).performClick();
        Intent next = started(main);
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("coupon_index", 0));
        assertEquals(CommonUtils.getCurrentDate(), AppPreferences.INSTANCE.getCouponDialog());
    }

    @Test public void wishListSearchesAddsToCartAndRemoves() {
        StartTest.registerByPhone("13800000071");
        // The cart line ids, not the product ids, are passed to addFavorite to move the lines into
        // the wish list.
        String cartIds = addToCart("101", "104");
        AtomicReference<BasicsEntity> moved = new AtomicReference<>();
        for (String id : cartIds.split(",")) {
            // Cleared on each pass so that each await waits for its own reply.
            moved.set(null);
            CoreEngineKt.Companion.getInstance().addFavorite(id, moved::set);
            await(() -> moved.get() != null);
        }
        MainActivity main = main(new Intent());
        View wish = tab(main, 1, androidx.WishListFragment.class);
        // Both moved products should now be in the wish list.
        await(() -> rows(wish, R.id.recyclerView) == 2);
        ((EditText) wish.findViewById(R.id.searchEdit)).setText("凤梨酥");
        wish.findViewById(R.id.wishSearch).performClick();
        // The search narrows the list to the one matching product.
        await(() -> rows(wish, R.id.recyclerView) == 1);
        wish.findViewById(R.id.wishAdmin).performClick();
        wish.findViewById(R.id.allCheck).performClick();
        // The cart size is taken before the tap so the check below asks for exactly one more line.
        int before = serverCart().getData().getCart_list().size();
        wish.findViewById(R.id.toShopCart).performClick();
        await(() -> serverCart().getData().getCart_list().size() == before + 1);
        // A second admin tap and a guarded allCheck tap make sure everything is selected, whatever
        // state the first selection left.
        wish.findViewById(R.id.wishAdmin).performClick();
        if (!((android.widget.CheckBox) wish.findViewById(R.id.allCheck)).isChecked()) wish.findViewById(R.id.allCheck).performClick();
        wish.findViewById(R.id.delete).performClick();
        AtomicReference<WishListEntity> left = new AtomicReference<>();
        // Deleting is asynchronous, so each round asks the server again, and the inner await waits
        // for that reply; one of the two items should remain.
        await(() -> {
            CoreEngineKt.Companion.getInstance().loadFavoriteList(left::set);
            await(() -> left.get() != null);
            return left.get().getData().size() == 1;
        });
    }

    @Test public void wishListHidesNoMoreWhenAnEmptiedSearchListsAllAgain() {
        StartTest.registerByPhone("13800000075");
        AtomicReference<BasicsEntity> added = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().addFavorite("101", added::set);
        await(() -> added.get() != null);
        View wish = tab(main(new Intent()), 1, androidx.WishListFragment.class);
        // One row means the favourite added above has arrived before the search.
        await(() -> rows(wish, R.id.recyclerView) == 1);
        EditText search = wish.findViewById(R.id.searchEdit);
        search.setText("乌龙");
        wish.findViewById(R.id.wishSearch).performClick();
        // A search with no match shows the noMore footer.
        await(() -> wish.findViewById(R.id.noMore).getVisibility() == View.VISIBLE);
        search.setText("");
        // Clearing the text lists everything again, and noMore must be hidden once the row is
        // back.
        await(() -> rows(wish, R.id.recyclerView) == 1);
        assertEquals(View.GONE, wish.findViewById(R.id.noMore).getVisibility());
    }

    @Test public void gatCartChangesQuantityMovesToWishListAndSettles() {
        // The seeded user gets the single combined cart, shown by GATShopCartFragment.
        loginSeedUser();
        addToCart("102", "105", "106");
        MainActivity main = main(new Intent());
        View cart = tab(main, 2, GATShopCartFragment.class);
        await(() -> rows(cart, R.id.recyclerView) == 3);
        list(cart, R.id.recyclerView).getChildAt(0).findViewById(R.id.productAdd).performClick();
        // The plus button on the first row must raise that line's quantity to 2 on the server, not
        // just on screen.
        await(() -> serverCart().getData().getCart_list().get(0).getCart_num() == 2);
        list(cart, R.id.recyclerView).getChildAt(2).findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.admin).performClick();
        // Manage mode with only the third row checked moves that one line to the wish list,
        // leaving two rows here and two lines on the server.
        cart.findViewById(R.id.toWishList).performClick();
        await(() -> rows(cart, R.id.recyclerView) == 2 && serverCart().getData().getCart_list().size() == 2);
        // The second admin tap leaves manage mode, so the next taps select everything and settle.
        cart.findViewById(R.id.admin).performClick();
        cart.findViewById(R.id.allCheck).performClick();
        cart.findViewById(R.id.settlement).performClick();
        Intent next = started(main);
        assertEquals(GATConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // card_items carries the selected line ids separated by commas: two lines.
        assertEquals(2, next.getStringExtra("card_items").split(",").length);
    }

    @Test public void shipCartSettlesItsOwnLinesButNotAnEmptySelection() {
        StartTest.registerByPhone("13800000072");
        addToCart("101", "102", "103");
        MainActivity main = main(new Intent());
        // A registered user's cart tab holds ShopCartParentFragment, which puts each ship's cart
        // in a child fragment.
        tab(main, 2, com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment.class);
        Fragment parent = main.getSupportFragmentManager().findFragmentByTag(
                com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment.class.getName());
        View child = shown(parent.getChildFragmentManager(), ShopCartChildFragment.class);
        // Only two of the three added lines show in this child cart.
        await(() -> rows(child, R.id.recyclerView) == 2);
        // Settling with nothing selected brings up the customs notice dialog and starts no
        // activity.
        child.findViewById(R.id.settlement).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("海关提示：单次结算不可超过20件，金额不可超过5000。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_1)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // After selecting all, settling opens ConfirmOrderActivity with the two line ids.
        child.findViewById(R.id.allCheck).performClick();
        child.findViewById(R.id.settlement).performClick();
        Intent next = started(main);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringExtra("card_items").split(",").length);
    }

    /** A screen that the system recreates (as on a rotation) brings its cart tab back, the ship cart keeping its ship. */
    @Test public void cartTabsComeBackOnARecreatedScreen() {
        StartTest.registerByPhone("13807070002");
        addToCart("101");
        AppPreferences.INSTANCE.setGuide(false);
        AppPreferences.INSTANCE.setConsumerNotification(false);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tab(screen.get(), 2, com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment.class);
        ShopCartChildFragment before = shipCart(screen.get());
        // The ship of the child cart must survive recreation, so it is recorded before.
        String ship = before.getShip();
        assertFalse(ship.isEmpty());
        await(() -> rows(before.requireView(), R.id.recyclerView) == 1);
        // Selecting all makes the delete tap below delete the one line.
        before.requireView().findViewById(R.id.allCheck).performClick();
        synchronized (SERVER) { // a refresh and a deletion whose answers come after the screen was recreated
            before.loadCart();
            before.requireView().findViewById(R.id.delete).performClick();
            screen.recreate();
        }
        // The recreated child cart is found by polling, and it must have the same ship.
        assertEquals(ship, shipCart(screen.get()).getShip());
        // This request is sent after the lock is released, so its reply reflects the deletion.
        assertEquals(0, serverCart().getData().getCart_list().size()); // answered after them
        loginSeedUser(); // a Hong Kong, Macao and Taiwan user has the one cart
        synchronized (SERVER) {
            // The seeded user's cart tab is GATShopCartFragment, selected and recreated while the
            // old cart's replies are still waiting.
            tab(screen.get(), 2, GATShopCartFragment.class);
            screen.recreate();
        }
        // Only called to wait: its reply is not used.
        serverCart(); // answered after the old cart's answer
        // The tab's fragments are tagged with their class names, so the recreated screen's cart is
        // found by that tag.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag(GATShopCartFragment.class.getName()) != null);
    }

    /**
     * After recreation the child fragment comes back asynchronously, so the parent and its
     * children are looked up again each round.
     */
    private static ShopCartChildFragment shipCart(MainActivity main) {
        AtomicReference<ShopCartChildFragment> child = new AtomicReference<>();
        await(() -> {
            Fragment parent = main.getSupportFragmentManager().findFragmentByTag(
                    com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment.class.getName());
            if (parent != null) for (Fragment f : parent.getChildFragmentManager().getFragments())
                if (f instanceof ShopCartChildFragment) child.set((ShopCartChildFragment) f);
            return child.get() != null;
        });
        return child.get();
    }

    /** While the server has not answered (it is held busy), the home "more" and the cart's manage taps do nothing. */
    @Test public void moreAndManageTappedBeforeTheirListsArriveDoNothing() {
        StartTest.registerByPhone("13807070001");
        MainActivity main;
        synchronized (SERVER) {
            main = main(new Intent());
            tab(main, 0, HomepageFragment.class).findViewById(R.id.moreGoods).performClick();
            tab(main, 2, com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment.class).findViewById(R.id.admin).performClick();
        }
        // The home "more" tap started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        Fragment parent = main.getSupportFragmentManager().findFragmentByTag(
                com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment.class.getName());
        // Once the replies come through, the ship cart still appears, so the early manage tap did
        // not break it.
        shown(parent.getChildFragmentManager(), ShopCartChildFragment.class);
    }

    @Test public void mineShowsTheUserOpensOrdersAndRefusesAWrongFriendCode() {
        // The registration reply gives the uid that the mine tab should show after its label.
        int uid = StartTest.registerByPhone("13800000073").getData().getUid();
        MainActivity main = main(new Intent());
        View mine = tab(main, 3, MineFragment.class);
        assertEquals("13800000073", ((TextView) mine.findViewById(R.id.mineName)).getText().toString());
        assertEquals("无忧达号：" + uid, ((TextView) mine.findViewById(R.id.mineSubTitle)).getText().toString());
        mine.findViewById(R.id.shippedOrder).performClick();
        Intent orders = started(main);
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The shipped-orders entry opens AllOrderActivity on its index 2.
        assertEquals(2, orders.getIntExtra("index", 0));
        mine.findViewById(R.id.inputFriendInvitationCode).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(2131296745)).setText("NOSUCH");
        code.findViewById(2131296739).performClick();
        // Waiting 1.5 s while the looper turns gives the wrong code's reply time to come back
        // before the dialog is checked.
        long until = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > until);
        assertTrue("a wrong code keeps the dialog open", code.isShowing());
        ((EditText) code.findViewById(2131296745)).setText("DEMO01");
        code.findViewById(2131296739).performClick();
        await(() -> !code.isShowing());
        assertEquals(View.GONE, mine.findViewById(R.id.inputFriendInvitationCode).getVisibility());
    }
}
