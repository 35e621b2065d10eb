package com.jalrevio.wuyoda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.LoginManager;
import com.bumptech.glide.request.Request;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.ui.activity.IntroduceActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app from its MAIN/LAUNCHER activity against the stand-in server, lets it
 * route (taps the first-run guide and accepts its tips as a user does), prints the activity that shows and its visible
 * texts, and writes target/screen.png. -Dstart.login=account:password logs in first.
 * Named so that the normal test run skips it: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h960dp-xhdpi")
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        String login = System.getProperty("start.login");
        if (login != null) {
            AtomicReference<LoginEntity> user = new AtomicReference<>();
            String[] account = login.split(":", 2);
            LoginManager.instance.loginByPassword(true, account[0], account[1], "", user::set);
            await(() -> user.get() != null);
            System.out.println("Login: " + user.get().getMsg());
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int hop = 0; hop < 5; hop++) {
            if (activity instanceof IntroduceActivity) {
                ((View) activity.findViewById(R.id.home_banner_img).getParent()).performClick();
                ShadowDialog.getLatestDialog().findViewById(2131296379).performClick();
            }
            Activity current = activity;
            Intent next = awaitStarted(current);
            if (next == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        await(() -> true);
        System.out.println("Showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        await(() -> !loading(root));
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** The next activity the given one starts, waiting up to 5 s (the splash routes after 2 s). */
    private static Intent awaitStarted(Activity activity) {
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            await(() -> true);
        }
        return null;
    }

    /** Whether Glide still loads a picture into a view of this tree (GlideEngine loads them from the server's URLs). */
    private static boolean loading(View view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request instanceof Request && ((Request) request).isRunning()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (loading(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
