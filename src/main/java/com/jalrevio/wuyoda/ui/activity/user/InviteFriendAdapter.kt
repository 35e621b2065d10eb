/*
 * Binds rows of the invited-user list. Every row uses item_invite_friend and is filled with the
 * member id, spread time and portrait from one SubordinateInfo.
 */
package com.jalrevio.wuyoda.ui.activity.user

import androidx.BaseRecyclerAdapter
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.SubordinateInfo

class InviteFriendAdapter : BaseRecyclerAdapter<SubordinateInfo>(){

    override fun f(viewType: Int): Int {
        return R.layout.item_invite_friend
    }

    /**
     * A null info skips binding, so a recycled row keeps its previous contents.
     */
    override fun h(holder: BaseRecyclerAdapter.a_2, info: SubordinateInfo?, position: Int) {
        if (info != null) {
            holder.getTextView(R.id.invite_name).text = info.member_id
            holder.getTextView(R.id.invite_time).text = info.spread_time
            GlideEngine.e(holder.getImageView(R.id.invite_portrait),info.member_image)
        }
    }

}
