package com.beldanex.beldanex.data.vm

import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.repository.request.UserRepository

//获取用户TAG
suspend fun MeViewModel.loadTagAllList(memberId: String): ArrayList<MemberTagInfo> = UserRepository.tagAllList(memberId).await()
