/*
 * Reloads the area list when a chooser tab is tapped. It sets the shared step to the tab index, so
 * AreaSelectCallback stores the next pick at that level. It then shows the provinces for tab 0, or
 * loads the children of earlier picks for tabs 1 and 2.
 */
package com.jalrevio.wuyoda.view

import androidx.AreaListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.wuyoda.entity.SelectAreaListData
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class AreaTabSelectListener(
    private val step: Ref.IntRef,
    private val adapter: AreaListAdapter,
    private val provinces: List<SelectAreaListData>,
    private val recycler: RecyclerView,
    private val selected: MutableList<SelectAreaListData>,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        step.element = tab.position
        when (tab.position) {
            0 -> adapter.m(provinces)
            1 -> {
                recycler.scrollToPosition(0)
                // Tab 1 needs selected[0] to be filled in. Tab 2 also needs selected[1].
                CustomDialog.loadAreaList(adapter, selected[0].city_id, index = step.element)
            }
            2 -> {
                recycler.scrollToPosition(0)
                CustomDialog.loadAreaList(adapter, selected[0].city_id, selected[1].city_id, step.element)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
