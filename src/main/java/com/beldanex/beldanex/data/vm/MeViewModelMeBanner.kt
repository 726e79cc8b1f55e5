package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.Banner
import com.beldanex.beldanex.data.repository.request.UserRepository

// banner
val MeViewModel.meBannerAwait: suspend () -> Banner
    get() = {
        UserRepository.boothResource("我的-banner1").await()
    }
