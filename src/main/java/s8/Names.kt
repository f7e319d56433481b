// Maps the obfuscated OkHttp names used in package s8 onto the real library.
package s8

typealias D_2 = okhttp3.ResponseBody
