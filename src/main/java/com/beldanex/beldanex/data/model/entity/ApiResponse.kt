package com.beldanex.beldanex.data.model.entity

/**
 * Json Response<T> .
 */

data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    var data: T
)
