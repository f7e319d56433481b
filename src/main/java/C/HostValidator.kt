// Maps the obfuscated car-app name C.HostValidator onto androidx.car.app.validation.HostValidator
// (car app library 1.7.0).
package C

typealias HostValidator = androidx.car.app.validation.HostValidator
