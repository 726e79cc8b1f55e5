/*
 * Feeds blind box items to a banner pager: every page uses the item_blind_banner layout and shows
 * that item's image in ivBanner with rounded corners of radius 8.
 */
package com.beldanex.beldanex.ui.market

import android.widget.ImageView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.entity.BlindBoxItemVo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import me.hgj.jetpackmvvm.ext.util.loadRound

class BlindBoxBannerAdapter : BaseBannerAdapter<BlindBoxItemVo>() {
    override fun bindData(holder: BaseViewHolder<BlindBoxItemVo>, data: BlindBoxItemVo, position: Int, pageSize: Int) {
        data.apply {
            holder.findViewById<ImageView>(R.id.ivBanner).loadRound(itemImage, 8)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_blind_banner
    }
}
