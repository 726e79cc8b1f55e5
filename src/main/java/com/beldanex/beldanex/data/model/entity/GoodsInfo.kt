/*
 * Plain data holder for one goods listing: ids and names for its type, material, level, season,
 * seller and shop, plus price bounds and quantity counts.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * Only goodsDesc is mutable and defaults to "-" when omitted; totalQuantity is typed Any, so
 * callers must check its runtime type.
 */
data class GoodsInfo(
    val competitionSeason: String?,
    val competitionSeasonId: String,
    val coverImage: String,
    val createTime: String,
    var goodsDesc:String? = "-",
    val id: String,
    val levelId: String,
    val levelName: String?,
    val materialId: String,
    val name: String,
    val materialName: String,
    val price: Int,
    val sellerId: String,
    val sellerNickname: String,
    val shopId: String,
    val state: Int,
    val stockQuantity: Int,
    val holdersNumber: Int,
    val substanceId: String,
    val totalQuantity: Any,
    val transactionQuantity: Int,
    val availableQuantity: Int,
    val lowerLimitPrice: Int,
    val upperLimitPrice: Int,
    val suggestionPrice:Int,
    val typeId: String,
    val typeName: String
)
