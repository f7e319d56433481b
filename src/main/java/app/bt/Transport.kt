package app.bt

/**
 * The path a topic event arrived on: the device's WebSocket or the car's vendor-extension channel.
 */
enum class Transport { WS, VEC }

/**
 * The Bluetooth link under the name the tunnel code uses.
 */
typealias Uploader = BtManager
