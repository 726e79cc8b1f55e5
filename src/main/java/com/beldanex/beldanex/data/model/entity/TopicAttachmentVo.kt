/*
 * Immutable attachment descriptor with file name, integer type code, URL and id.
 */
package com.beldanex.beldanex.data.model.entity

data class TopicAttachmentVo(
    val fileName: String,
    val fileType: Int,
    val fileUrl: String,
    val id: String
)
