package androidx

import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.ui.activity.address.AddShippingAddressActivity
import com.jalrevio.wuyoda.ui.activity.address.EditShippingAddressActivity
import com.jalrevio.wuyoda.ui.activity.address.GATAddShippingAddressActivity
import com.jalrevio.wuyoda.ui.activity.address.GATEditShippingAddressActivity
import com.jalrevio.wuyoda.ui.activity.order.ConfirmOrderActivity
import com.jalrevio.wuyoda.ui.activity.order.GATConfirmOrderActivity
import com.jalrevio.wuyoda.ui.activity.order.GATOrderDetailsStateActivity
import com.jalrevio.wuyoda.ui.activity.order.OrderDetailsStateActivity
import com.jalrevio.wuyoda.ui.activity.wallet.GATPaymentMoneyActivity
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentMoneyActivity

/**
 * Order and address screens that come as a pair: a user of region intl "2" (Hong Kong, Macau,
 * Taiwan) gets the GAT screen, everyone else the other one, as MainActivity does for the cart tab.
 */
class RegionScreens {
    companion object c {
        private val gat get() = ProjectApplication.getLoginUser()?.intl == "2"

        /** Add address. */
        fun a(): Class<*> = if (gat) GATAddShippingAddressActivity::class.java else AddShippingAddressActivity::class.java

        /** Confirm order. */
        fun b(): Class<*> = if (gat) GATConfirmOrderActivity::class.java else ConfirmOrderActivity::class.java

        /** Edit address. */
        fun c(): Class<*> = if (gat) GATEditShippingAddressActivity::class.java else EditShippingAddressActivity::class.java

        /** Order detail. */
        fun f(): Class<*> = if (gat) GATOrderDetailsStateActivity::class.java else OrderDetailsStateActivity::class.java

        /** Payment. */
        fun g(): Class<*> = if (gat) GATPaymentMoneyActivity::class.java else PaymentMoneyActivity::class.java
    }
}
