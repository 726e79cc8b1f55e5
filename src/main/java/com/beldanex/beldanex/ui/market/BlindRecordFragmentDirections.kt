/*
 * Builds the navigation action from the record list to the record detail screen, carrying the
 * record id as a string argument.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class BlindRecordFragmentDirections private constructor() {

  private data class ToBlindRecordDetailFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.toBlindRecordDetailFragment

    /**
     * A fresh Bundle is built each time, with the id stored under the key "id".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  companion object {
    fun toBlindRecordDetailFragment(id: String): NavDirections =
        ToBlindRecordDetailFragment(id)
  }
}
