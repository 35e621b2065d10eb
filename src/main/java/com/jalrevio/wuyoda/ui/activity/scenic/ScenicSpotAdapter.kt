/*
 * Binds each scenic spot row: its title, brief, cover image and a subtitle that shows only on the
 * first row. The row and its two buttons share one click listener. Tapping the row opens
 * ScenicDetailsActivity for that spot's uid, while the subscribe and wish buttons open a bottom
 * dialog or show a toast instead.
 */
package com.jalrevio.wuyoda.ui.activity.scenic

import android.content.Intent
import android.view.View
import androidx.RequestCallback
import androidx.BaseRecyclerAdapter
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.CityRecommendScenic
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog

class ScenicSpotAdapter(private val activity: ScenicSpotActivity) :
    BaseRecyclerAdapter<CityRecommendScenic>() {

    override fun f(viewType: Int): Int = R.layout.item_scenic_spot

    /**
     * A null item binds nothing, so a recycled holder keeps its previous contents and listeners.
     */
    override fun h(holder: BaseRecyclerAdapter.a_2, item: CityRecommendScenic?, position: Int) {
        item?.let { scenic ->
            val clickListener = View.OnClickListener {
                // The row view has no id case of its own, so it falls to else; any other view
                // given this listener would also open the details screen.
                when (it.id) {
                    R.id.customerSubscribe -> {
                        CustomDialog
                            .showBottomChoiceDialog(activity, object : RequestCallback<Int> {
                                override fun b(result: Int?) {

                                }
                            })
                    }

                    R.id.customerWish -> {
                        ToastUnits.showShortResToast(R.string.development_wish, ToastUnits.ShowType.Wish)
                    }

                    else -> {
                        activity.startActivity(
                            Intent(activity, ScenicDetailsActivity::class.java)
                                .putExtra(
                                    "scenic_id",
                                    scenic.uid
                                )
                        )
                    }
                }
            }

            // Set in both cases because holders are recycled; a view reused from position 0 would
            // otherwise keep its subtitle visible.
            holder.h(R.id.subtitle_text).visibility =
                if (position == 0) View.VISIBLE else View.GONE

            GlideEngine.h(holder.e(R.id.productImage), scenic.cover)

            holder.h(R.id.scenic_spot_name).text = scenic.scenic_title
            holder.h(R.id.scenic_spot_introduce).text = scenic.scenic_brief

            holder.itemView.setOnClickListener(clickListener)
            holder.h(R.id.customerWish).setOnClickListener(
                clickListener
            )
            holder.h(R.id.customerSubscribe).setOnClickListener(
                clickListener
            )
        }
    }
}
