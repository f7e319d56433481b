/*
 * Holds a server message with a required type and an optional topic, payload and message, and
 * implements Parcelable by hand.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerWsMessage(
  val type: String,
  val topic: String? = null,
  val payload: String? = null,
  val message: String? = null,
): Parcelable {

  /**
   * The field order here must match the reads in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(type)
    dest.writeString(topic)
    dest.writeString(payload)
    dest.writeString(message)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ServerWsMessage> {
    /**
     * The !! holds for parcels written by writeToParcel, since type is never null.
     */
    override fun createFromParcel(parcel: Parcel): ServerWsMessage {
      return ServerWsMessage(
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<ServerWsMessage?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android locates the creator through this static field, so it must stay a JvmField named
     * CREATOR.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ServerWsMessage> = Creator()
  }
}
