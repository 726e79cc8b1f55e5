/*
 * Holds one item's descriptive, price and quantity fields, with two mutable flags that callers can
 * toggle in place.
 */
package com.beldanex.beldanex.data.model.entity

/**
 * isWear and isChecked are constructor properties, so they feed equals, hashCode and copy, and
 * flipping one changes equality. isChecked defaults to false, and only androidFileUrl accepts
 * null.
 */
data class WareInfo(val androidFileUrl: String?,
                    val availableQuantity: Int,
                    val competitionSeasonId: String,
                    val coverImage: String,
                    val id: String,
                    val iosFileUrl: String,
                    var isWear: Boolean,
                    val levelId: String,
                    val levelName: String,
                    val materialId: String,
                    val materialName: String,
                    val memberId: String,
                    val position: Int,
                    val saleQuantity: Int,
                    val suggestionPrice: Int,
                    val transactionQuantity: Int,
                    val typeId: String,
                    val typeName: String,
                    var isChecked: Boolean = false
)
