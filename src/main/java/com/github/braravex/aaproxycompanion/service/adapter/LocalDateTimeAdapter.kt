/*
 * Moshi adapter mapping LocalDateTime to and from ISO_LOCAL_DATE_TIME strings, which join a date
 * and a time with 'T'. A string that also carries an offset fails to parse, because the whole text
 * must be consumed.
 */
package com.github.braravex.aaproxycompanion.service.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): LocalDateTime {
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
    }
}
