package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.repository.request.UserRepository

//更换物品
suspend fun MeViewModel.loadSubstanceWear(data: List<Map<String, Any>>): Any? = UserRepository.substanceWear(data).await()
