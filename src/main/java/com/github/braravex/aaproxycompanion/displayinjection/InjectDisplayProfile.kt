/*
 * Holds one display-injection profile as an immutable value that Moshi reads and writes as JSON;
 * every property has a default, so a profile can be built from a partial JSON object or from no
 * arguments at all.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InjectDisplayProfile(
    val id: String = "",
    val name: String = "",
    val enabled: Boolean = true,

    @Json(name = "display_type")
    val displayType: String = "DISPLAY_TYPE_AUXILIARY",

    @Json(name = "codec_resolution")
    val codecResolution: String = "VIDEO_1280x720",

    @Json(name = "frame_rate")
    val frameRate: String = "VIDEO_FPS_30",

    @Json(name = "initial_content_keycode")
    val initialContentKeycode: String? = null,

    @Json(name = "width_margin")
    val widthMargin: Int = 0,

    @Json(name = "height_margin")
    val heightMargin: Int = 0,

    @Json(name = "content_insets")
    val contentInsets: DisplayInjectionInsets? = null,

    @Json(name = "stable_content_insets")
    val stableContentInsets: DisplayInjectionInsets? = null,

    val density: Int = 160,

    @Json(name = "viewing_distance")
    val viewingDistance: Int = 300,

    @Json(name = "touch_width")
    val touchWidth: Int = 1280,

    @Json(name = "touch_height")
    val touchHeight: Int = 720,

    @Json(name = "input_touchscreen")
    val inputTouchscreen: Boolean = true,

    @Json(name = "input_source")
    val inputSource: Boolean = true,

    val mediaId: String? = null,
)
