/*
 * Handles permission-request results for MainActivity by kind. Kind 0 treats the result as a
 * single Boolean and shows a toast only when it is granted. Any other kind treats the result as a
 * map of permission to grant and calls BtManager.ensureSetup.
 */
package app.screens

import android.widget.Toast
import app.bt.BtManager
import app.callback.ResultListener
import com.github.braravex.aaproxycompanion.MainActivity

class PermissionResultCallback(private val activity: MainActivity, private val kind: Int) :
    ResultListener {

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val granted = result as Boolean

                if (granted) {
                    Toast.makeText(
                        activity.getApplicationContext(),
                        "notification permission granted",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val results = result as MutableMap<String, Boolean?>
                // Setup runs unless some value is false, so an empty map or null entries still
                // trigger it.
                if (!results.values.contains(false)) {
                    BtManager.ensureSetup(activity.getApplicationContext())
                }
            }
        }
    }
}
