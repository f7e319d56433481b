/*
 * Carries a rendered document as raw bytes plus a list of warning strings, and can cross Android
 * process boundaries as a Parcelable or be serialized through a Moshi-generated JSON adapter.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PluginRenderResponse(
  public val documentBytes: ByteArray,
  public val warnings: List<String> = emptyList(),
) : Parcelable {
  /**
   * Returns 0 because neither field holds a file descriptor.
   */
  public override fun describeContents(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PluginRenderResponse) return false
    // The byte array is compared by reference
    if (documentBytes != other.documentBytes) return false
    if (warnings != other.warnings) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = documentBytes.contentHashCode()
    result = 31 * result + warnings.hashCode()
    return result
  }

  public override fun toString(): String =
      "PluginRenderResponse(documentBytes=${documentBytes.contentToString()}, warnings=$warnings)"

  /**
   * The byte array is written before the string list, and createFromParcel reads them back in that
   * same order, so the two sides must change together.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
    dest.writeByteArray(documentBytes)
    dest.writeStringList(warnings)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PluginRenderResponse> =
        object : Parcelable.Creator<PluginRenderResponse> {
          // Both reads are asserted non-null because writeToParcel always writes the non-null
          // properties; a parcel holding a null array or list would throw here.
          override fun createFromParcel(source: Parcel): PluginRenderResponse =
              PluginRenderResponse(source.createByteArray()!!, source.createStringArrayList()!!)

          override fun newArray(size: Int): Array<PluginRenderResponse?> = arrayOfNulls(size)
        }
  }
}
