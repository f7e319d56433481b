/*
 * Moshi adapter mapping BigInteger to and from base-10 JSON strings. A non-numeric string makes
 * the constructor throw NumberFormatException.
 */
package com.github.braravex.aaproxycompanion.service.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {

    @FromJson
    fun fromJson(value: String): BigInteger {
        return BigInteger(value)
    }

    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString() // Use base-10 for numeric serialization
    }
}
