/*
 * Holds the status, deleted count and filename from a crash-delete response; each defaults to an
 * empty string or to zero.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CrashDeleteResponseDto(
  @Json(name = "status")
  public val status: String = "",
  @Json(name = "deleted")
  public val deleted: Int = 0,
  @Json(name = "filename")
  public val filename: String = "",
)
