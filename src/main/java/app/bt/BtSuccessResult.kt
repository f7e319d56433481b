/*
 * Wraps a successful value of any type as a BtResult.
 */
package app.bt

data class BtSuccessResult<T>(val value: T) : BtResult()
