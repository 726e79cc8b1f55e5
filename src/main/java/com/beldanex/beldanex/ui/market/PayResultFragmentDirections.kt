/*
 * Builds the navigation requests the pay result screen can issue, reached only through the
 * companion because the constructor is private.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.beldanex.beldanex.R

class PayResultFragmentDirections private constructor() {
  private data class ToBlindRecordDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBlindRecordDetailFragment

    /**
     * A new Bundle is built on each read, with id stored under the key "id".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun toBlindRecordDetailFragment(id: String): NavDirections =
        ToBlindRecordDetailFragment(id)

    /**
     * Carries only an action id, with no arguments.
     */
    public fun actionPayResultFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payResultFragment_to_homeFragment)
  }
}
