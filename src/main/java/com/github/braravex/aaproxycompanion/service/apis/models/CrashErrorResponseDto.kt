/*
 * Holds the status and message text of a crash error response; both default to an empty string.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CrashErrorResponseDto(
  @Json(name = "status")
  public val status: String = "",
  @Json(name = "message")
  public val message: String = "",
)
