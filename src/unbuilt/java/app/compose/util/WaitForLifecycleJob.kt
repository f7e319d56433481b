package app.compose.util

import android.content.Context
import app.cleanup.CleanupHandler
import app.lifecycle.LifecycleHolder
import kotlinx.coroutines.suspendCancellableCoroutine

class WaitForLifecycleJob(val context: Context) {

    suspend fun run(): Any? {
        return suspendCancellableCoroutine<Unit> { continuation ->
            val holder = LifecycleHolder(context)
            val observer = SendCrashCoroutine(holder, continuation)
            holder.lifecycle.addObserver(observer)
            continuation.invokeOnCancellation(CleanupHandler(holder, 9, observer))
        }
    }
}
