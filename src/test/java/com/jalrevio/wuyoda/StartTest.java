/*
 * Checks the start path. splashRoute builds SplashScreenActivity with a jpush_target_class extra,
 * waits for the activity it starts and checks that the extra was passed on. The routing tests
 * change the stored guide flag, user id and token, or register a user, before calling it. Other
 * tests cover the guide's tips dialog, the main tab bar, and a splash that is destroyed before it
 * routes. registerByPhone is shared with ProductTest.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.AppPreferences;
import androidx.LoginManager;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.ui.activity.IntroduceActivity;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.SplashScreenActivity;
import com.jalrevio.wuyoda.ui.activity.user.SelectRegionActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The app starts, the splash routes, the first-run guide leads on to MainActivity. */
public class StartTest extends AppTestBase {

    private static Intent splashRoute() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent().putExtra("jpush_target_class", "x")).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // Polls until the splash has started something; the read consumes the intent, so it is
        // held in next.
        await(() -> { next.set(shadowOf(splash).getNextStartedActivity()); return next.get() != null; });
        assertEquals("the launching intent's extras are passed on", "x", next.get().getStringExtra("jpush_target_class"));
        return next.get();
    }

    @Test public void firstRunGoesToTheGuide() {
        // With preferences untouched, the guide flag routes the splash to IntroduceActivity.
        assertEquals(IntroduceActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test public void guideSeenGoesToMain() {
        // false marks the guide as seen, which routes the splash to MainActivity.
        AppPreferences.INSTANCE.setGuide(false);
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test public void refusedTokenFallsBackLikeNoToken() {
        AppPreferences.INSTANCE.setGuide(false);
        // A stored user id and a token the server refuses route the same way as no login.
        AppPreferences.INSTANCE.setUserId("99999");
        AppPreferences.INSTANCE.setApiToken("not-a-token");
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test public void storedTokenLogsInAndRoutesByRegion() {
        LoginEntity user = registerByPhone("13800000007");
        // intl "0" leads the splash to SelectRegionActivity, with MainActivity passed on as
        // targetClass.
        assertEquals("a new user has no region yet", "0", user.getData().getIntl());
        Intent next = splashRoute();
        assertEquals(SelectRegionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getStringExtra("targetClass"));
    }

    @Test public void leavingTheSplashOpensNothingAfterIt() {
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash is paused, stopped and destroyed at once, before any delayed route could
        // fire.
        splash.pause().stop().destroy();
        // Waiting 2.5 s gives any delayed route time to fire.
        long until = System.currentTimeMillis() + 2500;
        await(() -> System.currentTimeMillis() > until);
        assertNull("the user left during the wait", shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test public void guideAcceptedOpensMain() {
        Activity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        View page = intro.findViewById(R.id.home_banner_img);
        ((View) page.getParent()).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertNotNull(tips);
        // Confirming the tips dialog starts MainActivity and sets the guide flag to false.
        tips.findViewById(2131296379).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppPreferences.INSTANCE.getGuide());
    }

    @Test public void mainShowsItsFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // The home fragment shows first; each selected tab then shows its own fragment, in order.
        await(() -> shown(main) instanceof com.jalrevio.wuyoda.ui.fragment.HomepageFragment);
        tabs.getTabAt(1).select();
        await(() -> shown(main) instanceof androidx.WishListFragment);
        tabs.getTabAt(2).select();
        await(() -> shown(main) instanceof com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment);
        tabs.getTabAt(3).select();
        await(() -> shown(main) instanceof com.jalrevio.wuyoda.ui.fragment.MineFragment);
    }

    private static androidx.fragment.app.Fragment shown(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment in the manager's order, or null if none is
            // visible.
            if (f.isVisible()) return f;
        }
        return null;
    }

    /** Registers a user through the app's own engine: a code is "sent" by SMS, then the phone registers with it. */
    static LoginEntity registerByPhone(String phone) {
        AtomicReference<BasicsEntity> sent = new AtomicReference<>();
        // Asks for a register code for the phone with country code "86", then waits for the reply.
        CoreEngineKt.Companion.getInstance().sendSmsCode(phone, "86", "register_finish", sent::set);
        await(() -> sent.get() != null);
        AtomicReference<LoginEntity> login = new AtomicReference<>();
        // SERVER.lastCode must be read after the send above, since it gives the code issued for
        // this phone.
        LoginManager.instance.registerByPhone(true, phone, SERVER.lastCode(phone), "", login::set);
        await(() -> login.get() != null);
        // Fails with the server's message unless registration answered code 200.
        assertEquals(login.get().getMsg(), 200, login.get().getCode());
        return login.get();
    }
}
