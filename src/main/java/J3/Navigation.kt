// Maps the obfuscated navigation types J3.* onto androidx.navigation:
// F_2 = NavHostController, h_2 = NavBackStackEntry.
package J3

import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

typealias F_2 = NavHostController
typealias h_2 = NavBackStackEntry

/** F_2.a_3 = NavController.context. */
val NavHostController.a_3: Context get() = context
