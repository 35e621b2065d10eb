package com.jalrevio.wuyoda.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.ApiUrls
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity

class OpenWebPageAltListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Starts WebViewActivity with ApiUrls.a as the "url" extra and the privacy policy string as
        // its title.
        context.startActivity(
            Intent(
                context,
                WebViewActivity::class.java
            ).putExtra("url", ApiUrls.a)
                .putExtra("title", context.getString(R.string.privacy_policy))
        )
    }
}
