/*
 * Keeps app settings and session values as key-value pairs in one app-private SharedPreferences
 * file, looked up again through ProjectApplication on every access. Each setter opens an editor,
 * writes a single key and calls apply, so the value is visible to reads at once while the disk
 * write is queued in the background. Each getter returns a fixed default when its key is absent.
 * The password-reminder flag is stored per logged-in user, and the city list is kept as a JSON
 * array string that is parsed on each read.
 */
package androidx

import android.content.Context
import android.content.SharedPreferences
import com.jalrevio.wuyoda.config.ProjectApplication
import org.json.JSONArray

object AppPreferences {
    /**
     * Each constant is also the key string stored on disk, so changing a value makes data saved
     * under the old key unreadable.
     */
    private const val COUPON_DIALOG = "COUPON_DIALOG"
    private const val ACCOUNT_LIST = "ACCOUNT_LIST"
    private const val GUIDE = "GUIDE"
    private const val SCREEN_HEIGHT = "SCREEN_HEIGHT"
    private const val SCREEN_WIDTH = "SCREEN_WIDTH"
    private const val NEVER_NO_COUPON_DIALOG = "NEVER_NO_COUPON_DIALOG"
    private const val CODE_ID = "CODE_ID"
    private const val USER_ID = "USER_ID"
    private const val API_TOKEN = "API_TOKEN"
    private const val CONSUMER_NOTIFICATION = "CONSUMER_NOTIFICATION"
    private const val PERSONAL_RECOMMENDATION = "PERSONAL_RECOMMENDATION"
    private const val DO_NOT_REMIND_AGAIN = "DO_NOT_REMIND_AGAIN"
    private const val CITY_JSON = "CITY_JSON"
    private const val USER_INFO = "USER_INFO"
    /**
     * Read again from ProjectApplication.instance on every access, so the context must be set
     * before any call. The "WuYoDaConfig" file is private to the app.
     */
    val preferences: SharedPreferences
        get() = ProjectApplication.instance.getSharedPreferences("WuYoDaConfig", Context.MODE_PRIVATE)

    fun setAccountList(accountList: String) {
        val editor = preferences.edit()
        editor.putString(ACCOUNT_LIST, accountList)
        editor.apply()
    }

    fun getAccountList(): String {
        // getString is typed as nullable, so the elvis turns a missing value into an empty string
        // for callers.
        return preferences.getString(ACCOUNT_LIST, "") ?: ""
    }

    fun setGuide(guide: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(GUIDE, guide)
        editor.apply()
    }

    fun getGuide(): Boolean {
        // An absent key reads as true, so this stays true until setGuide(false) is called.
        return preferences.getBoolean(GUIDE, true)
    }

    fun getScreenHeight(): Int {
        // Reads 0 when nothing has been stored yet, so callers cannot tell an unset height from a
        // stored zero; the same holds for the width.
        return preferences.getInt(SCREEN_HEIGHT, 0)
    }

    fun setScreenHeight(height: Int) {
        val editor = preferences.edit()
        editor.putInt(SCREEN_HEIGHT, height)
        editor.apply()
    }

    fun getScreenWidth(): Int {
        return preferences.getInt(SCREEN_WIDTH, 0)
    }

    fun setScreenWidth(width: Int) {
        val editor = preferences.edit()
        editor.putInt(SCREEN_WIDTH, width)
        editor.apply()
    }

    fun setCouponDialog(couponDialogTime: String) {
        val editor = preferences.edit()
        editor.putString(COUPON_DIALOG, couponDialogTime)
        editor.apply()
    }

    /**
     * Returns the string exactly as setCouponDialog stored it, with no parsing.
     */
    fun getCouponDialog(): String {
        return preferences.getString(COUPON_DIALOG, "") ?: ""
    }

    fun getNeverNoCouponDialog(): Boolean {
        return preferences.getBoolean(NEVER_NO_COUPON_DIALOG, false)
    }

    fun setNeverNoCouponDialog(neverNoCouponDialog: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(NEVER_NO_COUPON_DIALOG, neverNoCouponDialog)
        editor.apply()
    }

    val codeId: String
        get() = preferences.getString(CODE_ID, "") ?: ""
    val userId: String
        get() = preferences.getString(USER_ID, "") ?: ""
    val apiToken: String
        get() = preferences.getString(API_TOKEN, "") ?: ""

    fun setCodeId(codeId: String) {
        val editor = preferences.edit()
        editor.putString(CODE_ID, codeId)
        editor.apply()
    }

    fun setUserId(userId: String) {
        val editor = preferences.edit()
        editor.putString(USER_ID, userId)
        editor.apply()
    }

    fun setUserInfo(userInfo: String) {
        val editor = preferences.edit()
        editor.putString(USER_INFO, userInfo)
        editor.apply()
    }

    fun setApiToken(api_token: String) {
        val editor = preferences.edit()
        editor.putString(API_TOKEN, api_token)
        editor.apply()
    }

    /**
     * An absent key reads as true, unlike personalRecommendation below, which defaults to false.
     */
    val consumerNotification: Boolean
        get() = preferences.getBoolean(CONSUMER_NOTIFICATION, true)

    fun setConsumerNotification(consumerNotification: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(CONSUMER_NOTIFICATION, consumerNotification)
        editor.apply()
    }

    val personalRecommendation: Boolean
        get() = preferences.getBoolean(PERSONAL_RECOMMENDATION, false)

    fun setPersonalRecommendation(personalRecommendation: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PERSONAL_RECOMMENDATION, personalRecommendation)
        editor.apply()
    }

    /**
     * The key is the constant followed by the user's uid, e.g. uid 42 gives
     * "DO_NOT_REMIND_AGAIN42"; with no logged-in user the template inserts "null", so every
     * logged-out read and write shares a single key.
     */
    fun getRemindToSetPassword(): Boolean {
        return preferences.getBoolean("$DO_NOT_REMIND_AGAIN${ProjectApplication.loginUser?.uid}", true)
    }

    fun setRemindToSetPassword(remind: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("$DO_NOT_REMIND_AGAIN${ProjectApplication.loginUser?.uid}", remind)
        editor.apply()
    }

    /**
     * Example: a stored "[\"A\",\"B\"]" yields [A, B], and an empty or missing value yields an
     * empty list. Malformed JSON makes the JSONArray constructor throw, and a non-string element
     * makes the cast throw ClassCastException.
     */
    val cityList: List<String>
        get() {
            val tags: MutableList<String> = ArrayList()
            if (!preferences.getString(
                    CITY_JSON,
                    ""
                ).isNullOrEmpty()
            ) {
                val jsonArray = JSONArray(preferences.getString(CITY_JSON, ""))
                for (i in 0 until jsonArray.length()) {
                    tags.add(jsonArray[i] as String)
                }
            }
            return tags
        }

    /**
     * Stores the string unchecked; it is only parsed when cityList is read.
     */
    fun setCityJson(cityJson: String) {
        val editor = preferences.edit()
        editor.putString(CITY_JSON, cityJson)
        editor.apply()
    }
}
