package app.bt

import kotlinx.coroutines.Deferred

// Suspends until the pending response is completed
private suspend fun <T> awaitResponse(pending: Deferred<T>): T = pending.await()
