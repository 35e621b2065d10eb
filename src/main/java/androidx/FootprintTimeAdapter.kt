/*
 * Shows the date header rows of the footprint list, one row per FootprintSortEntity, with a check
 * box visible only in manage mode. m replaces the rows, q sets every row's check flag and r
 * switches manage mode, each followed by a full rebind. A box click stores the new state on the
 * entity. It then reports the entity, its position and this adapter's viewType to the listener set
 * with n.
 */
package androidx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.FootprintSortEntity

/**
 * The date header of one day of footprints; in manage mode its box checks the whole day.
 */
class FootprintTimeAdapter(private val viewType: Int) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The entities are shared with the caller, so flags set by q or by a box click are visible
     * there too.
     */
    private val items = mutableListOf<FootprintSortEntity>()
    private var listener: OnItemClickListener<FootprintSortEntity>? = null
    private var manage = false

    fun m(list: List<FootprintSortEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun i(): List<FootprintSortEntity> = items

    fun n(listener: OnItemClickListener<FootprintSortEntity>) {
        this.listener = listener
    }

    /** Sets the day's check state, as the select-all box or the day's own goods decide it. */
    fun q(check: Boolean) {
        items.forEach { it.check = check }
        notifyDataSetChanged()
    }

    /** Shows or hides the check box (manage mode). */
    fun r(manage: Boolean) {
        this.manage = manage
        notifyDataSetChanged()
    }

    /**
     * A fresh linear helper is made here rather than taken from the caller, so the headers always
     * stack in one column.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemViewType(position: Int): Int = viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_footprint_time, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.footprint_time).text = item.addtime
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.footprint_time_check).apply {
            // GONE outside manage mode, so the date keeps the full row.
            visibility = if (manage) View.VISIBLE else View.GONE
            isChecked = item.check
            // Because this is a click listener and not a check-change listener, the isChecked
            // assignment above does not trigger a report.
            setOnClickListener {
                item.check = isChecked
                // This adapter's viewType goes into the interface's third argument, which that
                // interface names viewId.
                listener?.b(item, position, viewType)
            }
        }
    }
}
