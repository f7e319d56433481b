/*
 * Declares the picker's two small enums and a local name for devices.BluetoothDeviceComparator.
 */
package app.bluetooth.devices

/** Where a picker entry came from: the adapter's bonded list or a discovery result. */
enum class DeviceSource { BONDED, DISCOVERED }

/** The picker's type filters: Classic matches device types 1 and 3, Low Energy 2 and 3. */
enum class DeviceTypeFilter { CLASSIC, LOW_ENERGY }

typealias DeviceComparator = devices.BluetoothDeviceComparator
