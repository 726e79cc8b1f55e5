/*
 * Defines the action-only navigation from this screen to the ware detail screen, used by the phone
 * button.
 */
package com.beldanex.beldanex.ui.me

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class WareFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; it navigates by the action id alone.
         */
        fun toWareDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWareDetailFragment)
    }
}
