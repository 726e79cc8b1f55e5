package com.beldanex.beldanex.utils

import java.util.UUID

/**
 * UUID工具类
 * 用于生成唯一标识符，支持生成普通UUID和基于两个userId的确定性UUID
 */
object UUIDUtil {

    /**
     * 生成普通无分隔符UUID（32位）
     * @return 例如：550e8400e29b41d4a716446655440000
     */
    fun generateUUID(): String {
        // Random UUID with dashes removed: 32 hex characters. Unlike generateSessionId, every call
        // returns a new value.
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * 基于两个userId生成确定性UUID（32位无分隔符）
     * 特点：相同的两个userId（无论顺序）生成相同的UUID，不同的userId组合生成不同的UUID
     * @param userId1 第一个用户ID（如127）
     * @param userId2 第二个用户ID（如345）
     * @return 32位无分隔符UUID，127-345与345-127结果相同
     */
    fun generateSessionId(userId1: String, userId2: String): String {
        // 1. 规范化userId顺序（确保127-345和345-127生成相同的UUID）
        val sortedIds = if (userId1 < userId2) "$userId1-$userId2" else "$userId2-$userId1"
        // 2. 基于规范化后的字符串生成确定性UUID（相同字符串→相同UUID）
        val uuid = UUID.nameUUIDFromBytes(sortedIds.toByteArray(Charsets.UTF_8))
        // 3. 去除分隔符，返回32位无分隔符UUID
        return uuid.toString().replace("-", "")
    }
}
