package app.bt

/**
 * Wraps a successful value of any type as a BtResult.
 */
data class Success<T>(val value: T) : BtResult()
