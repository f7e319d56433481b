/*
 * Holds a release version and URL plus a beta version and URL. It can be read from JSON through
 * its Moshi adapter and passed between Android components as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true )
data class AppVersionInfo(val version: String, val url: String, val betaVersion: String, val betaUrl: String): Parcelable {

    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back by
     * position, so both orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(url)
        parcel.writeString(betaVersion)
        parcel.writeString(betaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppVersionInfo> {
        override fun createFromParcel(parcel: Parcel): AppVersionInfo {
            // If any slot reads back null, the non-null assertion throws rather than building a
            // partial object.
            return AppVersionInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppVersionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which the Android framework requires of
         * every Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionInfo> = Creator()
    }
}
