/*
 * Shows a cart grouped by warehouse in a RecyclerView, with a floating header and a floating
 * settlement bar that stand in for the first and last visible groups. One-shot layout listeners
 * record the top and height of each overlay. The scroll listener uses those values to push the
 * header up as the next group arrives and to dock, park or hide the bar near the last group.
 * firstPosition and lastPosition choose the groups that updateWarehouseHeader and updateSettlement
 * draw, and the row callbacks call those same two methods.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.CommonUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.entity.TestEntity
import com.jalrevio.wuyoda.entity.TestProductEntity

/**
 * Test页面
 */
class TestShopCartFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_test_shop_cart
    }

    /**
     * Public so WarehouseCheckCallback and WarehouseCheckClickListener can compare their row
     * position with the visible positions through the adapter's fragment.
     */
    val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * Header overlay's layout top, captured once after the first layout and 0 until then; it is
     * the resting y the header returns to.
     */
    private var warehouseTop = 0f

    /**
     * Header overlay height, the distance at which the next group starts pushing the header up.
     */
    private var warehouseHeight = 0
    /**
     * Bar's layout top, the y it parks at when the last visible group's top is above the docking
     * range.
     */
    private var settlementTop = 0f

    /**
     * Bar height, subtracted from item tops in both the header push and the bar docking range.
     */
    private var settlementHeight = 0
    /**
     * Group shown by the header; starts at 0 and changes only when the first visible item changes.
     */
    private var firstPosition = 0
    /**
     * Group totalled by the bar; starts at 0 and follows the last visible item.
     */
    private var lastPosition = 0
    /**
     * Four warehouse groups of three products each, also read by index for both overlay labels, so
     * the order must match the adapter's.
     */
    private val testList by lazy {
        listOf(
            TestEntity(
                false,
                "一",
                mutableListOf(
                    TestProductEntity(false, "-0", 15, 1, 1, 99),
                    TestProductEntity(false, "-1", 158, 1, 1, 4),
                    TestProductEntity(false, "-2", 189, 2, 1, 20),
                )
            ),
            TestEntity(
                false,
                "二",
                mutableListOf(
                    TestProductEntity(false, "-3", 259, 1, 1, 66),
                    TestProductEntity(false, "-4", 158, 3, 1, 99),
                    TestProductEntity(false, "-5", 358, 1, 1, 99),
                )
            ),
            TestEntity(
                false,
                "三",
                mutableListOf(
                    TestProductEntity(false, "-6", 128, 1, 1, 2),
                    TestProductEntity(false, "-7", 98, 1, 1, 0),
                    TestProductEntity(false, "-8", 79, 2, 1, 99),
                )
            ),
            TestEntity(
                false,
                "五",
                mutableListOf(
                    TestProductEntity(false, "-9", 16, 2, 1, 99),
                    TestProductEntity(false, "-10", 187, 1, 1, 5),
                    TestProductEntity(false, "-11", 159, 1, 1, 2),
                )
            )
        )
    }
    private val adapter by lazy { WarehouseCartAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator?.w(0)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The header is positioned against the next group and the bar against the last
                // visible group; labels are refreshed only when either position changes.
                override fun onScrolled(recyclerList: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerList, dx, dy)
                    // If the view below the first visible group is not laid out, the header keeps
                    // its current y.
                    linearLayoutManager.findViewByPosition(firstPosition + 1)?.apply {
                        // With warehouseTop 0, warehouseHeight 100 and settlementHeight 80, a
                        // next-group top of 150 gives 70, which is within 100, so y becomes 150 -
                        // 80 - 100 = -30 and the header slides up 30px. A top of 300 gives 220, so
                        // the header stays at warehouseTop.
                        if (top - settlementHeight <= warehouseHeight) requireView().findViewById<ConstraintLayout>(
                            R.id.warehouseParent
                        ).y = top - settlementHeight - warehouseHeight + warehouseTop
                        else requireView().findViewById<ConstraintLayout>(R.id.warehouseParent).y =
                            warehouseTop
                    }
                    // A new first group snaps the header back to its resting y before its text and
                    // check are redrawn.
                    if (firstPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                        firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        requireView().findViewById<ConstraintLayout>(R.id.warehouseParent).y =
                            warehouseTop
                        updateWarehouseHeader()
                    }


                    //获取锚定控件
                    linearLayoutManager.findViewByPosition(lastPosition)?.apply {
                        // The docking range runs from recycler bottom minus both overlay heights
                        // up to recycler bottom minus the header height; with bottom 1000, header
                        // 100 and bar 80 that is 820 to 900.
                        if (top + warehouseTop <= requireView().findViewById<RecyclerView>(R.id.recyclerView).bottom - warehouseHeight && top + warehouseTop >=
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).bottom - warehouseHeight - settlementHeight
                        ) {
                            // Inside the range the bar follows the item's own y, offset by the
                            // header height and warehouseTop.
                            requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).y =
                                y + warehouseHeight + warehouseTop
                        } else {
                            //判断控件顶部是否已经到了容器中底部
                            if (top + warehouseTop < requireView().findViewById<RecyclerView>(R.id.recyclerView).bottom - warehouseHeight - settlementHeight) {
                                //需要重新悬停在 settlementTop 位置
                                requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).y =
                                    settlementTop
                            } else {
                                //需要移到不靠窗位置
                                requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).y =
                                    10000f
                            }

                        }
                    }
                    // The bar's text and total are recomputed only when the last visible group
                    // changes.
                    if (lastPosition != linearLayoutManager.findLastVisibleItemPosition()) {
                        lastPosition = linearLayoutManager.findLastVisibleItemPosition()
                        updateSettlement()
                    }

                }
            })

        //测量
        requireView().findViewById<ConstraintLayout>(R.id.warehouseParent).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself after the first capture, so later layouts do not
                // overwrite the recorded values.
                override fun onGlobalLayout() {
                    val listener = this
                    requireView().findViewById<ConstraintLayout>(R.id.warehouseParent).apply {
                        warehouseTop = top.toFloat()
                        warehouseHeight = height
                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }

                }

            })
        requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val listener = this
                    requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).apply {
                        settlementTop = top.toFloat()
                        settlementHeight = height
                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }

                }

            })


        // Applies the header checkbox state to the group that is currently first visible.
        requireView().findViewById<AppCompatCheckBox>(R.id.warehouseCheck)
            .setOnClickListener { view ->
                when (view.id) {
                    R.id.warehouseCheck -> {
                        val childList =
                            (adapter.g()[linearLayoutManager.findFirstVisibleItemPosition()] as TestEntity).productList

                        (adapter.g()[linearLayoutManager.findFirstVisibleItemPosition()] as TestEntity).allcheck =
                            requireView().findViewById<AppCompatCheckBox>(R.id.warehouseCheck).isChecked

                        for (i in 0 until childList.size) {
                            // Products with isup 0 or goods_stock 0 always end up unchecked; every
                            // other product takes the checkbox state.
                            if (childList[i].isup == 0 || childList[i].goods_stock == 0) {
                                childList[i].isCheck = false
                            } else {
                                childList[i].isCheck =
                                    requireView().findViewById<AppCompatCheckBox>(R.id.warehouseCheck).isChecked
                            }

                        }

                        // The row is rebound so its nested product list is rebuilt from the
                        // changed check flags.
                        adapter.notifyItemChanged(linearLayoutManager.findFirstVisibleItemPosition())

                    }
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {


        adapter.k(testList)

        // Runs after 100 ms, once the list has laid out; the null-view check skips the work if the
        // fragment's view is gone by then.
        Handler().postDelayed({
            if (view == null) return@postDelayed

            // The floating bar is hidden when the last group's row is fully visible; otherwise it
            // is shown.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).visibility =
                    View.INVISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.settlementPrent).visibility =
                    View.VISIBLE
            }
            // Both positions are still 0 here, so both overlays start out describing the first
            // group.
            updateWarehouseHeader()
            updateSettlement()
        }, 100)

    }


    /**
     * Does nothing while the adapter has no data. Otherwise it sums price times cart_num over the
     * checked products of the group at lastPosition: checked items at 15 × 1 and 189 × 2 give
     * 393.0 and a count of 3.
     */
    fun updateSettlement() {
        if (!adapter.g().isNullOrEmpty()) {
            var price = 0.0
            var cartNum = 0
            val childList = (adapter.g()[lastPosition] as TestEntity).productList
            for (child in childList) {
                if (child.isCheck) {
                    price += child.price * child.cart_num.toDouble()
                    cartNum += child.cart_num
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.total).text = String.format(
                getString(R.string.price_2_s),
                "￥",
                CommonUtils.formatMoney(price)
            )
            requireView().findViewById<AppCompatTextView>(R.id.settlement).text =
                "测试${testList[lastPosition].warehouseNumber}号仓结算($cartNum)"
        }

    }

    /**
     * The checkbox state comes from the group's stored allcheck flag, not from counting its
     * products.
     */
    fun updateWarehouseHeader() {
        if (!adapter.g().isNullOrEmpty()) {
            requireView().findViewById<AppCompatCheckBox>(R.id.warehouseCheck).text =
                "测试${testList[firstPosition].warehouseNumber}号仓"
            requireView().findViewById<AppCompatCheckBox>(R.id.warehouseCheck).isChecked =
                (adapter.g()[firstPosition] as TestEntity).allcheck
        }

    }


}
