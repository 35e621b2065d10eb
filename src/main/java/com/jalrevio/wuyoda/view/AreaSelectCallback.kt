/*
 * Handles a row pick in a three-level area chooser shown in a bottom sheet. Each pick is stored at
 * the current step's index in selected, its name is written into that tab, the shared step counter
 * moves on and the next tab is added or selected. The third pick passes the whole list to the
 * callback and dismisses the sheet. step and selected are shared by reference with
 * AreaTabSelectListener, which sets step when a tab is tapped.
 */
package com.jalrevio.wuyoda.view

import android.view.View
import androidx.RequestCallback
import androidx.BottomSheetDialog
import androidx.OnItemClickListener
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.SelectAreaListData
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class AreaSelectCallback(
    private val layout: TabLayout,
    private val step: Ref.IntRef,
    private val selected: MutableList<SelectAreaListData>,
    private val callback: RequestCallback<List<SelectAreaListData>>,
    private val dialog: BottomSheetDialog,
) : OnItemClickListener<SelectAreaListData> {
    override fun b(
        item: SelectAreaListData?,
        position: Int,
        selectedPosition: Int,
    ) {
        // The tab row is shown on every pick, even when item is null.
        layout.visibility = View.VISIBLE
        if (item != null) {
            // step is the tab being picked: 0, 1, 2; 3 once all are chosen
            when (step.element) {
                0 -> {
                    step.element = 1
                    // selected must already hold at least three entries, since indexed set on a
                    // MutableList throws when the index is out of range.
                    selected[0] = item
                    CustomDialog.setTabText(layout, 0, item.name)
                    // The tab count shows how far an earlier pass got. With 1 tab the city tab is
                    // added. With 3 tabs a province is being re-picked, so the old town tab is
                    // removed and the city has to be chosen again.
                    when (layout.tabCount) {
                        1 -> CustomDialog.addTab(layout, R.string.choice_default_city)
                        2 -> layout.getTabAt(1)?.select()
                        3 -> {
                            layout.removeTabAt(2)
                            layout.getTabAt(1)?.select()
                        }
                    }
                    CustomDialog.setTabHint(layout, 1)
                }
                1 -> {
                    step.element = 2
                    selected[1] = item
                    CustomDialog.setTabText(layout, 1, item.name)
                    // The town tab is added only when it is missing, for example the first time a
                    // city is picked.
                    if (layout.tabCount < 3) {
                        CustomDialog.addTab(layout, R.string.choice_default_town)
                    }
                    CustomDialog.setTabHint(layout, 2)
                }
                2 -> {
                    step.element = 3
                    selected[2] = item
                    CustomDialog.setTabText(layout, 2, item.name)
                    callback.b(selected)
                    dialog.dismiss()
                }
            }
        }
    }
}
