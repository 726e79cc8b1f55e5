/*
 * Shows the user's orders under four filter tabs and opens an order's detail screen when a row or
 * its button is tapped. initView sets up the RecyclerView with BRV's setup DSL, then selects tab 0
 * and loads its orders. onBindViewClick wires the back button and each tab, so a tab tap restyles
 * the tabs and then loads that tab's list. Tab indices run 0 to 3 in the order all, pending, paid,
 * cancelled, and every caller passes the same index to updateTabStatus and loadOrders.
 */
package com.beldanex.beldanex.ui.me.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.databinding.FragmentOrderBinding
import com.beldanex.beldanex.databinding.ItemOrderBinding
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

class OrderFragment : BaseFragment<OrderViewModel, FragmentOrderBinding>() {


    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "我的订单"


    companion object {
        fun newInstance(): OrderFragment {
            val args = Bundle()
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvOrders.linear()
            .dividerSpace(24, DividerOrientation.VERTICAL)
            .setup {
                addType<OrderInfo>(R.layout.item_order)


                // Recycled rows keep their old button state, so every branch below sets
                // btnAction's visibility. The else branch hides it so a button from an earlier
                // order does not stay on a row with another status.
                onBind {
                    val item = getModel<OrderInfo>()
                    getBindingOrNull<ItemOrderBinding>()?.let {
                        it.tvOrderName.text = item.name
                        // The price is placed after a "¥" prefix with no number formatting, so it
                        // appears exactly as the string template renders item.price.
                        it.tvPrice.text = "¥${item.price}"
                        it.tvTime.text = item.time
                        it.tvStatus.text = item.status

                        // Matching is exact string equality. "已支付" and "已取消" both get "查看", and
                        // "待支付" gets "立即支付"; any other status text hides the button.
                        when (item.status) {
                            "已支付" -> {
                                it.btnAction.text = "查看"
                                it.btnAction.isVisible = true
                            }

                            "已取消" -> {
                                it.btnAction.text = "查看"
                                it.btnAction.isVisible = true
                            }

                            "待支付" -> {
                                it.btnAction.text = "立即支付"
                                it.btnAction.isVisible = true
                            }

                            else -> {
                                it.btnAction.isVisible = false
                            }
                        }

                    }
                }


                onClick(R.id.llItem) {
                    val item = getModel<OrderInfo>()

                    nav().navigate(OrderFragmentDirections.toOrderDetailFragment(
                        orderId = item.id,
                        status = item.status
                    ))
                }

                // This runs the same navigation as a row tap, so the action button also opens the
                // detail destination with the order id and status. It does not act on the order
                // here.
                onClick(R.id.btnAction) {
                    val item = getModel<OrderInfo>()

                    nav().navigate(OrderFragmentDirections.toOrderDetailFragment(
                        orderId = item.id,
                        status = item.status
                    ))
                }
            }
        // The first tab's styling is applied before the first load, so the highlighted tab matches
        // the list being shown.
        updateTabStatus(0)
        loadOrders(0)
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mBind.llAll.clickNoRepeat {
            updateTabStatus(0)
            loadOrders(0)
        }
        mBind.llPending.clickNoRepeat {
            updateTabStatus(1)
            loadOrders(1)
        }
        mBind.llPaid.clickNoRepeat {
            updateTabStatus(2)
            loadOrders(2)
        }
        mBind.llCancelled.clickNoRepeat {
            updateTabStatus(3)
            loadOrders(3)
        }
    }

    /**
     * Resets all four tabs first, then gives the tab at position 16sp text, the selected color and
     * a visible v* indicator. An index outside 0..3 leaves every tab unselected.
     */
    private fun updateTabStatus(position: Int) {
        resetTabStatus()
        when (position) {
            0 -> {
                mBind.tvAll.textSize = 16F
                mBind.tvAll.setTextColor(Color.parseColor("#0B1526"))
                mBind.vAll.visibility = View.VISIBLE
            }

            1 -> {
                mBind.tvPending.textSize = 16F
                mBind.tvPending.setTextColor(Color.parseColor("#0B1526"))
                mBind.vPending.visibility = View.VISIBLE
            }

            2 -> {
                mBind.tvPaid.textSize = 16F
                mBind.tvPaid.setTextColor(Color.parseColor("#0B1526"))
                mBind.vPaid.visibility = View.VISIBLE
            }

            3 -> {
                mBind.tvCancelled.textSize = 16F
                mBind.tvCancelled.setTextColor(Color.parseColor("#0B1526"))
                mBind.vCancelled.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every tab goes to 14sp text, the unselected color and a GONE indicator, so only one tab can
     * end up highlighted.
     */
    private fun resetTabStatus() {
        mBind.tvAll.textSize = 14F
        mBind.tvAll.setTextColor(Color.parseColor("#6D798F"))
        mBind.vAll.visibility = View.GONE

        mBind.tvPending.textSize = 14F
        mBind.tvPending.setTextColor(Color.parseColor("#6D798F"))
        mBind.vPending.visibility = View.GONE

        mBind.tvPaid.textSize = 14F
        mBind.tvPaid.setTextColor(Color.parseColor("#6D798F"))
        mBind.vPaid.visibility = View.GONE

        mBind.tvCancelled.textSize = 14F
        mBind.tvCancelled.setTextColor(Color.parseColor("#6D798F"))
        mBind.vCancelled.visibility = View.GONE
    }

    private fun loadOrders(status: Int) {
        val orderList = mutableListOf<OrderInfo>()

        refreshListData(orderList)
    }

    /**
     * Shows either the list or noData, never both. Models are replaced only on the non-empty path,
     * so an empty list leaves the previous rows in the adapter while the RecyclerView is hidden.
     */
    private fun refreshListData(list: List<OrderInfo>) {
        if (list.isNotEmpty()) {
            mBind.noData.toGone()
            mBind.rvOrders.toVisible()

            mBind.rvOrders.bindingAdapter.setModels(list)
        } else {
            mBind.noData.toVisible()
            mBind.rvOrders.toGone()
        }
    }
}
