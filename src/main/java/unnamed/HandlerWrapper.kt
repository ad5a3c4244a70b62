/*
 * Serializes work onto an Android Handler, either one passed in or one on a new HandlerThread
 * named after namespace. All methods share one lock and check finished, so after quit2 every post
 * and removal is dropped and getPauseCount returns 0. pause and resume only move a counter;
 * posting never reads it.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread

class HandlerWrapper(val namespace: String, handler: Handler?) {
    private val lock = Any()
    private var pauseCount = 0
    private var finished = false
    /**
     * Without a given handler, a HandlerThread is started here. quit2 quits whichever looper backs
     * the handler, including one the caller passed in.
     */
    private val handler = handler ?: run {
        val thread = HandlerThread(namespace)
        thread.start()
        Handler(thread.looper)
    }
    private var threadHandler: Handler? = null

    fun quit2() {
        // Takes effect once, guarded by finished. Callbacks are cleared before the looper quits,
        // and each try block drops its own exceptions, so a failure in the first still lets the
        // second run.
        synchronized(lock) {
            if (!finished) {
                finished = true
                try {
                    handler.removeCallbacksAndMessages(null)
                    handler.looper.quit()
                } catch (e: Exception) {
                }
                try {
                    val thisThreadHandler = threadHandler
                    threadHandler = null
                    thisThreadHandler?.removeCallbacksAndMessages(null)
                    thisThreadHandler?.looper?.quit()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun resume() {
        synchronized(lock) {
            // Stops at zero: resume with no pause does nothing, so two pauses need two resumes to
            // get back to 0.
            if (!finished && pauseCount != 0) {
                --pauseCount
            }
        }
    }

    fun pause() {
        synchronized(lock) {
            if (!finished) {
                ++pauseCount
            }
        }
    }

    fun post(runnable: () -> Unit) {
        synchronized(lock) {
            if (!finished) {
                handler.post(runnable)
            }
        }
    }

    fun postDelayed(runnable: Runnable, delay: Long) {
        synchronized(lock) {
            if (!finished) {
                handler.postDelayed(runnable, delay)
            }
        }
    }

    fun removeCallbacks(runnable: Runnable) {
        synchronized(lock) {
            if (!finished) {
                handler.removeCallbacks(runnable)
            }
        }
    }

    fun getPauseCount(): Int {
        return synchronized(lock) {
            if (!finished) {
                return@synchronized pauseCount
            }
            0
        }
    }

    override fun hashCode(): Int {
        return namespace.hashCode()
    }

    /**
     * Like hashCode, equality uses only namespace, so wrappers over different handlers with the
     * same namespace count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != HandlerWrapper::class.java) return false
        other as HandlerWrapper
        return namespace == other.namespace
    }
}
