package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.WareInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

//获取物品列表
suspend fun MeViewModel.loadSubstance(): ArrayList<WareInfo> = UserRepository.substance().await()
