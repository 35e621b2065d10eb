/*
 * Fills rows of R.layout.layout_association with suggested goods names and turns a tap into a
 * fresh search in SearchResultActivity: the name goes into the search box, products reload and the
 * keyboard hides.
 */
package com.jalrevio.wuyoda.ui.activity.product

import androidx.appcompat.widget.AppCompatEditText
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.SearchAssociationData

class AssociationAdapter(private val activity: SearchResultActivity) : BaseRecyclerAdapter<SearchAssociationData>() {

    override fun h(holder: BaseRecyclerAdapter.a_2, data: SearchAssociationData?, position: Int) {
        data?.let {
            holder.h(R.id.association_text).text = it.goods_name
            holder.itemView.setOnClickListener { _ ->
                activity.suggestEnabled = false
                activity.findViewById<AppCompatEditText>(R.id.searchEdit).setText(it.goods_name)
                activity.refreshProducts()
                CommonUtils.hideKeyboard(activity)
            }
        }
    }

    override fun f(i: Int): Int {
        return R.layout.layout_association
    }
}
