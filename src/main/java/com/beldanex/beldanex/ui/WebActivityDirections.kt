/*
 * Gives an argument-free NavDirections for the toWareDetailFragment action; the private
 * constructor leaves the companion function as the only entry point.
 */
package com.beldanex.beldanex.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beldanex.beldanex.R

public class WebActivityDirections private constructor() {
  public companion object {
    public fun toWareDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toWareDetailFragment)
  }
}
