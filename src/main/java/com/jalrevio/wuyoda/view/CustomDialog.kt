/*
 * Builds and shows the app's pop-up dialogs from inflated layouts, and most methods wire the
 * dialog's buttons to a callback supplied by the caller. Centred dialogs are AlertDialogs, and
 * their width is set as a fraction of AppPreferences.getScreenWidth() after show(). Bottom sheets
 * are BottomSheetDialog instances that get their content view and, in some methods, a peek height.
 * The area picker and the coupon dialog keep their changing state in kotlin.jvm.internal.Ref
 * holders passed to several listener objects, so the listeners read and write the same values. The
 * tab helpers and loadAreaList at the end work with the area picker's TabLayout and
 * AreaListAdapter.
 */
package com.jalrevio.wuyoda.view

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.AreaListAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import androidx.ListTitleAdapter
import androidx.core.content.ContextCompat
import androidx.BottomSheetDialog
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.AppPreferences
import androidx.ColoredText

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
import com.jalrevio.wuyoda.entity.ConsumerNotificationEntity
import com.jalrevio.wuyoda.entity.OrderCouponList
import com.jalrevio.wuyoda.entity.SelectAreaListData
import com.jalrevio.wuyoda.entity.VersionEntity
import com.google.android.material.tabs.TabLayout

import java.util.Calendar

import kotlin.jvm.internal.Ref

import com.jalrevio.wuyoda.R

/**
 * A Kotlin object, so its methods are called as CustomDialog.showX(...) without an instance. It
 * declares no fields, and each dialog's state lives in locals that are handed to its listeners.
 */
object CustomDialog {

    // 跳过提示
    fun showSkipDialog(context:Context,callback : (Boolean) -> Unit){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_skip
        val skipPv = LayoutInflater.from(context).inflate(R.layout.dialog_skip,null)
        builder.setView(skipPv)
        val dialog = builder.create()

        // Disagree and agree pass false and true to the callback and then dismiss. The close
        // button below only dismisses, so in that case the caller receives no answer at all.
        skipPv.findViewById<View>(R.id.dialogDisagree).setOnClickListener { callback.invoke(false); dialog.dismiss() }
        skipPv.findViewById<View>(R.id.dialogAgree).setOnClickListener { callback.invoke(true); dialog.dismiss() }
        skipPv.findViewById<View>(R.id.dialog_close).setOnClickListener { dialog.dismiss() }

        // The dialog is not cancelable, so a back press or an outside tap does not close it and
        // only the three buttons do.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_basics_dialog)
        dialog.show()

        // The window attributes are read, changed and written back after show(), so their other
        // fields keep their values. Integer division runs first: on a 1080 px screen, 1080 / 5 =
        // 216, and 216 times 4 = 864 px, which is four fifths of the width. When the width does
        // not divide by 5, the remainder is dropped before the multiply.
        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 5 * 4
        dialog.window!!.attributes = attributes
    }

    // 应用更新提示
    fun showVersionDialog(context:Context,versionEntity : VersionEntity,callback : RequestCallback<Boolean>){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_basics
        val pv = LayoutInflater.from(context).inflate(R.layout.dialog_basics,null)
        builder.setView(pv)
        val dialog = builder.create()

        // TextUtils.equals is null-safe, so null or any value other than "1" leaves the dialog
        // cancelable with both buttons. Only "1" makes it non-cancelable and hides the cancel
        // button.
        if (TextUtils.equals(versionEntity.data.force,"1")){
            dialog.setCancelable(false)
            pv.findViewById<AppCompatTextView>(R.id.dialogCancel).visibility = View.GONE
        }
        // The cancel button still gets its text and listener when it is hidden above, so it is
        // fully set up in both cases.
        pv.findViewById<AppCompatTextView>(R.id.dialogCancel).setText(R.string.next_time)
        pv.findViewById<AppCompatTextView>(R.id.dialogConfirm).setText(R.string.download_now)
        // The cancel and confirm listeners both receive the same versionEntity, dialog and
        // callback. The dialog is created before them so they can hold it.
        pv.findViewById<View>(R.id.dialogCancel).setOnClickListener(ForceUpdateCancelListener(versionEntity, dialog, callback))
        pv.findViewById<View>(R.id.dialogConfirm).setOnClickListener(ForceUpdateConfirmListener(versionEntity, dialog, callback))
        pv.findViewById<AppCompatTextView>(R.id.dialogTitle).setText(versionEntity.data.message)

        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_shipping_address_dialog)
        dialog.show()

        // The width is 27/37 of the screen, with integer division first: 1080 / 37 = 29, and 29
        // times 27 = 783 px, a little under the exact 788.
        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 37 * 27
        dialog.window!!.attributes = attributes
    }

    // 底部地址选择
    fun showAreaPickerDialog(context: Context,provinceList : List<SelectAreaListData>,callback : RequestCallback<List<SelectAreaListData>>) : BottomSheetDialog {
        // The IntRef gives the listeners one mutable int that they share. selectList starts with
        // three entries built with empty fields, and the same list object is handed to both area
        // listeners below.
        val tabSelectedIndex = Ref.IntRef().apply { this.element = 0 }
        val selectList = arrayOf(
            SelectAreaListData("",""),
            SelectAreaListData("",""),
            SelectAreaListData("",""),
        ).toMutableList()

        val areaPv = LayoutInflater.from(context).inflate(R.layout.dialog_select_region, null)
        val dialog = BottomSheetDialog(context, R.style.AlertDialog_AppCompat)
        val closeButton = areaPv.findViewById<View>(R.id.close_img)
        // The close icon only dismisses the sheet, and the caller's callback is not invoked.
        closeButton.setOnClickListener { dialog.dismiss() }

        val delegateAdapter: DelegateAdapter

        // R.id.recycler_view
        val recyclerView = areaPv.findViewById<View>(R.id.recycler_view) as RecyclerView
        // R.id.tab_layout
        val tabLayout = areaPv.findViewById<View>(R.id.tab_layout) as TabLayout

        // R.string.please_select_city
        addTab(tabLayout, R.string.please_select_city)

        // DelegateAdapter stacks its sub-adapters in the order they are added, over a
        // VirtualLayoutManager. Here the title adapter comes first and the area list second.
        val virtualLayoutManager = VirtualLayoutManager(context)
        delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        val viewPool = RecyclerView.RecycledViewPool()
        // setMaxRecycledViews takes a view type and a pool limit. The keys 1 and 3 are the same
        // numbers passed to ListTitleAdapter and AreaListAdapter below, and they allow one
        // recycled view for key 1 and up to 15 for key 3.
        viewPool.setMaxRecycledViews(1, 1)
        viewPool.setMaxRecycledViews(3, 15)
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.layoutManager = virtualLayoutManager
        recyclerView.adapter = delegateAdapter

        val layout: LinearLayoutHelper = LinearLayoutHelper()
        val titleAdapter = ListTitleAdapter(layout,1,R.string.select_region)
        delegateAdapter.addAdapter(titleAdapter)

        val areaLayout = LinearLayoutHelper()
        val areaAdapter = AreaListAdapter(areaLayout,3)
        areaAdapter.m(provinceList)
        // AreaSelectCallback and the tab listener below receive the same tabSelectedIndex and
        // selectList objects, so a change made by one is seen by the other. The caller's callback
        // and the dialog go only to AreaSelectCallback.
        areaAdapter.n(AreaSelectCallback(tabLayout,tabSelectedIndex,selectList,callback, dialog))

        delegateAdapter.addAdapter(areaAdapter)

        tabLayout.addOnTabSelectedListener(AreaTabSelectListener(tabSelectedIndex,areaAdapter,provinceList,recyclerView,selectList))
        // The show listener runs when the sheet appears and receives the DelegateAdapter.
        dialog.setOnShowListener(AdapterRefreshOnShowListener(delegateAdapter))

        dialog.setCancelableFlag(true)
        // The peek height is 7/5 of the screen width, with integer division first: 1080 / 5 = 216,
        // and 216 times 7 = 1512 px. The method returns the dialog after it is already shown.
        dialog.setPeekHeight(AppPreferences.getScreenWidth() / 5 * 7)
        dialog.setContentView(areaPv)
        dialog.show()
        return dialog
    }

    // 选择商品
    fun showGoodsListDialog(context:Context){
        val goodsPv = LayoutInflater.from(context).inflate(R.layout.dialog_refund_goods,null)
        val dialog = BottomSheetDialog(context,R.style.AlertDialog_AppCompat)
        val recyclerView = goodsPv.findViewById<View>(R.id.goods_list) as RecyclerView
        val allRb = goodsPv.findViewById<View>(R.id.refund_only) as RadioButton
        val shelveRb = goodsPv.findViewById<View>(R.id.returns_and_refunds) as RadioButton
        val soldOutRb = goodsPv.findViewById<View>(R.id.exchange_goods) as RadioButton
        val closeButton = goodsPv.findViewById<View>(R.id.dialog_close)
        val cancelButton = goodsPv.findViewById<View>(R.id.next_button)

        // One listener instance serves both the close button and the next button.
        val listener = DialogButtonDismissListener(dialog)

        closeButton.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)

        val adapter = StringItemAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The ten entries are handed to StringItemAdapter through k, and then t is called with
        // true. Nothing else in this method fills the list.
        val list = arrayOf(
            "","","","","","","","","",""
        ).toMutableList()
        adapter.k(list)
        adapter.t(true)

        dialog.setCancelableFlag(true)
        // The peek height here is the whole screen height, while the area picker uses a multiple
        // of the width.
        dialog.setPeekHeight(AppPreferences.getScreenHeight())
        dialog.setContentView(goodsPv)
        dialog.show()
    }

    // 数量加减
    fun showQuantityDialog(context:Context,btnText : String,maxNum : String,num : String,callback : (Int,Boolean) -> Unit){
        val quantityPv = LayoutInflater.from(context).inflate(R.layout.dialog_select_number,null)
        val dialog = BottomSheetDialog(context, R.style.AlertDialog_AppCompat)

        val quantity = quantityPv.findViewById<AppCompatTextView>(R.id.productNumber)
        // The TextView holds the current count as text. The add, reduce and confirm listeners all
        // receive this same view, so the count they share is whatever it displays.
        quantity.text = num

        val add = quantityPv.findViewById<AppCompatTextView>(R.id.productAdd)
        // Only the add listener is given maxNum, and it is passed as a String.
        add.setOnClickListener(QuantityIncrementListener(quantity, maxNum,callback))

        val remove = quantityPv.findViewById<AppCompatTextView>(R.id.productReduce)
        remove.setOnClickListener(QuantityDecrementListener(quantity,callback))

        // R.id.submitOrder
        val confirm = quantityPv.findViewById<AppCompatTextView>(R.id.submitOrder)
        val quantityListener = QuantityConfirmListener(callback,quantity,dialog)
        confirm.setOnClickListener(quantityListener)
        confirm.text = btnText

        // Unlike the other bottom sheets, this one gets no setCancelableFlag call and no peek
        // height, so it keeps BottomSheetDialog's defaults.
        dialog.setContentView(quantityPv)
        dialog.show()
    }

    // 底部选项选择，回调所点按钮
    fun showSelectDialog(context : Context,callback : RequestCallback<Int>){
        val selectPv = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo,null)
        val dialog = BottomSheetDialog(context, R.style.AlertDialog_AppCompat)

        // One ButtonResultListener handles all three buttons. onClick receives the tapped view,
        // which is what tells the three apart.
        val listener = ButtonResultListener(callback,dialog)
        selectPv.findViewById<View>(R.id.photograph).setOnClickListener(listener)
        selectPv.findViewById<View>(R.id.albumSelection).setOnClickListener(listener)
        selectPv.findViewById<View>(R.id.cancelBtn).setOnClickListener(listener)

        dialog.setContentView(selectPv)
        dialog.show()
    }

    // 单选
    fun showRadioListDialog(context : Context,buttonList : List<String>,callback : RequestCallback<Int>) : BottomSheetDialog{
        val radioPv = LayoutInflater.from(context).inflate(R.layout.dialog_select_single,null)
        val dialog = BottomSheetDialog(context, R.style.AlertDialog_AppCompat)

        val radioGroup = radioPv.findViewById<View>(R.id.dialog_radio) as RadioGroup

        // Each button's id is its list index, so the RadioGroup's checked id equals the position
        // in buttonList. Index 0 starts checked, and an empty list adds no buttons, so nothing is
        // checked.
        buttonList.forEachIndexed { index, s ->
            val rb = RadioButton(context)
            rb.id = index
            rb.isChecked = index == 0
            rb.setPadding(0,CommonUtils.dpToPx(10),0,CommonUtils.dpToPx(10))
            rb.text = s
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.0f)
            rb.setTextColor(ContextCompat.getColor(context, R.color.color_radio_text))
            rb.includeFontPadding = false
            // The default radio circle and the background are removed, and the checkbox drawable
            // is placed at the end of the button instead.
            rb.buttonDrawable = null
            rb.background = null
            // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
            val layout = RadioGroup.LayoutParams(-1,-2)
            val drawable = ContextCompat.getDrawable(context, R.drawable.wish_list_checkbox)
            // setCompoundDrawables needs bounds to be set first, so the drawable gets its minimum
            // size. If getDrawable returns null, the button shows no indicator at all.
            drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            rb.setCompoundDrawables(null,null,drawable,null)
            rb.layoutParams = layout
            radioGroup.addView(rb)
        }

        val confirm = radioPv.findViewById<View>(R.id.submitOrder)
        // The confirm listener is given the RadioGroup itself rather than a stored index.
        val listener = RadioConfirmListener(callback,radioGroup,dialog)
        confirm.setOnClickListener(listener)

        dialog.setContentView(radioPv)
        // The dialog is returned without show(), so the caller must show it, unlike most methods
        // here.
        return dialog
    }

    // 日期选择器
    fun showDatePickerDialog(context : Context?,strDate: String,simpleCallback: RequestCallback<String>) {
        val calendar = Calendar.getInstance()
        // The date starts from strDate, or from 2000-01-01 while strDate is empty, split into
        // year, month and day. The month is reduced by one because Calendar months count from 0,
        // so 1 becomes January (0).
        val (year, month, day) = strDate.ifEmpty { "2000-01-01" }.split("-").map { it.toInt() }
        // Calendar.set is lenient by default, so an out-of-range month or day rolls over into the
        // next month or year instead of failing. A string with fewer than three dash-separated
        // parts throws during destructuring, and a non-numeric part makes toInt throw
        // NumberFormatException.
        calendar.set(year, month - 1, day)
        // context!! throws NullPointerException when context is null. The picker's starting values
        // are read back from the calendar, so they are the values after any rollover.
        val datePickerDialog = DatePickerDialog(
            context!!,
            DateSetCallback(simpleCallback),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    // 底部选项选择，回调所点按钮
    fun showBottomChoiceDialog(context : Context,callback: RequestCallback<Int>){
        val choicePv = LayoutInflater.from(context).inflate(R.layout.dialog_share,null)
        val dialog = BottomSheetDialog(context, R.style.AlertDialog_AppCompat)
        // One ButtonIdClickListener receives the callback and the dialog and serves all three
        // buttons.
        val listener = ButtonIdClickListener(callback,dialog)
        choicePv.findViewById<View>(R.id.weChat).setOnClickListener(listener)
        choicePv.findViewById<View>(R.id.weChatMoments).setOnClickListener(listener)
        choicePv.findViewById<View>(R.id.cancel).setOnClickListener(listener)

        dialog.setContentView(choicePv)
        dialog.show()
    }

    // 底部选项选择，回调所点按钮
    fun showOptionsDialog(context:Context,callback: RequestCallback<Int>){
        val choicePv = LayoutInflater.from(context).inflate(R.layout.dialog_account_options,null)
        val dialog = BottomSheetDialog(context, R.style.AlertDialog_AppCompat)
        // As above, one listener handles logout, switch and cancel, and it tells them apart by the
        // clicked view.
        val listener = CallbackIdThenDismissListener(callback,dialog)
        choicePv.findViewById<View>(R.id.logoutAccount).setOnClickListener(listener)
        choicePv.findViewById<View>(R.id.switchAccount).setOnClickListener(listener)
        choicePv.findViewById<View>(R.id.cancelBtn).setOnClickListener(listener)

        dialog.setContentView(choicePv)
        dialog.show()
    }

    // 编辑备注
    fun showRemarkDialog(context:Context,remakeText : String, callback : RequestCallback<String>){
        val remarkPv = LayoutInflater.from(context).inflate(R.layout.dialog_remark,null)
        val dialog = BottomSheetDialog(context,R.style.AlertDialog_AppCompat)

        val editText = remarkPv.findViewById<AppCompatEditText>(R.id.dialog_edit)
        // The existing remark is filled in before the sheet opens.
        editText.setText(remakeText)

        // Close and submit share one listener, which is given the callback, the edit text and the
        // dialog.
        val listener = ConfirmEditClickListener(callback, editText,dialog)
        remarkPv.findViewById<View>(R.id.dialog_close).setOnClickListener(listener)
        remarkPv.findViewById<View>(R.id.submitOrder).setOnClickListener(listener)

        dialog.setContentView(remarkPv)
        dialog.show()
    }

    // app协议提示
    fun showAppTipsDialog(context: Context,callback : RequestCallback<Boolean>){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_app_tips
        val tipsPv = LayoutInflater.from(context).inflate(R.layout.dialog_app_tips,null)
        builder.setView(tipsPv)
        val dialog = builder.create()

        // Disagree and agree use separate listener objects, and each holds the dialog and the
        // callback.
        tipsPv.findViewById<View>(R.id.disagree_btn).setOnClickListener(DismissFalseClickListener(dialog, callback))
        tipsPv.findViewById<View>(R.id.agree_btn).setOnClickListener(DismissTrueClickListener(dialog, callback))

        // R.id.dialog_content_4
        val content = tipsPv.findViewById<AppCompatTextView>(R.id.dialog_content_4)
        // The content is a base string followed by two coloured segments: the service agreement,
        // then the privacy policy. Both use the main theme colour, and each has its own listener
        // holding the context.
        val colorPart1 = context.getString(R.string.app_tips_content_4)
        // R.string.user_service_agreement
        val colorPart2 = context.getString(R.string.user_service_agreement)
        val colorPart3 = context.resources.getColor(R.color.color_main_theme)
        val listener1 = OpenUrlClickListener(context)
        // R.string.privacy_policy
        val colorPart4 = context.getString(R.string.privacy_policy)
        val colorPart5 = context.resources.getColor(R.color.color_main_theme)
        val listener2 = OpenSecondUrlClickListener(context)
        content.text = CommonUtils.createColoredText(
            colorPart1,
            ColoredText(colorPart2, colorPart3, listener1),
            ColoredText(colorPart4, colorPart5, listener2)
        )
        // LinkMovementMethod lets clickable spans in the TextView receive taps. Without it, the
        // two segments would show their colour but would not respond.
        content.movementMethod = LinkMovementMethod.getInstance()

        // The dialog is not cancelable, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_home_card_view)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 5 * 4
        dialog.window!!.attributes = attributes
    }

    // 海关提示
    fun showCustomsTipsDialog(context: Context,content : String){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_customs_tips
        val customsPv = LayoutInflater.from(context).inflate(R.layout.dialog_customs_tips,null)
        builder.setView(customsPv)
        val dialog = builder.create()

        customsPv.findViewById<View>(R.id.agree_btn).setOnClickListener { dialog.dismiss() }
        // An empty content string keeps whatever text the layout gives that view.
        if (content.isNotEmpty()){
            // R.id.dialog_content_1
            customsPv.findViewById<AppCompatTextView>(R.id.dialog_content_1).text = content
        }
        // The dialog is not cancelable. Only the agree button dismisses it, and nothing is
        // reported back to the caller.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_home_card_view)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 5 * 4
        dialog.window!!.attributes = attributes
    }

    // 输入好友码
    fun showFriendCodeDialog(context:Context, callback : (AlertDialog,String)->Unit){
        val builder = AlertDialog.Builder(context)
        val customsPv = LayoutInflater.from(context).inflate(R.layout.dialog_friend_code,null)
        builder.setView(customsPv)
        val dialog = builder.create()

        val editText = customsPv.findViewById<AppCompatEditText>(R.id.dialog_edit)
        val confirm = customsPv.findViewById<View>(R.id.dialog_confirm)
        // The callback's type passes the AlertDialog along with the entered string. The listener
        // is given the edit text, the callback and the dialog.
        val listener = EditConfirmListener(editText,callback,dialog)
        confirm.setOnClickListener(listener)

        customsPv.findViewById<View>(R.id.dialog_close).setOnClickListener(CloseDialogListener(dialog))
        dialog.setCancelable(false)
        // A transparent window background leaves the layout to draw the dialog's frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 5 * 4 // 80% of screen width
        dialog.window!!.attributes = attributes

    }

    // 营销弹窗
    fun showMarketingDialog(context:Context,imageBitmap:Bitmap,callback : (Boolean, Boolean, Boolean) -> Unit){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_marketing
        val customsPv = LayoutInflater.from(context).inflate(R.layout.dialog_marketing,null)
        builder.setView(customsPv)
        val dialog = builder.create()

        val image = customsPv.findViewById<AppCompatImageView>(R.id.bg_marketing)

        // One listener handles taps on the image, the close icon and the button, and it receives
        // the whole inflated view.
        val listener = CheckboxConfirmListener(dialog,callback,customsPv)
        image.setOnClickListener(listener)

        image.setImageBitmap(imageBitmap)

        customsPv.findViewById<View>(R.id.dialog_close).setOnClickListener(listener)
        customsPv.findViewById<View>(R.id.marketing_btn).setOnClickListener(listener)

        // No setCancelable(false) is called, so a back press can close this dialog without any of
        // the three click listeners running.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()

        // The width is 23/25 of the screen: 1080 / 25 = 43, and 43 times 23 = 989 px.
        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 25 * 23
        dialog.window!!.attributes = attributes
    }

    // 隐私政策提示
    fun showPrivacyDialog(context: Context,descContent : Int,callback : RequestCallback<Boolean>){
        // Uses dialog_privacy_policy, the same layout as showTermsDialog, but replaces the button,
        // title and content texts.
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_privacy_policy
        val privacyPv = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy,null)
        builder.setView(privacyPv)
        val dialog = builder.create()

        privacyPv.findViewById<View>(R.id.dialogDisagree).setOnClickListener(CancelFalseClickListener(dialog, callback))
        privacyPv.findViewById<View>(R.id.dialogAgree).setOnClickListener(CancelTrueClickListener(dialog, callback))
        // R.string.cancel
        privacyPv.findViewById<AppCompatTextView>(R.id.dialogDisagree).setText(R.string.cancel)
        privacyPv.findViewById<AppCompatTextView>(R.id.dialogAgree).setText(R.string.allow)
        privacyPv.findViewById<AppCompatTextView>(R.id.dialogTitle).setText(R.string.permission_description)
        // descContent goes to setText(int), so it must be a string resource id. A number that is
        // not a resource makes Resources throw NotFoundException.
        privacyPv.findViewById<AppCompatTextView>(R.id.dialogContent).setText(descContent)

        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_basics_dialog)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 5 * 4
        dialog.window!!.attributes = attributes
    }

    // 协议提示
    fun showTermsDialog(context: Context,callback : RequestCallback<Boolean>){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_privacy_policy
        val customsPv = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy,null)
        builder.setView(customsPv)
        val dialog = builder.create()

        customsPv.findViewById<View>(R.id.dialogDisagree).setOnClickListener(CloseFalseClickListener(dialog, callback))
        // The disagree and agree buttons get separate listeners, and each holds the same dialog
        // and callback.
        customsPv.findViewById<View>(R.id.dialogAgree).setOnClickListener(DialogConfirmListener(dialog, callback))

        // R.id.dialogContent
        val desc = customsPv.findViewById<AppCompatTextView>(R.id.dialogContent)
        // The content is built the same way as in showAppTipsDialog: a base string, then the terms
        // of service and privacy policy segments, each with its own page-opening listener.
        val colorPart1 = context.getString(R.string.pwd_login_hint_18_wuyoda)
        // R.string.terms_of_service
        val colorPart2 = context.getString(R.string.terms_of_service)
        val colorPart3 = context.resources.getColor(R.color.color_main_theme)
        val listener1 = OpenWebPageListener(context)

        // R.string.privacy_policy
        val colorPart4 = context.getString(R.string.privacy_policy)
        val colorPart5 = context.resources.getColor(R.color.color_main_theme)
        val listener2 = OpenWebPageAltListener(context)
        desc.text = CommonUtils.createColoredText(
            colorPart1,
            ColoredText(colorPart2, colorPart3, listener1),
            ColoredText(colorPart4, colorPart5, listener2)
        )
        // This makes the two coloured segments respond to taps.
        desc.movementMethod = LinkMovementMethod.getInstance()

        // The dialog is not cancelable, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_basics_dialog)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 5 * 4
        dialog.window!!.attributes = attributes

    }

    // 消息提示
    fun showNotificationDialog(context: Context,entity : ConsumerNotificationEntity,callback : (Boolean) -> Unit){
        val builder = AlertDialog.Builder(context)
        val notificationPv = LayoutInflater.from(context).inflate(R.layout.dialog_consumer_notification,null)
        builder.setView(notificationPv)
        val dialog = builder.create()

        // Each button passes its answer to the callback before dismissing, and the dialog cannot
        // be cancelled any other way.
        notificationPv.findViewById<View>(R.id.disagree_btn).setOnClickListener { callback.invoke(false); dialog.dismiss() }
        notificationPv.findViewById<View>(R.id.agree_btn).setOnClickListener { callback.invoke(true); dialog.dismiss() }

        // R.id.dialogTitle
        val title = notificationPv.findViewById<AppCompatTextView>(R.id.dialogTitle)
        title.text = entity.data.page_subject

        val webView = notificationPv.findViewById<WebView>(R.id.dialog_webview)
        // loadDataWithBaseURL with a null base URL renders page_body as an HTML string. Relative
        // links and resources inside it have no base to resolve against.
        webView.loadDataWithBaseURL(null, entity.data.page_body, "text/html", "utf-8", null)

        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_home_card_view)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        // The width is 14/15 of the screen: 1080 / 15 = 72, and 72 times 14 = 1008 px.
        attributes.width = windowWidth / 15 * 14
        dialog.window!!.attributes = attributes
    }

    // 对话框
    fun showConfirmDialog(context: Context,content : String,callback : RequestCallback<Boolean>){
        // R.string.cancel
        val cancel = context.getString(R.string.cancel)
        // R.string.determine
        val confirm = context.getString(R.string.determine)
        // Delegates to showTwoButtonDialog with the cancel and determine strings as the left and
        // right labels, so it shares that method's layout, width and callback handling.
        showTwoButtonDialog(context,content,cancel,confirm,callback)
    }

    // 优惠券选择
    fun showCouponDialog(context:Context,selected : OrderCouponList?,confirmOrderEntity: ConfirmOrderEntity,shipIdData: ConfirmOrderShip,callback : (OrderCouponList?,String?) -> Unit){
        val couponPv = LayoutInflater.from(context).inflate(R.layout.dialog_coupon,null)
        val dialog = BottomSheetDialog(context,R.style.AlertDialog_AppCompat)

        val coupon = couponPv.findViewById<AppCompatTextView>(R.id.available_coupon)
        val exchange = couponPv.findViewById<AppCompatTextView>(R.id.not_available_coupon)
        val exchangeEt = couponPv.findViewById<View>(R.id.exchange_edit) as AppCompatEditText
        val modeButton = couponPv.findViewById<View>(R.id.exchange_button) as AppCompatTextView
        val moneyTv = couponPv.findViewById<AppCompatTextView>(R.id.coupon_hint)
        // The watcher is given the mode button and reacts to text typed into the exchange field.
        exchangeEt.addTextChangedListener(ExchangeTextWatcher(modeButton))

        // couponEntity holds the currently chosen coupon and starts from selected, which may be
        // null. CouponAdapter and CouponClickListener both receive this same holder, so a change
        // made through one is seen by the other.
        val couponEntity = Ref.ObjectRef<OrderCouponList?>().apply { this.element = selected }

        if (selected != null){
            // Only a_type 1 and 2 change the hint. Any other type, or a null selection, leaves
            // moneyTv as the layout sets it. Inside branch 1, the local coupon String hides the
            // coupon TextView declared above.
            when(selected.a_type){
                1 -> {
                    // R.string.coupon_hint_2_s 中填入 R.string.price_2_s 格式化后的金额，金额部分着色
                    val coupon = String.format(context.getString(R.string.coupon_hint_2_s),"1",String.format(context.getString(R.string.price_2_s),CommonUtils.getCurrencySymbol(selected.money_type),selected.money))
                    // The formatted amount appears twice: once inside the full hint, and again as
                    // the segment that createColoredText colours.
                    val coloredBg = ContextCompat.getColor(context,R.color.color_coupon_money)
                    moneyTv.text = CommonUtils.createColoredText(coupon,
                        ColoredText(String.format(context.getString(R.string.price_2_s),CommonUtils.getCurrencySymbol(selected.money_type),selected.money),coloredBg)
                    )
                }
                2 -> {
                    // Type 2 asks CoreEngineKt for an order total. It passes the ship uid, the
                    // cart total, the shipping price and its type, the tax count and the coupon
                    // id, with an empty string as the seventh argument. The answer goes to
                    // CouponSelectCallback, which is given moneyTv, the context and both entities.
                    CoreEngineKt.instance.getOrderTotal(shipIdData.uid.toString(),confirmOrderEntity.data.cart_info.total_price,shipIdData.price,shipIdData.price_type,confirmOrderEntity.data.cart_info.taxes_count,selected.id,"",CouponSelectCallback(selected,moneyTv,context,shipIdData,confirmOrderEntity))
                }
            }

        }
        // mode, selectedPosition and hasMore start as "1", 1 and true. They are shared by the
        // scroll and click listeners below, and each is a Ref, so a change made by one listener is
        // visible to the other.
        val mode = Ref.ObjectRef<String>().apply { this.element = "1" }
        val selectedPosition = Ref.IntRef().apply { this.element = 1 }
        val hasMore = Ref.BooleanRef().apply { this.element = true }

        // The value named listener is the CouponAdapter that shows the coupon rows. It also
        // receives couponEntity, moneyTv and both entities.
        val listener = CouponAdapter(context,couponEntity,moneyTv,shipIdData,confirmOrderEntity)

        val microDistributeLv = couponPv.findViewById<View>(R.id.coupon_list) as BottomListenerRecyclerView
        // The list's tag is set to false before either listener is attached.
        microDistributeLv.tag = false

        microDistributeLv.layoutManager = LinearLayoutManager(context)
        microDistributeLv.adapter = listener

        // The bottom-scroll listener receives the list, the shared Refs, the adapter and both tab
        // views.
        microDistributeLv.setOnScrollBottomListener(CouponScrollListener(microDistributeLv,hasMore,confirmOrderEntity,mode,shipIdData,
            selectedPosition,listener,coupon,context,exchange
        ))

        // One click listener serves both tabs, the close icon, the confirm button, the outer
        // parent view and the exchange mode button. It is the only object given the caller's
        // callback and the dialog.
        val onClickListener = CouponClickListener(coupon,exchange,mode,selectedPosition,microDistributeLv,hasMore,confirmOrderEntity,shipIdData,listener,context,callback,couponEntity,dialog,exchangeEt)

        coupon.setOnClickListener(onClickListener)
        exchange.setOnClickListener(onClickListener)

        couponPv.findViewById<AppCompatImageView>(R.id.dialog_close).setOnClickListener(onClickListener)
        couponPv.findViewById<AppCompatTextView>(R.id.confirm_button).setOnClickListener(onClickListener)
        couponPv.findViewById<View>(R.id.dialog_parent).setOnClickListener(onClickListener)

        modeButton.setOnClickListener(onClickListener)
        // performClick runs that listener once for the available-coupon tab before the sheet is
        // shown.
        coupon.performClick()

        dialog.setCancelableFlag(true)
        dialog.setPeekHeight(AppPreferences.getScreenHeight())
        dialog.setContentView(couponPv)
        dialog.show()
    }

    // 移除心愿单
    fun showWishListRemoveDialog(context:Context,callback : RequestCallback<Boolean>){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_wish_list_remove
        val removeWishListPv = LayoutInflater.from(context).inflate(R.layout.dialog_wish_list_remove,null)
        builder.setView(removeWishListPv)
        val dialog = builder.create()
        removeWishListPv.findViewById<View>(R.id.dialogDisagree).setOnClickListener(DismissCancelListener(dialog, callback))
        // The cancel and confirm buttons get separate listeners, and each holds the same dialog
        // and callback.
        removeWishListPv.findViewById<View>(R.id.dialogAgree).setOnClickListener(DismissConfirmListener(dialog, callback))

        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_shipping_address_dialog)
        dialog.show()

        // The width uses the same 27/37 rule: 1080 / 37 = 29, and 29 times 27 = 783 px.
        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 37 * 27
        dialog.window!!.attributes = attributes
    }

    // 删除订单
    fun showDeleteOrderDialog(context: Context,callback : RequestCallback<Boolean>){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_delete_order
        val deletePv = LayoutInflater.from(context).inflate(R.layout.dialog_delete_order,null)
        builder.setView(deletePv)
        val dialog = builder.create()
        deletePv.findViewById<View>(R.id.dialogCancel).setOnClickListener(DismissNegativeListener(dialog, callback))
        deletePv.findViewById<View>(R.id.dialogConfirm).setOnClickListener(DismissPositiveListener(dialog, callback))

        // No background drawable is set here, so the window keeps the theme's default, unlike the
        // other centred dialogs.
        dialog.show()

        // The width is 33/47 of the screen: 1080 / 47 = 22, and 22 times 33 = 726 px.
        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 47 * 33
        dialog.window!!.attributes = attributes
    }

    // 双按钮对话框
    fun showTwoButtonDialog(context: Context,content : String,leftBtnText : String,rightBtnText : String,callback : RequestCallback<Boolean>){
        val builder = AlertDialog.Builder(context)
        // R.layout.dialog_basics
        val upgradePv = LayoutInflater.from(context).inflate(R.layout.dialog_basics,null)
        builder.setView(upgradePv)
        val dialog = builder.create()

        // R.id.dialogCancel
        upgradePv.findViewById<AppCompatTextView>(R.id.dialogCancel).text = leftBtnText
        // R.id.dialogConfirm
        upgradePv.findViewById<AppCompatTextView>(R.id.dialogConfirm).text = rightBtnText
        // The left button uses DismissWithFalseListener and the right uses
        // DismissWithTrueListener, and both are given the same dialog and callback.
        upgradePv.findViewById<View>(R.id.dialogCancel).setOnClickListener(DismissWithFalseListener(dialog, callback))
        upgradePv.findViewById<View>(R.id.dialogConfirm).setOnClickListener(DismissWithTrueListener(dialog, callback))
        // R.id.dialogTitle
        upgradePv.findViewById<AppCompatTextView>(R.id.dialogTitle).text = content


        // Unlike showVersionDialog, which uses the same layout, this dialog stays cancelable.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_shipping_address_dialog)
        dialog.show()

        val attributes = dialog.window!!.attributes
        val windowWidth = AppPreferences.getScreenWidth()
        attributes.width = windowWidth / 37 * 27
        dialog.window!!.attributes = attributes
    }

    // 添加tab
    fun addTab(tabLayout: TabLayout,title : Int){
        // Each tab gets the item_area_tab custom view. Its tab_tv TextView is where setTabText
        // later writes, so both methods depend on that id.
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.item_area_tab)
        // The tab's own view is made transparent, so only the custom view's look shows.
        tab.view.setBackgroundColor(ContextCompat.getColor(tabLayout.context, android.R.color.transparent))
        // R.id.tab_tv
        val dialogTitle = tab.customView!!.findViewById<View>(R.id.tab_tv) as TextView
        dialogTitle.setText(title)
        tabLayout.addTab(tab)
        // The TabSelectRunnable is posted to the tab layout's queue to run 100 ms later, after
        // addTab has returned.
        tabLayout.postDelayed(TabSelectRunnable(tab),100)
    }

    // 设置tab文字
    fun setTabText(tabLayout: TabLayout,position : Int, text : String){
        // getTabAt returns null for an out-of-range position, and tab!! then throws, so position
        // must be less than the tab count.
        val tab = tabLayout.getTabAt(position)
        // R.id.tab_tv
        val dialogTitle = tab!!.customView!!.findViewById<View>(R.id.tab_tv) as TextView
        dialogTitle.text = text
        // Selecting the tab notifies the TabLayout's tab-selected listeners, such as the one the
        // area picker adds.
        tab.select()
    }

    // 设置tab title
    fun setTabHint(tabLayout: TabLayout,position:Int){
        // Only positions 1 and 2 get hint text. Position 0 and any higher position do nothing.
        when(position){
            1 -> {
                // R.string.please_select_city
                setTabText(tabLayout,position,tabLayout.context.getString(R.string.please_select_city))
            }

            2 -> {

                // R.string.please_select_region
                setTabText(tabLayout,position,tabLayout.context.getString(R.string.please_select_region))

            }
        }
    }

    /**
     * index picks the request. 1 fetches cities for pid and ignores type, 2 requests the area list
     * for pid and type, and any other value sends nothing. Each request gets a callback object
     * that holds the adapter.
     */
    fun loadAreaList(adapter:AreaListAdapter, pid : String,type : String = "",index:Int){
        when(index){
            // 加载城市列表
            1 -> {
                CoreEngineKt.instance.fetchCityList(pid,AreaListCallback(adapter))
            }
            // 获取地址列表
            2 -> {
                CoreEngineKt.instance.getAreaList(pid,type,AreaSelectCallback2(adapter))
            }
        }
    }
}
