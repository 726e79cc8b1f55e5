/*
 * Access token with a lifetime, made Parcelable so it can pass through Android Bundles and
 * Intents, with fields written and read back in matching order.
 */
package com.beldanex.beldanex.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class TokenInfo(
    var access_token: String = "",
    var expires_in: Int = 36000
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(access_token)
        dest.writeInt(expires_in)
    }

    companion object CREATOR : Parcelable.Creator<TokenInfo> {
        override fun createFromParcel(parcel: Parcel): TokenInfo {
            // Must read in writeToParcel's order, string then int, or the values come back
            // shifted.
            return TokenInfo(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TokenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
