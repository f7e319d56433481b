// Maps the renamed app.state.CrashContext onto androidx.navigation.NavHostController (the screens'
// `destination`: the app's navigation controller).
package app.state

import androidx.navigation.NavHostController

typealias CrashContext = NavHostController
