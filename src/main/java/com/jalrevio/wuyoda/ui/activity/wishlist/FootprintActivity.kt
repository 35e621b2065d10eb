/*
 * Shows the user's browsing footprints grouped by day, next to a calendar that marks the days that
 * have footprints. loadFootprints reads a JSON object keyed by day. Each day becomes a time header
 * adapter paired with a three-column goods grid adapter, and these pairs are appended to one
 * DelegateAdapter after a fixed header adapter. timeAdapterList and goodsAdapterList are kept
 * index-aligned, so entry i of each belongs to the same day, and the header adapter is re-added
 * first whenever the delegate is cleared. Delete and add-to-wishlist send the collected goods
 * values to the server, then call removeEmptyDays to rebuild the list.
 */
package com.jalrevio.wuyoda.ui.activity.wishlist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.BaseVLayoutAdapter
import androidx.FootprintGoodsAdapter
import androidx.GsonUtils
import androidx.CommonUtils
import androidx.FootprintMonthPagerAdapter
import androidx.RequestCallback
import com.alibaba.android.vlayout.DelegateAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.vlayout.layout.FixLayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import androidx.OnItemClickListener
import androidx.FootprintTimeAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.FootprintListEntity
import com.jalrevio.wuyoda.entity.FootprintSortEntity
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.android.synthetic.main.activity_footprint.*
import org.json.JSONObject

class FootprintActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Concatenates the header, then alternating time and goods sub-adapters, into the single
     * RecyclerView. addSortEntity and the delete and wishlist scans depend on this index order.
     */
    private lateinit var adapter: DelegateAdapter
    private lateinit var vpAdapter: FootprintMonthPagerAdapter
    private lateinit var handleAdapter: BaseVLayoutAdapter<Boolean>
    /**
     * Index-aligned with timeAdapterList: entry i is the grid for the day whose header is entry i
     * there. removeEmptyDays, setAllChecked and the allCheck click all index both lists with the
     * same i.
     */
    private lateinit var goodsAdapterList: MutableList<FootprintGoodsAdapter>
    private lateinit var timeAdapterList: MutableList<FootprintTimeAdapter>
    /**
     * Never cleared, so each load re-marks every day loaded so far during this activity that has
     * not been emptied, not only the days in the latest response.
     */
    private val dayKeys = mutableListOf<String>()
    /**
     * View-type ids given to each sub-adapter and used as keys for the shared RecycledViewPool
     * limits in initView, so they must stay distinct.
     */
    private val timeViewType = 0
    private val goodsViewType = 1
    private val handleViewType = 2


    override fun getLayoutId2(): Int = R.layout.activity_footprint

    override fun initData(savedInstanceState: Bundle?) {
        // Index 0 of getLastMonthParts is parsed as the year and index 1 as the month. The
        // selectable range runs from day 1 of that month to today.
        val minYear = CommonUtils.getLastMonthParts()[0].toInt()
        val minMonth = CommonUtils.getLastMonthParts()[1].toInt()
        calendarView.setRange(
            minYear, minMonth, 1, calendarView.curYear, calendarView.curMonth, calendarView.curDay
        )
        calendarView.scrollToCalendar(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
        // Shows today but leaves no day selected, so onCalendarSelect does not run before the
        // first load.
        calendarView.clearSingleSelect()
        loadFootprints("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        refreshLayout.setOnRefreshListener(this)
        // Pull-to-refresh stays off, and onRefresh is empty anyway.
        refreshLayout.isEnabled = false
        val layoutManager = VirtualLayoutManager(this)
        // With the second argument true, vlayout keeps each sub-adapter's view type as is, so
        // every day's header shares timeViewType and their views can be recycled across days.
        adapter = DelegateAdapter(layoutManager, true)
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(timeViewType, 4)
        viewPool.setMaxRecycledViews(goodsViewType, 15)
        viewPool.setMaxRecycledViews(handleViewType, 1)
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        goodsAdapterList = mutableListOf()
        timeAdapterList = mutableListOf()
        // Added before any day block, so the header sits at delegate index 0.
        addHandleAdapter()
        calendarView.run {
            // Month view shows the month pager group and passes true to the header adapter; week
            // view hides the group and passes false.
            setOnViewChangeListener { isMonthView: Boolean ->
                if (isMonthView) {
                    vpGroup.visibility = View.VISIBLE
                    handleAdapter.m(listOf(true))
                } else {
                    vpGroup.visibility = View.GONE
                    handleAdapter.m(listOf(false))
                }
            }
            // Keeps the month pager in step with calendar paging; the page index comes from
            // vpAdapter.a(month).
            setOnMonthChangeListener { year: Int, month: Int ->
                noScrollVp.currentItem = vpAdapter.a(month)
            }
            setOnCalendarInterceptListener(CalendarInterceptListener())
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar) {
                }

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    // Only days put into setSchemeDate by loadFootprints count as scheme days
                    // here.
                    if (calendar.hasScheme()) {
                        // Zero-pads month and day: month 3 and day 12 give "<year>-03-12", while
                        // month 11 stays "11".
                        val dateStr =
                                "${calendar.year}-${if (calendar.month > 9) calendar.month else "0" + calendar.month}-${if (calendar.day > 9) calendar.day else "0" + calendar.day}"
                        // Clearing the delegate drops every sub-adapter, the header included. That
                        // is why the header is re-added before the chosen day's blocks are
                        // appended after it.
                        adapter.clear()
                        timeAdapterList.clear()
                        goodsAdapterList.clear()
                        addHandleAdapter()
                        loadFootprints(dateStr)
                    } else {
                        // An unmarked day leaves only the header in the list.
                        adapter.clear()
                        timeAdapterList.clear()
                        goodsAdapterList.clear()
                        addHandleAdapter()
                        adapter.notifyDataSetChanged()
                    }
                }
            })
        }
        // The pager holds two month strings, for offsets -1 and 0. Page 1, the offset-0 entry,
        // starts selected, so next starts disabled.
        val dateList = mutableListOf<String>()
        val month1 = CommonUtils.getMonthByOffset(-1)
        dateList.add(month1)
        val month2 = CommonUtils.getMonthByOffset(0)
        dateList.add(month2)
        vpAdapter = FootprintMonthPagerAdapter(this, dateList)
        noScrollVp.adapter = vpAdapter
        noScrollVp.currentItem = 1
        next.isEnabled = false
        noScrollVp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Next is disabled on the last page and before is disabled on page 0.
                next.isEnabled = position != vpAdapter.count - 1
                before.isEnabled = position != 0
            }
        })
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.allCheck -> {
                    for (index in goodsAdapterList.indices) {
                        // Applies the checkbox state to both adapters of each day through u and q,
                        // relying on the two lists being index-aligned.
                        goodsAdapterList[index].u(allCheck.isChecked)
                        timeAdapterList[index].q(allCheck.isChecked)
                    }
                }
                R.id.before -> calendarView.scrollToPre(true)
                R.id.next -> calendarView.scrollToNext(true)
                R.id.delete -> {
                    // Scans every sub-adapter in delegate order. Each value returned by a goods
                    // adapter's r() is appended with a trailing comma. Values 5 and 9 give "5,9,",
                    // and trimEnd sends "5,9". Nothing is sent when no value was collected.
                    val builder = StringBuilder()
                    for (position in 0 until adapter.adaptersCount) {
                        if (adapter.findAdapterByIndex(position) is FootprintGoodsAdapter) {
                            val footprintGoodsAdapter = (adapter.findAdapterByIndex(position) as FootprintGoodsAdapter)
                            val selectedIds = footprintGoodsAdapter.r()
                            for (index in selectedIds.indices) {
                                builder.append(selectedIds[index]).append(",")
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(builder)) {
                        CoreEngineKt.instance.deleteFootprint(builder.trimEnd(',').toString(),
                            object : RequestCallback<BasicsEntity> {
                                override fun b(t: BasicsEntity?) {
                                    if (t != null) {
                                        if (t.code == 200) {
                                            // removeEmptyDays runs only when the code equals 200.
                                            // The server msg is toasted whatever the code, and a
                                            // null response shows the network anomaly string
                                            // instead.
                                            removeEmptyDays()
                                        }
                                        ToastUnits.showShortToast(t.msg, ToastUnits.ShowType.Delete)
                                    } else {
                                        ToastUnits.showShortResToast(R.string.network_anomaly)
                                    }
                                }
                            })
                    }
                }
                R.id.toWishList -> {
                    // Collects values exactly as the delete branch does, but sends them through
                    // addFootprint.
                    val builder = StringBuilder()
                    for (position in 0 until adapter.adaptersCount) {
                        if (adapter.findAdapterByIndex(position) is FootprintGoodsAdapter) {
                            val footprintGoodsAdapter = (adapter.findAdapterByIndex(position) as FootprintGoodsAdapter)
                            val selectedIds = footprintGoodsAdapter.r()
                            for (index in selectedIds.indices) {
                                builder.append(selectedIds[index]).append(",")
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(builder)) {
                        CoreEngineKt.instance.addFootprint(builder.trimEnd(',').toString(), object : RequestCallback<BasicsEntity> {
                            override fun b(t: BasicsEntity?) {
                                if (t != null) {
                                    if (t.code == 200) {
                                        removeEmptyDays()
                                        // After a 200 response, receivers registered in this
                                        // process for the "ADD_WISH_LIST" action are notified.
                                        LocalBroadcastManager.getInstance(this@FootprintActivity)
                                            .sendBroadcast(Intent("ADD_WISH_LIST"))
                                    }
                                    ToastUnits.showShortToast(t.msg, ToastUnits.ShowType.Wish)
                                } else {
                                    ToastUnits.showShortResToast(R.string.network_anomaly)
                                }
                            }
                        })
                    }
                }
                R.id.toolbar_return -> finish()
                R.id.toolbar_menu_tv -> {
                    // Toggles manage mode. Showing the admin group calls setAllChecked(true) and
                    // sets the menu text to complete; hiding it calls setAllChecked(false) and
                    // restores the manage text.
                    if (adminGroup.visibility == View.VISIBLE) {
                        adminGroup.visibility = View.GONE
                        setAllChecked(false)
                        toolbar.setMenuText(getString(R.string.string_manage))
                    } else {
                        adminGroup.visibility = View.VISIBLE
                        setAllChecked(true)
                        toolbar.setMenuText(getString(R.string.string_complete))
                    }
                }
            }
        }
        before.setOnClickListener(clickListener)
        next.setOnClickListener(clickListener)
        toolbar.setOnClickListener(clickListener)
        allCheck.setOnClickListener(clickListener)
        delete.setOnClickListener(clickListener)
        toWishList.setOnClickListener(clickListener)
    }

    /**
     * Appends one day's footprints. loadFootprints calls it for each entity in response order. The
     * entity is merged into the last sub-adapter when that is a goods adapter whose s() equals
     * entity.addtime. Otherwise a new time header and goods grid pair is added to both lists and
     * to the delegate. On a freshly cleared list the last sub-adapter is the header, so the first
     * day always gets a new pair.
     */
    fun addSortEntity(entity: FootprintSortEntity) {
        val item = adapter.findAdapterByIndex(adapter.adaptersCount - 1)
        // Products of the same day as the last goods block are appended to it
        if (item is FootprintGoodsAdapter && TextUtils.equals((item).s(), entity.addtime)) {
            item.f(entity.productList)
        } else {
            val timeAdapter = FootprintTimeAdapter(timeViewType)
            // Three columns with 11dp side margins. Auto-expand is off so a short last row keeps
            // the same column width.
            val gridLayoutHelper = GridLayoutHelper(3)
            gridLayoutHelper.setAutoExpand(false)
            gridLayoutHelper.setMarginRight(CommonUtils.dpToPx(11))
            gridLayoutHelper.setMarginLeft(CommonUtils.dpToPx(11))
            val goodsAdapter = FootprintGoodsAdapter(gridLayoutHelper, goodsViewType)
            goodsAdapter.v(object : FootprintGoodsAdapter.a_2 {
                override fun b(data: FootprintListEntity, position: Int, viewType: Int) {
                    // Opens product details only when isup equals 1, passing uid and supplier_id
                    // as extras.
                    if (data.goods.isup == 1) {
                        startActivity(
                            Intent(this@FootprintActivity, ProductDetailsActivity::class.java)
                                .putExtra("uid", data.goods.uid)
                                .putExtra("supplier_id", data.goods.supplier_id)
                        )
                    }
                }

                // Forwards the grid's state to this day's own time adapter through q, then
                // recomputes the toolbar checkbox.
                override fun a(isAllCheck: Boolean) {
                    timeAdapter.q(isAllCheck)
                    updateAllCheckBox()
                }

            })
            goodsAdapter.m(entity.productList)
            timeAdapter.m(listOf(entity))
            // Tapping the day header pushes data.check to the whole goods grid through u, then
            // recomputes the toolbar checkbox.
            timeAdapter.n(object : OnItemClickListener<FootprintSortEntity> {
                override fun b(data: FootprintSortEntity, position: Int, viewType: Int) {
                    goodsAdapter.u(data.check)
                    updateAllCheckBox()
                }
            })
            // Appended to both lists before the delegate, which keeps index i of each list on the
            // same day.
            timeAdapterList.add(timeAdapter)
            goodsAdapterList.add(goodsAdapter)
            adapter.addAdapter(timeAdapter)
            adapter.addAdapter(goodsAdapter)
        }
    }

    /**
     * Builds the header adapter only once, guarded by isInitialized, but appends it to the
     * delegate on every call. Each caller runs it on an empty or just-cleared delegate so the
     * header is not added twice.
     */
    fun addHandleAdapter() {
        if (!::handleAdapter.isInitialized) {
            // Header item whose handle expands or shrinks the calendar
            handleAdapter = object : BaseVLayoutAdapter<Boolean>(FixLayoutHelper(0, 0), handleViewType) {
                override fun h(): Int = R.layout.item_header
                override fun j(holder: BaseVLayoutAdapter.a_2, data: Boolean?, position: Int) {
                    holder.getImageView(R.id.iv_handle).isSelected = data!!
                    holder.getImageView(R.id.iv_handle).setOnClickListener {
                        // The handle toggles calendarLayout and sets the handle's selected state
                        // to match the new expansion.
                        if (calendarLayout.isExpand) {
                            calendarLayout.shrink()
                            it.isSelected = false
                        } else {
                            calendarLayout.expand()
                            it.isSelected = true
                        }
                    }
                }
            }
            // Initial handle state follows the calendar's current expansion.
            handleAdapter.m(listOf(calendarLayout.isExpand))
        }
        adapter.addAdapter(handleAdapter)
    }

    /**
     * Walks the paired lists and removes each day whose goods adapter's i() is empty, along with
     * its calendar mark and its dayKeys entry. The delegate is rebuilt only when q() returned true
     * for some goods adapter visited. Example: i() sizes [2,0,0,3]. Index 1 is removed, and the
     * decrement then increment re-checks index 1, where the former index 2 now sits, so it is
     * removed too. Index 1 then holds the size-3 day.
     */
    fun removeEmptyDays() {
        var refresh = false
        var index = 0
        while (index < goodsAdapterList.size) {
            if (goodsAdapterList[index].q() && !refresh) {
                refresh = true
            }
            if (goodsAdapterList[index].i().size == 0) {
                goodsAdapterList.removeAt(index)
                // addSortEntity passes exactly one FootprintSortEntity to each time adapter's m,
                // and that is the value read back here and cast.
                val entity = timeAdapterList[index].i()[0] as FootprintSortEntity
                calendarView.removeSchemeDate(toSchemeCalendar(entity.addtime))
                dayKeys.removeAll { it == entity.addtime }
                timeAdapterList.removeAt(index)
                // Stay on this index, the next day has moved into it
                index--
            }
            index++
        }
        if (refresh) {
            // Rebuilds the delegate from the lists so that removed days disappear from the screen.
            refreshAdapterItems()
        }
    }

    /**
     * Requests footprints for pubtime. With code 200 and a data object, each key is a day string
     * in year-month-day form, which toSchemeCalendar requires. Its array text goes to GsonUtils.b
     * with FootprintListEntity, and each day's entity starts unchecked. Calendar marks are then
     * rebuilt from all of dayKeys, the blocks are appended, and the list is redrawn. A non-200
     * code toasts msg, a null response toasts the network anomaly string, and a missing data
     * object changes nothing.
     */
    private fun loadFootprints(pubtime: String) {
        CoreEngineKt.instance.Historical_footprint(pubtime, object : RequestCallback<String> {
            override fun b(t: String?) {
                if (t != null) {
                    val json = JSONObject(t)
                    if (json.getInt("code") == 200) {
                        val data = json.optJSONObject("data")
                        if (data != null) {
                            val entityList = mutableListOf<FootprintSortEntity>()
                            val keys = data.keys()
                            while (keys.hasNext()) {
                                val dayKey = keys.next()
                                dayKeys.add(dayKey)
                                entityList.add(FootprintSortEntity(
                                    false,
                                    dayKey,
                                    GsonUtils.b(
                                        data.getJSONArray(dayKey).toString(),
                                        FootprintListEntity::class.java
                                    )
                                ))
                            }
                            // Keyed by Calendar.toString(), so a day that appears more than once
                            // in dayKeys collapses to a single mark.
                            val calendars = hashMapOf<String, Calendar>()
                            dayKeys.forEach {
                                calendars[toSchemeCalendar(it).toString()] = toSchemeCalendar(it)
                            }
                            calendarView.setSchemeDate(calendars)
                            entityList.forEach {
                                addSortEntity(it)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        ToastUnits.showShortToast(json.getString("msg"))
                    }
                } else {
                    ToastUnits.showShortResToast(R.string.network_anomaly)
                }
            }
        })
    }

    /**
     * Splits on "-" and parses the first three parts as year, month and day, so "<year>-03-12"
     * gives month 3 and day 12. Input with fewer than three parts or non-numeric parts throws.
     */
    private fun toSchemeCalendar(pubtime: String): Calendar {
        val calendar = Calendar()
        val split = pubtime.split("-".toRegex())
        calendar.year = split[0].toInt()
        calendar.month = split[1].toInt()
        calendar.day = split[2].toInt()
        return calendar
    }

    override fun onRefresh() {
    }

    /**
     * onCalendarIntercept returns false for every day, so the calendar intercepts no day.
     */
    class CalendarInterceptListener : CalendarView.OnCalendarInterceptListener {
        override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
            ToastUnits.showShortResToast(R.string.choose_ago_date)
        }

        override fun onCalendarIntercept(calendar: Calendar): Boolean = false
    }

    /**
     * Passes check to each time adapter's r and to its paired goods adapter's w, then redraws once
     * for all days.
     */
    fun setAllChecked(check: Boolean) {
        for (index in timeAdapterList.indices) {
            timeAdapterList[index].r(check)
            goodsAdapterList[index].w(check)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the delegate order from scratch: the header first, then the time and goods adapters
     * for each index. Clearing first drops adapters of days no longer in the lists.
     */
    fun refreshAdapterItems() {
        val items = mutableListOf<DelegateAdapter.Adapter<*>>()
        items.add(handleAdapter)
        for (index in timeAdapterList.indices) {
            items.add(timeAdapterList[index])
            items.add(goodsAdapterList[index])
        }
        adapter.clear()
        adapter.setAdapters(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * The checkbox is checked only when every day's entity has check set. The first unchecked day
     * clears it and returns. With no days the loop body never runs, so the box ends up checked.
     */
    private fun updateAllCheckBox() {
        for (adapter in timeAdapterList) {
            val items = adapter.i()
            val entity = items[0] as FootprintSortEntity
            if (!entity.check) {
                allCheck.isChecked = false
                return
            }
        }
        allCheck.isChecked = true
    }
}
