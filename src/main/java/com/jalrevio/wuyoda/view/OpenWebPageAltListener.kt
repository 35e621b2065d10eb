package com.jalrevio.wuyoda.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.q70
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity

class OpenWebPageAltListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Starts WebViewActivity with q70.a as the "url" extra and the privacy policy string as
        // its title.
        context.startActivity(
            Intent(
                context,
                WebViewActivity::class.java
            ).putExtra("url", q70.a)
                .putExtra("title", context.getString(R.string.privacy_policy))
        )
    }
}
