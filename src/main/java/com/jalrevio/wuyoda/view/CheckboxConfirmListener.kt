/*
 * Handles clicks in a dialog with nohint and never_no_hint checkboxes. The dialog_close view
 * reports confirm false, and bg_marketing or marketing_btn reports confirm true. Each of them
 * dismisses the dialog before invoking the callback with the state of both checkboxes.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.app.AlertDialog
import com.jalrevio.wuyoda.R

class CheckboxConfirmListener(
    private val dialog: AlertDialog,
    private val callback: (confirm: Boolean, noHint: Boolean, neverNoHint: Boolean) -> Unit,
    private val dialogView: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any other clicked id does nothing and leaves the dialog open.
        when (v.id) {
            R.id.dialog_close -> {
                dialog.dismiss()
                // The checkboxes are looked up in dialogView on each click, after the dismiss.
                callback.invoke(
                    false,
                    dialogView.findViewById<AppCompatCheckBox>(R.id.nohint).isChecked,
                    dialogView.findViewById<AppCompatCheckBox>(R.id.never_no_hint).isChecked
                )
            }
            R.id.bg_marketing, R.id.marketing_btn -> {
                dialog.dismiss()
                callback.invoke(
                    true,
                    dialogView.findViewById<AppCompatCheckBox>(R.id.nohint).isChecked,
                    dialogView.findViewById<AppCompatCheckBox>(R.id.never_no_hint).isChecked
                )
            }
        }
    }
}
