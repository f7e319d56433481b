package app.bt

/**
 * Result of a call to the device: BtSuccessResult, BtErrorResult or BtNetworkErrorResult.
 */
sealed class BtResult

/**
 * The device could not be reached.
 */
object BtNetworkErrorResult : BtResult()
