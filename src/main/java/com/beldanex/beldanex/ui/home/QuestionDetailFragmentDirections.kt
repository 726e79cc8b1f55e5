/*
 * Builds the navigation actions that lead away from the question detail screen. Each companion
 * factory returns a NavDirections that pairs an R.id action with an arguments Bundle. Actions
 * without arguments use ActionOnlyNavDirections. The others use a private data class whose
 * arguments getter builds a new Bundle on every read.
 */
package com.beldanex.beldanex.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class QuestionDetailFragmentDirections private constructor() {
  /**
   * The report action carries the given content under the key "content".
   */
  private data class ToReport(
    public val content: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toReport

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("content", this.content)
        return result
      }
  }

  private data class ToPersonDetails(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPersonDetails

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Writes the keys "id" and "returnId", the same keys ResultFragmentArgs.fromBundle requires, so
   * both values must be supplied for the destination to parse them.
   */
  private data class ToResultFragment(
    public val id: String,
    public val returnId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.toResultFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putInt("returnId", this.returnId)
        return result
      }
  }

  public companion object {
    public fun toReport(content: String): NavDirections = ToReport(content)

    public fun toPersonDetails(id: String): NavDirections = ToPersonDetails(id)

    public fun toMeDetails(): NavDirections = ActionOnlyNavDirections(R.id.toMeDetails)

    public fun toWriteAnswerFragment(id: String): NavDirections = ToWriteAnswerFragment(id)

    /**
     * returnId is the destination the result screen later pops back to, so passing
     * R.id.questionDetailFragment returns there when next is pressed.
     */
    public fun toResultFragment(id: String, returnId: Int): NavDirections = ToResultFragment(id,
        returnId)

    public fun toAnswerQuestionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAnswerQuestionFragment)
  }
}
