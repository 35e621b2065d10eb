/*
 * Binds the "other spots" list on ScenicDetailsActivity. Each row shows a CityRecommendScenic's
 * cover, title and brief, and tapping it starts a new ScenicDetailsActivity with that item's uid
 * as "scenic_id". A null item binds nothing.
 */
package com.jalrevio.wuyoda.ui.activity.scenic

import android.content.Intent
import android.view.View
import androidx.BaseRecyclerAdapter
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.CityRecommendScenic

class ScenicDetailsAdapter(private val activity: ScenicDetailsActivity) : BaseRecyclerAdapter<CityRecommendScenic>() {
    override fun f(viewType: Int): Int = R.layout.item_famous_scenic

    override fun h(holder: BaseRecyclerAdapter.a_2, scenic: CityRecommendScenic?, position: Int) {
        if (scenic != null) {
            GlideEngine.h(holder.e(R.id.productImage), scenic.cover)
            holder.h(R.id.famous_scenic_name).text = scenic.scenic_title
            holder.h(R.id.famous_scenic_introduce).text = scenic.scenic_brief
            // The listener is replaced on every bind, so a reused row always opens its current
            // item.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity.startActivity(
                            Intent(activity, ScenicDetailsActivity::class.java).putExtra("scenic_id", scenic.uid)
                    )
                }
            })
        }
    }
}
