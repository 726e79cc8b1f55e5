/*
 * Banner data holder; resources may be null, so callers must check before iterating.
 */
package com.beldanex.beldanex.data.model.entity

data class Banner(
    val resources: ArrayList<BannerResources>?,
    val id: String
)
