package app.bt

import com.squareup.moshi.Moshi

object MoshiHolder {
    /**
     * Moshi is built on first use and then shared.
     */
    private val moshiLazy = lazy { buildMoshi() }
    val moshi: Moshi by moshiLazy

    private fun buildMoshi(): Moshi = JsonAdapters.lazyMoshi.value
}
