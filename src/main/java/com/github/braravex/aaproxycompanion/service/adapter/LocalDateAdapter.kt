/*
 * Moshi adapter mapping LocalDate to and from ISO_LOCAL_DATE strings of the form year-month-day,
 * with no time or offset. Any other shape makes parse throw DateTimeParseException.
 */
package com.github.braravex.aaproxycompanion.service.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {

    @FromJson
    fun fromJson(value: String): LocalDate {
        return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @ToJson
    fun toJson(value: LocalDate): String {
        return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
    }
}
