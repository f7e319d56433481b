package api

/**
 * The vehicle-data server's API under the name the tunnel code uses.
 */
typealias VemApi = VehicleDataApi
