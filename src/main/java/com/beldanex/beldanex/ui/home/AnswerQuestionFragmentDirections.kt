/*
 * Builds the navigation action to the result screen: toResultFragment wraps an id and returnId in
 * a private data class, whose arguments getter packs them into a new Bundle under "id" and
 * "returnId".
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class AnswerQuestionFragmentDirections private constructor() {
  private data class ToResultFragment(
    public val id: String,
    public val returnId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.toResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putInt("returnId", this.returnId)
        return result
      }
  }

  public companion object {
    public fun toResultFragment(id: String, returnId: Int): NavDirections =
        ToResultFragment(id, returnId)
  }
}
