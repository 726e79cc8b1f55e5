/*
 * Builds navigation actions to an article detail page and an answer-writing page. Each carries a
 * single string argument under the key "id". The constructor and the data classes are private, so
 * the companion factories are the only way to create these directions.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class CenterFragmentDirections private constructor() {
  private data class ToArticleDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toArticleDetailFragment

    /**
     * A new bundle is built on every read of this property, so callers cannot change the stored id
     * through it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToWriteAnswerFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toWriteAnswerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun toArticleDetailFragment(id: String): NavDirections = ToArticleDetailFragment(id)

    public fun toWriteAnswerFragment(id: String): NavDirections = ToWriteAnswerFragment(id)
  }
}
