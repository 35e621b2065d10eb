package androidx;

import android.app.Activity;
import android.content.Context;

import com.jalrevio.wuyoda.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat: sign-in (the result comes back to WXEntryActivity) and sharing a web page to a chat
 * (scene 0) or the moments timeline (scene 1).
 */
public final class WeChatHelper {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    /** Asks WeChat for an auth code; WXEntryActivity exchanges it and broadcasts WX_LOGIN_SUCCESS. */
    public static void d(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        api(activity).sendReq(req);
    }

    /** Shares the app's download page. */
    public static void b(Context context, int scene) {
        share(context, context.getString(R.string.app_name), context.getString(R.string.share_app), ApiUrls.c, scene);
    }

    /** Shares a product page; the callback hears whether WeChat took the request. */
    public static void c(Context context, String title, String description, String imageUrl, String url, int scene, RequestCallback<Boolean> callback) {
        callback.b(share(context, title, description, url, scene));
    }

    private static boolean share(Context context, String title, String description, String url, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api(context).sendReq(req);
    }
}
