package com.jalrevio.wuyoda;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stub.AndroidKeyStoreProvider;
import stub.GatewayServer;
import stub.ShopServer;

/** Starts the stand-in shop server and payment gateway once per test JVM, points the app's settings at them and
 * puts the software "AndroidKeyStore" in place of the device's. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final ShopServer SERVER = new ShopServer();
    protected static final GatewayServer GATEWAY = new GatewayServer();

    static {
        try {
            SERVER.start(0);
            GATEWAY.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("wuyoda.server", SERVER.url());
        System.setProperty("wuyoda.wechat", SERVER.url() + "sns/oauth2/access_token");
        System.setProperty("wuyoda.amap", SERVER.url() + "v3/place/around");
        System.setProperty("paymentkit.server", GATEWAY.url());
        AndroidKeyStoreProvider.install();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads), at most 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The app's nth request from now to a path that ends so fails as on a dropped connection; the others go through. */
    static void failRequest(String path, int nth) {
        com.jalrevio.wuyoda.core.CoreEngineKt engine = com.jalrevio.wuyoda.core.CoreEngineKt.Companion.getInstance();
        okhttp3.OkHttpClient client = engine.getHttpClient();
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        engine.setHttpClient(client.newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith(path) || asked.incrementAndGet() < nth) return chain.proceed(chain.request());
            engine.setHttpClient(client);
            throw new java.io.IOException("offline");
        }).build());
    }

    /** The text of the latest toast (ToastUnits shows its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView content = toast.getView() == null ? null : toast.getView().findViewById(R.id.content);
        return content == null ? ShadowToast.getTextOfLatestToast() : content.getText().toString();
    }

    static void awaitToast(String text) { await(() -> text.equals(toast())); }

    /** Waits until Glide has put a loaded picture into the view (a failed load leaves it empty). */
    static void awaitPicture(ImageView view) { await(() -> view.getDrawable() instanceof BitmapDrawable); }

    /** The bytes that a stand-in serves at the URL. */
    static byte[] served(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) { return in.readAllBytes(); }
    }
}
