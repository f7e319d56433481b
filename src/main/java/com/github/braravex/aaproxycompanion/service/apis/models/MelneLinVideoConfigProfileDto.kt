/*
 * Holds one video configuration read from JSON. Each property maps to a snake_case key through
 * @Json. The declared defaults fill in any key a payload omits: an empty codec resolution, enabled
 * true, and null for everything else.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneLinVideoConfigProfileDto(
  @Json(
        name = "codec_resolution")
  val codecResolution: String = "",
  @Json(
        name = "video_codec_type")
  val videoCodecType: String? = null,
  @Json(
        name = "density")
  val density: Int? = null,
  @Json(
        name = "real_density")
  val realDensity: Int? = null,
  @Json(
        name = "enabled")
  val enabled: Boolean = true,
  @Json(
        name = "content_insets")
  val contentInsets: MelneLinInsetsDto? = null,
  @Json(
        name = "stable_content_insets")
  val stableContentInsets: MelneLinInsetsDto? = null,
  @Json(
        name = "margins")
  val margins: MelneLinInsetsDto? = null,
)
