/*
 * Navigation directions with one action to R.id.toSeasonDetailsFragment, carrying the id string
 * under the "id" bundle key; the private constructor leaves the companion factory as the only
 * entry point.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class ScoreTaskFragmentDirections private constructor() {
  private data class ToSeasonDetailsFragment(
    val id: String,
  ) : NavDirections {
    override val actionId: Int = R.id.toSeasonDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun toSeasonDetailsFragment(id: String): NavDirections =
        ToSeasonDetailsFragment(id)
  }
}
