/*
 * Shows a row of five star ImageViews, each lit (drawable level 1) or unlit (level 0). initStars
 * inflates the row, styles each star from StarView attributes and gives each star a
 * StarLevelClickListener. starLevel reads or writes the rating. Only the AttributeSet constructors
 * call initStars, so a StarView built any other way has no stars for starLevel to use.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrevio.wuyoda.R

class StarView : ConstraintLayout {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        initStars(ctx, attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, i: Int) : super(ctx, attrs, i) {
        initStars(ctx, attrs)
    }

    private lateinit var view: View
    internal lateinit var stars: List<ImageView>

    fun initStars(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StarView)
        // Not attached yet; it is added once every star is styled.
        view = LayoutInflater.from(context).inflate(R.layout.view_star, this, false)
        stars = listOf<ImageView>(
            view.findViewById(R.id.bottom_star_1),
            view.findViewById(R.id.bottom_star_2),
            view.findViewById(R.id.bottom_star_3),
            view.findViewById(R.id.bottom_star_4),
            view.findViewById(R.id.bottom_star_5)
        )
        stars.forEachIndexed { index, aView ->
            aView.apply {
                array.getDrawable(R.styleable.StarView_starDrawable)?.let {
                    setImageDrawable(it)
                }
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Stars 1 to 4 take StarView_marginStart when it is set; star 0 keeps its
                    // layout margin.
                    if (index > 0) {
                        marginStart = array.getDimension(
                            R.styleable.StarView_marginStart,
                            marginStart.toFloat()
                        ).toInt()
                    }
                    // An absent attribute keeps the current value: WRAP_CONTENT (-2) goes to -2f
                    // and back to -2.
                    width = array.getDimension(
                        R.styleable.StarView_starWidth,
                        width.toFloat()
                    ).toInt()
                    height = array.getDimension(
                        R.styleable.StarView_starHeight,
                        height.toFloat()
                    ).toInt()
                    layoutParams = this
                }
                // Clicking index 2 lights indices 0 to 2, which starLevel then reads as 3.
                setOnClickListener(StarLevelClickListener(index, this@StarView, array))
            }
        }
        addView(view)
        array.recycle()
    }

    var starLevel: Int
        get() {
            // The first star that is not lit gives the level
            stars.forEachIndexed { index, imageView ->
                if (imageView.drawable.level == 0) {
                    // Lit, lit, unlit, lit gives 2, because the scan stops at the first unlit
                    // star.
                    return index
                }
            }
            return 5
        }
        set(level) {
            // Level 3 lights indices 0 to 2; 0 clears all, and 5 or more lights all five.
            stars.forEachIndexed { i, star ->
                star.setImageLevel(if (i < level) 1 else 0)
            }
        }
}
