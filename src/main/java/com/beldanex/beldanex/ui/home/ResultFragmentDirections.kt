/*
 * Builds a navigation action for the toCampFragment action ID that carries a string id and an int
 * returnId as Bundle arguments; callers get it only through the companion factory because both
 * constructors are private.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class ResultFragmentDirections private constructor() {
  private data class ToCampFragment(
    public val id: String,
    public val returnId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.toCampFragment

    /**
     * Each read builds a new Bundle from the two properties, so changing a returned Bundle does
     * not change this action or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putInt("returnId", this.returnId)
        return result
      }
  }

  public companion object {
    public fun toCampFragment(id: String, returnId: Int): NavDirections = ToCampFragment(id,
        returnId)
  }
}
