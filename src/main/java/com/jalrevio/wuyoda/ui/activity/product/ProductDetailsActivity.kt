/*
 * Shows one product's details and runs the actions a shopper can take on it: favorite, share, add
 * to cart, buy now, open the cart and start customer-service chat. initView wires a single click
 * listener, the WebView script bridge and the chat SDK. initData then requests the product, shows
 * the red dot for logged-in users and builds the add-to-cart animation one second later. The
 * loaded response is kept in productDetailsEntity, and every action that needs it returns early
 * until it is set. Outcomes are announced through ADD_CART and ADD_WISH_LIST local broadcasts, and
 * REFRESH_CART_NUMBER_SUCCESS is received through a.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.SpanText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.cardview.widget.CardView
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.PermissionHelper
import androidx.AppPreferences
import androidx.RegionScreens
import androidx.ChatImageLoader
import androidx.BroadcastHandler
import androidx.GlideEngine
import androidx.viewpager.widget.ViewPager
import androidx.AppLog
import cn.jpush.android.api.JPushInterface
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.BuyNowEntity
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity
import com.jalrevio.wuyoda.entity.ProductDetailsEntity
import com.jalrevio.wuyoda.entity.ProductDetailsGalleryEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.IMChatManager
import com.moor.imkf.requesturl.RequestUrl
import com.stx.xhb.androidx.XBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.Regex

/**
 * Implements BroadcastHandler so the action registered in initView is delivered to a, which
 * redraws the red dot.
 */
class ProductDetailsActivity : BaseActivity(), BroadcastHandler {

    /**
     * Created on first use in initView, where its image loader is set; startCustomerService later
     * reuses the same instance.
     */
    private val helper by lazy { KfStartHelper.getInstance() }

    /**
     * Assigned only when the detail request answers with code 200. Clicks can arrive before that,
     * and a failed load leaves it unset, so every handler that reads it first checks
     * isInitialized.
     */
    private lateinit var productDetailsEntity: ProductDetailsEntity

    /**
     * Built by the delayed coroutine in initData. An add-to-cart success that arrives earlier
     * checks isInitialized and skips the animation instead of failing.
     */
    private lateinit var addCartAnimationSet: AnimationSet

    /**
     * Shared by the add-to-cart and buy-now dialogs, so each opens with the last number chosen,
     * starting at 1. It is overwritten even when the dialog closes without confirming.
     */
    private var quantity = 1

    /**
     * Kept so onDestroy can cancel the delayed animation build.
     */
    private var addCartAnimationJob: Job? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(bundle: Bundle?) {
        // Status-bar icons and text are drawn dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Subscribes this screen to the cart-count refresh action, which arrives in a.
        registerActions("REFRESH_CART_NUMBER_SUCCESS")
        run {
            //点击事件
            val onClickListener = View.OnClickListener {
                when (it.id) {
                    R.id.toolbar_return -> { // 返回
                        finish()
                    }

                    R.id.productCollect -> { // 收藏/取消收藏
                        if (ProjectApplication.isLoggedIn()) {
                            // Favoriting needs the product uid, so a tap before the details load
                            // does nothing.
                            if (!this::productDetailsEntity.isInitialized) return@OnClickListener
                            // Shared by both add and remove. On code 200 it flips the current
                            // selection, so one handler serves both directions. A toast shows for
                            // any non-null reply, and a null reply is silent.
                            val result = object : RequestCallback<BasicsEntity> {
                                override fun b(entity: BasicsEntity?) {
                                    if (entity != null) {
                                        ToastUnits.showShortToast(entity.msg, ToastUnits.ShowType.Wish)
                                        if (entity.code == 200) {
                                            findViewById<AppCompatTextView>(R.id.productCollect).apply {
                                                isSelected = !this.isSelected
                                            }
                                            // Tells other screens that the wish list changed; only
                                            // a successful reply sends it.
                                            val intent = Intent("ADD_WISH_LIST")
                                            LocalBroadcastManager.getInstance(this@ProductDetailsActivity).sendBroadcast(intent)
                                        }
                                    }
                                }
                            }
                            // The selected state stands for already favorited. It is first set
                            // from data.favorite when the details load.
                            if (findViewById<AppCompatTextView>(R.id.productCollect).isSelected) { // 已收藏
                                // Removing needs confirmation from the dialog, and only a true
                                // answer sends the request. Adding below is sent at once.
                                CustomDialog.showWishListRemoveDialog(this, object : RequestCallback<Boolean> {
                                    override fun b(b: Boolean?) {
                                        if (b == true) {
                                            CoreEngineKt.instance.removeFavorite(
                                                productDetailsEntity.data.uid,
                                                result
                                            )
                                        }
                                    }
                                })
                            } else { // 未收藏
                                CoreEngineKt.instance.addFavorite(productDetailsEntity.data.uid, result)
                            }
                        } else {
                            // Logged-out users are sent to login, and nothing is saved.
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }

                    R.id.productShare -> { // 分享
                        // Sharing uses the loaded product's name and first image file, so it is
                        // ignored until the details exist.
                        if (!this::productDetailsEntity.isInitialized) return@OnClickListener
                        CustomDialog.showBottomChoiceDialog(this, object : RequestCallback<Int> {
                            override fun b(integer: Int?) {
                                if (integer != null) {
                                    // The chosen option is turned into a number: 1 when it is the
                                    // weChat entry and 0 for any other choice. A null choice
                                    // shares nothing.
                                    WeChatHelper.c(
                                        this@ProductDetailsActivity,
                                        getString(R.string.share_title),
                                        productDetailsEntity.data.goods_name,
                                        productDetailsEntity.data.goods_file1,
                                        "https://m.baidu.com",
                                        if (integer == R.id.weChat) {
                                            1
                                        } else {
                                            0
                                        },
                                        object : RequestCallback<Boolean> {
                                            override fun b(b: Boolean?) {

                                            }
                                        }
                                    )
                                }
                            }
                        })
                    }

                    R.id.productAddCart -> { // 加入购物车
                        if (ProjectApplication.isLoggedIn()) {
                            // Without loaded details the tap does nothing, because the dialog
                            // needs the stock count.
                            if (this::productDetailsEntity.isInitialized) {
                                val title = getString(R.string.add_shopping_cart)
                                // The dialog gets the stock and the current quantity as strings.
                                // For example, stock 25 on the first open passes "25" and "1".
                                CustomDialog.showQuantityDialog(
                                    this,
                                    title,
                                    productDetailsEntity.data.goods_stock.toString(),
                                    quantity.toString()
                                ) { number, cb ->
                                    quantity = number
                                    // When the dialog is not confirmed, no request is sent, but
                                    // the chosen number is still kept in quantity.
                                    if (cb) {
                                        // Sends the product uid and the chosen quantity as a
                                        // string, for example "3".
                                        CoreEngineKt.instance.addShoppingCart(
                                            productDetailsEntity.data.uid,
                                            quantity.toString(),
                                            "",
                                            "",
                                            object : RequestCallback<AddShoppingCartEntity> {
                                                override fun b(entity: AddShoppingCartEntity?) {
                                                    if (entity != null) {
                                                        if (entity.code == 200) {
                                                            // The fly-to-cart animation only plays once the
                                                            // delayed build in initData has run.
                                                            if (this@ProductDetailsActivity::addCartAnimationSet.isInitialized) {
                                                                val imgView =
                                                                    findViewById<AppCompatImageView>(R.id.productImg)
                                                                imgView.startAnimation(addCartAnimationSet)
                                                            }
                                                            val intent: Intent =
                                                                Intent("ADD_CART")
                                                            // ADD_CART is broadcast only on code 200, while the
                                                            // toast below shows the server message whether or
                                                            // not it succeeded.
                                                            LocalBroadcastManager.getInstance(this@ProductDetailsActivity).sendBroadcast(intent)
                                                        }
                                                        ToastUnits.showShortToast(
                                                            entity.msg,
                                                            ToastUnits.ShowType.Wish
                                                        )
                                                    } else {
                                                        // A null reply is treated as a network failure.
                                                        ToastUnits.showShortResToast(R.string.net_error)
                                                    }
                                                }

                                            })
                                    }
                                }
                            }
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }

                    R.id.productBuyNow -> { // 立即购买
                        if (ProjectApplication.isLoggedIn()) {
                            // Same guard as add to cart: the quantity dialog needs the loaded
                            // stock.
                            if (this::productDetailsEntity.isInitialized) {
                                val title = getString(R.string.buy_now)
                                CustomDialog.showQuantityDialog(
                                    this,
                                    title,
                                    productDetailsEntity.data.goods_stock.toString(),
                                    quantity.toString()
                                ) { number, cb ->
                                    quantity = number
                                    // An unconfirmed dialog sends no purchase request, but
                                    // quantity keeps the new number.
                                    if (cb) {
                                        CoreEngineKt.instance.buyNow(
                                            productDetailsEntity.data.uid,
                                            quantity.toString(),
                                            "",
                                            "",
                                            object : RequestCallback<BuyNowEntity> {
                                                override fun b(entity: BuyNowEntity?) {
                                                    if (entity != null) {
                                                        if (entity.code == 200) {
                                                            // Joins the returned cart item uids with commas. For
                                                            // example, uids 12 and 34 give "12,34,", and
                                                            // trim(',') later sends "12,34".
                                                            val sb = StringBuilder()
                                                            for (cart in entity.data.cart_list) {
                                                                sb.append(cart.uid).append(",")
                                                            }
                                                            val cartItems = sb.toString()
                                                            // An empty cart_list opens no next screen, but the
                                                            // ADD_CART broadcast below still goes out.
                                                            if (cartItems.isNotEmpty()) {
                                                                startActivity(
                                                                    Intent(
                                                                        this@ProductDetailsActivity,
                                                                        RegionScreens.c.b()
                                                                    )
                                                                        .putExtra(
                                                                            "card_items",
                                                                            cartItems.trim(',')
                                                                        )
                                                                        .putExtra(
                                                                            "source_type",
                                                                            this@ProductDetailsActivity::class.java.name
                                                                        )
                                                                )
                                                            }
                                                            // Any code 200 reply broadcasts ADD_CART, whether or
                                                            // not a screen was opened.
                                                            val intent: Intent =
                                                                Intent("ADD_CART")
                                                            LocalBroadcastManager.getInstance(this@ProductDetailsActivity).sendBroadcast(intent)
                                                        } else {
                                                            // On a non-200 reply only the server message is
                                                            // shown, and nothing is broadcast.
                                                            ToastUnits.showShortToast(entity.msg)
                                                        }
                                                    } else {
                                                        ToastUnits.showShortResToast(R.string.net_error)
                                                    }
                                                }
                                            })
                                    }
                                }
                            }
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }

                    R.id.productCart -> { // 打开购物车
                        // Opens the main screen on its cart tab, without requiring login.
                        startActivity(
                            Intent(this, MainActivity::class.java)
                                .putExtra("index", MainActivity.cartTabIndex)
                        )
                    }

                    R.id.productService -> { // 客服支持
                        // Checks the four permissions the chat needs. When PermissionHelper.a
                        // returns true, chat starts at once.
                        if (PermissionHelper.a(
                                this, arrayOf(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            )
                        ) {
                            startCustomerService()
                        } else {
                            // Otherwise an explanation dialog is shown, and chat starts only if
                            // the user answers true. Declining does nothing.
                            CustomDialog.showPrivacyDialog(this, R.string.apply_im_permission, object : RequestCallback<Boolean> {
                                override fun b(b: Boolean?) {
                                    if (b == true) {
                                        startCustomerService()
                                    }
                                }
                            })
                        }
                    }
                }
            }
            // Only these seven views get the listener. An id in the when block that none of them
            // carries never fires.
            findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(onClickListener)
            findViewById<AppCompatTextView>(R.id.productCollect).setOnClickListener(onClickListener)
            findViewById<AppCompatImageView>(R.id.productShare).setOnClickListener(onClickListener)
            findViewById<AppCompatTextView>(R.id.productAddCart).setOnClickListener(onClickListener)
            findViewById<AppCompatTextView>(R.id.productBuyNow).setOnClickListener(onClickListener)
            findViewById<AppCompatImageView>(R.id.productCart).setOnClickListener(onClickListener)
            findViewById<AppCompatTextView>(R.id.productService).setOnClickListener(onClickListener)
        }
        run {
            //商品详情
            val webView = findViewById<WebView>(R.id.productIntroduce)
            // Script must be enabled before the description HTML is loaded in loadProductDetails.
            val webSettings: WebSettings = webView.settings
            //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
            webSettings.javaScriptEnabled = true
            //绑定 js 对象,接口类 供Html页面调用
            findViewById<WebView>(R.id.productIntroduce).addJavascriptInterface(
                JsBridge(),
                "WuYoDaAndroid"
            )
        }
        //初始化客服SDK
        helper.setImageLoader(ChatImageLoader())
        // Set during initView, so it is in place before any chat can start, because
        // startCustomerService runs only from clicks.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        run {
            // The request is asynchronous, so this returns before any product field is filled in.
            loadProductDetails()
        }
        run {
            // Logged-out users never see the red dot from here; it keeps its layout default.
            if (ProjectApplication.isLoggedIn()) {
                val redDot = findViewById<AppCompatTextView>(R.id.redDot)
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
        }
        // 延迟初始化加入购物车动画
        addCartAnimationJob = GlobalScope.launch(Dispatchers.Main) {
            // Waits one second before reading the cart icon's right and top. Both are still zero
            // before layout places the view.
            delay(1000)
            // The translation moves from productImg's own position by the cart's right edge to the
            // right and by its top upward. For example, right 1000 and top 1800 move it 1000 px
            // right and 1800 px up.
            findViewById<AppCompatImageView>(R.id.productCart).let { cart ->
                val translateAnimation = TranslateAnimation(
                    0F,
                    cart.right.toFloat(),
                    0F,
                    -cart.top.toFloat()
                )
                // Shrinks to 1% on both axes. With no pivot given, it scales toward the view's
                // top-left corner.
                val scaleAnimation = ScaleAnimation(
                    1F,
                    0.01F,
                    1F,
                    0.01F
                )
                // The rotation comes from the app's rotate animation resource and plays alongside
                // the scale and the move.
                val rotateAnimation = AnimationUtils.loadAnimation(
                    this@ProductDetailsActivity,
                    R.anim.rotate
                )
                addCartAnimationSet = AnimationSet(false).apply {
                    interpolator = AnimationUtils.loadInterpolator(
                        this@ProductDetailsActivity, android.R.anim.decelerate_interpolator
                    )
                    // The view is not held at its final position. The listener hides it instead,
                    // so it vanishes at the cart.
                    fillAfter = false
                    addAnimation(scaleAnimation)
                    addAnimation(translateAnimation)
                    addAnimation(rotateAnimation)
                    // A duration set on an AnimationSet applies to all its children, so all three
                    // parts run for 800 ms together.
                    duration = 800
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            // productImg is shown only while it flies and is set to GONE when the
                            // animation ends.
                            findViewById<AppCompatImageView>(R.id.productImg).visibility =
                                View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            findViewById<AppCompatImageView>(R.id.productImg).visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}

                    })
                }
            }
        }
    }

    /**
     * 获取商品详情
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadProductDetails() {
        // The product is identified by the uid and supplier_id extras of the launching intent;
        // orEmpty turns a missing extra into a string instead of null.
        CoreEngineKt.instance.getProductDetails(
            intent.getStringExtra("uid").orEmpty(),
            intent.getStringExtra("supplier_id").orEmpty(),
            object : RequestCallback<ProductDetailsEntity> {
                override fun b(b: ProductDetailsEntity?) {
                    if (b != null) {
                        if (b.code == 200) {
                            // Stored before the views are filled, which unlocks the click handlers
                            // that check isInitialized.
                            productDetailsEntity = b
                            run {
                                val productBuyNow =
                                    findViewById<AppCompatTextView>(R.id.productBuyNow)
                                // No stock disables both purchase buttons and shows the sold-out
                                // label. For example, stock 0 disables both, and stock 3 enables
                                // both.
                                productBuyNow.isEnabled = b.data.goods_stock != 0
                                val productAddCart = findViewById<AppCompatTextView>(
                                    R.id.productAddCart
                                )
                                productAddCart.isEnabled = b.data.goods_stock != 0
                                val sellOut = findViewById<AppCompatTextView>(R.id.sellOut)
                                sellOut.visibility =
                                    if (b.data.goods_stock == 0) View.VISIBLE else View.GONE
                                // Low stock shows a hint. Stock 7 formats the hint with "7", then
                                // underlines that number and draws it 1.2 times larger. Stock 0 or
                                // 11 hides the hint.
                                if (b.data.goods_stock in 1..10) {
                                    val inventoryHint =
                                        findViewById<AppCompatTextView>(R.id.inventoryHint)
                                    inventoryHint.visibility = View.VISIBLE
                                    String.format(
                                        getString(R.string.inventory_hint_1_s),
                                        b.data.goods_stock.toString()
                                    ).let {
                                        inventoryHint.text = CommonUtils.applySpans(
                                            it,
                                            SpanText(
                                                b.data.goods_stock.toString(),
                                                UnderlineSpan()
                                            ),
                                            SpanText(
                                                b.data.goods_stock.toString(),
                                                RelativeSizeSpan(1.2F)
                                            )
                                        )
                                    }
                                } else {
                                    val inventoryHint =
                                        findViewById<AppCompatTextView>(R.id.inventoryHint)
                                    inventoryHint.visibility = View.GONE
                                }
                            }
                            run {
                                // Narrows the stock result for logged-in users and only runs when
                                // stock left the button enabled. With intl "1" it stays enabled;
                                // with "2" it stays enabled only when money_type is 2; any other
                                // value, or no user, disables it.
                                if (ProjectApplication.isLoggedIn()) {
                                    if (findViewById<AppCompatTextView>(R.id.productBuyNow).isEnabled) {
                                        findViewById<AppCompatTextView>(R.id.productBuyNow)
                                            .isEnabled = when (ProjectApplication.getLoginUser()?.intl) {
                                            "1" -> {
                                                true
                                            }

                                            "2" -> {
                                                b.data.money_type == 2
                                            }

                                            else -> {
                                                false
                                            }
                                        }
                                    }
                                    // Applies the same intl and money_type rule to the add-to-cart
                                    // button and logs the current user first.
                                    if (findViewById<AppCompatTextView>(R.id.productAddCart).isEnabled) {
                                        AppLog.e(ProjectApplication.getLoginUser().toString())
                                        findViewById<AppCompatTextView>(R.id.productAddCart).isEnabled =
                                            when (ProjectApplication.getLoginUser()?.intl) {
                                                "1" -> {
                                                    true
                                                }

                                                "2" -> {
                                                    b.data.money_type == 2
                                                }

                                                else -> {
                                                    false
                                                }
                                            }
                                    }
                                }
                            }
                            run {
                                // The favorite button's selection mirrors the server's favorite
                                // flag; the collect handler flips it later.
                                findViewById<AppCompatTextView>(R.id.productCollect).isSelected =
                                    b.data.favorite
                            }
                            run {
                                findViewById<AppCompatTextView>(R.id.productName).text =
                                    b.data.goods_name
                            }
                            run {
                                // Price is formatted with the currency symbol chosen from
                                // money_type and the value from get_price.
                                findViewById<AppCompatTextView>(R.id.productPrice).text =
                                    String.format(
                                        getString(R.string.price_2_s),
                                        CommonUtils.getCurrencySymbol(b.data.money_type),
                                        b.data.get_price()
                                    )
                            }
                            run {
                                // Assigning flags replaces any earlier ones, leaving only
                                // strike-through and anti-aliasing on the original price.
                                findViewById<AppCompatTextView>(R.id.originalPrice).paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                findViewById<AppCompatTextView>(R.id.originalPrice).paint.isAntiAlias =
                                    true//去除锯齿
                                findViewById<AppCompatTextView>(R.id.originalPrice).text =
                                    if (CommonUtils.parseDouble(b.data.goods_market_price_org) != 0.0) {
                                        String.format(
                                            getString(R.string.price_2_s),
                                            CommonUtils.getCurrencySymbol(b.data.money_type),
                                            b.data.get_goods_market_price_org()
                                        )
                                    } else {
                                        ""
                                    }
                            }
                            run {
                                // Fills the approximate-price line with data.rmb in the
                                // rmb_s_about template.
                                findViewById<AppCompatTextView>(R.id.aboutPrice).text =
                                    String.format(
                                        getString(R.string.rmb_s_about),
                                        b.data.rmb
                                    )
                            }
                            run {
                                // Loads the first gallery image into the fly image. An empty
                                // gallery leaves it as it was.
                                if (b.data.gallery.isNotEmpty()) {
                                    GlideEngine.h(
                                        findViewById<AppCompatImageView>(R.id.productImg),
                                        b.data.gallery[0].imgbig
                                    )
                                }
                            }
                            run {
                                findViewById<XBanner>(R.id.productBanner).apply {
                                    setOnItemClickListener { _, _, _, _ ->
                                    }
                                    setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                        override fun onPageScrolled(
                                            position: Int,
                                            positionOffset: Float,
                                            positionOffsetPixels: Int
                                        ) {

                                        }

                                        // Keeps the fly image in step with the banner page being
                                        // shown, so the add-to-cart animation uses the picture on
                                        // screen. The index comes from the same gallery list
                                        // passed to setBannerData.
                                        override fun onPageSelected(i: Int) {
                                            GlideEngine.h(
                                                this@ProductDetailsActivity.findViewById<AppCompatImageView>(R.id.productImg),
                                                b.data.gallery[i].imgbig
                                            )
                                        }

                                        override fun onPageScrollStateChanged(state: Int) {

                                        }
                                    })
                                    // Binds each banner page. Models that are not gallery entries
                                    // are skipped.
                                    loadImage { _, model, view, _ ->
                                        if (model is ProductDetailsGalleryEntity) {
                                            view.findViewById<CardView>(R.id.banner_parent).apply {
                                                // Each page's card height is the screen width plus
                                                // 10 dp, giving a roughly square image area.
                                                layoutParams.height =
                                                    AppPreferences.getScreenWidth() + CommonUtils.dpToPx(10)
                                            }
                                            GlideEngine.i(
                                                view.findViewById<AppCompatImageView>(R.id.banner_img),
                                                model.imgbig,
                                                RoundedCorners(CommonUtils.dpToPx(10))
                                            )
                                        }
                                    }
                                    // Called after the listeners and the image loader are in
                                    // place, so the first pages are bound with them.
                                    setBannerData(
                                        R.layout.item_banner_img,
                                        b.data.gallery
                                    )
                                }
                            }
                            run {
                                // Stretches fixed widths of three or more digits to the screen.
                                // For example, "width=750 " becomes "width=100% height=auto ",
                                // while "width=64 " is left alone.
                                var html =
                                    b.data.goods_main.replace(Regex("width=\\d{3,}\\s"), "width=100% height=auto ")
                                // Handles a width that ends its tag, so "width=800>" becomes
                                // "width=100% height=auto>".
                                html = html.replace(Regex("width=\\d{3,}+>"), "width=100% height=auto>")
                                // Every img tag gets a full-width attribute at its start. A tag
                                // that already had a width then carries two width attributes.
                                html = html.replace(Regex("<img\\s"), "<img width=100% height=auto ")
                                // The adjusted fragment is wrapped in the goods_html page template
                                // before loading.
                                String.format(
                                    getString(R.string.goods_html),
                                    html
                                ).let {
                                    // Loads with a null base URL, so relative links in the
                                    // fragment have no base to resolve against.
                                    findViewById<WebView>(R.id.productIntroduce).loadDataWithBaseURL(
                                        null,
                                        it,
                                        "text/html",
                                        "utf-8",
                                        null
                                    )
                                }
                            }
                        } else {
                            // On a non-200 reply the entity stays unset, so the action buttons
                            // keep ignoring taps.
                            ToastUnits.showShortToast(b.msg)
                        }
                    } else {
                        ToastUnits.showShortResToast(R.string.net_error)
                    }
                }
            })
    }

    /**
     * 启动客服
     */
    private fun startCustomerService() {
        try {
            // Extra visitor fields are added only when a login user exists; otherwise an empty
            // object is sent.
            val properties = JSONObject() // 配置访客其他信息
            if (ProjectApplication.getLoginUser() != null) {
                properties.put("系统", "Android")
                properties.put("SDK", "4.8.0")
            }
            val leaveMsgConfig = JSONObject()
            // Hands the visitor fields and an empty leave-message config to the chat manager
            // before the chat session is started below.
            IMChatManager.getInstance().setUserOtherParams("", properties, true, leaveMsgConfig)
        } catch (e: JSONException) {
            // A JSON failure is only logged, and the chat still starts with the name and id below.
            e.printStackTrace()
        }
        //初始化提交到服务器需要的用户信息
        val perName: String? = if (ProjectApplication.isLoggedIn()) {
            if (!TextUtils.isEmpty(ProjectApplication.getLoginUser()?.member_name)) {
                ProjectApplication.getLoginUser()?.member_name
            } else {
                ProjectApplication.getLoginUser()?.member_id
            }
        } else {
            // takeLast(6) keeps the last six characters, for example "123456" from an id ending in
            // "...9123456". A shorter id is used whole.
            getString(R.string.tourist_1_s).format(JPushInterface.getRegistrationID(this)
                .takeLast(6))
        }
        // The second identity field is the user's uid when logged in, otherwise the same
        // six-character tail used in the visitor name.
        val perEmail = if (ProjectApplication.isLoggedIn()) {
            ProjectApplication.getLoginUser()?.uid.toString()
        } else {
            JPushInterface.getRegistrationID(this)
                .takeLast(6)
        }
        // Starts the chat with the name and identifier worked out above.
        helper.initSdkChat("KF_ACCESS_ID_PLACEHOLDER", perName, perEmail)
    }

    /**
     * 广播回调
     */
    @SuppressLint("SetTextI18n")
    override fun a(intent: Intent, action: String) {
        // Only the cart-count refresh is handled. It redraws the red dot the same way initData
        // does for a logged-in user.
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                val redDot = findViewById<AppCompatTextView>(R.id.redDot)
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
        }
    }

    /**
     * Layout resource inflated for this screen.
     */
    override fun getLayoutId2(): Int {
        return R.layout.activity_product_details
    }

    override fun onDestroy() {
        // Cancels the delayed animation build so it never reads views of a destroyed activity.
        addCartAnimationJob?.cancel()
        super.onDestroy()
    }

    class JsBridge {

        @JavascriptInterface
        fun openImage(img: Array<String>, index: Int) {
        }

    }

}
