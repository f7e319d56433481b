package app.bt

/**
 * Connect result naming the device. The name may be null, but the address is required.
 */
data class SetupRequiredResult(
    val deviceName: String?,
    val deviceAddress: String,
) : ConnectResult()
