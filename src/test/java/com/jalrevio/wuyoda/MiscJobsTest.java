package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.shadows.ShadowLog;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.LoginManager;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.jpush.android.api.JPushInterface;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.jalrevio.wuyoda.ui.activity.SplashScreenActivity;
import com.jalrevio.wuyoda.ui.activity.address.ShippingAddressActivity;
import com.jalrevio.wuyoda.ui.activity.user.PromotionActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.scenic.CityRecommendActivity;
import com.jalrevio.wuyoda.ui.activity.scenic.ScenicDetailsActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import android.Manifest;
import android.webkit.WebView;
import androidx.AppPreferences;
import androidx.appcompat.widget.SwitchCompat;
import androidx.ApiUrls;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.ui.activity.QrScanActivity;
import com.jalrevio.wuyoda.ui.activity.help.HelpActivity;
import com.jalrevio.wuyoda.ui.activity.setting.AboutWuyodaActivity;
import com.jalrevio.wuyoda.ui.activity.setting.PrivacyActivity;
import com.jalrevio.wuyoda.ui.activity.setting.SettingActivity;
import com.jalrevio.wuyoda.ui.activity.setting.VersionActivity;
import com.jalrevio.wuyoda.ui.activity.user.CouponActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scenic and food, messages and pages, settings, coupons and invitations, QR scan, push and share. */
public class MiscJobsTest extends AppTestBase {

    @Before public void loggedOut() {
        // Runs before every test, so no test inherits a session an earlier test left.
        ProjectApplication.Companion.logout();
    }

    /** Builds the activity that an intent names, with that intent. */
    static Activity open(Intent intent) {
        try {
            // The activity class is looked up by the component's name; asSubclass throws
            // ClassCastException if that class is not an Activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so callers need not declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** The next activity that the given one starts. */
    static Intent next(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> { next.set(shadowOf(activity).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    /** The first view under root showing the text, or null. */
    static TextView text(View root, CharSequence text) {
        // Depth-first, parent before children, so an enclosing TextView wins over any inside it;
        // texts are compared as strings because getText may return a spanned value.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view's bottom edge in its window. */
    static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // at[1] is the top edge in window coordinates, so adding the height gives the bottom; e.g.
        // a top of 63 and a height of 56 give 119.
        return at[1] + view.getHeight();
    }

    /** Waits for a view under the activity showing the text and clicks the list row (or view) that holds it. */
    static void clickRow(Activity activity, CharSequence text) {
        View root = activity.getWindow().getDecorView();
        await(() -> text(root, text) != null);
        // The climb stops at the row (the view whose parent is the RecyclerView) or at the first
        // view with a click listener, whichever comes first going up.
        View view = text(root, text);
        while (!(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test public void messagesListAndDetails() {
        StartTest.registerByPhone("13900130001");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.notice).performClick();
        // The settings notice entry leads to the message list.
        Activity messages = open(next(setting));
        View bar = messages.findViewById(R.id.toolbar), title = messages.findViewById(R.id.toolbar_title);
        await(() -> title.getHeight() > 0);
        // Both the title and the back arrow must end at or above the toolbar's bottom edge.
        assertTrue("the title is not cut off", bottom(title) <= bottom(bar) && bottom(messages.findViewById(R.id.toolbar_return)) <= bottom(bar));
        clickRow(messages, "春节期间物流暂停，节后依序出货。");
        View row = text(messages.getWindow().getDecorView(), "春节期间物流暂停，节后依序出货。");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row's time starts with the notice's date and a space, so a time of day follows.
        assertTrue(((TextView) row.findViewById(R.id.message_time)).getText().toString().startsWith("2024-01-20 "));
        Intent detail = next(messages);
        // The tapped notice opens its detail by uid "1".
        assertEquals("1", detail.getStringExtra("uid"));
        Activity details = open(detail);
        await(() -> "2024-01-20".equals(((TextView) details.findViewById(R.id.orderTime)).getText().toString()));
        assertEquals("无忧达", ((TextView) details.findViewById(R.id.productName)).getText().toString());
        View card = details.findViewById(R.id.parentView);
        await(() -> card.getHeight() > 0);
        // The card's top (bottom minus height) must sit at or below the toolbar's bottom.
        assertTrue("the card is below the toolbar", bottom(card) - card.getHeight() >= bottom(details.findViewById(R.id.toolbar)));
        details.findViewById(R.id.toolbar_return).performClick();
        assertTrue(details.isFinishing());
    }

    @Test public void helpTopicsAndCustomerService() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        clickRow(help, "配送说明");
        Intent topic = next(help);
        // The topic hands its page URL to the next screen in the httpUrl extra.
        assertEquals(ApiUrls.a0, topic.getStringExtra("httpUrl"));
        Activity page = open(topic);
        await(() -> text(page.getWindow().getDecorView(), "配送说明") != null);

        // With these permissions granted, the customer-service tap gets past any permission
        // request, so the toast it shows is its own answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        help.findViewById(R.id.contactService).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("客服服务暂不可用"));
    }

    @Test public void webPagesComeFromTheServer() throws Exception {
        Activity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        version.findViewById(R.id.privacyPolicy).performClick();
        Intent web = next(version);
        Activity page = open(web);
        // Robolectric's WebView loads nothing; the shadow only records the last URL asked for.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(ApiUrls.a, url);
        assertTrue(url.startsWith(SERVER.url()));
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        page.findViewById(R.id.toolbar_return).performClick();
        assertTrue(page.isFinishing());
    }

    @Test public void settingEntriesOpenTheirScreensAndLogOut() {
        StartTest.registerByPhone("13900130002");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] entries = {R.id.aboutWuyoda, R.id.versionNameTx, R.id.personalRecommendation, R.id.qr_code, R.id.address};
        Class<?>[] screens = {AboutWuyodaActivity.class, VersionActivity.class, PrivacyActivity.class, QrScanActivity.class,
                ShippingAddressActivity.class};
        // entries and screens are paired by index; next consumes each start, so each pass sees
        // only its own launch.
        for (int i = 0; i < entries.length; i++) {
            setting.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next(setting).getComponent().getClassName());
        }
        Activity about = Robolectric.buildActivity(AboutWuyodaActivity.class).setup().get();
        about.findViewById(R.id.companyIntroduction).performClick();
        Activity company = open(next(about));
        await(() -> text(company.getWindow().getDecorView(), "公司介绍") != null);

        setting.findViewById(R.id.logout).performClick();
        // The confirm button lives in the dialog, which must be found through ShadowDialog rather
        // than the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutAccount).performClick();
        assertFalse(ProjectApplication.isLoggedIn());
        assertTrue(setting.isFinishing());
    }

    @Test public void personalRecommendationSwitchIsStored() {
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        SwitchCompat switchView = privacy.findViewById(R.id.recommendSwitch);
        boolean was = switchView.isChecked();
        // A click toggles the switch and writes the new value to AppPreferences at once.
        switchView.performClick();
        assertEquals(!was, AppPreferences.INSTANCE.getPersonalRecommendation());
        // A fresh activity must read the stored value back, not keep a default.
        Activity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(!was, ((SwitchCompat) again.findViewById(R.id.recommendSwitch)).isChecked());
    }

    @Test public void couponsAreClaimedAndCounted() {
        StartTest.registerByPhone("13900130003");
        // coupon_index 2 picks the tab that lists coupons still to claim.
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("coupon_index", 2)).setup().get();
        TextView unclaimed = coupons.findViewById(R.id.unclaimedNumber);
        await(() -> "2".equals(unclaimed.getText().toString()));
        View root = coupons.getWindow().getDecorView();
        // The coupon title may show alone or inside the condition string, so either form counts.
        await(() -> text(root, "满300减50") != null || text(root, String.format(coupons.getString(R.string.coupon_condition_1_s_2_s), "满300减50", 300)) != null);
        RecyclerView list = coupons.findViewById(R.id.couponList);
        await(() -> list.getChildAt(0) != null);
        // Claiming the first coupon should move one count from unclaimed to mine and turn that
        // row's button into the available state.
        list.getChildAt(0).findViewById(R.id.coupon_state).performClick();
        await(() -> "1".equals(unclaimed.getText().toString()));
        TextView mine = coupons.findViewById(R.id.notNumber);
        await(() -> "1".equals(mine.getText().toString()) && mine.getVisibility() == View.VISIBLE);
        await(() -> list.getChildAt(0) != null && coupons.getString(R.string.coupon_available)
                .equals(((TextView) list.getChildAt(0).findViewById(R.id.coupon_state)).getText().toString()));

        ((TabLayout) coupons.findViewById(R.id.tabLayout)).getTabAt(0).select();
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test public void couponsLoadMoreAsTheListIsPulledUp() {
        StartTest.registerByPhone("13900130008");
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("coupon_index", 2)).setup().get();
        RecyclerView list = coupons.findViewById(R.id.couponList);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Pulling up by 400 pixels asks for the next page, which is empty here: the toast says so
        // and the count stays at 2.
        drag(coupons.findViewById(R.id.refreshLayout), -400);
        await(() -> coupons.getString(R.string.empty_load_more).equals(toast()));
        assertEquals(2, list.getAdapter().getItemCount());
        // the footer shows its prompt again once its finish animation has run
        await(() -> {
            // Each round advances the looper clock by 100 ms so the footer's finish animation can
            // end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(coupons.findViewById(R.id.refreshLayout), coupons.getString(R.string.srl_footer_pulling)) != null;
        });
    }

    /** A finger drags the view by dy pixels and lets go; the layout's animations run. */
    static void drag(View view, int dy) {
        // Touches start at the view's centre; ten moves, 20 ms apart, each cover a tenth of dy,
        // e.g. dy -400 gives y-40, y-80 and so on to y-400, and the finger lifts at 220 ms.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Two seconds of looper time let the layout's spring-back and loading animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** MainActivity with the "me" tab shown. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The entry view exists only once the mine tab's fragment has been attached.
        await(() -> main.findViewById(R.id.inputFriendInvitationCode) != null);
        return main;
    }

    @Test public void friendCodeSavesThePromoterWhomTheInviterSees() {
        LoginEntityData inviter = StartTest.registerByPhone("13900130004").getData();
        // Registering the second user logs it in, so the code is entered by the invitee.
        StartTest.registerByPhone("13900130005");
        MainActivity main = mine();
        View entry = main.findViewById(R.id.inputFriendInvitationCode);
        entry.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.dialog_edit);
        code.setText("NO-SUCH-CODE");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        await(() -> "邀请码无效".equals(toast()));
        assertTrue("a wrong code leaves the dialog open to correct it", dialog.isShowing());
        // The inviter's own code, taken from its registration reply.
        code.setText(inviter.getInvitation());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        await(() -> !dialog.isShowing());
        assertEquals(View.GONE, entry.getVisibility());

        AtomicReference<LoginEntity> back = new AtomicReference<>();
        // Logs back in as the inviter through the uid and token from its registration.
        LoginManager.instance.loginByToken(String.valueOf(inviter.getUid()), inviter.getToken(), back::set);
        await(() -> back.get() != null);
        MainActivity again = mine();
        again.findViewById(R.id.myInvitationCode).performClick();
        Activity invite = open(next(again));
        TextView shown = invite.findViewById(R.id.invite_code), money = invite.findViewById(R.id.yourMoneyNumber);
        // The invitee shows up in the inviter's list by its phone number, and the reward amount
        // reads 20.
        await(() -> text(invite.getWindow().getDecorView(), "13900130005") != null && shown.length() > 0 && money.length() > 0);
        assertEquals(inviter.getInvitation(), shown.getText().toString());
        assertEquals("20", money.getText().toString());
    }

    @Test public void promotionShowsTheInvitationAsAQrCode() throws Exception {
        AtomicReference<LoginEntity> promoter = new AtomicReference<>();
        LoginManager.instance.loginByPassword(true, "0922333444", "123456", "", promoter::set); // the seeded promoter
        await(() -> promoter.get() != null);
        String invitation = promoter.get().getData().getInvitation();
        MainActivity main = mine();
        main.findViewById(R.id.myInvitationCode).performClick();
        Intent screen = next(main);
        assertEquals(PromotionActivity.class.getName(), screen.getComponent().getClassName());
        Activity promotion;
        synchronized (SERVER) { // as on a device, the screen is laid out before the server answers
            promotion = open(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView code = promotion.findViewById(R.id.invite_code);
        await(() -> invitation.equals(code.getText().toString()));
        Bitmap qr = ((BitmapDrawable) ((ImageView) promotion.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The drawn bitmap's pixels go through ZXing, so the check is on what the QR encodes, not
        // just that a picture is there.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(invitation, new QRCodeReader().decode(image).getText());
        promotion.findViewById(R.id.qr_code).performClick();
        // Clicking opens the large QR, and a long press on it saves the picture, which the toast
        // confirms.
        promotion.findViewById(R.id.big_qr_code).performLongClick();
        await(() -> "图片已保存到相册".equals(toast()));
    }

    @Test public void aScannedInvitationCodeOpensRegistration() throws Exception {
        Activity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        int size = 240;
        BitMatrix code = new QRCodeWriter().encode("DEMO01", BarcodeFormat.QR_CODE, size, size);
        // The frame follows the NV21 layout: a full luma plane followed by half as many chroma
        // bytes, e.g. 240 x 240 gives 57600 plus 28800 = 86400 bytes; only the luma plane is
        // filled, with dark modules as 0 and light as 255.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) frame[y * size + x] = code.get(x, y) ? 0 : (byte) 255;
        // The preview size must match the frame so the view reads it as 240 by 240.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        ((ZXingView) scan.findViewById(R.id.zxingview)).onPreviewFrame(frame, camera);
        Intent register = next(scan);
        // The decoded code is passed on to registration, and the scan screen closes itself.
        assertEquals("DEMO01", register.getStringExtra("invitation_code"));
        assertTrue(scan.isFinishing());
        Activity registration = open(register);
        assertEquals("DEMO01", ((TextView) registration.findViewById(R.id.phoneAccountInviteCode)).getText().toString());
    }

    @Test public void aTappedPushOpensTheCouponsOrGoesThroughTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // The tap is delivered while logged out, so it must go through the splash carrying the
        // target and the coupon tab.
        JPushInterface.deliver(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "优惠券", "新券上线", "{\"Key\":\"all\"}");
        Intent splash = nextOf(app);
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("jpush_start", false));
        assertTrue(splash.getBooleanExtra("is_login", false));
        assertEquals(2, splash.getIntExtra("coupon_index", 0));
        assertEquals(CouponActivity.class.getName(), splash.getStringExtra("jpush_target_class"));
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(splash)).setup().get();
        // Built with the splash's extras, the main screen sends the logged-out user to login, with
        // the coupon screen as the target.
        Intent login = next(main);
        assertEquals(CouponActivity.class.getName(), login.getStringExtra("targetClass"));

        StartTest.registerByPhone("13900130007");
        // The same tap once logged in opens the coupons directly, on tab 2.
        JPushInterface.deliver(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "优惠券", "新券上线", "{\"Key\":\"all\"}");
        Intent coupons = nextOf(app);
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        Activity screen = open(coupons);
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    private static Intent nextOf(Application app) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // The push starts its activity from the application context, so the application's starts
        // are watched, not an activity's.
        await(() -> { next.set(shadowOf(app).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    @Test public void shareDialogHandsTheAppPageToWeChat() {
        MainActivity main = mine();
        main.findViewById(R.id.shareApp).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.weChatMoments).performClick();
        boolean refused = false;
        // The share goes out to the SDK; without the app installed, the SDK logs a refusal, which
        // is the only sign the request was made.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) refused |= item.msg.startsWith("sendReq failed");
        assertTrue("the WeChat SDK got the share and refused it: WeChat is not installed here", refused);
        assertEquals("no WeChat here: nothing opens", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        share.findViewById(R.id.cancel).performClick();
        assertFalse(share.isShowing());
    }

    @Test public void scenicShareOpensTheSheetAndCollectAnswers() {
        // The details of scenic id 2 are ready once the text 350 shows.
        Activity details = open(new Intent(RuntimeEnvironment.getApplication(), ScenicDetailsActivity.class).putExtra("scenic_id", "2"));
        await(() -> text(details.getWindow().getDecorView(), "350") != null);
        details.findViewById(R.id.scenicShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing());
        share.findViewById(R.id.cancel).performClick();
        details.findViewById(R.id.scenicCollect).performClick();
        // The collect tap answers with the developing toast.
        awaitToast(details.getString(R.string.developing));
    }

    /**
     * A tall screen gives the page a large window so content further down is laid out as well.
     */
    @Config(qualifiers = "w360dp-h2400dp")
    @Test public void cityBannerOpensScenicAndFood() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner's first child is the ViewPager that holds the pages.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.scenicBanner)).getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent city = next(main);
        // The first banner page names city 1.
        assertEquals("1", city.getStringExtra("city_id"));
        Activity recommend = open(city);
        assertEquals(CityRecommendActivity.class, recommend.getClass());
        clickRow(recommend, recommend.getString(2131820773));
        Activity spots = open(next(recommend));
        clickRow(spots, "故宫博物院");
        Activity details = open(next(spots));
        await(() -> text(details.getWindow().getDecorView(), "350") != null);
        // The details also list the city's other spots.
        assertNotNull("the other spots of the city", text(details.getWindow().getDecorView(), "台北101"));
        ViewPager pictures = (ViewPager) ((ViewGroup) details.findViewById(R.id.scenicBanner)).getChildAt(0);
        await(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        Activity picture = open(next(details));
        assertNotNull("the spot's name as title", text(picture.getWindow().getDecorView(), "故宫博物院"));
        // The picture screen shows the spot's name as its title and holds one picture.
        assertEquals(1, ((RecyclerView) picture.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The recommend screen is still built, so its other rows can be tapped after the scenic
        // chain.
        clickRow(recommend, recommend.getString(2131820776));
        Intent foodList = next(recommend);
        // The food list is opened for ps_id 1.
        assertEquals("1", foodList.getStringExtra("ps_id"));
        Activity food = open(foodList);
        clickRow(food, "台北101");
        Activity foodDetails = open(next(food));
        assertTrue(text(foodDetails.getWindow().getDecorView(), foodDetails.getString(2131821313)) != null);

        clickRow(recommend, "牛肉面");
        // This row opens the food details screen, named by its full class name.
        assertEquals("com.jalrevio.wuyoda.ui.activity.scenic.DeliciousFoodDetailsActivity", next(recommend).getComponent().getClassName());
        recommend.findViewById(R.id.toolbar_return).performClick();
        assertTrue(recommend.isFinishing());
    }
}
