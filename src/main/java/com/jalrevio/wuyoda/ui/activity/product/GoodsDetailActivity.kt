/*
 * Shows one product's detail screen. initView builds the two-column grid of other products, wires
 * the close, collect, share and add-to-cart buttons, and enables JavaScript on the introduction
 * WebView. initData styles the fixed text and review placeholders, then calls loadProductDetails.
 * That method requests the product named by the uid and supplier_id intent extras; on a response
 * with code 200 it stores the result in productDetailsEntity and fills the title, prices, banner,
 * introduction HTML, other-product grid and tag row. Share and add-to-cart test whether that
 * lateinit field is initialized, so they do nothing until a successful load has arrived.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface

import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.ProductBannerHolder
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.BaseRecyclerAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.GlideEngine
import androidx.GsonUtils

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity
import com.jalrevio.wuyoda.entity.ProductDetailsEntity
import com.jalrevio.wuyoda.entity.ProductTagEntity
import com.jalrevio.wuyoda.entity.QitaEntity
import com.jalrevio.wuyoda.ui.activity.user.RegisterActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_goods_detail.*

class GoodsDetailActivity : BaseActivity() {

    // Set only by loadProductDetails on a response with code 200; it stays uninitialized after a
    // null or non-200 response, so every reader must check isInitialized first.
    private lateinit var productDetailsEntity: ProductDetailsEntity //商品详情数据
    // Assigned in initView and filled from the load callback, so initView must have run before
    // that callback arrives or the lateinit access throws.
    private lateinit var goodsAdapter: BaseRecyclerAdapter<QitaEntity> //其他商品列表

    /**
     * 评价标签
     */
    private val tagLabels = arrayOf(
        "购买体验好108", "卫生干净100", "购买便利93", "服务好20"
    )

    override fun getLayoutId2() = R.layout.activity_goods_detail

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体深色或浅色
            .init()
        // The binding body runs only for a non-null item; a null item leaves the recycled views as
        // they were.
        goodsAdapter = object : BaseRecyclerAdapter<QitaEntity>() {
            override fun f(position: Int) = R.layout.item_other_products
            override fun h(holder: BaseRecyclerAdapter.a_2, item: QitaEntity?, position: Int) {
                item?.let {
                    // Assigning paint.flags replaces every existing flag, so ANTI_ALIAS_FLAG is
                    // OR'ed back in; without it the strike-through text would lose anti-aliasing.
                    holder.h(R.id.originalPrice).apply { paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;paint.isAntiAlias = true } //原价中划线
                    // The rating is fixed at four stars for every item, whatever the item data
                    // holds.
                    holder.g(R.id.goodsStar).starLevel = 4
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Opens a new instance of this same activity, passing the tapped
                            // item's uid and supplier_id, which that instance's loadProductDetails
                            // reads back.
                            startActivity(
                                Intent(
                                    this@GoodsDetailActivity,
                                    GoodsDetailActivity::class.java
                                )
                                    .putExtra("uid", item.uid)
                                    .putExtra("supplier_id", item.supplier_id)
                            )
                        }
                    })
                    //显示数据
                    GlideEngine.h(holder.e(R.id.itemGoodsImage), item.goods_file1)
                    holder.h(R.id.itemTitle).text = item.goods_name
                    // The current and original prices both use the price_2_s format with the
                    // symbol from item.money_type, so both lines show the same currency.
                    holder.h(R.id.currentPrice).text =
                        getString(R.string.price_2_s).format(CommonUtils.getCurrencySymbol(item.money_type), item.get_price())
                    holder.h(R.id.originalPrice).text =
                        getString(R.string.price_2_s).format(
                            CommonUtils.getCurrencySymbol(item.money_type),
                            item.detail.goods_market_price_org
                        )
                    holder.h(R.id.address).text = item.belong_city
                }
            }
        }
        // Two columns, so items fill the grid in left-to-right pairs.
        otherProductList.layoutManager = GridLayoutManager(this, 2)
        otherProductList.isNestedScrollingEnabled = false
        otherProductList.adapter = goodsAdapter
        //For listeners
        val onClickListener = View.OnClickListener {
            when (it) {
                productClose -> { //关闭页面
                    finish()
                }
                productCollect -> { //收藏
                    ToastUnits.showShortResToast(R.string.unDevelop, ToastUnits.ShowType.Wish)
                }
                productShare -> { //分享
                    // The dialog callback receives the id of the chosen option view, or null.
                    CustomDialog.showBottomChoiceDialog(this, object : RequestCallback<Int> {
                        override fun b(integer: Int?) {
                            // Sharing is skipped when the details have not loaded yet or the
                            // dialog returns a null id.
                            if (this@GoodsDetailActivity::productDetailsEntity.isInitialized) integer?.let {
                                WeChatHelper.c(this@GoodsDetailActivity,
                                    getString(R.string.share_msg), productDetailsEntity.data.goods_name,
                                    productDetailsEntity.data.goods_file1, "https://m.baidu.com",
                                    when (it) {
                                        // The chosen id maps to an int argument: 1 for
                                        // R.id.bottomTimeline, 0 for any other id.
                                        R.id.bottomTimeline -> 1
                                        else -> 0
                                    },object : RequestCallback<Boolean> {
                                        override fun b(result: Boolean?) {

                                        }
                                    })
                            }
                        }
                    })
                }
                addCart -> { //加入购物车
                    // A user who is not logged in is sent to RegisterActivity instead, and no cart
                    // request is made.
                    if (ProjectApplication.isLoggedIn()) {
                        // If the details never loaded, the tap does nothing and shows no message.
                        if (this::productDetailsEntity.isInitialized) {
                            CoreEngineKt.instance.addShoppingCart(productDetailsEntity.data.uid, "1", "", "",
                                object : RequestCallback<AddShoppingCartEntity> {
                                    override fun b(entity: AddShoppingCartEntity?) {
                                        entity?.let {
                                            // Only code 200 sends the local ADD_CART broadcast,
                                            // for receivers registered with LocalBroadcastManager
                                            // in this process. The server message is shown for any
                                            // non-null response, and connection_error is shown
                                            // when the response is null.
                                            if (entity.code == 200) {
                                                LocalBroadcastManager.getInstance(this@GoodsDetailActivity).sendBroadcast(Intent("ADD_CART"))
                                            }
                                            ToastUnits.showShortToast(entity.msg, ToastUnits.ShowType.Wish)
                                        } ?: ToastUnits.showShortResToast(R.string.connection_error)
                                    }
                                })
                        }
                    } else {
                        startActivity(Intent(this, RegisterActivity::class.java))
                    }
                }
            }
        }
        productClose.setOnClickListener(onClickListener)
        productCollect.setOnClickListener(onClickListener)
        productShare.setOnClickListener(onClickListener)
        addCart.setOnClickListener(onClickListener)
        //商品介绍网页支持 JS
        productIntroduce.settings.javaScriptEnabled = true
        // Page scripts can reach this JsImageBridge instance through the global name
        // WuYoDaAndroid; only its methods marked @JavascriptInterface can be called.
        productIntroduce.addJavascriptInterface(JsImageBridge(), "WuYoDaAndroid")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Same flag replacement as in the adapter: strike-through on the header price and
        // underline on readAll and readMore, each with anti-aliasing OR'ed back in.
        originalPrice.run { paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;paint.isAntiAlias = true }//原价中划线
        readAll.run { paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;paint.isAntiAlias = true }//查看所有评价文字下划线
        readMore.run { paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;paint.isAntiAlias = true }//查看更多文字下划线
        // The evaluation labels come from the fixed tagLabels array, not from the server, and are
        // appended in array order.
        for (label in tagLabels) {
            // With a null parent, the layout_ attributes on the item root are not applied, so
            // evaTags gives each label its default layout params.
            val tag = LayoutInflater.from(this).inflate(R.layout.item_evaluation_label, null)
            val labelText = tag.findViewById<AppCompatTextView>(R.id.labelText)
            labelText.text = label
            evaTags.addView(tag)
        }
        // The review images and the portrait are set from fixed bundled drawables, not from the
        // loaded product.
        GlideEngine.run {
            d(evaImage1, R.drawable.img_0)
            d(evaImage2, R.drawable.img_1)
            d(evaImage3, R.drawable.img_2)
            d(portrait, R.drawable.img_0)
        }
        productStar.starLevel = 4
        bottomStar.starLevel = 4
        // The load is started last, after all static views are set, so the callback only fills
        // server-driven views.
        loadProductDetails()
    }

    /**
     * 获取商品详情
     */
    private fun loadProductDetails() {
        // A missing uid or supplier_id extra is sent as an empty string rather than null.
        CoreEngineKt.instance.getProductDetails(
            intent.getStringExtra("uid") ?: "",
            intent.getStringExtra("supplier_id") ?: "",
            object : RequestCallback<ProductDetailsEntity> {
                override fun b(entity: ProductDetailsEntity?) {
                    entity?.let {
                        // On a non-200 code the server message is shown and b returns before any
                        // field or view is touched; the bare return is legal because let is
                        // inline. productDetailsEntity stays uninitialized in this case.
                        if (entity.code != 200) {
                            ToastUnits.showShortToast(entity.msg)
                            return
                        }
                        // From here on, isInitialized is true, which lets the share and
                        // add-to-cart handlers act.
                        productDetailsEntity = entity
                        toolbarText.text = entity.data.goods_name //头部标题文字
                        productName.text = entity.data.goods_name //商品名称
                        //原价
                        originalPrice.text = getString(R.string.price_2_s).format(
                            CommonUtils.getCurrencySymbol(entity.data.money_type),
                            entity.data.goods_market_price_org
                        )
                        //当前价格
                        currentPrice.text = getString(R.string.price_2_s).format(
                            CommonUtils.getCurrencySymbol(entity.data.money_type),
                            entity.data.get_price()
                        )
                        //轮播图
                        val imageUrls = ArrayList<String>()
                        // The imgbig URLs are collected in gallery order; an empty gallery gives
                        // the banner no pages.
                        for (i in entity.data.gallery) {
                            imageUrls.add(i.imgbig)
                        }
                        // The banner is looked up by id with String pages and gets one page per
                        // URL in imageUrls, with looping turned off.
                        findViewById<ConvenientBanner<String>>(R.id.rotationBanner).setPages(object : CBViewHolderCreator {
                            override fun getLayoutId(): Int {
                                return R.layout.item_product_banner
                            }

                            override fun createHolder(itemView: View): Holder<String> {
                                // Every page opens ProductPictureActivity with the whole URL list,
                                // passed through GsonUtils.d, and the product name. The tapped
                                // page's index is not passed.
                                return ProductBannerHolder(itemView, object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        startActivity(
                                            Intent(
                                                this@GoodsDetailActivity,
                                                ProductPictureActivity::class.java
                                            ).putExtra(
                                                "goods_gallery", GsonUtils.d(imageUrls)
                                            ).putExtra("goods_name", productDetailsEntity.data.goods_name)
                                        )
                                    }
                                })
                            }
                        }, imageUrls).setCanLoop(false)
                        //加载商品介绍html
                        val shopHtmlData = entity.data.goods_main//调整返回的html富文本中的宽度
                            .replace("width=\\d{3,}\\s".toRegex(), "width=100% ")
                            .replace("width=\\d{3,}+>".toRegex(), "width=100%>")
                            .replace("<img\\s".toRegex(), "<img width=100% ")
                        // goods_main has already been rewritten above. Any width of three or more
                        // digits followed by whitespace or > becomes 100%: for example, width=750>
                        // becomes width=100%>, while width=80> is left unchanged. Every <img
                        // followed by whitespace gets width=100% inserted. The result is then
                        // formatted into the goods_html template.
                        val shopHtml = getString(R.string.goods_html).format(shopHtmlData)
                        // A null base URL means the page's relative links have no real origin to
                        // resolve against. The content is declared as text/html in utf-8.
                        productIntroduce.loadDataWithBaseURL(null, shopHtml, "text/html", "utf-8", null)
                        //列表赋值
                        goodsAdapter.k(entity.data.qita)
                        /**
                         * 商品标签根据status、twmp、bdlh、thsp、ddp设置不同的背景颜色
                         */
                        val tagEntities = ArrayList<ProductTagEntity>()
                        // The status cases follow sums of 1, 2 and 4. A 1 adds the hot tag, a 2
                        // adds recommend, and a 4 adds free postage; 3, 5, 6 and 7 add the
                        // matching pairs or all three, in that order. Any other value adds
                        // nothing, and all of these tags use level 1.
                        when (entity.data.goods_status) { //商品状态码
                            1 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.hot), 1)) //热卖
                            }
                            2 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.recommend), 1)) //推荐
                            }
                            3 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.hot), 1)) //热卖
                                tagEntities.add(ProductTagEntity(getString(R.string.recommend), 1)) //推荐
                            }
                            4 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.free_postage), 1)) //包邮
                            }
                            5 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.hot), 1)) //热卖
                                tagEntities.add(ProductTagEntity(getString(R.string.free_postage), 1)) //包邮
                            }
                            6 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.recommend), 1)) //推荐
                                tagEntities.add(ProductTagEntity(getString(R.string.free_postage), 1)) //包邮
                            }
                            7 -> {
                                tagEntities.add(ProductTagEntity(getString(R.string.hot), 1)) //热卖
                                tagEntities.add(ProductTagEntity(getString(R.string.recommend), 1)) //推荐
                                tagEntities.add(ProductTagEntity(getString(R.string.free_postage), 1)) //包邮
                            }
                        }
                        // Each of these four fields adds one level-2 tag only when it equals its
                        // exact constant. They are appended after the status tags, in this fixed
                        // order.
                        if (entity.data.twmp == 6) {
                            tagEntities.add(ProductTagEntity(getString(R.string.tw_product), 2))
                        }
                        if (entity.data.bdlh == 7) {
                            tagEntities.add(ProductTagEntity(getString(R.string.tw_gift_box), 2))
                        }
                        if (entity.data.thsp == 8) {
                            tagEntities.add(ProductTagEntity(getString(R.string.preferential_goods), 2))
                        }
                        if (entity.data.ddp == 5) {
                            tagEntities.add(ProductTagEntity(getString(R.string.touch_each_other), 2))
                        }
                        for (tagEntity in tagEntities) {
                            val tag = LayoutInflater.from(this@GoodsDetailActivity).inflate(R.layout.item_product_tag, null)
                            val labelText = tag.findViewById<AppCompatTextView>(R.id.labelText)
                            labelText.text = tagEntity.tagText
                            // The tag level sets both the background drawable's level and the text
                            // color: level 1 uses hotSaleColor and level 2 uses redTextColor.
                            when (tagEntity.level) { //等级值设置背景颜色
                                1 -> {
                                    labelText.background.level = 1
                                    labelText.setTextColor(
                                        ContextCompat.getColor(
                                            this@GoodsDetailActivity,
                                            R.color.hotSaleColor
                                        )
                                    )
                                }
                                2 -> {
                                    labelText.background.level = 2
                                    labelText.setTextColor(
                                        ContextCompat.getColor(
                                            this@GoodsDetailActivity,
                                            R.color.redTextColor
                                        )
                                    )
                                }
                                0 -> {
                                    labelText.background.level = 0
                                    labelText.setTextColor(
                                        ContextCompat.getColor(
                                            this@GoodsDetailActivity,
                                            R.color.iconRed
                                        )
                                    )
                                }
                            }
                            // Tags are appended to productTags in list order; nothing clears the
                            // row first, so each successful load adds to whatever tags are already
                            // there.
                            productTags.addView(tag)
                        }
                    } ?: ToastUnits.showShortResToast(R.string.connection_error)
                }
            })
    }

    /**
     * 供商品介绍网页调用的 JS 接口
     */
    internal class JsImageBridge {
        @JavascriptInterface
        fun openImage(img: Array<String>, i: Int) {
        }
    }

}
