/*
 * Builds the navigation action from the shop list to the goods detail screen, carrying the goods
 * id and tab type as string arguments.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class MyShopFragmentDirections private constructor() {
  private data class ToShopGoodsDetailFragment(
    val id: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.toShopGoodsDetailFragment

    override val arguments: Bundle
      get() {
        // Rebuilt on every read, with the values stored under the keys "id" and "type".
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun toShopGoodsDetailFragment(id: String, type: String): NavDirections =
        ToShopGoodsDetailFragment(id, type)
  }
}
