/*
 * Encodes and decodes values of any reified type with the shared MoshiHolder instance; decode
 * turns every exception into null.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.adapter
import app.bt.MoshiHolder

@OptIn(ExperimentalStdlibApi::class)
object PluginJson{

	inline fun <reified T> encode( value: T ): String =
		MoshiHolder.moshi.adapter<T>().toJson( value )

	/**
	 * A null result can mean either malformed input or JSON that held the literal null.
	 */
	inline fun <reified T> decode( json: String ): T? = try{
			MoshiHolder.moshi.adapter<T>().fromJson( json )
		} catch ( _: Exception ) {
			null
		}

}
