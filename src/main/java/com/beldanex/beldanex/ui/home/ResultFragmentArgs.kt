/*
 * Converts the result screen's two arguments, id and returnId, between this NavArgs class and a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write both values under those
 * keys. fromBundle and fromSavedStateHandle read them back. They throw IllegalArgumentException
 * when a key is absent or id is null, so callers must supply both values.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ResultFragmentArgs(
  public val id: String,
  public val returnId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putInt("returnId", this.returnId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("returnId", this.returnId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResultFragmentArgs {
      bundle.setClassLoader(ResultFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __returnId : Int
      if (bundle.containsKey("returnId")) {
        // getInt cannot return null, so this path needs no null check like the handle path has. A
        // missing key is already caught by containsKey above.
        __returnId = bundle.getInt("returnId")
      } else {
        throw IllegalArgumentException("Required argument \"returnId\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__id, __returnId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __returnId : Int?
      if (savedStateHandle.contains("returnId")) {
        // The handle stores boxed values, so a stored null reaches this point and is rejected
        // instead of being turned into 0.
        __returnId = savedStateHandle["returnId"]
        if (__returnId == null) {
          throw IllegalArgumentException("Argument \"returnId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"returnId\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__id, __returnId)
    }
  }
}
