/*
 * Holds a WorkManager instance with a list of work requests and records each request's id as a
 * string, in request order, in two lists built at construction; enqueued starts false.
 */
package app.work.impl

import androidx.work.Logger
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import app.work.base.ContinuationBase

class WorkContinuationHolder(
    val workManagerImpl: WorkManagerImpl,
    val requests: List<WorkRequest>
) : ContinuationBase() {
    var enqueued: Boolean = false
    val stringIds: ArrayList<String>
    val allIds: ArrayList<String>

    init {
        // Presized to the request count, since it receives exactly one id per request.
        this.stringIds = ArrayList(requests.size)
        this.allIds = ArrayList()
        for (i in 0 until requests.size) {
            val request = requests[i]
            val idStr = request.id.toString()
            this.stringIds.add(idStr)
            this.allIds.add(idStr)
        }
    }

    companion object {
        val TAG: String = Logger.tagWithPrefix("WorkContinuationImpl")

        @JvmStatic
        fun createIdSet(continuation: WorkContinuationHolder): HashSet<String> {
            val set = HashSet<String>()

            return set
        }
    }
}
