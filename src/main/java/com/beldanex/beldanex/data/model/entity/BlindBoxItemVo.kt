/*
 * Holds one item record as an immutable data class that can be passed between Android components
 * through a Bundle or Intent.
 */
package com.beldanex.beldanex.data.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties, so adding or
 * removing a field needs no hand-written parcel code.
 */
@Parcelize
data class BlindBoxItemVo(
    val blindBoxId: String,
    val createTime: String,
    val id: String,
    val isRare: Int,
    val itemImage: String,
    val materialId: String,
    val materialName: String,
    val probability: Int,
    val probabilityType: Int,
    val qualityName: String,
    val seasonName: String,
    val stock: Int,
    val updateTime: String,
) : Parcelable
