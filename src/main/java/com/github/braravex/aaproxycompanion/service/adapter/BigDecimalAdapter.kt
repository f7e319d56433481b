/*
 * Moshi adapter mapping BigDecimal to and from JSON strings. toPlainString writes 1E+3 as "1000",
 * never in exponent form.
 */
package com.github.braravex.aaproxycompanion.service.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

    @FromJson
    fun fromJson(value: String): BigDecimal {
        return BigDecimal(value)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toPlainString()
    }
}
