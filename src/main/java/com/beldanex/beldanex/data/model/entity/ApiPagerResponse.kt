package com.beldanex.beldanex.data.model.entity

/**
 * Json Response<T> .
 */

data class ApiPagerResponse<T>(
    var records: ArrayList<T> = arrayListOf<T>(),
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
    val code: Int,
    val msg: String
)
