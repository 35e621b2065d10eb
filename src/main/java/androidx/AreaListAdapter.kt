/*
 * Holds one vlayout section of area rows. m replaces the rows and rebinds them. Each bound row
 * sends its item, position and the section's view type to the listener set by n. The LayoutHelper
 * and single view type come from the constructor, so every row in the section shares them.
 */
package androidx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.SelectAreaListData

/**
 * Rows of the area picker (provinces, then cities, then areas): a tap hands the row to the listener.
 */
class AreaListAdapter(private val layoutHelper: LayoutHelper, private val viewType: Int) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<SelectAreaListData>()
    /**
     * Null until n is called; taps before that are ignored.
     */
    private var listener: OnItemClickListener<SelectAreaListData>? = null

    /** Replaces the rows. */
    fun m(list: List<SelectAreaListData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun n(listener: OnItemClickListener<SelectAreaListData>) {
        this.listener = listener
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    override fun getItemViewType(position: Int): Int = viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_area_select, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.area_name).text = item.name
        // The section's viewType goes along, so a listener shared by several sections can tell
        // which one was tapped.
        holder.itemView.setOnClickListener { listener?.b(item, position, viewType) }
    }
}
