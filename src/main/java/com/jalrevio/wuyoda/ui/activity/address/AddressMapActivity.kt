/*
 * Shows a list of places for the user to pick an address from. When the launching intent has no
 * area extra, initData calls LocationHelper.a, and on success builds a comma-joined coordinate
 * string for getCurrentPoi and sets the city label. getCurrentPoi passes that string to
 * CoreEngineKt.instance.searchAddress and hands the returned pois to the shared PoiAdapter. A tap
 * on a row there returns the chosen place to the caller.
 */
package com.jalrevio.wuyoda.ui.activity.address

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.LocationHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.gyf.immersionbar.ImmersionBar

class AddressMapActivity : BaseActivity() {
    /**
     * Created on first use and shared by the list and getCurrentPoi; it holds this activity so a
     * row tap can set the result and finish it.
     */
    private val adapter by lazy { PoiAdapter(this)}
    private val geocodeSearch by lazy {
    }


    override fun getLayoutId2(): Int = R.layout.activity_address_map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

    }

    override fun initData(savedInstanceState: Bundle?) {
        val area = intent.getStringExtra("area")
        // Only a missing or empty area extra starts the lookup; when an area is given, nothing is
        // loaded here.
        if (area.isNullOrEmpty()){
            LocationHelper.a(this){isSuccess, locationData ->
                if (isSuccess){
                    // The two values are joined with a comma, and the search runs with an empty
                    // area name.
                    val coordinate = "${locationData.c()},${locationData.b()}"
                    getCurrentPoi(coordinate, "")
                    findViewById<AppCompatTextView>(R.id.addressCity).text = locationData.a()

                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        findViewById<RecyclerView>(R.id.poiList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.poiList).adapter = adapter

        // Only the toolbar's return button has an action here.
        val clickListener = View.OnClickListener {
            when(it.id){
                R.id.toolbar_return ->{
                    finish()
                }

            }

        }
        findViewById<AppCompatTextView>(R.id.addressCity).setOnClickListener(clickListener)
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
    }


    fun getCurrentPoi(location: String, areaName: String){
        CoreEngineKt.instance.searchAddress(location, areaName) {
            // A null search result leaves the list unchanged.
            if (it != null){
                adapter.k(it.pois)
            }
        }

    }

}
