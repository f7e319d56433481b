package app.bt

import com.squareup.moshi.Moshi

object MoshiHolder {
    /**
     * Moshi is built on first use and then shared.
     */
    private val moshiLazy = lazy { buildMoshi() }
    val moshi: Moshi by moshiLazy

    // The names other callers use for the shared instance.
    @JvmName("getMoshiInstance")
    fun getMoshi(): Moshi = moshi

    fun get(): Moshi = moshi

    private fun buildMoshi(): Moshi = JsonAdapters.lazyMoshi.value
}
