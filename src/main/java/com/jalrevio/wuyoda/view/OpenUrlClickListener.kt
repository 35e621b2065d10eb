/*
 * Starts WebViewActivity from the stored context on every click. Both extras are fixed values, a
 * constant URL and a string resource title, so the clicked view does not affect the result.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.ApiUrls
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity

class OpenUrlClickListener(
    private val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens WebViewActivity with ApiUrls.b under "url" and a localized title under "title".
        context.startActivity(
            Intent(context, WebViewActivity::class.java)
                .putExtra("url", ApiUrls.b)
                .putExtra("title", context.getString(R.string.default_user_agreement))
        )
    }
}
