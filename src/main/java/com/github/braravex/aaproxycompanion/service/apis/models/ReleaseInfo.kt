/*
 * Holds release metadata read from JSON and lets it cross Android Parcel boundaries. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order: four nullable
 * strings, then an asset count, then each asset's own parcel data. The JsonClass annotation makes
 * Moshi use ReleaseInfoJsonAdapter for this type.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseInfo(
    val version: String?,
    val name: String?,
    val publishedAt: String?,
    val changelog: String?,
    val assets: List<ReleaseAsset>,
): Parcelable  {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(version)
        dest.writeString(name)
        dest.writeString(publishedAt)
        dest.writeString(changelog)
        // The count is written ahead of the assets so that the reader knows how many records
        // follow; for example, two assets give 2 and then two asset records.
        dest.writeInt(assets.size)
        assets.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleaseInfo> = object : Parcelable.Creator<ReleaseInfo> {
            override fun createFromParcel(source: Parcel): ReleaseInfo {
                val version = source.readString()
                val name = source.readString()
                val publishedAt = source.readString()
                val changelog = source.readString()
                val size = source.readInt()
                val assets = ArrayList<ReleaseAsset>(size)
                // Each asset is rebuilt through ReleaseAsset.CREATOR, which mirrors the asset's
                // own writeToParcel call in the writer above.
                repeat(size) { assets.add(ReleaseAsset.CREATOR.createFromParcel(source)) }
                return ReleaseInfo(version, name, publishedAt, changelog, assets)
            }
            override fun newArray(size: Int): Array<ReleaseInfo?> = arrayOfNulls(size)
        }
    }
}
