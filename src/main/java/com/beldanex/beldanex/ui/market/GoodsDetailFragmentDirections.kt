/*
 * Builds NavDirections for two navigation actions from the goods detail screen. Each private data
 * class pairs a fixed action id with a Bundle of its arguments, and callers reach them only
 * through the companion factories.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class GoodsDetailFragmentDirections private constructor() {
    private data class ToChatFragment(
        val userId: String,
        val listId: Long,
        val isFriend: Int,
        val from: String) : NavDirections {
        override val actionId: Int = R.id.toChatFragment

        /**
         * The Bundle is rebuilt on each read, and the destination must read it back with these
         * same keys and types.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The qualified this is needed because inside apply, this refers to the Bundle.
                putString("userId", this@ToChatFragment.userId)
                putLong("listId", this@ToChatFragment.listId)
                putInt("isFriend", this@ToChatFragment.isFriend)
                putString("from", this@ToChatFragment.from)
            }
    }

    private data class ToPayResultFragment(
        val id: String
    ) : NavDirections {
        override val actionId: Int = R.id.toPayResultFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", this@ToPayResultFragment.id)
            }
    }

    companion object {
        fun toChatFragment(
            userId: String,
            listId: Long,
            isFriend: Int,
            from: String
        ): NavDirections = ToChatFragment(userId, listId, isFriend, from)

        fun toPayResultFragment(id: String): NavDirections = ToPayResultFragment(id)
    }
}
