/*
 * Navigation actions from this screen to article detail, question detail and chat are represented
 * here as private data classes that implement NavDirections, each pairing a fixed action id with
 * the values it carries. Callers reach them only through the companion factory functions, which
 * return the NavDirections interface, so the concrete types never leave this class. Every read of
 * arguments builds a new Bundle keyed by the argument names.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

/**
 * The private constructor means no instance is ever made; only the companion functions are used.
 */
class OtherDetailsFragmentDirections private constructor() {
  private data class ToArticleDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toArticleDetailFragment

    /**
     * The "id" key must match the name the destination reads its argument from.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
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

  private data class ToChatFragment(
    public val userId: String,
    public val listId: Long,
    public val isFriend: Int,
    public val from: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    /**
     * Four values go into one Bundle with typed puts, so the receiver must read listId with
     * getLong and isFriend with getInt, or it gets a default instead.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putLong("listId", this.listId)
        result.putInt("isFriend", this.isFriend)
        result.putString("from", this.from)
        return result
      }
  }

  public companion object {
    public fun toArticleDetailFragment(id: String): NavDirections = ToArticleDetailFragment(id)

    public fun toQuestionDetailFragment(id: String): NavDirections = ToQuestionDetailFragment(id)

    /**
     * Arguments pass straight through in the same order the data class declares them.
     */
    public fun toChatFragment(
      userId: String,
      listId: Long,
      isFriend: Int,
      from: String,
    ): NavDirections = ToChatFragment(userId, listId, isFriend, from)
  }
}
