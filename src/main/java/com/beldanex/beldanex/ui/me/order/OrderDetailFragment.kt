/*
 * Shows an order's number and status taken from the orderId and status arguments, with one button
 * that navigates back.
 */
package com.beldanex.beldanex.ui.me.order

import android.os.Bundle
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.databinding.FragmentOrderDetailBinding
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat

/**
 * 订单详情：显示参数中的订单号和状态（订单没有接口，其余字段为空）
 */
class OrderDetailFragment : BaseFragment<OrderViewModel, FragmentOrderDetailBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "订单详情"

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument leaves the label empty instead of failing.
        mBind.tvOrderNumber.text = arguments?.getString("orderId") ?: ""
        mBind.tvStatusDesc.text = arguments?.getString("status") ?: ""
        mBind.btnAction.text = "返回"
        mBind.btnAction.clickNoRepeat {
            nav().navigateUp()
        }
    }
}
