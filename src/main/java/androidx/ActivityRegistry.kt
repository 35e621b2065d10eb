package androidx

import com.jalrevio.wuyoda.ui.activity.user.CouponActivity

/** The screens a tapped push opens; WuyodaJPushMessageReceiver starts the first one. */
class ActivityRegistry {
    companion object {
        val targetClasses: List<Class<*>> = listOf(CouponActivity::class.java)
    }
}
