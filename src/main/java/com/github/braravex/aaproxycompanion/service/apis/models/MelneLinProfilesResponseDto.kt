/*
 * Pairs the profile_file string with the parsed profiles object; absent keys yield an empty string
 * and a default MelneLinProfilesFileDto().
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneLinProfilesResponseDto(
    @Json(name = "profile_file")
    val profileFile: String = "",

    @Json(name = "profiles")
    val profiles: MelneLinProfilesFileDto = MelneLinProfilesFileDto(),
)
