/*
 * Groups engagement-count records: overall and today's totals, and dated count points.
 */
package com.beldanex.beldanex.data.model.entity

class RecentInfo {
    data class RecentData(
        val commentCount: Int,
        val likeCount: Int,
        val tagCount: Int,
        val todayCommentCount: Int,
        val todayLikeCount: Int,
        val todayTagCount: Int,
        val todayViewCount: Int,
        val viewCount: Int
    )

    /**
     * One count paired with its date, kept as a string.
     */
    data class RecentLineData(
        val count: Int,
        val date: String
    )
}
