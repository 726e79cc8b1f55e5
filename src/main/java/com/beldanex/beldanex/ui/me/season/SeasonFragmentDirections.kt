/*
 * Builds the navigation action to the season details screen, passing the season id under the "id"
 * key that the details fragment reads.
 */
package com.beldanex.beldanex.ui.me.season

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class SeasonFragmentDirections private constructor() {
  private data class ToSeasonDetailsFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.toSeasonDetailsFragment

    /**
     * A new Bundle is created on every access.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun toSeasonDetailsFragment(id: String): NavDirections = ToSeasonDetailsFragment(id)
  }
}
