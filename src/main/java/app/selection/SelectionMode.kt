package app.selection

/**
 * What the Bluetooth device picker does with the chosen MAC (route argument MODE): store it as the
 * aa-proxy's own Bluetooth MAC, or send it to the device as the config entry CONFIG_KEY.
 */
enum class SelectionMode { AA_PROXY_RS_BT_MAC, CONFIG_ENTRY }
