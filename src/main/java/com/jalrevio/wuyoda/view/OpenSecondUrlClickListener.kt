/*
 * Starts WebViewActivity from the stored context whenever the view is clicked. The page and title
 * come from a fixed constant and a string resource, so which view was tapped makes no difference.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.ApiUrls
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity

class OpenSecondUrlClickListener(
    private val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens WebViewActivity with ApiUrls.a under "url" and a localized title under "title".
        context.startActivity(
            Intent(context, WebViewActivity::class.java)
                .putExtra("url", ApiUrls.a)
                .putExtra("title", context.getString(R.string.default_second_bill_agreement))
        )
    }
}
