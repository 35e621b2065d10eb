package com.jalrevio.wuyoda.view

import android.content.res.TypedArray
import android.view.View

/**
 * level is the clicked star's index, so starLevel reads level + 1 after a click.
 */
class StarLevelClickListener(
    private val level: Int,
    private val starView: StarView,
    array: TypedArray
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Light every star up to and including the clicked one
        starView.stars.forEachIndexed { index, aView ->
            aView.setImageLevel(if (index <= level) 1 else 0)
        }
    }
}
