/*
 * Holds one camp record with its name, member count, icons, timestamps and integer flags;
 * answerScores, campIcon and dimensionTypeVos are typed Any, so readers must check or cast them.
 */
package com.beldanex.beldanex.data.model.entity

data class CampInfo(
    val answerScores: Any,
    val backgroundImage: String,
    val campIcon: Any,
    val campMemberCount: Int,
    val campName: String,
    val createBy: String,
    val createTime: String,
    val descInfo: String,
    val dimensionTypeVos: Any,
    val iconDark: String,
    val iconLight: String,
    val id: String,
    val isDelete: Int,
    val state: Int,
    val typeIdCompose: String,
    val updateBy: String,
    val updateTime: String,
    val userCampName: String
)
