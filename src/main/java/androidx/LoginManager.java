/*
 * Starts each login and registration call on the CoreEngineKt instance, wrapping the caller's
 * callback in a per-flow callback that, on code 200, comes back through saveAccount to
 * saveLoginData. saveLoginData records the user in the application companion and in preferences,
 * merges the account into the stored account list and then broadcasts LOGIN_SUCCESS locally. The
 * static WithDefaults helpers fill omitted arguments according to a bitmask.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;

import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AccountListEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.entity.LoginEntityData;

import java.util.ArrayList;

public final class LoginManager {
    /**
     * Single shared instance; the result callbacks save through it.
     */
    public static final LoginManager instance = new LoginManager();

    public static final void saveAccount(LoginManager loginManager, LoginEntityData loginEntityData, boolean z) {
        loginManager.saveLoginData(loginEntityData, z);
    }

    /**
     * Each set bit of i replaces one argument: bit 1 replaces the uid and bit 2 the token with the
     * stored preference values, and bit 4 sets the callback to null. For i = 3 the stored uid and
     * token are used, with the callback as passed.
     */
    public static void loginByTokenWithDefaults(LoginManager loginManager, String uid, String apiToken, RequestCallback resultCallback, int i, Object object) {
        if ((i & 1) != 0) {
            uid = AppPreferences.INSTANCE.getUserId();
        }
        if ((i & 2) != 0) {
            apiToken = AppPreferences.INSTANCE.getApiToken();
        }
        if ((i & 4) != 0) {
            resultCallback = null;
        }
        loginManager.loginByToken(uid, apiToken, resultCallback);
    }

    /**
     * Only bits 4, 8 and 16 are read, setting the phone and access strings to "" and the callback
     * to null. Bits 1 and 2 change nothing, so addAccount and unionid are always used as passed; i
     * = 28 fills all three.
     */
    public static void loginByUnionWithDefaults(LoginManager loginManager, boolean addAccount, String unionid, String s, String str, RequestCallback resultCallback, int i, Object object) {
        if ((i & 4) != 0) {
            s = "";
        }
        if ((i & 8) != 0) {
            str = "";
        }
        if ((i & 16) != 0) {
            resultCallback = null;
        }
        loginManager.loginByUnion(addAccount, unionid, s, str, resultCallback);
    }

    /**
     * resultCallback may be null here; PasswordLoginCallback forwards the result only when it is
     * set.
     */
    public final void loginByPassword(boolean addAccount, String account, String password, String code, RequestCallback<LoginEntity> resultCallback) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(code, "code");
        CoreEngineKt.Companion.getInstance().loginByEmail(account, password, code, new PasswordLoginCallback(resultCallback, addAccount));
    }

    /**
     * Unlike password login, the callback is required here, since PhoneRegisterCallback calls it
     * without a null check.
     */
    public final void registerByPhone(boolean addAccount, String phone, String code, String s, RequestCallback<LoginEntity> resultCallback) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(s, "invitation");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        CoreEngineKt.Companion.getInstance().phone_register(phone, code, s, new PhoneRegisterCallback(resultCallback, addAccount));
    }

    public final void registerByEmail(boolean addAccount, String email, String password, String code, String s, RequestCallback<LoginEntity> resultCallback) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "pass");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(s, "invitation");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        CoreEngineKt.Companion.getInstance().registerByEmail(email, password, code, s, new EmailLoginCallback(resultCallback, addAccount));
    }

    public final void loginByToken(String str, String str2, RequestCallback<LoginEntity> resultCallback) {
        Intrinsics.checkNotNullParameter(str, "uid");
        Intrinsics.checkNotNullParameter(str2, "api_token");
        CoreEngineKt.Companion.getInstance().fetchLoginStatus(str, str2, new TokenLoginCallback(resultCallback));
    }

    public final void loginByUnion(boolean addAccount, String unionid, String phone, String accessToken, RequestCallback<LoginEntity> resultCallback) {
        Intrinsics.checkNotNullParameter(unionid, "unionid");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(accessToken, "check");
        CoreEngineKt.Companion.getInstance().weChatLogin(unionid, phone, accessToken, new UnionLoginCallback(resultCallback, addAccount));
    }

    public final void loginByPhoneCode(boolean addAccount, String phone, String code, RequestCallback<LoginEntity> resultCallback) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        CoreEngineKt.Companion.getInstance().sms_code_login(phone, code, new PhoneCodeLoginCallback(resultCallback, addAccount));
    }

    /**
     * The steps run in order: session user and token, then stored uid and token, then the account
     * list, with the broadcast last so that receivers of LOGIN_SUCCESS read the new state.
     */
    public final void saveLoginData(LoginEntityData loginEntityData, boolean z) {
        ArrayList arrayList;
        ProjectApplication.Companion companion = ProjectApplication.Companion;
        companion.setLoginUser(loginEntityData);
        companion.setUserToken(loginEntityData.getToken());
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        appPreferences.setUserId(String.valueOf(loginEntityData.getUid()));
        appPreferences.setApiToken(loginEntityData.getToken());
        CharSequence accountList = appPreferences.getAccountList();
        // With a stored list, an entry equal to the new one by AccountListEntity's equals is
        // replaced in place and keeps its position; otherwise the new entry is appended only when
        // z is true. Stored [A, B] and a login as B gives [A, B']; a login as C gives [A, B, C]
        // with z true and [A, B] with z false, and the list is written back either way.
        if (accountList != null && accountList.length() != 0) {
            ArrayList jsonToList = GsonUtils.b(appPreferences.getAccountList(), AccountListEntity.class);
            AccountListEntity accountListEntity = new AccountListEntity(String.valueOf(loginEntityData.getUid()), loginEntityData.getToken(), loginEntityData.getMember_image(), loginEntityData.getMember_name());
            int indexOf = jsonToList.indexOf(accountListEntity);
            if (indexOf > -1) {
                jsonToList.set(indexOf, accountListEntity);
                arrayList = jsonToList;
            } else {
                arrayList = jsonToList;
                if (z) {
                    arrayList.add(accountListEntity);
                }
            }
            String listToJson = GsonUtils.d(arrayList);
            Intrinsics.checkNotNullExpressionValue(listToJson, "JsonUtils.listToJson(accountList)");
            appPreferences.setAccountList(listToJson);
        } else {
            // With no stored list, a one-entry list for this user is written even when z is false.
            String listToJson2 = GsonUtils.d(kotlin.collections.CollectionsKt.mutableListOf(new AccountListEntity[]{new AccountListEntity(String.valueOf(loginEntityData.getUid()), loginEntityData.getToken(), loginEntityData.getMember_image(), loginEntityData.getMember_name())}));
            Intrinsics.checkNotNullExpressionValue(listToJson2, "JsonUtils.listToJson(accountList)");
            appPreferences.setAccountList(listToJson2);
        }
        // LocalBroadcastManager keeps the LOGIN_SUCCESS intent inside this app.
        LocalBroadcastManager.getInstance(companion.getAppContext()).sendBroadcast(new Intent("LOGIN_SUCCESS"));
    }
}
