/*
 * Builds the navigation requests that leave the main screen, each one an action ID from R.id, plus
 * any arguments. Actions with no arguments are wrapped in ActionOnlyNavDirections. Actions with
 * arguments use private data classes that turn their constructor values into a Bundle under fixed
 * string keys. Callers can reach these only through the companion functions, which return the
 * plain NavDirections interface, so the concrete classes stay hidden.
 */
package com.beldanex.beldanex.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

/**
 * The private constructor means no instance is ever made; the class only serves as a namespace for
 * its companion functions.
 */
public class MainFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same id compare equal, so repeated calls with one id
   * give equal, interchangeable objects.
   */
  private data class ToBlindBoxDetailFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toBlindBoxDetailFragment

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * Bundle never reach later reads. The "id" key must match the argument name the destination
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToArticleDetailFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toArticleDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToQuestionDetailFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toQuestionDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * The type string is passed through unchecked; an empty string is stored as an empty value, not
   * dropped.
   */
  private data class ToOrderFragment(
    public val type: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toOrderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  private data class ToGoodsDetailFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toGoodsDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToSeasonFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toSeasonFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ToUnReadFragment(
    public val type: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toUnReadFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  private data class ToSysMessageFragment(
    public val type: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toSysMessageFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  /**
   * The only request with several arguments, and its values use typed puts: listId goes in as a
   * long and isFriend as an int, so the receiver must read them with the same types. For example,
   * ("u1", 5L, 1, "list") gives a Bundle with userId="u1", listId=5, isFriend=1 and from="list".
   */
  private data class ToChatFragment(
    public val userId: String,
    public val listId: Long,
    public val isFriend: Int,
    public val from: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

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

  /**
   * Targets an activity rather than a fragment; the url is stored as given, without any format
   * check.
   */
  private data class ToWebActivity(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toWebActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun toUserFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toUserFeedbackFragment)

    public fun toSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSearchFragment)

    public fun toSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingFragment)

    public fun toScoreFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScoreFragment)

    public fun toWareFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWareFragment)

    public fun toNoFriendMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toNoFriendMessageFragment)

    public fun toScoreTaskFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toScoreTaskFragment)

    public fun toCenterFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCenterFragment)

    public fun toMeDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.toMeDetailFragment)

    public fun toAboutUsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toAboutUsFragment)

    /**
     * Has its own action ID, separate from toWareFragment, so the two calls are different actions
     * even though they share a name root.
     */
    public fun toWareFragmentNoAnim(): NavDirections =
        ActionOnlyNavDirections(R.id.toWareFragmentNoAnim)

    public fun toBlindRecordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toBlindRecordFragment)

    public fun toMyShopFragment(): NavDirections = ActionOnlyNavDirections(R.id.toMyShopFragment)

    /**
     * Each argument-taking function returns a new private instance typed as NavDirections, so
     * callers depend only on actionId and arguments.
     */
    public fun toBlindBoxDetailFragment(id: String): NavDirections = ToBlindBoxDetailFragment(id)

    public fun toArticleDetailFragment(id: String): NavDirections = ToArticleDetailFragment(id)

    public fun toQuestionDetailFragment(id: String): NavDirections = ToQuestionDetailFragment(id)

    public fun toOrderFragment(type: String): NavDirections = ToOrderFragment(type)

    public fun toGoodsDetailFragment(id: String): NavDirections = ToGoodsDetailFragment(id)

    public fun toSeasonFragment(id: String): NavDirections = ToSeasonFragment(id)

    public fun toUnReadFragment(type: String): NavDirections = ToUnReadFragment(type)

    public fun toSysMessageFragment(type: String): NavDirections = ToSysMessageFragment(type)

    public fun toChatFragment(
      userId: String,
      listId: Long,
      isFriend: Int,
      from: String
    ): NavDirections = ToChatFragment(userId, listId, isFriend, from)

    public fun toWebActivity(url: String): NavDirections = ToWebActivity(url)
  }
}
