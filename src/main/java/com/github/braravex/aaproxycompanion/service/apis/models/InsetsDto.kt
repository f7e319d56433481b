/*
 * Describes four optional Long edge values, top, bottom, left and right, each null by default and
 * serialized under its own property name.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InsetsDto(
  @Json(name = "top")
  public val top: Long? = null,
  @Json(name = "bottom")
  public val bottom: Long? = null,
  @Json(name = "left")
  public val left: Long? = null,
  @Json(name = "right")
  public val right: Long? = null,
)
