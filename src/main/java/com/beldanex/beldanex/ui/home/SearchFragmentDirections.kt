/*
 * Supplies a navigation action from the search screen to the article detail destination, carrying
 * the article id as its only argument.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

public class SearchFragmentDirections private constructor() {
  private data class ToArticleDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toArticleDetailFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, holding the id under the key "id".
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun toArticleDetailFragment(id: String): NavDirections =
        ToArticleDetailFragment(id)
  }
}
