/*
 * Each tab carries its navigation route string, a filled Material icon and a string resource id
 * for its label. @JvmField exposes the three as plain public fields to Java, and code that
 * iterates entries gets the tabs in declaration order.
 */
package app.backup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector
import com.github.braravex.aaproxycompanion.R

/**
 * The main screen's bottom-navigation tabs (also called MainTab), in the order of their screens:
 * Work, ProxyState, Connection, More.
 */
enum class Destination(@JvmField val route: String, @JvmField val icon: ImageVector, @JvmField val labelRes: Int) {
    WORK("work", Icons.Filled.Build, R.string.tab_work),
    PROXY_STATE("proxystate", Icons.Filled.Info, R.string.tab_proxy_state),
    CONNECTION("connection", Icons.Filled.Phone, R.string.tab_connection),
    MORE("more", Icons.Filled.Menu, R.string.tab_more)
}
