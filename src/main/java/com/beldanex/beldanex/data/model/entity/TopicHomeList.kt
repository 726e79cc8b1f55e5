/*
 * Starts the topic and banner requests together in the caller's scope, awaits both, and merges
 * them into one list with the banner placed among the topics.
 */
package com.beldanex.beldanex.data.model.entity

import com.beldanex.beldanex.data.repository.request.UserRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.jetpackmvvm.core.net.AppException
import rxhttp.safeAsync

suspend fun CoroutineScope.topicHomeListRequest(): ArrayList<Any> {
    val topicDeferred = UserRepository.topicHomeList().safeAsync(this)
    val bannerDeferred = UserRepository.boothResource("首页").safeAsync(this)
    val topicList = topicDeferred.await()
    val banner = bannerDeferred.await()
    val list = ArrayList<Any>()
    // A null topic list is raised as a 401 expired-login AppException.
    list.addAll(topicList ?: throw AppException("401", "登录信息已经过期，请重新登录"))
    // The banner goes at index 4, or at the end of shorter lists
    if (list.size > 4) {
        list.add(4, banner)
    } else {
        list.add(banner)
    }
    return list
}
