/*
 * Cancel handler for a version dialog. It closes the dialog unless entity.data.force is "1", and
 * passes false to callback.b in every case.
 */
package com.jalrevio.wuyoda.view

import android.text.TextUtils
import android.view.View
import androidx.RequestCallback
import androidx.appcompat.app.AlertDialog
import com.jalrevio.wuyoda.entity.VersionEntity

class ForceUpdateCancelListener(
    private val entity: VersionEntity,
    private val dialog: AlertDialog,
    private val callback: RequestCallback<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A forced update keeps the dialog open
        if (!TextUtils.equals(entity.data.force, "1")) {
            // Runs for any force value other than "1", null included.
            dialog.dismiss()
        }
        // Sent even when the dialog stays open.
        callback.b(false)
    }
}
