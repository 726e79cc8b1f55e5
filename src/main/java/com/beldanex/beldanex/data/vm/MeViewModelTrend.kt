package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.RecentInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

//用户最近折线数据
suspend fun MeViewModel.loadTrend(): ArrayList<RecentInfo.RecentLineData> = UserRepository.trend().await()
