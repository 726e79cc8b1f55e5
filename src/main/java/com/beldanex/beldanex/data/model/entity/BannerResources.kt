/*
 * Plain data holder for one banner resource; every field is a non-null String.
 */
package com.beldanex.beldanex.data.model.entity

data class BannerResources(
    val jumpType: String,
    val jumpSubtype: String,
    val imagePath: String,
    val jumpContent: String,
    val id: String,
    val activityId: String
)
