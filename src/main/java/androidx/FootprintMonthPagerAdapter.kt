package androidx

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter

/**
 * The month pages above the footprint calendar; each page shows one "yyyy-MM" month.
 */
class FootprintMonthPagerAdapter(private val activity: Activity, private val dates: List<String>) : PagerAdapter() {

    /** The page of the given calendar month (1-12), or 0 when no page has it. */
    fun a(month: Int): Int = dates.indexOfFirst { it.substringAfter('-').toInt() == month }.coerceAtLeast(0)

    override fun getCount(): Int = dates.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val text = AppCompatTextView(activity)
        text.gravity = Gravity.CENTER
        text.text = dates[position]
        container.addView(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return text
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
