package com.beldanex.beldanex.data.model.entity

/**
 * 上传文件结果，url 为可直接访问的地址
 */
data class FileInfo(
    val url: String
)
