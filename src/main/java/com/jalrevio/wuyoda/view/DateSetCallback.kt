/*
 * Formats the picked date as year-MM-dd and passes it to the callback through b.
 */
package com.jalrevio.wuyoda.view

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.RequestCallback

class DateSetCallback(private val callback: RequestCallback<String>) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at zero, hence the +1; for example, monthOfYear 0 and dayOfMonth
        // 5 give "-01-05".
        val month = monthOfYear + 1
        callback.b(year.toString() + "-" + (if (month < 10) "0$month" else month.toString()) + "-"
                + if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString())
    }
}
