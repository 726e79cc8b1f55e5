package com.beldanex.beldanex.data.model.entity

/**
 * 投票选项。chooseNumber 和 f* 字段由客户端在展示前填入
 */
data class PostVoteOptionVo(
    val content: String,
    val id: String,
    val isVoted: Boolean,
    val voteCount: Int,
    val voteId: String,
    var chooseNumber: String = "",
    var fid: String = "",
    var fmemberId: String = "",
    var fpostId: String = "",
    var ftopicId: String = ""
)
