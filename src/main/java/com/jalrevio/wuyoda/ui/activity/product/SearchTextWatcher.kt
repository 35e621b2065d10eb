/*
 * Drives the suggestion list from the search box. Each user edit with non-empty text asks for
 * suggestions and passes the reply's data to associationAdapter.k. A null reply or empty text goes
 * to associationAdapter.d instead, and afterTextChanged only logs.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.AppLog
import com.jalrevio.wuyoda.core.CoreEngineKt

class SearchTextWatcher(private val activity: SearchResultActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        AppLog.e("afterTextChanged $s")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Text set from code turns suggestions off once; the next change turns them back on
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (activity.suggestEnabled) if (!TextUtils.isEmpty(s)) CoreEngineKt.instance.searchAssociation(s.toString(), {
            if (it != null) activity.associationAdapter.k(it.data)
            else activity.associationAdapter.d()
        }) else activity.associationAdapter.d() else {
            activity.suggestEnabled = true
            activity.associationAdapter.d()
        }
    }
}
