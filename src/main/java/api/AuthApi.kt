package api

/**
 * An authentication API the tunnel can hold; nothing in the app calls it.
 */
interface AuthApi
