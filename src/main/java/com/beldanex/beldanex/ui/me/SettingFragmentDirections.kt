/*
 * Supplies the navigation actions that leave the settings screen, with one factory per
 * destination. Each factory wraps a fixed action id in ActionOnlyNavDirections, so none of them
 * carries arguments. The private constructor leaves the companion functions as the only way to
 * obtain these directions.
 */
package com.beldanex.beldanex.ui.me

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

public class SettingFragmentDirections private constructor() {
  public companion object {
    public fun toNotificationSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toNotificationSettingFragment)

    public fun toChatSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toChatSettingFragment)

    public fun toAboutUsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toAboutUsFragment)

    public fun toPrivacySettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toPrivacySettingFragment)

    public fun toBanPageFragment(): NavDirections = ActionOnlyNavDirections(R.id.toBanPageFragment)

    public fun toInterestFragment(): NavDirections = ActionOnlyNavDirections(R.id.toInterestFragment)

    public fun toUserFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toUserFeedbackFragment)
  }
}
