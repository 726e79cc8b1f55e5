/*
 * Builds the navigation actions that leave the blind box detail screen. Each private data class
 * pairs one action resource id with a Bundle that holds the "id" string. The companion functions
 * are the only way to create them, and they return the general NavDirections type.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class BlindBoxDetailFragmentDirections private constructor() {
  private data class ToPayResultFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPayResultFragment

    /**
     * A new Bundle is built on every read, so callers never share or change one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToBlindRecordDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBlindRecordDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun toPayResultFragment(id: String): NavDirections = ToPayResultFragment(id)

    public fun toBlindRecordDetailFragment(id: String): NavDirections =
        ToBlindRecordDetailFragment(id)
  }
}
