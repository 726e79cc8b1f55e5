/*
 * Typed navigation for the profile screen: toEditNicknameFragment wraps the toEditNicknameFragment
 * action, which takes no arguments.
 */
package com.beldanex.beldanex.ui.me.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun toEditNicknameFragment(): NavDirections = ActionOnlyNavDirections(R.id.toEditNicknameFragment)
  }
}
