package app.bt

data class BtHttpResult(
    val ok: Boolean,
    val status: Int,
    val headers: Map<String, String>,
    val body: String?,
    val bodyBytes: ByteArray,
    val error: String?,
) {
    /**
     * Error result with status 500, no headers and an empty body.
     */
    constructor(error: String?) : this(
        ok = false,
        status = 500,
        headers = emptyMap(),
        body = null,
        bodyBytes = ByteArray(0),
        error = error,
    )
}
