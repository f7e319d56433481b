/*
 * Holds the status text and the deleted count from a crash-clear response; they default to an
 * empty string and zero.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CrashClearResponseDto(
  @Json(name = "status")
  public val status: String = "",
  @Json(name = "deleted")
  public val deleted: Int = 0,
)
