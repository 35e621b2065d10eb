/*
 * Keeps session state in static fields: login user, token, user id, random seed and the
 * application instance. Companion's accessors and the static wrappers all read and write these
 * same fields. isLoggedIn checks only that loginUser is non-null. logout clears the in-memory
 * fields, then the values stored in AppPreferences, and sends a local broadcast with the action
 * "LOGOUT" last. onCreate stores the instance, sets the random seed, registers the WeChat refresh
 * receiver, starts JPush unless AppPreferences.getGuide() is true, and calls YKFUtils.init.
 */
package com.jalrevio.wuyoda.config;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.AppPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.CommonUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.moor.imkf.utils.YKFUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 保存项目中需要的各种变量
 */

public final class ProjectApplication extends Application {
    /**
     * Holds "0.0" until onCreate replaces it with a random value formatted by
     * CommonUtils.twoDecimalFormat.
     */
    public static String randomSeed = "0.0";
    /**
     * "0" is the logged-out value. logout restores it.
     * It holds the cart's item count (MainActivity.getCardNum), which the cart badges show.
     */
    public static String userId = "0";
    /**
     * Read through getMaxCount; the shown code has no setter for it.
     */
    public static int maxCount = 65000;
    public static LoginEntityData loginUser;
    public static String userToken = "";
    /**
     * null until onCreate runs, so getAppContext and logout depend on onCreate having already run.
     */
    public static ProjectApplication instance;
    /**
     * The single Companion instance writes straight to the static fields, so code using Companion
     * and code using the static wrappers see the same state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final String getRandomSeed() {
            return randomSeed;
        }

        public final void setRandomSeed(String seed) {
            ProjectApplication.randomSeed = seed;
        }

        public final String getUserId() {
            return userId;
        }

        public final void setUserId(String id) {
            ProjectApplication.userId = id;
        }

        public final ProjectApplication getAppContext() {
            return instance;
        }

        public final LoginEntityData getLoginUser() {
            return loginUser;
        }

        public final void setLoginUser(LoginEntityData data) {
            ProjectApplication.loginUser = data;
        }

        public final int getMaxCount() {
            return maxCount;
        }

        public final String getUserToken() {
            return userToken;
        }

        public final void setUserToken(String token) {
            ProjectApplication.userToken = token;
        }

        /**
         * userToken and userId are not checked. A stored token without loginUser still counts as
         * logged out.
         */
        public final boolean isLoggedIn() {
            boolean loggedIn;
            if (getLoginUser() != null) {
                loggedIn = true;
            } else {
                loggedIn = false;
            }

            return loggedIn;
        }

        /**
         * Preferences get userId "" while the in-memory userId goes back to "0". The broadcast is
         * sent last, so receivers already see the cleared state.
         */
        public final void logout() {
            setLoginUser((LoginEntityData)null);
            setUserToken("");
            AppPreferences preferences = AppPreferences.INSTANCE;
            preferences.setApiToken("");
            preferences.setUserId("");
            preferences.setUserInfo("");
            setUserId("0");
            // Uses the application instance, so the broadcast reaches receivers registered through
            // LocalBroadcastManager in the activities and fragments.
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getAppContext());
            Intent intent = new Intent("LOGOUT");
            manager.sendBroadcast(intent);
        }
    }

    public static boolean isLoggedIn() {
        return Companion.isLoggedIn();
    }

    public static LoginEntityData getLoginUser() {
        return Companion.getLoginUser();
    }

    public static void logout() {
        Companion.logout();
    }

    public static void setUserId(String id) {
        Companion.setUserId(id);
    }

    public static int getMaxCount() {
        return Companion.getMaxCount();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        randomSeed = CommonUtils.twoDecimalFormat(Math.random());
        /*--------------------------微信--------------------------*/
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The third argument of createWXAPI turns on signature checking. This receiver is
        // registered on the application itself and stays registered for the life of the process;
        // each refresh intent calls registerApp again.
        registerReceiver(new BroadcastReceiver() {
                             @Override
                             public void onReceive(Context context, Intent intent) {
                                 // 将该app注册到微信
                                 iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                             }
                         },
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        /*--------------------------微信--------------------------*/

        /*--------------------------极光推送--------------------------*/
        if(!AppPreferences.INSTANCE.getGuide()){
            // Both JPush calls run only when AppPreferences.getGuide() returns false; otherwise
            // this method does not initialize JPush. Debug mode is set before init.
            JPushInterface.setDebugMode(false);//调试模式 关闭
            JPushInterface.init(this);
        }
        /*--------------------------极光推送--------------------------*/


        /*--------------------------在线客服--------------------------*/
        YKFUtils.init(this);
        /*--------------------------在线客服--------------------------*/
    }
}
