package com.jalrevio.wuyoda.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.ApiUrls
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity

class OpenWebPageListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Starts WebViewActivity with ApiUrls.b as the "url" extra and the user agreement string as
        // its title.
        context.startActivity(
            Intent(
                context,
                WebViewActivity::class.java
            ).putExtra("url", ApiUrls.b)
                .putExtra("title", context.getString(R.string.user_agreement))
        )
    }
}
