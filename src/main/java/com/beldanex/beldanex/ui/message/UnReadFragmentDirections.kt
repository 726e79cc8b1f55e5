/*
 * Builds NavDirections for the two actions that leave this screen: each companion factory wraps an
 * id in a private data class, whose actionId names the action and whose arguments getter builds a
 * new Bundle on every read.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class UnReadFragmentDirections private constructor() {
  private data class ToArticleDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toArticleDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "id" must match the argument name the target destination reads, and both actions
        // use it.
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToQuestionDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toQuestionDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun toArticleDetailFragment(id: String): NavDirections = ToArticleDetailFragment(id)

    public fun toQuestionDetailFragment(id: String): NavDirections = ToQuestionDetailFragment(id)
  }
}
