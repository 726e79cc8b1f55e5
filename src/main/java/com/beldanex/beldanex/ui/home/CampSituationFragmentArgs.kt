/*
 * Holds the two arguments of the camp situation screen, a non-null id and an integer returnId. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "id" and "returnId".
 * Both readers throw IllegalArgumentException for a missing key or a null value instead of
 * supplying a default.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CampSituationFragmentArgs(
  val id: String,
  val returnId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putInt("returnId", this.returnId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("returnId", this.returnId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CampSituationFragmentArgs {
      // Sets the class loader before any read, so the bundle is unpacked with this class's loader.
      bundle.classLoader = CampSituationFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null is rejected, just like an absent key.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __returnId : Int
      if (bundle.containsKey("returnId")) {
        // The containsKey check comes first because getInt returns 0 for an absent key, which
        // would otherwise pass silently as a destination id.
        __returnId = bundle.getInt("returnId")
      } else {
        throw IllegalArgumentException("Required argument \"returnId\" is missing and does not have an android:defaultValue")
      }
      return CampSituationFragmentArgs(__id, __returnId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CampSituationFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      // Values in a SavedStateHandle are read as nullable objects, so the Int needs its own null
      // check here, which the Bundle path does not need.
      val __returnId : Int?
      if (savedStateHandle.contains("returnId")) {
        __returnId = savedStateHandle["returnId"]
        if (__returnId == null) {
          throw IllegalArgumentException("Argument \"returnId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"returnId\" is missing and does not have an android:defaultValue")
      }
      return CampSituationFragmentArgs(__id, __returnId)
    }
  }
}
