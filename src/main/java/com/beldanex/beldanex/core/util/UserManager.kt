package com.beldanex.beldanex.core.util

import com.beldanex.beldanex.data.model.CacheConfig

object UserManager {

    /**
     * Forgets the cached member once the login has expired; the caller clears the token.
     */
    fun clearUser() {
        CacheConfig.memberInfo = null
    }
}
