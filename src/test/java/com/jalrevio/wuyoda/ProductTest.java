/*
 * Drives the product screens under Robolectric, each test building an activity with the extras its
 * caller would pass. Each test waits through the inherited await for asynchronous replies to fill
 * the views, then clicks views and checks texts, list counts, dialogs and the next started Intent.
 * The helpers share one way of finding views: find walks a view tree depth-first for an exact
 * text, clickText climbs from that view to a clickable ancestor, and next polls the shadow's queue
 * of started activities. Tests that need a logged-in user with a buying region call buyer first,
 * and several chain pages by passing the Intent one activity started into the next buildActivity.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrevio.wuyoda.ui.activity.product.CityProductActivity;
import com.jalrevio.wuyoda.ui.activity.product.ClassifyActivity;
import com.jalrevio.wuyoda.ui.activity.product.ClassifyProductActivity;
import com.jalrevio.wuyoda.ui.activity.product.PopularFoodActivity;
import com.jalrevio.wuyoda.ui.activity.product.ProductPictureActivity;
import com.jalrevio.wuyoda.ui.activity.product.SearchHistoryActivity;
import com.jalrevio.wuyoda.ui.activity.product.SearchResultActivity;
import com.jalrevio.wuyoda.ui.activity.wishlist.FootprintActivity;
import com.m7.imkfsdk.KfStartHelper;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Product details, categories, search and browsing history, each started the way its caller starts it. */
public class ProductTest extends AppTestBase {

    /** Registers a user and gives it a region that may buy (intl "1"), as SelectRegionActivity does. */
    private static void buyer(String phone) {
        // registerByPhone leaves a logged-in user whose region is still "0", so the region is set
        // afterwards in two steps: through the engine, then on the in-memory loginUser.
        StartTest.registerByPhone(phone);
        AtomicBoolean bound = new AtomicBoolean();
        // The Kotlin callback must return Unit, hence Unit.INSTANCE; bound is set on any reply, so
        // a failed bind is not detected here.
        CoreEngineKt.Companion.getInstance().bindIntl("1", e -> { bound.set(true); return kotlin.Unit.INSTANCE; });
        // Blocks until the bind has answered, so loginUser below is changed only after the engine
        // call has finished.
        await(bound::get);
        ProjectApplication.loginUser.setIntl("1");
    }

    private static ProductDetailsActivity details(String uid) {
        // Only uid varies between tests; supplier_id is always "1".
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("uid", uid).putExtra("supplier_id", "1")).setup().get();
        // A non-empty productName shows that the details reply has been rendered; callers read
        // price, stock and buttons only after this returns.
        await(() -> text(a, R.id.productName).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        // The id must belong to a TextView or a subclass, such as a button or an EditText, or the
        // cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static int count(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Counts the adapter's items, not the rows laid out, so items off screen are included.
        return list.getAdapter().getItemCount();
    }

    /** The view showing this text, or null. */
    private static View find(View root, String text) {
        // The whole text must match exactly; the first match in depth-first child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Clicks the view showing this text, or the nearest parent that listens for clicks (a list row). */
    private static void clickText(View root, String text) {
        // The text must be present, since the climb below starts from the found view.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click listener usually sits on the row container, so climbing from the TextView
        // reaches the row and fires its handler.
        v.performClick();
    }

    /** Turns the picker's wheel to the option and confirms with the picker layout's button. */
    private static void pick(int option, int confirmId) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Relies on the picker layout: the confirm button's grandparent holds the NumberPicker as
        // its second child.
        ViewGroup content = (ViewGroup) picker.findViewById(confirmId).getParent().getParent();
        ((NumberPicker) content.getChildAt(1)).setValue(option);
        // option is the wheel index; in the price picker, for example, index 2 gives the label
        // "价格从高到低" checked below.
        picker.findViewById(confirmId).performClick();
    }

    private static View first(Activity a) {
        // findViewHolderForAdapterPosition stays null until row 0 has been bound by a layout pass,
        // so this waits for that pass rather than for the data alone.
        await(() -> ((RecyclerView) a.findViewById(R.id.productList)).findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) a.findViewById(R.id.productList)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static Intent next(Activity a) {
        // A one-element array lets the lambda store the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so two calls to next on the same
        // activity read two successive starts.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test public void detailsShowPriceStockAndFavouriteToggles() {
        buyer("13800000901");
        ProductDetailsActivity a = details("106");
        assertEquals("文山包种茶", text(a, R.id.productName));
        assertTrue(text(a, R.id.productPrice).contains("380"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.inventoryHint).getVisibility());
        assertTrue(a.findViewById(R.id.productAddCart).isEnabled());
        // The first click on the collect button selects it directly, while the second click only
        // opens a confirmation dialog whose agree button clears the selection.
        click(a, R.id.productCollect);
        await(() -> a.findViewById(R.id.productCollect).isSelected());
        click(a, R.id.productCollect);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAgree).performClick();
        await(() -> !a.findViewById(R.id.productCollect).isSelected());
        a.findViewById(R.id.toolbar_return).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void addToCartUpdatesTheCountAndBuyNowGoesToConfirm() {
        buyer("13800000902");
        // A MainActivity is set up before the details page is opened.
        Robolectric.buildActivity(MainActivity.class).setup();
        ProductDetailsActivity a = details("101");
        click(a, R.id.productAddCart);
        Dialog d = ShadowDialog.getLatestDialog();
        // submitOrder confirms the add-to-cart sheet; after one add, the red dot on the details
        // page reads "1".
        d.findViewById(R.id.submitOrder).performClick();
        await(() -> "1".equals(text(a, R.id.redDot)));
        click(a, R.id.productBuyNow);
        // Buy now opens the same kind of sheet; confirming it starts the next screen with
        // source_type naming the details class.
        ShadowDialog.getLatestDialog().findViewById(R.id.submitOrder).performClick();
        assertEquals(ProductDetailsActivity.class.getName(), next(a).getStringExtra("source_type"));
    }

    @Test public void shareAndCustomerServiceOpen() {
        buyer("13800000903");
        ProductDetailsActivity a = details("102");
        click(a, R.id.productShare);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.weChat).performClick();
        // The share sheet must remain showing after the WeChat target is clicked.
        assertTrue("the sheet stays open after a share", share.isShowing());
        click(a, R.id.productService);
        // Customer service first asks for confirmation; after agree, the helper's userId holds the
        // logged-in uid as a string.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAgree).performClick();
        assertEquals(String.valueOf(ProjectApplication.loginUser.getUid()), KfStartHelper.getInstance().userId);
    }

    @Test public void pictureListShowsTheGallery() {
        ProductPictureActivity a = Robolectric.buildActivity(ProductPictureActivity.class, new Intent()
                .putExtra("goods_gallery", "[\"a.png\",\"b.png\"]").putExtra("goods_name", "金钻凤梨")).setup().get();
        // goods_gallery is a JSON array of two file names, so the gallery list holds two items.
        assertEquals(2, count(a, R.id.recyclerView));
        a.findViewById(R.id.toolbar_return).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void categoriesLeadToTheirProductsWithFilters() {
        ClassifyActivity c = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        // The secondary list is loaded with five entries before any category is chosen, next to
        // two primary categories.
        await(() -> count(c, R.id.secondaryList) == 5);
        assertEquals(2, count(c, R.id.primaryList));
        clickText(c.findViewById(R.id.primaryList), "特产伴手礼");
        await(() -> find(c.findViewById(R.id.secondaryList), "凤梨酥") != null);
        clickText(c.findViewById(R.id.secondaryList), "凤梨酥");
        Intent open = next(c);
        // Choosing "凤梨酥" passes classify_uid "211".
        assertEquals("211", open.getStringExtra("classify_uid"));
        // The same intent is reused with classify_uid replaced by "1", so the product page loads
        // category 1 while keeping every other extra.
        open.putExtra("classify_uid", "1");
        ClassifyProductActivity p = Robolectric.buildActivity(ClassifyProductActivity.class, open).setup().get();
        await(() -> count(p, R.id.productList) == 5);
        click(p, R.id.priceSpinner);
        // Sorting reloads the same five products, now with the dearest first and the spinner
        // showing the chosen label.
        pick(2, R.id.tv_finish);
        await(() -> count(p, R.id.productList) == 5);
        assertEquals("价格从高到低", text(p, R.id.priceSpinner));
        assertTrue("dearest first", find(first(p), "高山乌龙茶") != null);
        TextView search = p.findViewById(R.id.searchEdit);
        search.setText("芒果");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, narrowing the
        // list to the single match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(p, R.id.productList) == 1);
        clickText(p.findViewById(R.id.productList), "爱文芒果");
        // Opening a row passes the product's uid, here "102".
        assertEquals("102", next(p).getStringExtra("uid"));
    }

    @Test public void themedListShowsBannerAndTheAddressGiven() {
        PopularFoodActivity a = Robolectric.buildActivity(PopularFoodActivity.class, new Intent()
                .putExtra("url", androidx.ApiUrls.H).putExtra("title_text", "中部").putExtra("cover_cate_id", "3")).setup().get();
        // the banner and the list come from two requests
        await(() -> find(a.findViewById(R.id.productList), "日月潭红茶") != null && a.findViewById(R.id.popular_banner) != null
                && a.findViewById(R.id.popular_banner).getVisibility() == View.VISIBLE);
        // The list holds more than one themed product once it has loaded.
        assertTrue(find(a.findViewById(R.id.productList), "高山乌龙茶") != null);
        // The banner's first child is the container of its pages, which are added only after the
        // banner data arrives, hence the wait below.
        ViewGroup pages = (ViewGroup) ((ViewGroup) a.findViewById(R.id.popular_banner)).getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        // Clicking the first banner page opens a category with classify_uid "12".
        assertEquals("12", next(a).getStringExtra("classify_uid"));
    }

    @Test public void cityProductsLoadByPage() {
        CityProductActivity a = Robolectric.buildActivity(CityProductActivity.class, new Intent()
                .putExtra("city_text", "台中市").putExtra("city_id", "2")).setup().get();
        // city_id "2" gives two products on the first page.
        await(() -> count(a, R.id.productList) == 2);
        clickText(a.findViewById(R.id.productList), "太阳饼");
        assertEquals("105", next(a).getStringExtra("uid"));
    }

    @Test public void searchPageSuggestsAndKeepsHistory() {
        StartTest.registerByPhone("13800000904");
        // The controller is kept so the page can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<SearchHistoryActivity> page =
                Robolectric.buildActivity(SearchHistoryActivity.class).setup();
        SearchHistoryActivity h = page.get();
        // Three hot-search chips are added once their data arrives.
        await(() -> ((ViewGroup) h.findViewById(R.id.hotSearchFlexbox)).getChildCount() == 3);
        TextView edit = h.findViewById(R.id.searchEdit);
        edit.setText("凤梨");
        // Typing alone triggers suggestions; "凤梨" yields two.
        await(() -> count(h, R.id.associationList) == 2);
        clickText(h.findViewById(R.id.associationList), "凤梨酥礼盒");
        Intent open = next(h);
        // A clicked suggestion becomes the search term passed as goods_name.
        assertEquals("凤梨酥礼盒", open.getStringExtra("goods_name"));
        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        await(() -> count(r, R.id.productList) == 1);
        // Pausing and resuming makes the history page show the search just made as one history
        // entry.
        page.pause().resume();
        await(() -> ((ViewGroup) h.findViewById(R.id.searchHistoryFlexbox)).getChildCount() == 1);
        // historyDelete clears every history entry, leaving the chip group empty.
        click(h, R.id.historyDelete);
        await(() -> ((ViewGroup) h.findViewById(R.id.searchHistoryFlexbox)).getChildCount() == 0);
    }

    @Test public void resultsFilterAndAnEmptyQueryListsEverything() {
        Robolectric.buildActivity(MainActivity.class).setup(); // its home page keeps the city names for the filters
        // The address filter reads city names from AppPreferences, so the test waits until the
        // home page has stored them.
        await(() -> !androidx.AppPreferences.INSTANCE.getCityList().isEmpty());
        SearchHistoryActivity h = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        // Searching with the edit left empty still starts the result page, which then lists all
        // eight products.
        click(h, R.id.searchBtn);
        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, next(h)).setup().get();
        await(() -> count(r, R.id.productList) == 8);
        assertEquals("全部商品", text(r, R.id.classifySpinner));
        click(r, R.id.addressSpinner);
        // Option 0 of the address picker is "台北市", which narrows the results to one product.
        pick(0, R.id.btnSubmit);
        assertEquals("台北市", ((TextView) r.findViewById(R.id.addressSpinner)).getText().toString());
        await(() -> count(r, R.id.productList) == 1);
        assertTrue(find(first(r), "文山包种茶") != null);
        TextView edit = r.findViewById(R.id.searchEdit);
        edit.setText("茶");
        // Typing in the result page shows suggestions too; "茶" yields three.
        await(() -> count(r, R.id.associationList) == 3);
    }

    @Test public void viewedProductsShowInTheHistoryByDay() {
        StartTest.registerByPhone("13800000905");
        // Opening each details page records a footprint for the current user, so two products
        // appear in the history.
        details("101");
        details("104");
        FootprintActivity f = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        View list = f.findViewById(R.id.recyclerView);
        await(() -> find(list, "凤梨酥礼盒") != null && find(list, "金钻凤梨") != null && f.findViewById(R.id.iv_handle) != null);
        // After the calendar shrinks, vpGroup is gone.
        click(f, R.id.iv_handle); // the calendar shrinks to a week
        assertEquals(View.GONE, f.findViewById(R.id.vpGroup).getVisibility());
        // Stepping back leaves the pager at item 0.
        click(f, R.id.before);
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) f.findViewById(R.id.noScrollVp)).getCurrentItem());
        // The toolbar menu switches the page to edit mode, showing the check-all and move
        // controls.
        click(f, R.id.toolbar_menu_tv);
        assertEquals(View.VISIBLE, f.findViewById(R.id.adminGroup).getVisibility());
        click(f, R.id.allCheck);
        // Moving every checked footprint to the wish list removes them from this list.
        click(f, R.id.toWishList);
        awaitToast("成功"); // the server's answer to the move
        await(() -> find(list, "凤梨酥礼盒") == null && find(list, "金钻凤梨") == null);
        String[] left = new String[1];
        // The footprint history is asked for directly with an empty argument; a "data" of {} means
        // no footprints are left.
        CoreEngineKt.Companion.getInstance().Historical_footprint("", t -> left[0] = t);
        await(() -> left[0] != null);
        assertTrue(left[0], left[0].contains("\"data\":{}"));
        AtomicBoolean wished = new AtomicBoolean();
        // Code 200 from favoriteDetail for "104" shows that the move added the product to the
        // favourites.
        CoreEngineKt.Companion.getInstance().favoriteDetail("104", e -> wished.set(e != null && e.getCode() == 200));
        await(wished::get);
        f.findViewById(R.id.toolbar_return).performClick();
        assertTrue(f.isFinishing());
    }

    /**
     * The qualifier makes the screen 1000dp tall.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "h1000dp") public void deletingOneFootprintKeepsTheOtherOfThatDay() {
        StartTest.registerByPhone("13800000906");
        details("101");
        details("104");
        FootprintActivity f = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        View list = f.findViewById(R.id.recyclerView);
        await(() -> find(list, "凤梨酥礼盒") != null && find(list, "金钻凤梨") != null);
        click(f, R.id.toolbar_menu_tv);
        ((View) find(list, "金钻凤梨").getParent().getParent()).findViewById(R.id.footprint_goods_check).performClick();
        // delete removes only the checked footprint, not the whole day.
        click(f, R.id.delete);
        String[] left = new String[1];
        await(() -> find(list, "金钻凤梨") == null);
        CoreEngineKt.Companion.getInstance().Historical_footprint("", t -> left[0] = t);
        await(() -> left[0] != null);
        // The stored history must lose "金钻凤梨" and keep "凤梨酥礼盒"; on failure the message shows the
        // raw reply.
        assertTrue(left[0], left[0].contains("凤梨酥礼盒") && !left[0].contains("金钻凤梨"));
        // The other footprint of that day stays in the list.
        await(() -> find(list, "凤梨酥礼盒") != null);
    }

    @Test public void favouriteAndShareOfAProductThatFailedToLoadDoNotCrash() {
        buyer("13800000907");
        // uid "999" names no product, so the page shows "商品不存在" instead of details.
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("uid", "999").putExtra("supplier_id", "1")).setup().get();
        awaitToast("商品不存在");
        click(a, R.id.productCollect);
        click(a, R.id.productShare);
        Dialog share = ShadowDialog.getLatestDialog();
        // The share sheet may not open for a product that never loaded, so it is clicked only if
        // it is showing.
        if (share != null && share.isShowing()) share.findViewById(R.id.weChat).performClick();
        assertFalse(a.isFinishing());
    }

    @Test public void loggedOutBuyersAreSentToLogin() {
        // With nobody logged in, the details page still loads, but adding to the cart starts
        // LoginActivity.
        ProjectApplication.Companion.logout();
        ProductDetailsActivity a = details("101");
        click(a, R.id.productAddCart);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
