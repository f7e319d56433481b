/*
 * Makes NavigationState parcelable by writing pluginId, the stack size and then each entry.
 * CREATOR reads the same values back in that exact order, so the two sides must change together.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationState(
    val pluginId: String,
    val stack: List<NavigationEntry>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pluginId)
        dest.writeInt(stack.size)
        stack.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        /**
         * The size read first fixes how many entries List builds, and readString()!! throws if the
         * string slot comes back null.
         */
        @JvmField
		val CREATOR: Parcelable.Creator<NavigationState> = parcelCreator { p -> NavigationState(p.readString()!!, List(p.readInt()) { NavigationEntry.CREATOR.createFromParcel(p) }) }

    }

}
