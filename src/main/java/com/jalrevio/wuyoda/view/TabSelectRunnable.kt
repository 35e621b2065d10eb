/*
 * Wraps tab.select() in a Runnable so that it can be run later.
 */
package com.jalrevio.wuyoda.view

import com.google.android.material.tabs.TabLayout

class TabSelectRunnable(private val tab: TabLayout.Tab) : Runnable {
    override fun run() {
        tab.select()
    }
}
