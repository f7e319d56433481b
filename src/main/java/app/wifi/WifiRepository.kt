package app.wifi

/**
 * The safe call to the device under the name its callers use.
 */
typealias WifiRepository = app.bt.WifiRepository
