/*
 * Builds the navigation action from the chat report screen to the chat list screen, carrying
 * userId and listId as bundle arguments.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

public class ChatReportFragmentDirections private constructor() {
  private data class ToChatListFragment(
    public val userId: String,
    public val listId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        // listId is stored as a long, so the receiving side must read it with the long getter.
        result.putLong("listId", this.listId)
        return result
      }
  }

  public companion object {
    public fun toChatListFragment(userId: String, listId: Long): NavDirections =
        ToChatListFragment(userId, listId)
  }
}
