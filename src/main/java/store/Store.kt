package store

/**
 * A store the tunnel can hold in its primary, secondary and tertiary slots; nothing in the app
 * calls it.
 */
interface Store
