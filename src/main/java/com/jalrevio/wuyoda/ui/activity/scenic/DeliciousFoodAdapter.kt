/*
 * Binds each CityRecommendScenic to an item_delicious_food row for DeliciousFoodActivity. Each row
 * shows the item's cover, title and brief, plus a fixed subtitle that appears only on the first
 * row. One listener per row dispatches by view id. Chat opens a bottom choice dialog whose
 * callback does nothing, and wish shows a developing toast. Any other click, which is the row
 * itself, opens DeliciousFoodDetailsActivity with the item's uid as "scenic_id".
 */
package com.jalrevio.wuyoda.ui.activity.scenic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.RequestCallback
import androidx.BaseRecyclerAdapter
import androidx.GlideEngine
import androidx.appcompat.widget.AppCompatTextView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.CityRecommendScenic
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog

class DeliciousFoodAdapter(private val activity: DeliciousFoodActivity) : BaseRecyclerAdapter<CityRecommendScenic>() {
    override fun f(viewType: Int): Int = R.layout.item_delicious_food

    /**
     * A null item binds nothing, so the row's views keep whatever they last held.
     */
    override fun h(holder: BaseRecyclerAdapter.a_2, scenic: CityRecommendScenic?, position: Int) {
        if (scenic != null) {
            // Built per bind so it captures this row's scenic. The else branch is what a tap on
            // itemView reaches.
            val listener = View.OnClickListener {
                when (it.id) {
                    R.id.chatView -> {
                        CustomDialog.showBottomChoiceDialog(activity, object : RequestCallback<Int> {
                            override fun b(result: Int?) {
                            }
                        })
                    }
                    R.id.wishView -> ToastUnits.showShortResToast(R.string.developing, ToastUnits.ShowType.Wish)
                    else -> {
                        activity.startActivity(
                                Intent(activity, DeliciousFoodDetailsActivity::class.java).putExtra("scenic_id", scenic.uid)
                        )
                    }
                }
            }
            holder.h(R.id.subtitle_text)
                    .setText(R.string.delicious_food_recommend_desc)
            // Visibility is set on every bind, so a reused row moved away from position 0 hides
            // the subtitle again.
            holder.h(R.id.subtitle_text).visibility = if (position == 0) View.VISIBLE else View.GONE
            GlideEngine.h(holder.e(R.id.productImage), scenic.cover)
            holder.h(R.id.scenic_spot_name).text = scenic.scenic_title
            holder.h(R.id.scenic_spot_introduce).text = scenic.scenic_brief
            holder.itemView.setOnClickListener(listener)
            holder.h(R.id.wishView).setOnClickListener(listener)
            holder.h(R.id.chatView).setOnClickListener(listener)
            // Cleared first so a rebind doesn't append tags after those of an earlier bind.
            holder.c(R.id.tagFlexBox).removeAllViews()
            // A fixed one-element list, so every row ends up with exactly one tag view, whatever
            // the item holds.
            with(listOf("创意台湾菜")) {
                forEach {
                    val tagView = LayoutInflater.from(activity).inflate(R.layout.layout_tag, null)
                    tagView.findViewById<AppCompatTextView>(R.id.tagTextView).text = it
                    holder.c(R.id.tagFlexBox).addView(tagView)
                }
            }
        }
    }
}
