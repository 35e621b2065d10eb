/*
 * Supplies a single title row to a delegate adapter, with a layout helper and viewType chosen by
 * the caller. The row's text is set from the string resource each time it is bound.
 */
package androidx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.jalrevio.wuyoda.R

/**
 * One title row above a list in a delegate adapter; the title is a string resource.
 */
class ListTitleAdapter(private val layoutHelper: LayoutHelper, private val viewType: Int, private val titleRes: Int) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    override fun getItemViewType(position: Int): Int = viewType

    /**
     * The count is fixed at one and depends on no data, so the title row always shows.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_title, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // setText with a resource id resolves the string in the view's context at each bind.
        holder.itemView.findViewById<AppCompatTextView>(R.id.list_title).setText(titleRes)
    }
}
