/*
 * Binds each BannerResources page of a banner view to the item_small_banner layout. It loads the
 * page's imagePath into ivBanner through loadRound, with a corner value of 8. The position and
 * pageSize parameters are not used, so every page binds the same way.
 */
package com.beldanex.beldanex.ui.adapter

import android.widget.ImageView
import com.beldanex.beldanex.R
import com.beldanex.beldanex.data.model.entity.BannerResources
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import me.hgj.jetpackmvvm.ext.util.loadRound

class BannerAdapter : BaseBannerAdapter<BannerResources>() {

    override fun bindData(holder: BaseViewHolder<BannerResources>, data: BannerResources, position: Int, pageSize: Int) {
        val ivBanner = holder.findViewById<ImageView>(R.id.ivBanner)
        ivBanner.loadRound(data.imagePath,8)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_small_banner
    }
}
