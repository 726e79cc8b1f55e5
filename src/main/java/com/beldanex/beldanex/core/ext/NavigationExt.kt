/*
 * Shortcuts that return the NavController for a fragment, found through its NavHostFragment, or
 * for a given view.
 */
package com.beldanex.beldanex.core.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController {
    return NavHostFragment.findNavController(this)
}

fun nav(view: View): NavController {
    return view.findNavController()
}
