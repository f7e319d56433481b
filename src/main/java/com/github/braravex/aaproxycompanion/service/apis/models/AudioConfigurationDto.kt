/*
 * Holds an optional sampling rate, bit count and channel count as nullable Longs, each defaulting
 * to null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true )
data class AudioConfigurationDto(
	@Json(name = "samplingRate")
	val samplingRate: Long? = null,
	@Json(name = "numberOfBits")
	val numberOfBits: Long? = null,
	@Json(name = "numberOfChannels")
	val numberOfChannels: Long? = null,
)
