package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: product details, categories, search and browsing history, each started the way its caller starts it. */
public class ProductTest extends AppTestBase {

    /** Registers a user and gives it a region that may buy (intl "1"), as SelectRegionActivity does. */
    private static void buyer(String phone) {
        StartTest.registerByPhone(phone);
        AtomicBoolean bound = new AtomicBoolean();
        CoreEngineKt.Companion.getInstance().bindIntl("1", e -> { bound.set(true); return kotlin.Unit.INSTANCE; });
        await(bound::get);
        ProjectApplication.loginUser.setIntl("1");
    }

    private static ProductDetailsActivity details(String uid) {
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("uid", uid).putExtra("supplier_id", "1")).setup().get();
        await(() -> text(a, R.id.productName).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test public void detailsShowPriceStockAndFavouriteToggles() {
        buyer("13800000901");
        ProductDetailsActivity a = details("106");
        assertEquals("文山包种茶", text(a, R.id.productName));
        assertTrue(text(a, R.id.productPrice).contains("380"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.inventoryHint).getVisibility());
        assertTrue(a.findViewById(R.id.productAddCart).isEnabled());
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
        Robolectric.buildActivity(MainActivity.class).setup();
        ProductDetailsActivity a = details("101");
        click(a, R.id.productAddCart);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.submitOrder).performClick();
        await(() -> "1".equals(text(a, R.id.redDot)));
        click(a, R.id.productBuyNow);
        ShadowDialog.getLatestDialog().findViewById(R.id.submitOrder).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ProductDetailsActivity.class.getName(), next[0].getStringExtra("source_type"));
    }

    @Test public void loggedOutBuyersAreSentToLogin() {
        ProjectApplication.Companion.logout();
        ProductDetailsActivity a = details("101");
        click(a, R.id.productAddCart);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
