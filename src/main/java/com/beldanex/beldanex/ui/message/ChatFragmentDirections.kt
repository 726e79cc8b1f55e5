/*
 * Builds the navigation action from the chat screen to the chat report screen. It packs userId,
 * listId and content into the argument bundle under those key names.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

public class ChatFragmentDirections private constructor() {
  private data class ToChatReportFragment(
    public val userId: String,
    public val listId: Long,
    public val content: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatReportFragment

    public override val arguments: Bundle
      get() {
        // A new bundle is built on every read, and its keys have to match the names the
        // destination reads.
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putLong("listId", this.listId)
        result.putString("content", this.content)
        return result
      }
  }

  public companion object {
    public fun toChatReportFragment(
      userId: String,
      listId: Long,
      content: String,
    ): NavDirections = ToChatReportFragment(userId, listId, content)
  }
}
