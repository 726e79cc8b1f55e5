/*
 * Holds plain immutable data classes for a season feature: member info, season details with their
 * levels, level rewards with their equities, and tasks. Kotlin generates equality, copy and
 * toString for each, and none of them has behaviour of its own.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Season has no members of its own and only groups the nested classes under one name.
 */
class Season {
    data class SeasonMemberInfo(
        val avatar: String,
        val gender: Int,
        val growthValue: Int,
        val id: String,
        val nickname: String
    )

    /**
     * Ties a member's growth value and current level id to the season's full level list in
     * allLevels.
     */
    data class SeasonMemberDetails(
        val allLevels: List<AllLevel>,
        val backgroundImage: String,
        val createBy: String,
        val createTime: String,
        val elementIcon: String,
        val endDate: String,
        val id: String,
        val memberGrowthValue: Int,
        val memberLevel: String,
        val memberLevelId: String,
        val name: String,
        val photos: String,
        val seasonElement: String,
        val seasonIntro: String,
        val startDate: String,
        val updateBy: String,
        val updateTime: String
    )

    /**
     * Each level carries a growth range from growthValueMin to growthValueMax, a sort position,
     * and preLevelId pointing to another level.
     */
    data class AllLevel(
        val backgroundImage: String,
        val createBy: String,
        val createTime: String,
        val growthValueMax: Int,
        val growthValueMin: Int,
        val id: String,
        val isLastLevel: Boolean,
        val levelName: String,
        val preLevelId: String,
        val seasonId: String,
        val sort: Int,
        val updateBy: String,
        val updateTime: String
    )

    /**
     * Keeps both the resolved equities list and the raw equityIds string side by side.
     */
    data class SeasonReward(
        val alreadyGet: Boolean,
        val backgroundImage: String,
        val createBy: String,
        val equities: List<Equity>,
        val equityIds: String,
        val growthValueMax: Int,
        val growthValueMin: Int,
        val id: String,
        val levelName: String,
        val sort: Int
    )

    /**
     * Fields typed Any take any value but never null.
     */
    data class Equity(
        val assocId: Any,
        val createBy: Any,
        val createTime: Any,
        val desc: String,
        val details: Any,
        val id: String,
        val name: String,
        val photos: String,
        val updateBy: Any,
        val updateTime: Any
    )

    data class SeasonTaskInfo(
        val completeCount: Int,
        val curCount: Int,
        val dailyLimitTimes: Int,
        val desc: Any,
        val icon: String,
        val jumpType: Int,
        val jumpValue: Any,
        val lastCompleteTime: Any,
        val rewardGrowthValue: Int,
        val rewardPoint: Int,
        val seasonId: Long,
        val taskId: Long,
        val taskName: String,
        val topicCategoryId: Any,
        val topicLabelId: Any,
        val type: String
    )
}
