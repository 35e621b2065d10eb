/*
 * Shows the signed-in member's profile card, a coupon badge and three order-stage badges, and
 * sends taps on its entries to other screens. initView registers eight broadcast action strings
 * and attaches one shared click listener to each tappable view it lists; initData then fills the
 * profile and starts the count requests. Counts come back through asynchronous callbacks that
 * write a badge only while the fragment still has a view, showing the number when it is nonzero
 * and hiding the badge at zero. Broadcasts handled in a() and the fragment becoming visible again
 * re-run the same refresh methods, and LOGOUT resets the card locally without any request.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.BroadcastHandler
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CouponNumberEntity
import com.jalrevio.wuyoda.ui.activity.QrScanActivity
import com.jalrevio.wuyoda.ui.activity.help.HelpActivity
import com.jalrevio.wuyoda.ui.activity.order.AllOrderActivity
import com.jalrevio.wuyoda.ui.activity.setting.SecurityCenterActivity
import com.jalrevio.wuyoda.ui.activity.setting.SettingActivity
import com.jalrevio.wuyoda.ui.activity.user.CouponActivity
import com.jalrevio.wuyoda.ui.activity.user.EditProfileActivity
import com.jalrevio.wuyoda.ui.activity.user.InviteFriendActivity
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity
import com.jalrevio.wuyoda.ui.activity.user.PromotionActivity
import com.jalrevio.wuyoda.ui.activity.wallet.IntegralActivity
import com.jalrevio.wuyoda.ui.activity.wishlist.FootprintActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog

/**
 * Receives broadcasts through BroadcastHandler.a and reacts only to the actions registered in
 * initView; the profile and badge state lives in the views themselves, not in fields.
 */
class MineFragment : BaseFragment(), BroadcastHandler {

    /**
     * Dispatches on the action string alone; the intent's extras are never read. Receipt and
     * payment change only order badges. Placing or cancelling an order, or a coupon refresh, also
     * changes the coupon badge. Login and profile updates refresh all three areas. Any action
     * without a branch falls through and does nothing.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "CONFIRM_RECEIPT_SUCCESS",
            "PAYMENT_ORDER_SUCCESS",
            -> {
                refreshOrderCounts()
            }
            "PLACE_ORDER_SUCCESS",
            "CANCEL_ORDER_SUCCESS",
            "REFRESH_COUPON_NUMBER",
            -> {
                refreshCouponCount()
                refreshOrderCounts()
            }
            "LOGIN_SUCCESS",
            "IMPROVE_MEMBER_INFORMATION",
            -> {
                refreshUserInfo()
                refreshCouponCount()
                refreshOrderCounts()
            }
            "LOGOUT" -> {
                // Resets the card to its signed-out look without a network call. requireView()
                // throws IllegalStateException if the fragment has no view, so this branch assumes
                // the broadcast arrives while the view exists.
                requireView().findViewById<Group>(R.id.loginStatus).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.clickLogin).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.mineName).setText(R.string.not_login)
                // Clearing the subtitle and portrait matters because refreshUserInfo does nothing
                // when loginUser is null, so it would not overwrite stale member data.
                requireView().findViewById<AppCompatTextView>(R.id.mineSubTitle).text = ""
                requireView().findViewById<AppCompatImageView>(R.id.minePortrait)
                    .setImageDrawable(null)
                requireView().findViewById<AppCompatTextView>(R.id.couponNumber).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.nonPay).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.nonDelivery).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.nonReceived).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.inputFriendInvitationCode).visibility =
                    View.GONE
            }
        }
    }

    /**
     * refreshUserInfo runs synchronously from ProjectApplication.loginUser, while the two count
     * refreshes only start requests whose results arrive later.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refreshUserInfo()
        refreshCouponCount()
        refreshOrderCounts()
    }

    override fun initView(savedInstanceState: Bundle?) {
        CommonUtils.setHeightToStatusBar(requireView().findViewById<View>(R.id.statusBar))
        // These strings must match both the senders elsewhere in the app and the branches in a();
        // adding one here without a matching branch has no effect.
        registerActions(
            "LOGOUT",
            "LOGIN_SUCCESS",
            "IMPROVE_MEMBER_INFORMATION",
            "REFRESH_COUPON_NUMBER",
            "PLACE_ORDER_SUCCESS",
            "CANCEL_ORDER_SUCCESS",
            "PAYMENT_ORDER_SUCCESS",
            "CONFIRM_RECEIPT_SUCCESS",
        )
        // One listener serves every view attached below. It compares the clicked view against
        // fresh lookups in order, and the first match wins. A branch is reachable only if its view
        // is also given this listener further down.
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view == requireView().findViewById<AppCompatTextView>(R.id.shareApp)) {
                    CustomDialog.showBottomChoiceDialog(requireContext(), object : RequestCallback<Int> {
                        override fun b(shareType: Int?) {
                            // weChatMoments maps to 1; any other share type, including null, maps
                            // to 0.
                            WeChatHelper.b(requireContext(), if (shareType == R.id.weChatMoments) 1 else 0)
                        }
                    })
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.allOrder)) {
                    CommonUtils.startActivity(getActivity(), AllOrderActivity::class.java)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.noPayOrder)) {
                    // Each order-stage button opens the same screen with a different "index"
                    // extra: noPayOrder 1, shippedOrder 2, receivedCenter 3, completeOrder 4.
                    // allOrder passes no bundle at all.
                    val bundle = Bundle()
                    bundle.putInt("index", 1)
                    CommonUtils.startActivityWithExtras(getActivity(), AllOrderActivity::class.java, bundle)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.shippedOrder)) {
                    val bundle2 = Bundle()
                    bundle2.putInt("index", 2)
                    CommonUtils.startActivityWithExtras(getActivity(), AllOrderActivity::class.java, bundle2)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.receivedCenter)) {
                    val bundle3 = Bundle()
                    bundle3.putInt("index", 3)
                    CommonUtils.startActivityWithExtras(getActivity(), AllOrderActivity::class.java, bundle3)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.completeOrder)) {
                    val bundle4 = Bundle()
                    bundle4.putInt("index", 4)
                    CommonUtils.startActivityWithExtras(getActivity(), AllOrderActivity::class.java, bundle4)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.historicalFootprint)) {
                    CommonUtils.startActivity(getActivity(), FootprintActivity::class.java)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.securityCenter)) {
                    CommonUtils.startActivity(getActivity(), SecurityCenterActivity::class.java)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.getHelp)) {
                    startActivity(Intent(getActivity(), HelpActivity::class.java))
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.clickLogin)) {
                    startActivity(Intent(getActivity(), LoginActivity::class.java))
                } else if (view == requireView().findViewById<AppCompatImageView>(R.id.setting)) {
                    startActivity(Intent(getActivity(), SettingActivity::class.java))
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.editUserData) || view == requireView().findViewById<AppCompatImageView>(R.id.minePortrait)) {
                    CommonUtils.startActivity(getActivity(), EditProfileActivity::class.java)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.mineCoupon)) {
                    CommonUtils.startActivity(getActivity(), CouponActivity::class.java)
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.myInvitationCode)) {
                    // A tap while signed out is silently ignored. The !! below relies on loginUser
                    // being non-null whenever isLoggedIn() is true, because !! throws otherwise.
                    if (!ProjectApplication.isLoggedIn()) return
                    // The choice needs both ids to be nonzero for PromotionActivity. For example,
                    // merchant_id 0 with ground 7 opens InviteFriendActivity, merchant_id 5 with
                    // ground 0 also opens InviteFriendActivity, and 5 with 7 opens
                    // PromotionActivity.
                    CommonUtils.startActivity(
                        getActivity(),
                        if (ProjectApplication.loginUser!!.merchant_id == 0 || ProjectApplication.loginUser!!.ground == 0)
                            InviteFriendActivity::class.java
                        else PromotionActivity::class.java
                    )
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.inputFriendInvitationCode)) {
                    // Prevents submitting again while a request is still pending
                    var isSubmit = false
                    // The lambda receives the open dialog and the entered code. isSubmit is a
                    // local captured by this one dialog's lambda, so each tap on the entry starts
                    // with a fresh flag.
                    CustomDialog.showFriendCodeDialog(
                        requireActivity()
                    ) { dialog, str ->
                        if (!isSubmit) {
                            isSubmit = true
                            // The code is sent exactly as the dialog supplies it; no trimming or
                            // empty check happens here.
                            CoreEngineKt.instance.savePromoter(str, object : RequestCallback<BasicsEntity> {
                                override fun b(basicsEntity: BasicsEntity?) {
                                    if (basicsEntity != null) {
                                        ToastUnits.showShortToast(basicsEntity.msg)
                                        // The server message is toasted for any non-null response,
                                        // but only code 200 closes the dialog and hides the entry.
                                        // Any other code leaves the dialog open for another
                                        // attempt. getView()?. is used because the reply can
                                        // arrive after the view has been destroyed.
                                        if (basicsEntity.code == 200) {
                                            dialog.dismiss()
                                            getView()?.findViewById<TextView>(R.id.inputFriendInvitationCode)
                                                ?.visibility = View.GONE
                                        }
                                    }
                                    // The flag is reset even when the response is null, so a
                                    // failed request does not lock the dialog against retrying.
                                    isSubmit = false
                                }
                            })
                        }
                    }
                } else if (view == requireView().findViewById<AppCompatTextView>(R.id.integral)) {
                    CommonUtils.startActivity(getActivity(), IntegralActivity::class.java)
                }else if (view==requireView().findViewById<AppCompatImageView>(R.id.scanimg)){
                    startActivity(Intent(getActivity(), QrScanActivity::class.java))
                }
            }
        }
        // Each of these views needs this listener for its branch in onClick to run; ids absent
        // from the layout would make findViewById return null and the call throw.
        requireView().findViewById<AppCompatTextView>(R.id.shareApp).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.allOrder).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.noPayOrder).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.shippedOrder).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.receivedCenter).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.completeOrder).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.historicalFootprint).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatTextView>(R.id.securityCenter).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatTextView>(R.id.clickLogin).setOnClickListener(listener)
        requireView().findViewById<AppCompatImageView>(R.id.setting).setOnClickListener(listener)
        requireView().findViewById<AppCompatImageView>(R.id.minePortrait).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatTextView>(R.id.editUserData).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatTextView>(R.id.getHelp).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.mineCoupon).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.myInvitationCode).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatTextView>(R.id.inputFriendInvitationCode).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatTextView>(R.id.integral).setOnClickListener(listener)
        requireView().findViewById<AppCompatImageView>(R.id.scanimg).setOnClickListener(listener)
    }

    /**
     * Does nothing when loginUser is null; it never switches the card back to the signed-out look,
     * which only the LOGOUT branch of a() does.
     */
    fun refreshUserInfo() {
        val loginUser = ProjectApplication.loginUser
        if (loginUser != null) {
            requireView().findViewById<Group>(R.id.loginStatus).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.clickLogin).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.mineName).text =
                loginUser.member_name
            // The subtitle is built by formatting the wuyoda_1_s string resource with
            // loginUser.days as its single argument.
            requireView().findViewById<AppCompatTextView>(R.id.mineSubTitle).text = String.format(
                getString(R.string.wuyoda_1_s),
                loginUser.days
            )
            GlideEngine.h(
                requireView().findViewById<AppCompatImageView>(R.id.minePortrait),
                loginUser.member_image
            )
            // The invitation-code entry stays visible only while no promoter is recorded. For
            // example, spread_uid null, "" or "0" shows it, while "1234" hides it. A successful
            // savePromoter reply also hides it directly, without waiting for this refresh.
            requireView().findViewById<AppCompatTextView>(R.id.inputFriendInvitationCode).visibility =
                if (loginUser.spread_uid == "0" || loginUser.spread_uid.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Starts an asynchronous request; the badge changes only when the callback runs. A null
     * response leaves the badge as it was.
     */
    fun refreshCouponCount() {
        CoreEngineKt.instance.fetchUnclaimedNotNum(object :
            RequestCallback<CouponNumberEntity> {
            override fun b(couponNumberEntity: CouponNumberEntity?) {
                // The getView() check skips the update when the view is gone, for example after
                // onDestroyView, which keeps requireView() below from throwing.
                if (couponNumberEntity != null && getView() != null) {
                    // A count of 3 shows the badge with text "3", and 0 hides it. Only zero hides
                    // it, so a negative value would be displayed as is.
                    if (couponNumberEntity.data!=0) {
                        requireView().findViewById<TextView>(R.id.couponNumber).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.couponNumber).text = couponNumberEntity.data.toString()
                    } else requireView().findViewById<TextView>(R.id.couponNumber).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Fires three independent requests whose replies may arrive in any order. Each callback
     * touches only its own badge and applies the same null, view and zero rules as the coupon
     * badge.
     */
    fun refreshOrderCounts() {
        CoreEngineKt.instance.getNonPayCount(object :  RequestCallback<CouponNumberEntity?> {
            override fun b(couponNumberEntity: CouponNumberEntity?) {
                if (couponNumberEntity != null && getView() != null) {
                    if (couponNumberEntity.data!=0) {
                        requireView().findViewById<TextView>(R.id.nonPay).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.nonPay).text = couponNumberEntity.data.toString()
                    } else requireView().findViewById<TextView>(R.id.nonPay).visibility = View.GONE
                }
            }
        })
        CoreEngineKt.instance.getNonDeliveryCount(object :  RequestCallback<CouponNumberEntity?> {
            override fun b(couponNumberEntity: CouponNumberEntity?) {
                if (couponNumberEntity != null && getView() != null) {
                    if (couponNumberEntity.data!=0) {
                        requireView().findViewById<TextView>(R.id.nonDelivery).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.nonDelivery).text = couponNumberEntity.data.toString()
                    } else requireView().findViewById<TextView>(R.id.nonDelivery).visibility = View.GONE
                }
            }
        })
        CoreEngineKt.instance.getNonReceivedCount(object :  RequestCallback<CouponNumberEntity?> {
            override fun b(couponNumberEntity: CouponNumberEntity?) {
                if (couponNumberEntity != null && getView() != null) {
                    if (couponNumberEntity.data!=0) {
                        requireView().findViewById<TextView>(R.id.nonReceived).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.nonReceived).text = couponNumberEntity.data.toString()
                    } else requireView().findViewById<TextView>(R.id.nonReceived).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Runs when the fragment is shown or hidden with FragmentTransaction show/hide rather than
     * recreated. Becoming visible refreshes only the counts; the profile card relies on the
     * LOGIN_SUCCESS and IMPROVE_MEMBER_INFORMATION broadcasts instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshCouponCount()
            refreshOrderCounts()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

}
