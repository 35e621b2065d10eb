/*
 * Kotlin-side entry points to the login and registration calls of LoginManager.instance. Each
 * function passes its arguments straight through, filling in the defaults the callers omit.
 */
package androidx

import com.jalrevio.wuyoda.entity.LoginEntity

/**
 * LoginManager as the Kotlin screens call it: the same logins, with the default arguments they leave out.
 */
object LoginCalls {
    /**
     * The defaults read AppPreferences at each call, so they use the current user id and token.
     */
    fun g(uid: String = AppPreferences.userId, apiToken: String = AppPreferences.apiToken, callback: RequestCallback<LoginEntity>? = null) =
        LoginManager.instance.loginByToken(uid, apiToken, callback)

    /**
     * A null phone or access token becomes an empty string before it reaches loginByUnion.
     */
    fun i(addAccount: Boolean, unionid: String, phone: String? = "", accessToken: String? = "", callback: RequestCallback<LoginEntity>? = null) =
        LoginManager.instance.loginByUnion(addAccount, unionid, phone ?: "", accessToken ?: "", callback)

    /**
     * The same union login with every argument and the callback required.
     */
    fun h(addAccount: Boolean, unionid: String, phone: String, accessToken: String, callback: RequestCallback<LoginEntity>) =
        LoginManager.instance.loginByUnion(addAccount, unionid, phone, accessToken, callback)

    fun c(addAccount: Boolean, phone: String, code: String, callback: RequestCallback<LoginEntity>) =
        LoginManager.instance.loginByPhoneCode(addAccount, phone, code, callback)

    /**
     * code is sent together with the account and password.
     */
    fun d(addAccount: Boolean, account: String, password: String, code: String, callback: RequestCallback<LoginEntity>) =
        LoginManager.instance.loginByPassword(addAccount, account, password, code, callback)

    fun e(addAccount: Boolean, phone: String, code: String, invitation: String, callback: RequestCallback<LoginEntity>) =
        LoginManager.instance.registerByPhone(addAccount, phone, code, invitation, callback)

    /**
     * Email registration takes a password, a code and an invitation, unlike the phone registration
     * above.
     */
    fun b(addAccount: Boolean, email: String, password: String, code: String, invitation: String, callback: RequestCallback<LoginEntity>) =
        LoginManager.instance.registerByEmail(addAccount, email, password, code, invitation, callback)
}
