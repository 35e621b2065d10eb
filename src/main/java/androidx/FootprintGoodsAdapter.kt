/*
 * Backs one day's product grid inside a delegate adapter. m replaces the products and f appends
 * them, w switches manage mode, and u, r and q set, read and remove products by their check flag.
 * The check state lives on each FootprintListEntity, so boxes ticked by hand and flags set through
 * u are both seen by r and q. Every change ends in notifyDataSetChanged so the boxes are rebound.
 * A box click reports whether the whole day is checked, and a row click passes the item, its
 * position and this adapter's viewType.
 */
package androidx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.FootprintListEntity

/**
 * The grid of products seen on one day; in manage mode each product has a check box.
 */
class FootprintGoodsAdapter(private val layoutHelper: LayoutHelper, private val viewType: Int) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks set with v; b receives a tapped product with its bind-time position and this
     * adapter's viewType.
     */
    interface a_2 {
        fun b(data: FootprintListEntity, position: Int, viewType: Int)

        /** A product's box changed; isAllCheck tells whether every product of the day is checked. */
        fun a(isAllCheck: Boolean)
    }

    /**
     * Entities from m and f are copied into this list by reference, so their check flags are
     * shared with the caller while the list itself is owned here.
     */
    private val items = mutableListOf<FootprintListEntity>()
    private var listener: a_2? = null
    private var manage = false

    fun v(listener: a_2) {
        this.listener = listener
    }

    /**
     * An empty list leaves the grid empty, and s then returns an empty string.
     */
    fun m(list: List<FootprintListEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Appends products of the same day. */
    fun f(list: List<FootprintListEntity>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns this adapter's own list as a read-only view, so the caller sees later changes made
     * by m, f and q.
     */
    fun i(): List<FootprintListEntity> = items

    /** The day these products were seen. */
    fun s(): String = items.firstOrNull()?.addtime.orEmpty()

    /** Ids of the checked products. */
    fun r(): List<Int> = items.filter { it.check }.map { it.id }

    /** Removes the checked products; true when any was removed. */
    fun q(): Boolean = items.removeAll { it.check }.also { if (it) notifyDataSetChanged() }

    /**
     * Sets every product's flag and then rebinds, so each visible box follows the new state.
     */
    fun u(check: Boolean) {
        items.forEach { it.check = check }
        notifyDataSetChanged()
    }

    /** Shows or hides the check boxes (manage mode). */
    fun w(manage: Boolean) {
        this.manage = manage
        notifyDataSetChanged()
    }

    /**
     * The caller's helper decides how the rows are arranged.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    /**
     * Every row reports the constructor's viewType, which keeps this section's view holders apart
     * from those of other sections.
     */
    override fun getItemViewType(position: Int): Int = viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_footprint_goods, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // goods_file1 is loaded as the product image.
        GlideEngine.h(view.findViewById<AppCompatImageView>(R.id.footprint_goods_img), item.goods.goods_file1)
        view.findViewById<AppCompatTextView>(R.id.footprint_goods_name).text = item.goods.goods_name
        // Fills the price_2_s pattern with the currency symbol for money_type and then the sale
        // price.
        view.findViewById<AppCompatTextView>(R.id.footprint_goods_price).text = String.format(
            view.context.getString(R.string.price_2_s),
            CommonUtils.getCurrencySymbol(item.goods.money_type),
            item.goods.goods_sale_price
        )
        view.findViewById<AppCompatCheckBox>(R.id.footprint_goods_check).apply {
            // GONE rather than INVISIBLE, so outside manage mode the box takes no space.
            visibility = if (manage) View.VISIBLE else View.GONE
            // Only a click listener is attached, so setting isChecked here during bind reports
            // nothing to the listener.
            isChecked = item.check
            setOnClickListener {
                // By the time onClick runs the box has already toggled, so isChecked holds the new
                // state to store.
                item.check = isChecked
                // Checks the whole list on each click. For example, with three products and two
                // checked, checking the third reports true, and unchecking any one then reports
                // false.
                listener?.a(items.all { it.check })
            }
        }
        // The position is captured when the row is bound.
        view.setOnClickListener { listener?.b(item, position, viewType) }
    }
}
