/*
 * Describes a plugin action with a required action type and four optional strings, and makes it
 * Moshi-serializable and parcelable. writeToParcel writes the action's name and then the four
 * strings in declaration order. The order of reads is set by the creator passed to CREATOR, not in
 * this file.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import androidx.car.app.serialization.IndexedParcelCreator
import app.parcel.PluginActionType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PluginAction (
    val action: PluginActionType,
    val screen: String? = null,
    val paramsJson: String? = null,
    val name: String? = null,
    val payloadJson: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so reading it back depends on matching that name to a
        // PluginActionType.
        dest.writeString(action.name)
        dest.writeString(screen)
        dest.writeString(paramsJson)
        dest.writeString(name)
        dest.writeString(payloadJson)
    }

    companion object {

        @JvmField
		val CREATOR: Parcelable.Creator<PluginAction> = IndexedParcelCreator(19)

    }

}
