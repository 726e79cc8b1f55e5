/*
 * Holds one required, non-null text argument under the key "content" and converts it to and from
 * the two containers used by navigation. toBundle and fromBundle round-trip it through a Bundle,
 * and toSavedStateHandle and fromSavedStateHandle do the same through a SavedStateHandle. Both
 * readers reject a missing or null value, so every instance holds a real String.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ReportFragmentArgs(
  public val content: String,
) : NavArgs {
  /**
   * For content "abc", the Bundle holds "content" -> "abc", and fromBundle turns it back into an
   * equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("content", this.content)
    return result
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("content", this.content)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReportFragmentArgs {
      // The class loader is set before any read so the bundle unpacks its values with this app's
      // classes.
      bundle.classLoader = ReportFragmentArgs::class.java.classLoader
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      return ReportFragmentArgs(__content)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportFragmentArgs {
      val __content : String?
      if (savedStateHandle.contains("content")) {
        // A key that is present but holds null still throws below, so there is no fallback value.
        __content = savedStateHandle["content"]
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      return ReportFragmentArgs(__content)
    }
  }
}
