package app.pool

/**
 * Fast access object pool with a fixed capacity.
 */
class ObjectPool {
    /**
     * Slots 0 until size hold pooled instances and the slots from size onward are null. Acquire
     * and release work only at the top, so the newest release is handed out first.
     */
    val items: Array<Any?>
    var size: Int = 0

    /**
     * Construct an object pool with the given maximum size.
     */
    constructor(maxSize: Int) {
        // A capacity of zero or less would leave a pool that can never hold anything, so it is
        // rejected here.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Construct an object pool with the maximum size of 256.
     */
    constructor() {
        items = arrayOfNulls<Any>(256)
    }

    /**
     * Retrieves an instance from the pool or returns null
     * if the pool is empty.
     * @return the instance or null if the pool was empty.
     */
    fun acquire(): Any? {
        val idx = size
        if (idx > 0) {
            val ret = items[idx - 1] as Any
            // Clear the slot so the pool keeps no reference to an instance it has handed out.
            items[idx - 1] = null
            size--
            return ret
        }
        return null
    }

    /**
     * Release an instance back into the pool.
     * @param instance the instance to release
     */
    fun release(instance: Any?) {
        var idx = size
        // When the pool is full the instance is dropped without any error.
        if (idx < items.size) {
            items[idx] = instance
            idx++
            size = idx
        }
    }

    /**
     * Release an instance back into the pool.
     * @param instance the instance to release
     */
    fun releaseUnique(instance: Any): Boolean {
        var has = false
        // Linear identity scan, so each call costs O(size) and equal but distinct objects are both
        // accepted.
        for (i in 0 until size) {
            if (items[i] === instance) {
                has = true
                break
            }
        }
        // A duplicate throws, while false means only that the pool was full.
        if (has) {
            throw IllegalStateException("Already in the pool!")
        }
        var idx = size
        if (idx < items.size) {
            items[idx] = instance
            idx++
            size = idx
            return true
        } else {
            return false
        }
    }
}
