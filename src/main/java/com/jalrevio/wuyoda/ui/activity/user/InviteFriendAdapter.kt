package com.jalrevio.wuyoda.ui.activity.user

import androidx.i70
import androidx.u80
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.SubordinateInfo

class InviteFriendAdapter : i70<SubordinateInfo>(){

    override fun f(viewType: Int): Int {
        return 2131493098
    }

    /**
     * A null item binds nothing, so a reused row keeps its previous text and image.
     */
    override fun h(holder: i70.a_2, info: SubordinateInfo?, position: Int) {
        if (info != null) {
            holder.getTextView(R.id.invite_name).text = info.member_id
            holder.getTextView(R.id.invite_time).text = info.spread_time
            u80.e(holder.getImageView(R.id.invite_portrait),info.member_image)
        }
    }

}
