package androidx

import android.util.Log

/** Logger: e writes the message to the log as an error. */
class AppLog {
    companion object a {
        @JvmStatic
        @JvmOverloads
        fun e(msg: String?, tr: Throwable? = null) {
            Log.e("wuyoda", msg ?: "null", tr)
        }

        // The call shape e(AppLog.a, msg, null, 2, null) of the default-argument form.
        @JvmStatic
        fun e(owner: a, msg: String?, tr: Throwable?, mask: Int, marker: Any?) = e(msg, tr)
    }
}
