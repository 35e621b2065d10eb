/*
 * Binds each ProductListData to a card in the search results grid: image, title, optional
 * subtitle, current price, struck-through market price, approximate RMB price and stock hints. A
 * tap on the card opens ProductDetailsActivity with the product's uid and supplier_id. Rows are
 * recycled, so each bind sets every optional view to VISIBLE or GONE rather than only showing it
 * when needed.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.SpanText
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.ProductListData

class ProductListAdapter(private val activity: SearchResultActivity) : BaseRecyclerAdapter<ProductListData>() {

    override fun h(holder: BaseRecyclerAdapter.a_2, data: ProductListData?, position: Int) {
        data?.let {
            // Assigning flags replaces any flags the paint already had, so anti-aliasing goes into
            // the same mask as the strike-through.
            holder.h(R.id.original_price).paint.apply {
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                isAntiAlias = true
            }
            // Stock 0 shows the sold-out badge and stock 1 to 10 shows the low-stock hint. For
            // example, stock 3 shows the hint with "3" underlined and 1.2 times larger. Stock
            // above 10, or negative, shows neither.
            holder.h(R.id.sellOut).visibility = if (it.goods_stock == 0) View.VISIBLE else View.GONE
            if (1 <= it.goods_stock && 10 >= it.goods_stock) {
                holder.h(R.id.inventoryHint).visibility = View.VISIBLE
                holder.h(R.id.inventoryHint).text = CommonUtils.applySpans(
                        String.format(holder.itemView.context.getString(R.string.inventory_hint_1_s), it.goods_stock.toString()),
                        SpanText(it.goods_stock.toString(), UnderlineSpan()),
                        SpanText(it.goods_stock.toString(), RelativeSizeSpan(1.2f)))
            } else holder.h(R.id.inventoryHint).visibility = View.GONE
            holder.e(R.id.item_goods_img).let { imageView ->
                GlideEngine.h(imageView, it.goods_file1)
            }
            if (!TextUtils.isEmpty(it.detail.index_spces)) {
                holder.h(R.id.item_subtitle).run {
                    visibility = View.VISIBLE
                    text = it.detail.index_spces
                }
            } else holder.h(R.id.item_subtitle).visibility = View.GONE
            holder.h(R.id.item_title).text = it.goods_name
            holder.h(R.id.current_price).text = String.format(activity.getString(R.string.price_2_s),
                    CommonUtils.getCurrencySymbol(it.money_type), it.get_price())
            // The market price shows only when its text for this currency is non-empty and CommonUtils.parseDouble
            // of goods_market_price_org is not 0.0.
            if (!TextUtils.isEmpty(it.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(it.money_type))) && CommonUtils.parseDouble(it.detail.goods_market_price_org) != 0.0) {
                holder.h(R.id.original_price).visibility = View.VISIBLE
                holder.h(R.id.original_price).text = String.format(activity.getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(it.money_type),
                        it.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(it.money_type)))
            } else holder.h(R.id.original_price).visibility = View.GONE
            // The rmb value is formatted through rmb_s_about whatever money_type the product has.
            holder.h(R.id.price_unit).text = String.format(activity.getString(R.string.rmb_s_about), it.rmb)

            // The click captures this bind's data, so it opens the product most recently bound to
            // this holder.
            holder.itemView.setOnClickListener { _ ->
                activity.startActivity(Intent(activity, ProductDetailsActivity::class.java)
                        .putExtra("uid", it.uid)
                        .putExtra("supplier_id", it.supplier_id))
            }
        }
    }

    override fun f(i: Int): Int {
        return R.layout.layout_product
    }
}
