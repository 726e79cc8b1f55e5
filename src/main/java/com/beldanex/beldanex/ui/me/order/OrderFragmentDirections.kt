/*
 * Builds the NavDirections that OrderFragment hands to navigate() to reach the order detail
 * destination, carrying the order id and status as string arguments.
 */
package com.beldanex.beldanex.ui.me.order

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

public class OrderFragmentDirections private constructor() {
  public companion object {
    public fun toOrderDetailFragment(orderId: String, status: String): NavDirections =
        ToOrderDetailFragment(orderId, status)
  }

  private data class ToOrderDetailFragment(
    public val orderId: String,
    public val status: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOrderDetailFragment

    /**
     * A new Bundle is built on each read, keyed "orderId" and "status". The destination must read
     * these exact keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("status", this.status)
        return result
      }
  }
}
