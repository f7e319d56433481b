package app.compose.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchJob(val context: Context) {

    suspend fun run(): Any? {
        return withContext(Dispatchers.Main.immediate) {
            WaitForLifecycleJob(context).run()
        }
    }
}
