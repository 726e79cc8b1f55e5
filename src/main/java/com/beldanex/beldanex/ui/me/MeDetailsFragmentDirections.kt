/*
 * Builds navigation actions that lead away from the me-details screen. Each companion factory
 * returns a NavDirections that the navigation controller reads for an action id and an argument
 * Bundle. The three id-based actions wrap their id in a private data class that puts it under the
 * key "id". The edit-profile action carries no arguments.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MeDetailsFragmentDirections private constructor() {

    /**
     * Because this is a data class, two directions with the same id are equal.
     */
    private data class ToArticleDetailFragment(val id: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toArticleDetailFragment

        /**
         * A new Bundle is built each time this is read, so changes to one Bundle never reach a
         * later one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", id)
                return result
            }
    }

    private data class ToQuestionDetailFragment(val id: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toQuestionDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", id)
                return result
            }
    }

    private data class ToUpdateAnswerFragment(val id: String) : NavDirections {
        override val actionId: Int
            get() = R.id.toUpdateAnswerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", id)
                return result
            }
    }

    companion object {
        /**
         * This action has no arguments, so it only needs the action id.
         */
        fun toEditProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toEditProfileFragment)

        fun toArticleDetailFragment(id: String): NavDirections =
                ToArticleDetailFragment(id)

        fun toQuestionDetailFragment(id: String): NavDirections =
                ToQuestionDetailFragment(id)

        fun toUpdateAnswerFragment(id: String): NavDirections =
                ToUpdateAnswerFragment(id)
    }
}
