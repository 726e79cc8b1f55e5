package com.beldanex.beldanex.ui.market

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

/**
 * Holds the navigation action from this detail screen to the ware detail screen, which takes no
 * arguments.
 */
class BlindRecordDetailFragmentDirections private constructor() {
  companion object {
    fun toWareDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWareDetailFragment)
  }
}
