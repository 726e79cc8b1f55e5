/*
 * Holds a post's vote, with its options and limits read-only, while choose and chooseNumber stay
 * mutable.
 */
package com.beldanex.beldanex.data.model.entity

data class PostVoteVo(
    val deadline: Any,
    val id: String,
    val maxChoices: Int,
    val multipleChoice: Int,
    val postId: String,
    val postVoteOptionVos: List<PostVoteOptionVo>,
    val title: String,
    val topicId: String,
    var choose: String?,
    var chooseNumber: String
)
