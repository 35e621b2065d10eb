package androidx

/** t70 under the descriptive names some screens use. */
object RouteConfig {
    fun getOrderPayActivity() = t70.g()

    fun getAddressEditActivity() = t70.a()

    object ActivityRoutes {
        fun getBuyAgainActivity() = t70.b()

        fun getPaymentActivity() = t70.g()

        fun payActivity() = t70.g()

        fun getOrderDetailActivity() = t70.f()

        fun addAddressActivity() = t70.a()
    }
}
