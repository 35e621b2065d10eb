/*
 * Binds each place to an R.layout.item_poi row that shows its name and address. Tapping a row ends
 * the owning AddressMapActivity with RESULT_OK.
 */
package com.jalrevio.wuyoda.ui.activity.address

import android.app.Activity
import android.content.Intent
import androidx.BaseRecyclerAdapter
import androidx.GsonUtils
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.AddressPoiPoi

class PoiAdapter(
    val activity: AddressMapActivity,
) : BaseRecyclerAdapter<AddressPoiPoi>() {


    override fun h(holder: BaseRecyclerAdapter.a_2, item: AddressPoiPoi?, position: Int) {
        if (item != null){
            holder.h(R.id.item_details).text = item.address
            holder.h(R.id.item_title).text = item.name
            holder.itemView.setOnClickListener {
                // The chosen item goes back under the key address_json as the value GsonUtils.a
                // returns for it; finish then closes the picker.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("address_json", GsonUtils.a(item)))
                activity.finish()
            }
        }
    }

    override fun f(viewType: Int): Int = R.layout.item_poi

}
