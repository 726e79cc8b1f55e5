/*
 * Builds the navigation requests that leave the article detail screen. Each companion factory
 * wraps its arguments in a private NavDirections value. Its actionId names the navigation action,
 * and its arguments getter packs the fields into a new Bundle under fixed string keys. The action
 * with no arguments uses ActionOnlyNavDirections instead.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class ArticleDetailFragmentDirections private constructor() {
  private data class ToReport(
    val content: String
  ) : NavDirections {
    override val actionId: Int = R.id.toReport

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("content", this.content)
        return result
      }
  }

  private data class ToPersonDetails(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.toPersonDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToWriteAnswerFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.toWriteAnswerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * This writes "id" and "returnId", the same keys that CampSituationFragment and
   * CampSituationFragmentArgs read back, so the names must stay in step.
   */
  private data class ToResultFragment(
    val id: String,
    val returnId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.toResultFragment

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not change this
     * value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putInt("returnId", this.returnId)
        return result
      }
  }

  companion object {
    fun toReport(content: String): NavDirections = ToReport(content)

    fun toPersonDetails(id: String): NavDirections = ToPersonDetails(id)

    fun toMeDetails(): NavDirections = ActionOnlyNavDirections(R.id.toMeDetails)

    fun toWriteAnswerFragment(id: String): NavDirections = ToWriteAnswerFragment(id)

    fun toResultFragment(id: String, returnId: Int): NavDirections = ToResultFragment(id, returnId)
  }
}
