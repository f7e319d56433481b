/*
 * Holds the fields reported for one Bluetooth device and stamps each instance with its creation
 * time. Equality, hashing and the text form cover that stamp along with every constructor field.
 */
package app.bluetooth.devices

class BluetoothDeviceItem(
  val name: String?,
  val address: String,
  val bondState: Int,
  val type: Int,
  val source: DeviceSource,
  val rssi: Short?,
) {
  /**
   * Read from the wall clock when the object is built, so two items with identical constructor
   * arguments made a millisecond apart compare unequal.
   */
  val lastSeenAtMillis: Long = System.currentTimeMillis()

  /**
   * A null, empty or whitespace-only name such as "  " falls back to the fixed label.
   */
  val displayName: String
    get() =
      name
        ?.takeIf { it.isNotBlank() }
        ?: "Unknown device"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BluetoothDeviceItem) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (address != other.address) {
      return false
    }
    if (bondState != other.bondState) {
      return false
    }
    if (type != other.type) {
      return false
    }
    if (source != other.source) {
      return false
    }
    if (rssi != other.rssi) {
      return false
    }
    return lastSeenAtMillis == other.lastSeenAtMillis
  }

  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = result * 31 + address.hashCode()
    result = result * 31 + bondState.hashCode()
    result = result * 31 + type.hashCode()
    result = result * 31 + source.hashCode()
    result = result * 31 + (rssi?.hashCode() ?: 0)
    result = result * 31 + lastSeenAtMillis.hashCode()
    return result
  }

  override fun toString(): String =
    "BluetoothDeviceItem(name=$name, address=$address, bondState=$bondState, type=$type, " +
      "source=$source, rssi=$rssi, lastSeenAtMillis=$lastSeenAtMillis)"
}
