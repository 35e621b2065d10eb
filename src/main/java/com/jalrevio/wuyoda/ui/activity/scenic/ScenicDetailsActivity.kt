/*
 * Shows one scenic spot fetched by the "scenic_id" extra. On a 200 response, the callback fills
 * the banner, name, price, article introduction, "other spots" list and tags. A null result shows
 * the network-failed toast, and any other code shows the server's msg. initView prepares the list
 * and one shared listener for the toolbar, collect and share views. ScenicDetailsAdapter reopens
 * this screen with another uid when an item in the list is tapped.
 */
package com.jalrevio.wuyoda.ui.activity.scenic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.RequestCallback
import androidx.GsonUtils
import androidx.ArticleWebHelper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ProductDetailsGalleryEntity
import com.jalrevio.wuyoda.entity.ScenicDetailsEntity
import com.jalrevio.wuyoda.ui.activity.product.ProductPictureActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_scenic_details.*

class ScenicDetailsActivity : BaseActivity() {

    // Lazy, so initView (which attaches it) and the request callback (which fills it through k)
    // share one instance.
    private val scenicAdapter by lazy {
        ScenicDetailsAdapter(this)
    }

    override fun getLayoutId2(): Int = R.layout.activity_scenic_details

    override fun initData(bundle: Bundle?) {
        // A missing "scenic_id" extra is sent as an empty string, not null.
        CoreEngineKt.instance.getScenicInfo(intent.getStringExtra("scenic_id") ?: "", object : RequestCallback<ScenicDetailsEntity?> {
            override fun b(result: ScenicDetailsEntity?) {
                if (result != null) {
                    if (result.code == 200) {
                        // The listener ignores the tapped position and always passes every gallery
                        // entry's imgbig, serialized by GsonUtils.d, together with the spot's
                        // title.
                        scenicBanner.setOnItemClickListener { banner, model, view, position ->
                            if (model is ProductDetailsGalleryEntity) {
                                startActivity(Intent(this@ScenicDetailsActivity, ProductPictureActivity::class.java)
                                        .putExtra("goods_gallery", GsonUtils.d(result.data.scenic_file.map { it.imgbig }))
                                        .putExtra("goods_name", result.data.scenic_title))
                            }
                        }
                        // BannerItemLoader binds each page using the banner_parent and banner_img
                        // views of layout_banner_item.
                        scenicBanner.loadImage(BannerItemLoader)
                        scenicBanner.setBannerData(
                                R.layout.layout_banner_item, result.data.scenic_file
                        )
                        scenicName.text = result.data.scenic_title
                        scenicPrice.text = result.data.scenic_price
                        ArticleWebHelper.getInstance().loadArticle(scenicIntroduce, result.data.scenic_content)
                        // With an empty qita, otherView keeps its layout visibility and the
                        // adapter is not filled.
                        if (result.data.qita.isNotEmpty()) {
                            otherView.visibility = View.VISIBLE
                            scenicAdapter.k(result.data.qita)
                        }
                        // Cleared before filling so a repeated load does not duplicate tags.
                        scenicTags.removeAllViews()
                        if (result.data.scenic_td.isNullOrEmpty().not()) {
                            // For example, "A|B|C" gives three tag views. Kotlin's split keeps
                            // empty pieces, so "A||B" gives an empty tag between A and B.
                            result.data.scenic_td.split("|").forEach {
                                val tagView = LayoutInflater.from(this@ScenicDetailsActivity).inflate(R.layout.layout_tag1, null)
                                tagView.findViewById<AppCompatTextView>(R.id.labelTextView).text = it
                                scenicTags.addView(tagView)
                            }
                        }
                    } else ToastUnits.showShortToast(result.msg)
                } else ToastUnits.showShortResToast(R.string.network_failed)
            }
        })
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        otherScenicList.layoutManager = LinearLayoutManager(this)
        otherScenicList.isNestedScrollingEnabled = false
        otherScenicList.adapter = scenicAdapter

        // The share and consult ids open a bottom choice dialog whose callback does nothing. The
        // collect ids show a developing toast. The close ids finish the screen.
        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.toolbarLeftTextView, R.id.toolbar_return -> finish()
                R.id.consultCustomerService, R.id.scenicShare -> {
                    CustomDialog.showBottomChoiceDialog(this, object : RequestCallback<Int> {
                        override fun b(result: Int?) {
                        }
                    })
                }
                R.id.collectionView, R.id.scenicCollect -> ToastUnits.showShortResToast(R.string.developing, ToastUnits.ShowType.Wish)
            }
        }
        toolbar.setOnClickListener(onClickListener)
        scenicCollect.setOnClickListener(onClickListener)
        scenicShare.setOnClickListener(onClickListener)
    }
}
