/*
 * Maps screen-facing names onto RegionScreens. Several names share one target: three pay and
 * order-pay getters return g(), and the add-address and edit-address getters both return a().
 */
package androidx

/** RegionScreens under the descriptive names some screens use. */
object RouteConfig {
    fun getOrderPayActivity() = RegionScreens.g()

    fun getAddressEditActivity() = RegionScreens.a()

    object ActivityRoutes {
        fun getBuyAgainActivity() = RegionScreens.b()

        fun getPaymentActivity() = RegionScreens.g()

        fun payActivity() = RegionScreens.g()

        fun getOrderDetailActivity() = RegionScreens.f()

        fun addAddressActivity() = RegionScreens.a()
    }
}
